/*
 * Popup window with a clear action, shown so that its vertical centre lies on the top edge of an
 * anchor view and horizontally placed by the screen width. The constructor sets wrap-content size,
 * focus, dismissal on an outside touch and a transparent background, then binds the clear button.
 * showAtAnchor measures the anchor and the popup to work out the drop-down offsets.
 */
package app.popup;

import static android.view.View.MeasureSpec.UNSPECIFIED;
import static android.view.View.MeasureSpec.makeMeasureSpec;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorvetec.common.R;

import screen.PopupAnchorUtils;

public class LongClickPopup extends PopupWindow {
    private ClearListener clearListener;
    public LongClickPopup(Context context){
        super(context);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(R.layout.popup_layout_long_click_cell ,null,false);
        setContentView(view);
        bindClearButton(view);
    }

    /**
     * The height is set to WRAP_CONTENT, which is −2, so the branch below measures the content
     * view unconstrained. That measurement also fills in the measured width used by showAtAnchor.
     */
    private int measureHeight(Context context, PopupWindow popupWindow) {
        // 计算PopupWindow需要显示的高度
        int popupHeight;
        if (popupWindow.getHeight() > 0) {
            // 如果明确给了高度
            popupHeight = popupWindow.getHeight();
        } else {
            // 没有给高度，计算popupWindow的View测量高度
            popupWindow.getContentView().measure(makeMeasureSpec(0, UNSPECIFIED),
                    makeMeasureSpec(0, UNSPECIFIED));
            // 测量一个高度，但是不考虑它有几行
            popupHeight = popupWindow.getContentView().getMeasuredHeight();
        }
        return popupHeight;
    }

    /**
     * Uses layout positions, so it returns 0 for a null anchor or for one that has not yet been
     * laid out.
     */
    private int viewHeight(View view) {
        if (view == null) {
            return 0;
        }
        //View超过Y轴上方边缘的距离，即顶部坐标
        int top = view.getTop();
        //View超过Y轴底部边缘的距离，即底部坐标
        int bottom = view.getBottom();
        return bottom - top;
    }

    private void bindClearButton(View shadowBack) {
        View view = shadowBack.findViewById(R.id.tv_clear_base_cell_pop);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a listener is set are ignored. Clicking does not dismiss the
                // popup itself.
                if(clearListener != null){
                    clearListener.onClear(v);
                }
            }
        });
    }
    public void setClearListener(ClearListener clearListener){
        this.clearListener = clearListener;
    }

    public void showAtAnchor(Context context,View anchor){
        int dropDown = viewHeight(anchor);
        // This measurement must come before getMeasuredWidth below, because it is what fills in
        // the measured width.
        int popDown = measureHeight(context,this);
        // Half the space left beside the popup. A 1080 px screen and a 400 px popup give 340.
        // showAsDropDown adds this to the anchor's left edge, so the popup is screen-centred when
        // the anchor starts at x = 0.
        int xOffset = (PopupAnchorUtils.getScreenWidth(context) -
                getContentView().getMeasuredWidth()) / 2 ;
        Log.e("xOffset",xOffset+"");
        // Shifts the popup up from below the anchor by the anchor's height plus half its own
        // height. An anchor of 120 and a popup of 80 give −160, so the popup spans from 40 px
        // above the anchor's top to 40 px below it.
        this.showAsDropDown(anchor,xOffset,-(popDown/2+dropDown));
    }

    public interface ClearListener{
        boolean onClear(View view);
    }
}

/*
 * Renders keypad keys from a KeyBordPanelBean list and reports each tapped key's title. inputType,
 * set through setData, picks the item layout, the view type and which TextView a holder fills, so
 * number and letter holders are kept apart. Each key view stores its position as a tag, which the
 * click listener uses to look up the title.
 */
package com.dradavo.mzsurvey.base.activity;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.bean.KeyBordPanelBean;
import com.dradavo.mzsurvey.base.interfaces.ISelectListen;

import java.util.ArrayList;
import java.util.List;

import app.callback2.DebouncedViewClickListener;

public class SettingShuZhongGridAdapter extends RecyclerView.Adapter<SettingShuZhongGridAdapter.MzViewHolder> {
    private Context context;
    private List<KeyBordPanelBean> showList;
    private ISelectListen<KeyBordPanelBean> selectListen;
    private UniSelectListener selectListener;
    private int layoutId;

    public static interface UniSelectListener {
        public abstract boolean onSelectListen(Context context, String value);

        public abstract boolean onSelectDelListen(Context context, String value);
    }

    private int inputType;
    private KeyBordPanelBean selectBean;

    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout follows the current inputType, which matches viewType because getItemViewType
        // returns inputType.
        int layoutId = initLayoutId();
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        view.setOnClickListener(onClickListener);
        return new MzViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MzViewHolder viewHolder, int position) {
        viewHolder.initData(showList.get(position));
        // The position is stored under tag key -1 at each bind, so a recycled view reports its new
        // position to onClickListener.
        viewHolder.itemView.setTag(-1, position);
    }

    public SettingShuZhongGridAdapter(Context context, List<KeyBordPanelBean> showList) {
        super();
        // A null list becomes an empty one, so getItemCount starts at zero.
        if (null == showList) showList = new ArrayList<>();
        this.context = context;
        this.showList = showList;
    }

    class MzViewHolder extends RecyclerView.ViewHolder {
        TextView tvCodeLetter, tvCodeNumber;

        public MzViewHolder(View itemView) {
            super(itemView);
            // Only the TextView for the current type is looked up and the other stays null;
            // initData uses the same inputType to touch only that view.
            switch (inputType) {
                case 1: {
                    tvCodeNumber = (TextView) itemView.findViewById(R.id.tv_code_number);
                    break;
                }
                case 2: {
                    tvCodeLetter = (TextView) itemView.findViewById(R.id.tv_code_letter);
                    break;
                }
            }
        }

        public void initData(KeyBordPanelBean model) {
            switch (inputType) {
                case 1: {
                    tvCodeNumber.setText(model.getTitle());
                    break;
                }
                case 2: {
                    tvCodeLetter.setText(model.getTitle());
                    break;
                }
            }
        }
    }

    /**
     * Maps 1 to the number-key layout and 2 to the letter-key layout; any other type returns
     * whichever id was chosen last.
     */
    private int initLayoutId() {
        switch (inputType) {
            case 1:
                layoutId = R.layout.item_setting_nubmer_fragment;
                break;
            case 2:
                layoutId = R.layout.item_setting_letter_fragment;
                break;
        }
        return layoutId;
    }


    @Override
    public int getItemCount() {
        return showList.size();
    }

    /**
     * Each keypad gets its own view type, so RecyclerView never rebinds a holder built for one
     * layout to the other keypad's keys.
     */
    @Override
    public int getItemViewType(int position) {
        return inputType;
    }

    /**
     * Nothing changes on screen until the caller follows this with notifyDataSetChanged.
     */
    public void setData(int inputType, List<KeyBordPanelBean> list) {
        this.inputType = inputType;
        this.showList = list;
    }

    private DebouncedViewClickListener onClickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            // With a listener set, the tapped key's title is passed on and the device vibrates for
            // 30 ms; with none set, a tap does nothing.
            int pos = (int) v.getTag(-1);
            if (null != selectListener) {
                //UniSelectListener 不为空
                selectListener.onSelectListen(context, showList.get(pos).getTitle());
                // 设备调用Vibrator对象
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                // 震动 30毫秒
                vibrator.vibrate(30);
            }
        }
    };

    public void setSelectListener(UniSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}

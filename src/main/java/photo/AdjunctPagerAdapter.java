/*
 * ViewPager adapter for AttachmentInfo items that recycles AdjunctView pages and records each
 * instantiated view by position. Page tags hold positions so getItemPosition can compare them with
 * the hosting VideoPlayActivity's current index.
 */
package photo;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import main.com.mapzone_utils_camera.video.activity.VideoPlayActivity;
import main.com.mapzone_utils_camera.wiget.AdjunctView;

import media.AttachmentInfo;

public class AdjunctPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList items;
    private List recycledViews = new ArrayList();
    private SparseArray positionViews = new SparseArray();

    public AdjunctPagerAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    private AdjunctView obtainView() {
        // Takes recycled views in the order they were destroyed; a new view is made only when the
        // list is empty.
        if(recycledViews.size() > 0) return (AdjunctView)recycledViews.remove(0);
        return new AdjunctView(context);
    }

    private void bindView(AdjunctView view, AttachmentInfo item){
        view.setData(item);
    }

    public AdjunctView getViewAt(int index) {
        return (AdjunctView) positionViews.get(index);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        AdjunctView view = ((AdjunctView) object);
        // The position map is left as is, so getViewAt keeps returning this view until
        // instantiateItem stores another at that position.
        container.removeView(view);
        view.recycle();
        recycledViews.add(view);
    }

    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Needs a VideoPlayActivity context. Only the current page reports POSITION_NONE, so a
        // data change rebuilds that page and leaves the rest in place.
        int currentPosition = ((VideoPlayActivity) context).getCurrentIndex();
        View view = (View) object;
        Integer index = (Integer) view.getTag();
        return currentPosition == index.intValue() ?
                POSITION_NONE :
                POSITION_UNCHANGED;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AdjunctView view = obtainView();
        bindView(view, (AttachmentInfo) items.get(position));
        container.addView(view);
        // The tag is read back by getItemPosition.
        view.setTag(position);
        positionViews.put(position, view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

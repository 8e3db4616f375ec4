/*
 * ViewPager adapter showing one AdjunctPWView per AdjunctRecord, reusing destroyed views through a
 * recycle list and tracking live views by position for getViewAt. Each view is tagged with its
 * position so getItemPosition can ask the hosting VideoPlayActivity which page is current.
 */
package photo;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import adjunct.AdjunctRecord;

import java.util.ArrayList;
import java.util.List;

import main.com.mapzone_utils_camera.video.activity.VideoPlayActivity;
import main.com.mapzone_utils_camera.wiget.AdjunctPWView;

public class AdjunctPWPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList items;
    private List recycledViews = new ArrayList();
    private SparseArray positionViews = new SparseArray();

    public AdjunctPWPagerAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    private AdjunctPWView obtainView() {
        // Reuses the oldest recycled view before creating a new one.
        if(recycledViews.size() > 0) return (AdjunctPWView)recycledViews.remove(0);
        return new AdjunctPWView(context);
    }

    private void bindView(AdjunctPWView view, AdjunctRecord item){
        view.setData(item);
    }

    public AdjunctPWView getViewAt(int index) {
        return (AdjunctPWView) positionViews.get(index);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        AdjunctPWView view = ((AdjunctPWView) object);
        container.removeView(view);
        // Unmaps only if the position still points to this view, so a view already placed at the
        // same position is kept.
        if(positionViews.get(position) == view) positionViews.remove(position);
        view.recycle();
        recycledViews.add(view);
    }

    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // The context must be a VideoPlayActivity. Returning POSITION_NONE for the current page
        // makes notifyDataSetChanged destroy and rebuild just that page; with current index 2,
        // only the view tagged 2 is rebuilt.
        int currentPosition = ((VideoPlayActivity) context).getCurrentIndex();
        View view = (View) object;
        Integer index = (Integer) view.getTag();
        return currentPosition == index.intValue() ?
                POSITION_NONE :
                POSITION_UNCHANGED;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AdjunctPWView view = obtainView();
        bindView(view, (AdjunctRecord) items.get(position));
        container.addView(view);
        view.setTag(position);
        positionViews.put(position, view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}

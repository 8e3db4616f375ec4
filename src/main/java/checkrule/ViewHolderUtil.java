package checkrule;

import android.util.SparseArray;
import android.view.View;

public abstract class ViewHolderUtil {
  /** Looks up a child view once and caches it in a SparseArray stored as the parent's tag. */
  public static View findCachedView(View view, int id) {
    // The parent's plain tag holds this cache, so it must not be used for anything else on that
    // view.
    SparseArray<View> taggedCache = (SparseArray)view.getTag();
    SparseArray<View> cache = taggedCache;
    if (taggedCache == null) {
      cache = new SparseArray();
      view.setTag(cache);
    } 
    View cachedView = cache.get(id);
    View result = cachedView;
    // A null entry is looked up again on the next call, so an id missing from the layout is
    // retried each time.
    if (cachedView == null) {
      result = view.findViewById(id);
      cache.put(id, result);
    } 
    return result;
  }
}

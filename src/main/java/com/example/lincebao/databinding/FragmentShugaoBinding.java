/*
 * Binds the fragment_shugao layout, whose root is a LinearLayout, to seven child views: a
 * CustomListView, four LinearLayout containers and two TextViews. inflate creates the tree without
 * attaching it through the inflater, adds it to parent afterwards when asked, and passes the root
 * to bind. bind checks the ids in a fixed order and builds the binding only when every one is
 * found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;
import com.example.lincebao.view.listview.CustomListView;

public final class FragmentShugaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allowInputSgLl;

  @NonNull
  public final LinearLayout linearZwLayout;

  @NonNull
  public final LinearLayout noAllowInputSgLl;

  /**
   * Declared with the CustomListView type, so the view under sg_customListView must be that class
   * or a subclass; a view of another class makes the lookup in bind throw ClassCastException.
   */
  @NonNull
  public final CustomListView sgCustomListView;

  @NonNull
  public final LinearLayout sgListViewEmptyHintMsg;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvShuGaoWarn;

  private FragmentShugaoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allowInputSgLl, @NonNull LinearLayout linearZwLayout,
      @NonNull LinearLayout noAllowInputSgLl, @NonNull CustomListView sgCustomListView,
      @NonNull LinearLayout sgListViewEmptyHintMsg, @NonNull TextView tvAdd,
      @NonNull TextView tvShuGaoWarn) {
    this.rootView = rootView;
    this.allowInputSgLl = allowInputSgLl;
    this.linearZwLayout = linearZwLayout;
    this.noAllowInputSgLl = noAllowInputSgLl;
    this.sgCustomListView = sgCustomListView;
    this.sgListViewEmptyHintMsg = sgListViewEmptyHintMsg;
    this.tvAdd = tvAdd;
    this.tvShuGaoWarn = tvShuGaoWarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShugaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShugaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return
    // parent rather than the layout root bind needs; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_shugao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShugaoBinding bind(@NonNull View rootView) {
    // Each required child must exist; the first missing id is reported below.
    int id;
    missingId: {
      // Example: in a tree holding every id except no_allow_input_sg_ll, the first two lookups
      // succeed, the third breaks out with id set to R.id.no_allow_input_sg_ll, and the remaining
      // four ids are never looked up.
      id = R.id.allow_input_sg_ll;
      LinearLayout allowInputSgLl = ViewBindings.findChildViewById(rootView, id);
      if (allowInputSgLl == null) {
        break missingId;
      }

      id = R.id.linear_zw_layout;
      LinearLayout linearZwLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearZwLayout == null) {
        break missingId;
      }

      id = R.id.no_allow_input_sg_ll;
      LinearLayout noAllowInputSgLl = ViewBindings.findChildViewById(rootView, id);
      if (noAllowInputSgLl == null) {
        break missingId;
      }

      id = R.id.sg_customListView;
      CustomListView sgCustomListView = ViewBindings.findChildViewById(rootView, id);
      if (sgCustomListView == null) {
        break missingId;
      }

      id = R.id.sg_listView_empty_hint_msg;
      LinearLayout sgListViewEmptyHintMsg = ViewBindings.findChildViewById(rootView, id);
      if (sgListViewEmptyHintMsg == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_shu_gao_warn;
      TextView tvShuGaoWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvShuGaoWarn == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned views, which is what lets every constructor
      // parameter be NonNull; the cast requires a LinearLayout root.
      return new FragmentShugaoBinding((LinearLayout) rootView, allowInputSgLl, linearZwLayout,
          noAllowInputSgLl, sgCustomListView, sgListViewEmptyHintMsg, tvAdd, tvShuGaoWarn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

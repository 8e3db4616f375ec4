/*
 * Base class for panels that float at the bottom of the host activity. Showing a panel adds a
 * full-width FrameLayout to the window's decor view and places the fragment into it with a
 * support-library fragment transaction. The container is 41% of the display height, sits at the
 * bottom, and has a bottom margin equal to the navigation bar height. onCreateView_try inflates
 * the common panel layout and hands it to attachContent, which subclasses override to add their
 * own content. close removes the container and the fragment, and a configuration change recomputes
 * the size.
 */
package app.text;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.draderio.R;
import com.calvira.dradavo.base.BaseFragment2;

/**
 * 数据计算面板基类。
 * 用户无论属于修改，还是查看，均使用此面板
 */
public class PanelFragment
		extends
		BaseFragment2
{
	protected View rootView;

	private   Context context;

	/**
	 * root layout
	 */
	public FrameLayout container;

	/**
	 * calculated width
	 */
	private int width = 0;

	/**
	 * calculated height
	 */
	private int height = 0;

	/**
	 * calculated gravity
	 */
	private int gravity = 0;

	private Activity activity;

	public PanelFragment(){
		super();
	}

	/**
	 * Only an Activity context is kept as activity; showing, closing and sizing all go through
	 * that activity, so they require one.
	 */
	public PanelFragment(Context context) {
		super();
		this.context = context;
		if(context != null && context instanceof Activity){
			activity = (Activity) context;
		}
	}

	/**
	 * 覆盖容器布局
	 */
	private void attachToDecor() {
		hideKeyboard(activity);
		// 判断根节点之下FragmentContainer，如果有，则先移除，然后再进行下一步操作
		removeExistingContainer();

		FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
		container = new FrameLayout(context);
		// The fixed id lets the fragment transaction target this container and lets the next show
		// find and remove it.
		container.setId(android.R.id.widget_frame);

		computeLayout();

		FrameLayout.LayoutParams params =
				new FrameLayout.LayoutParams(getWidth(), getHeight());
		params.gravity = getGravity();
		// The bottom margin lifts the panel above the navigation bar: with a real height of 2400
		// px and a usable height of 2280 px, the margin is 120 px.
		params.setMargins(0, 0, 0, getNavigationBarHeight());

		decor.addView(container, params);
	}

	/**
	 * 移除可能存在的容器布局
	 */
	private void removeExistingContainer() {
		FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
		int childCount = decor.getChildCount();
		int index;
		// Any FrameLayout child carrying the panel id belongs to an earlier panel and is removed,
		// so a new panel replaces one still on screen.
		for (int i = 0; i < childCount; i++) {
			View childView = decor.getChildAt(i);
			if (childView instanceof FrameLayout
					&& childView.getId() == android.R.id.widget_frame) {
				index = i;

				decor.removeViewAt(index);
			}
		}
	}

	private void showFragment() {
		// The container must already be in the decor view when the transaction runs, because
		// replace resolves widget_frame in the activity's view tree.
		attachToDecor();
		((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
				.replace(android.R.id.widget_frame, this)
				.commitAllowingStateLoss();
	}

	public boolean close() {
		// A panel that was never shown, or is already closed, returns false without touching the
		// fragment manager.
		if (container == null) {
			return false;
		}

		if (container != null) {
			FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
			decor.removeView(container);

			container = null;
			// Size fields are reset so that the next show computes them again.
			width = 0;
			height = 0;
			gravity = 0;
		}

		if (getFragmentManager() != null) {
			// For a finishing activity only the container is removed, and false is returned.
			if (getActivity().isFinishing()) {
				return false;
			} else {
				getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
			}

		}

		return true;
	}

	/**
	 * compute the panel height
	 *
	 * @return
	 */
	protected int computeHeight() {
		// Takes 41% of the display height, truncated, so a 2000 px display gives 820.
		int height = (int) (activity.getWindowManager().getDefaultDisplay().getHeight() * 0.41);

		return height;
	}

	public int getGravity() {
		// Zero stands for unset, so the panel defaults to bottom placement.
		if (0 == gravity) {
			gravity = Gravity.BOTTOM;
		}
		return gravity;
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}

	/**
	 * 获取底部虚拟导航栏的高度
	 */
	public int getNavigationBarHeight(){
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display defaultDisplay = wm.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		int navigationBarHeight = 0;
		try {
			// 通过反射获取屏幕真实尺寸
			Class.forName("android.view.Display").getMethod("getRealMetrics", DisplayMetrics.class)
					.invoke(defaultDisplay, outMetrics);
			// Real screen height minus the height available to apps; if the reflective call fails,
			// the result stays 0.
			navigationBarHeight = outMetrics.heightPixels - wm.getDefaultDisplay().getHeight();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return navigationBarHeight;
	}

	/*隐藏输入法*/
	public void hideKeyboard(Activity activity){
		if(null == activity) return;

		View view = activity.getWindow().peekDecorView();
		// Without a window token there is no window whose keyboard can be hidden, so the call is
		// skipped.
		if (view != null && view.getWindowToken() != null) {
			InputMethodManager inputmanger = (InputMethodManager)activity.getSystemService(activity.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Overridable hook: the width is the full display width, the height comes from computeHeight,
	 * and the gravity is bottom.
	 */
	protected void computeLayout() {
		WindowManager windowManager = activity.getWindowManager();
		Display screenDisplay = windowManager.getDefaultDisplay();

		int width = screenDisplay.getWidth();
		int height = computeHeight();

		setWidth(width);
		setHeight(height);
		setGravity(Gravity.BOTTOM);
	}

	protected void updateLayout() {
		// Does nothing while the panel is not shown.
		if (container == null) {
			return;
		}

		computeLayout();

		applyLayoutParam(1, getWidth());
		applyLayoutParam(2, getHeight());
		applyLayoutParam(3, getGravity());
	}

	/**
	 * 子类实现此接口来配置所需的界面
	 *
	 * @param rootView
	 */
	protected void attachContent(View rootView){

	}

	/**
	 * Index 1 sets the width, 2 the height and 3 the gravity; any other index changes nothing. The
	 * container's existing params object is edited in place.
	 */
	protected void applyLayoutParam(int index, int value) {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container
				.getLayoutParams();
		if (1 == index) {
			params.width = value;
		}
		else if (2 == index) {
			params.height = value;
		}
		else if (3 == index) {
			params.gravity = value;
		}
	}

	// 设置 面板屏幕旋转之后 render行为
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Log.i("Uni_BaseFragment", "newConfig : " + newConfig.orientation);
		// Recomputes the size after rotation so that the panel spans the new width.
		updateLayout();
	}

	@Override
	public View onCreateView_try(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState) {

		this.rootView = inflater.inflate(R.layout.uni_base_fragment, container, false);
		// 禁用系统的输入法
		EditText editText = (EditText) this.rootView.findViewById(R.id.new_word_value);
		editText.setEnabled(false);

		// Subclass content is added after the shared layout is inflated and before the view is
		// returned.
		this.attachContent(this.rootView);

		return this.rootView;
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	protected void show() {
		showFragment();
	}
}

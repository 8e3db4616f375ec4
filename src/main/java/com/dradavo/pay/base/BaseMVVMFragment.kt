/*
 * Provides a base Fragment that builds its root view once, applies optional status bar and
 * navigation bar settings, and runs setup hooks for subclasses. onCreateView takes the root from
 * initLayout or the view binding and caches it in rootView, so later calls return the same view.
 * onViewCreated then runs initView, initListener, initObserver and initData once per instance.
 * onResume runs initLazy on the first resume. The view model, the activity-scoped view model and
 * the binding are each created by ViewModelUtils on first access.
 */
package com.dradavo.pay.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dradavo.pay.util.StatusBarUtil

abstract class BaseMVVMFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    /**
     * 懒加载判断
     */
    private var isFirst = true

    /**
     * 执行初始化方法判断
     */
    private var isInitialize = false

    /**
     * 根布局
     */
    protected var rootView: View? = null

    /**
     * 上下文对象
     */
    protected val mContext: Context by lazy { requireContext() }

    /**
     * viewModel
     */
    protected val viewModel: VM by lazy {
        ViewModelUtils.createViewModel(this, 0)
    }

    /**
     * Activity 作用域的 viewModel
     */
    protected val activityViewModel: VM by lazy {
        ViewModelUtils.createActivityViewModel(this, 0)
    }

    /**
     * view binding
     */
    protected val viewBinding: VB by lazy {
        // Throws if createViewBinding returns null.
        ViewModelUtils.createViewBinding(this, 1)!!
    }

    open fun initLayout(): Any? {
        return null
    }

    protected open fun initStatusBarColor(): Int? {
        return null
    }

    protected open fun initNavigationBarColor(): Int? {
        return null
    }

    protected open fun initStatusBarDark(): Boolean? {
        return null
    }

    /**
     * 是否沉浸式
     */
    protected open fun immersive(): Boolean? {
        return null
    }

    open fun initView() {
    }

    open fun initListener() {
    }

    open fun initObserver() {
    }

    open fun initData() {
    }

    protected open fun initLazy() {
    }

    /**
     * 通过 id 查找 View
     */
    fun <T : View> findViewById(id: Int): T {
        // Throws if the fragment has no view yet or no child has this id.
        return view?.findViewById<T>(id)!!
    }

    /**
     * 重写 onCreateView
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reusing the cached view keeps its state when the fragment view is rebuilt.
        if (rootView != null) {
            return rootView
        } else {
            val layout = initLayout()
            // A View is used as is, an Int is inflated as a layout resource without attaching it,
            // and anything else, including the default null, uses the binding root.
            rootView = when (layout) {
                is View -> layout
                is Int -> LayoutInflater.from(context).inflate(layout, container, false)
                else -> viewBinding.root
            }

            val immersive = immersive()
            // True makes the bar translucent with colour 0, false turns translucency off, and null
            // leaves the window unchanged.
            if (immersive == true) {
                StatusBarUtil.setStatusBarTranslucent(activity?.window, true)
                StatusBarUtil.setStatusBarColor(activity?.window, 0, false)
            } else if (immersive() == false) {
                StatusBarUtil.setStatusBarTranslucent(activity?.window, false)
            }

            val statusBarColor = initStatusBarColor()
            if (statusBarColor != null) {
                StatusBarUtil.setStatusBarColor(activity?.window, statusBarColor, false)
                StatusBarUtil.setAutoStatusBarStyle(activity?.window)
            }

            // Runs after the colour step, so an explicit dark flag is applied after the automatic
            // style.
            val statusBarDark = initStatusBarDark()
            if (statusBarDark != null) {
                StatusBarUtil.setStatusBarStyle(activity?.window, statusBarDark)
            }

            val navigationBarColor = initNavigationBarColor()
            if (navigationBarColor != null) {
                // requireActivity throws if the fragment is not attached.
                requireActivity().window.navigationBarColor = navigationBarColor
            }

            return rootView
        }
    }

    /**
     * 懒加载
     */
    override fun onResume() {
        super.onResume()
        // Later resumes skip initLazy because the flag stays false for this instance.
        if (isFirst) {
            initLazy()
            isFirst = false
        }
    }

    /**
     * Fragment#onCreateView() 后调用
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stops the hooks from running again when the cached root view is reused.
        if (isInitialize) {
            return
        }
        isInitialize = true
        initView()
        initListener()
        initObserver()
        initData()
    }

    /**
     * toast
     */
    protected open fun toastLong(content: String?) {
        Toast.makeText(context, content, Toast.LENGTH_LONG).show()
    }

    /**
     * toast
     */
    protected open fun toastShort(content: String?) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show()
    }

}

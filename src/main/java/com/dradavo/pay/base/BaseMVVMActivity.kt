/*
 * Base activity whose onCreate first configures the status and navigation bars from optional
 * overrides, then sets the content view. It then calls initView, initListener, initObserver and
 * initData in that order. The ViewModel and view binding are created lazily through
 * ViewModelUtils. Loading and content states are switched through a MultiPageControlManager built
 * over rootView.
 */
package com.dradavo.pay.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.dradavo.pay.R
import com.dradavo.pay.util.StatusBarUtil

abstract class BaseMVVMActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    protected val viewModel: VM by lazy {
        ViewModelUtils.createViewModel(this, 0)
    }

    @Suppress("UNCHECKED_CAST")
    protected val viewBinding: VB by lazy {
        // The !! throws if no binding is produced. onCreate reads this only when initLayout
        // returns neither a View nor an Int.
        ViewModelUtils.createViewBinding<VB>(this, 1)!!
    }

    /**
     * 沉浸式
     */
    protected open fun immersive(): Boolean? {
        return null
    }

    protected open fun initStatusBarColor(): Int? {
        return null
    }

    protected open fun initStatusBarDark(): Boolean? {
        return null
    }

    protected open fun initNavigationBarColor(): Int? {
        return null
    }


    protected fun getActivity(): FragmentActivity {
        return this
    }

    protected fun getContext(): Context {
        return this
    }

    protected open fun toastShort(content: String?) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show()
    }

    protected open fun toastLong(content: String?) {
        Toast.makeText(this, content, Toast.LENGTH_LONG).show()
    }

    protected val multiPageControlManager: MultiPageControlManager by lazy {
        // Built on first use over rootView, so rootView must already be set by onCreate and be a
        // ViewGroup, or the cast throws. The same holds for showLoading, showContent and
        // hideLoading.
        MultiPageControlManager.getInstance().init(rootView as ViewGroup, R.layout.common_default_loading)
    }

    protected var rootView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A three-way switch: true makes the bar translucent and transparent, false turns
        // translucency off, and null leaves the window as it is.
        if (immersive() == true) {
            StatusBarUtil.setStatusBarTranslucent(window, true)
            StatusBarUtil.setStatusBarColor(window, Color.TRANSPARENT, false)
        } else {
            if (immersive() == false) {
                StatusBarUtil.setStatusBarTranslucent(window, false)
            }
        }
        // A set color is followed by setAutoStatusBarStyle. initStatusBarDark, applied afterwards,
        // has the final say on the style.
        initStatusBarColor()?.let {
            StatusBarUtil.setStatusBarColor(window, it, false)
            StatusBarUtil.setAutoStatusBarStyle(window)
        }
        initStatusBarDark()?.let {
            StatusBarUtil.setStatusBarStyle(window, it)
        }

        initNavigationBarColor()?.let {
            window.navigationBarColor = it
        }

        // initLayout may return a ready View or a layout resource id. Null or any other type falls
        // through to the view binding.
        when (val layout = initLayout()) {
            is View -> {
                rootView = layout
                setContentView(rootView)
            }
            is Int -> {
                rootView = layoutInflater.inflate(layout, null)
                setContentView(rootView)
            }
            else -> {
                rootView = viewBinding.root
                setContentView(rootView)
            }
        }

        // Runs after setContentView, so every hook can rely on rootView being set.
        initView()
        initListener()
        initObserver()
        initData()
    }

    open fun initLayout(): Any? {
        return null
    }
    open fun initView(){}
    open fun initListener(){}
    open fun initObserver(){}
    open fun initData(){}

    fun showLoading() {
        multiPageControlManager.showLoading()
    }

    fun showContent() {
        multiPageControlManager.showContent()
    }

    fun hideLoading() {
        multiPageControlManager.hide()
    }

}

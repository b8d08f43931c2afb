/*
 * Wraps each page's layout inside a shared root layout, creates the page's ViewModel from the
 * subclass's first type argument, and shows or hides a loading popup when that ViewModel signals.
 * onCreate registers the activity with appManager, locks portrait orientation, then calls
 * initView, observeEvents and initData in that order. initView must come first because it assigns
 * bind and viewModel, which observeEvents and subclasses read.
 */
package com.dallevan.lib.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.lxj.xpopup.impl.LoadingPopupView
import com.dallevan.lib.R
import java.lang.reflect.ParameterizedType
import unnamed.ActivityBaseBinding
import unnamed.AppManager
import unnamed.ConfirmDialog
import unnamed.LayoutConfig

/**
 * @Description:  Activity基类
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    /**
     * Read once in initView for the page layout, the ViewModel's binding variable id and any extra
     * binding variables.
     */
    abstract fun getPageConfig(): LayoutConfig

    lateinit var viewModel: VM
    lateinit var bind: DB
    private var rootBinding: ActivityBaseBinding? = null
    lateinit var appManager: AppManager

    private var loadingPopup: LoadingPopupView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewTreeLifecycleOwner.set(window.decorView, this)
        // appManager is injected while super.onCreate runs, once the Hilt_* base has a context;
        // without it this access throws.
        appManager.addActivity(this)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        initView()
        observeEvents()
        initData()
    }

    abstract fun initData()

    fun initView() {
        val config = getPageConfig()
        rootBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_base, null, false)
        bind = DataBindingUtil.inflate(layoutInflater, config.getLayout(), null, false)

        // The page layout is inflated without a parent and then placed inside the root layout's
        // container frame.
        rootBinding?.root?.findViewById<FrameLayout>(R.id.container)?.addView(bind.root)
        setContentView(rootBinding?.root)

        bind.lifecycleOwner = this
        val variableId = config.getVariableId()

        // Must run before setVariable and addObserver, since reading the lateinit viewModel
        // earlier throws.
        initViewModel()

        // -9999 means the layout has no ViewModel variable
        if (variableId != -9999) {
            bind.setVariable(variableId, viewModel)
        }
        val variables = config.getBindingParams()

        // Each key is used as a binding variable id, and its paired value is bound to it.
        for (index in 0 until variables.size()) {
            bind.setVariable(variables.keyAt(index), variables.valueAt(index))
        }

        // Lets the ViewModel receive this activity's lifecycle events.
        lifecycle.addObserver(viewModel)

    }


    @Suppress("UNCHECKED_CAST")
    fun initViewModel() {
        // For class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() this
        // yields LoginViewModel. If the first type argument is not a plain Class, BaseViewModel is
        // used instead.
        val type = javaClass.genericSuperclass
        val model = if (type is ParameterizedType) {
            val modelClass = type.actualTypeArguments[0] as? Class<*> ?: BaseViewModel::class.java
            ViewModelProvider(this).get(modelClass as Class<BaseViewModel>)
        } else {
            //父类没有泛型参数
            ViewModelLazy(BaseViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }).value
        }
        viewModel = model as VM
    }

    fun observeEvents() {
        viewModel.channels.startLoading.observe(this, Observer {
            showLoading()
        })
        viewModel.channels.endLoading.observe(this, Observer {
            hideLoading()
        })
    }

    fun showLoading() {
        // Built once and then reused. Back presses and outside touches don't close it, so it
        // closes only when endLoading fires.
        if (loadingPopup == null) {
            loadingPopup = ConfirmDialog.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false) // 是否点击外部关闭
                .hasShadowBg(false)// 隐藏阴影
                .asLoading(null, LoadingPopupView.Style.ProgressBar)
                .show() as LoadingPopupView
        } else {
            loadingPopup?.show()
        }
    }

    private fun hideLoading() {
        // Does nothing if showLoading was never called.
        loadingPopup?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addActivity in onCreate.
        appManager.removeActivity(this)
    }
}

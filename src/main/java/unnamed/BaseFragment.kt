/*
 * onCreateView ties the binding to the view lifecycle and treats a variable id of -9999 as "no
 * variable". Blocks posted before the view is ready wait in a list that onViewCreated drains
 * exactly once after initView. onDestroyView resets the ready flag, so later posts wait for the
 * next view.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dallevan.lib.base.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * Fragment base: inflates the page from [layoutConfig], binds the host activity's ViewModel when
 * the config names a variable, then calls [initView]. Work handed to [post] waits until then.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {
    private var pageBinding: DB? = null
    private var viewReady = false
    private val pending = ArrayList<() -> Unit>()

    abstract fun layoutConfig(): LayoutConfig

    open fun initView(savedInstanceState: Bundle?) {}

    /**
     * Throws a NullPointerException if called before onCreateView has run.
     */
    fun binding(): DB = pageBinding!!

    /** The host activity's ViewModel of the first type argument (BaseViewModel when there is none). */
    @Suppress("UNCHECKED_CAST")
    fun viewModel(): VM {
        val type = javaClass.genericSuperclass
        // Reads the first type argument of the direct superclass. For example, DownloadFragment
        // extends BaseFragment<QTViewModel, ...>, so this yields QTViewModel. If that superclass
        // is not parameterized, or its first argument is not a class, BaseViewModel is used.
        val modelClass = (type as? ParameterizedType)?.actualTypeArguments?.get(0) as? Class<*> ?: BaseViewModel::class.java
        // Scoped to the activity, so fragments of one activity that ask for the same type share
        // one instance.
        return ViewModelProvider(requireActivity()).get(modelClass as Class<BaseViewModel>) as VM
    }

    /** Runs [block] now if the page view is ready, else right after [initView]. */
    fun post(block: () -> Unit) {
        if (viewReady) block() else pending.add(block)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val config = layoutConfig()
        val bind: DB = DataBindingUtil.inflate(inflater, config.getLayout(), container, false)
        bind.lifecycleOwner = viewLifecycleOwner
        if (config.getVariableId() != -9999) {
            bind.setVariable(config.getVariableId(), viewModel())
        }
        pageBinding = bind
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        viewReady = true
        // The queue is copied and cleared before any block runs. A block that posts again
        // therefore runs at once, since viewReady is already true, and no block runs twice.
        val queued = ArrayList(pending)
        pending.clear()
        queued.forEach { it() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on, posts are queued until the next onViewCreated.
        viewReady = false
    }
}

package unnamed

import androidx.databinding.ViewDataBinding
import com.dallevan.lib.base.BaseViewModel

/** Base of the main screen's pages. */
abstract class BasePageFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>()

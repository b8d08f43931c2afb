package unnamed

import androidx.databinding.ViewDataBinding
import com.dallevan.lib.base.BaseViewModel

/** Base of panels shown over a screen, which use no ViewModel of their own type. */
abstract class BasePopupFragment<DB : ViewDataBinding> : BaseFragment<BaseViewModel, DB>()

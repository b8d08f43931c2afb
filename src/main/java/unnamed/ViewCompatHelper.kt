package unnamed

import android.view.View
import androidx.core.view.ViewCompat

object ViewCompatHelper {
    @JvmStatic
    fun getElevation(view: View): Float = ViewCompat.getElevation(view)
}

/*
 * Reads this app's own package info again on every call and reports its version code or version
 * name from it.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageInfo

object AppInfo {
    private fun info(context: Context): PackageInfo =
        context.packageManager.getPackageInfo(context.packageName, 0)

    @Suppress("DEPRECATION")
    fun versionCode(context: Context): Int = info(context).versionCode

    /**
     * A version name that is absent comes back as an empty string.
     */
    fun versionName(context: Context): String = info(context).versionName ?: ""
}

package unnamed

import kotlin.random.Random

open class VersionedFactory : PlatformImplementations() {
    override fun defaultPlatformRandom(): Random {
        // SDK 34 or newer, or an unreadable level, uses platformThreadLocalRandom(); older levels
        // use the inherited result.
        return if (isSdkAtLeast(34)) {
            platformThreadLocalRandom()
        } else {
            super.defaultPlatformRandom()
        }
    }

    // An unknown SDK level counts as new enough.
    private fun isSdkAtLeast(level: Int): Boolean {
        val sdkInt = BuildInfo.sdkInt
        return sdkInt == null || sdkInt >= level
    }

    /**
     * SDK_INT is read by reflection, and any failure or non-positive value becomes null.
     */
    private object BuildInfo {
        @JvmField
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")[null] as? Int
        } catch (throwable: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}

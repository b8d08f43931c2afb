package unnamed

/** The product of a VersionedFactory. */
interface bw

/** The product for SDK 34 and newer. */
fun mu(): bw = object : bw {}

/** Makes a bw; VersionedFactory replaces it on newer SDKs. */
open class sk {
    open fun b(): bw = object : bw {}
}

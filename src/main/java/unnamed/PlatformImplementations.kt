/*
 * Both functions adapt a Java random generator to kotlin.random.Random: the open default wraps a
 * new java.util.Random on each call, and the other wraps the calling thread's ThreadLocalRandom.
 */
package unnamed

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random
import kotlin.random.asKotlinRandom

/** The random source for SDK 34 and newer. */
fun platformThreadLocalRandom(): Random = ThreadLocalRandom.current().asKotlinRandom()

/** Makes the default random source; VersionedFactory replaces it on newer SDKs. */
open class PlatformImplementations {
    open fun defaultPlatformRandom(): Random = java.util.Random().asKotlinRandom()
}

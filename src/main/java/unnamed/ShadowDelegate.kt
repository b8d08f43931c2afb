/*
 * Both implementations, DefaultShadowDelegate and RoundShadowDelegate, have no members.
 */
package unnamed

/** Draws a view's shadow; ShadowHelper picks the kind. */
interface ShadowDelegate

class DefaultShadowDelegate : ShadowDelegate

class RoundShadowDelegate : ShadowDelegate

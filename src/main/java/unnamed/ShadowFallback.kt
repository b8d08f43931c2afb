package unnamed

/** The shadow used where no ShadowDelegate applies. */
class ShadowFallback

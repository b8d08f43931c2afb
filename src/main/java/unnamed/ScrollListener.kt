package unnamed

/** Told when a picker scrolls. */
interface ScrollListener

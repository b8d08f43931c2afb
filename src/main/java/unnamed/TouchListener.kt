package unnamed

/** Told when a picker is touched. */
interface TouchListener

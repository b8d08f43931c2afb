package unnamed

/** The type of a shared state object (ActiveState). */
interface NotCompleted

// Stands in for Hilt's runtime (the "not yet created" marker of a scoped binding).
package unnamed;

/** Marks an empty singleton slot; each instance also serves as that slot's lock. */
public final class UninitializedSentinel {
}

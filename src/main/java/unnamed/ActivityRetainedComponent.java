package unnamed;

/** The object a retained component caches for its lifetime; it carries no state of its own. */
public final class ActivityRetainedComponent {
}

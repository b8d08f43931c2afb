/*
 * Each call builds a new ActivityRetainedComponent; this factory keeps no instance of its own.
 */
package unnamed;

/** Creates the object a retained component caches. */
public final class ObjectCacheFactory {
    private ObjectCacheFactory() {
    }

    public static ActivityRetainedComponent create() {
        return new ActivityRetainedComponent();
    }
}

// Stands in for Hilt's runtime (dagger's DoubleCheck), as this app's generated code names it.
package unnamed;

/** Checks that a scoped slot is filled only once. */
public final class DoubleCheck {
    private DoubleCheck() {
    }

    /**
     * Returns the object to store in a slot that held {@code current}. A slot that is already
     * filled with another object means the binding was created twice (a dependency cycle).
     */
    public static Object resolve(Object current, Object created) {
        if (!(current instanceof UninitializedSentinel) && current != created) {
            throw new IllegalStateException("Slot filled twice: " + current + ", " + created);
        }
        return created;
    }
}

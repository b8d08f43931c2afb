// Stands in for Hilt's runtime (javax.inject.Provider), as this app's generated code names it.
package unnamed;

/** Supplies an instance on each call. */
public interface ObjectProvider<T> {
    T get();
}

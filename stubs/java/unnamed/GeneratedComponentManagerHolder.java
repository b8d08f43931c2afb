// Stands in for Hilt's runtime (GeneratedComponentManagerHolder), as this app's generated code names it.
package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

/** A holder whose component comes from a component manager. */
public interface GeneratedComponentManagerHolder extends GeneratedComponentManager<Object> {
}

/*
 * Returns the context stored in the given AppModule. The class is never instantiated.
 */
package unnamed;

import android.content.Context;

/** Provides the application context held by the app module. */
public final class ApplicationContextModule {
    private ApplicationContextModule() {
    }

    public static Context provideContext(AppModule module) {
        return module.context;
    }
}

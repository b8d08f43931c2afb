/*
 * Carries one context, fixed at construction, for ApplicationContextModule to hand out.
 */
package unnamed;

import android.content.Context;

/** Binds the application context into the app component. */
public final class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}

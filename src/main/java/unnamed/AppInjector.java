/*
 * Implemented by AppComponentBase; fills App's injected members.
 */
package unnamed;

import com.mm.qtmovie.base.App;

/** Injects the application's members. */
public interface AppInjector {
    void injectMembers(App app);
}

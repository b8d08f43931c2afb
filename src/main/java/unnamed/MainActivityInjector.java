/*
 * Contract for filling a MainActivity's injected members in a single call.
 */
package unnamed;

import com.mm.qtmovie.MainActivity;

public interface MainActivityInjector {
    void injectMembers(MainActivity activity);
}

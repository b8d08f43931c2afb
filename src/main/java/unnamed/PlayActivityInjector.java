/*
 * Contract for filling a PlayActivity's injected members in a single call.
 */
package unnamed;

import com.mm.qtmovie.PlayActivity;

public interface PlayActivityInjector {
    void injectMembers(PlayActivity activity);
}

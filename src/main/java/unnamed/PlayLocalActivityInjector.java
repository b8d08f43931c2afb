/*
 * Contract for filling a PlayLocalActivity's injected members in a single call.
 */
package unnamed;

import com.mm.qtmovie.PlayLocalActivity;

public interface PlayLocalActivityInjector {
    void injectMembers(PlayLocalActivity activity);
}

/*
 * Contract for filling a SetActivity's injected members in a single call.
 */
package unnamed;

import com.mm.qtmovie.SetActivity;

public interface SetActivityInjector {
    void injectMembers(SetActivity activity);
}

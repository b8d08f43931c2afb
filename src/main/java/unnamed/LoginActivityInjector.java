/*
 * Contract for filling a LoginActivity's injected members in a single call.
 */
package unnamed;

import com.mm.qtmovie.LoginActivity;

public interface LoginActivityInjector {
    void injectMembers(LoginActivity activity);
}

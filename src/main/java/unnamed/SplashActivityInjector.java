/*
 * Declares one method that injects dependencies into a SplashActivity's members.
 */
package unnamed;

import com.mm.qtmovie.SplashActivity;

public interface SplashActivityInjector {
    void injectMembers(SplashActivity activity);
}

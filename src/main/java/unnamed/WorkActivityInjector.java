/*
 * Declares one method that injects dependencies into a WorkActivity's members.
 */
package unnamed;

import com.mm.qtmovie.WorkActivity;

public interface WorkActivityInjector {
    void injectMembers(WorkActivity activity);
}

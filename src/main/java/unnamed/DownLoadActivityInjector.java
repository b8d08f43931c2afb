/*
 * Fills the members that the download activity needs injected.
 */
package unnamed;

import com.mm.qtmovie.DownLoadActivity;

public interface DownLoadActivityInjector {
    void injectMembers(DownLoadActivity activity);
}

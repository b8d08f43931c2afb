/*
 * Contract for filling a HistoryActivity's injected members in a single call.
 */
package unnamed;

import com.mm.qtmovie.HistoryActivity;

public interface HistoryActivityInjector {
    void injectMembers(HistoryActivity activity);
}

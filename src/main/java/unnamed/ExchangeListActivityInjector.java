/*
 * Fills the members that the exchange list activity needs injected.
 */
package unnamed;

import com.mm.qtmovie.ExchangeListActivity;

public interface ExchangeListActivityInjector {
    void injectMembers(ExchangeListActivity activity);
}

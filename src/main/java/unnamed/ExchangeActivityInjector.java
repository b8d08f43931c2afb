/*
 * Fills the members that the exchange activity needs injected.
 */
package unnamed;

import com.mm.qtmovie.ExchangeActivity;

public interface ExchangeActivityInjector {
    void injectMembers(ExchangeActivity activity);
}

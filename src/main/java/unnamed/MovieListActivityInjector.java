/*
 * Contract for filling a MovieListActivity's injected members in a single call.
 */
package unnamed;

import com.mm.qtmovie.MovieListActivity;

public interface MovieListActivityInjector {
    void injectMembers(MovieListActivity activity);
}

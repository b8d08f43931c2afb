/*
 * Asks the given Retrofit instance to create a proxy that implements ApiService.
 */
package unnamed;

import retrofit2.Retrofit;

/** The app's API service. */
public final class ApiServiceFactory {
    private ApiServiceFactory() {
    }

    public static ApiService create(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}

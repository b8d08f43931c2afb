/*
 * Reads the base URL each time create runs, so a changed qt.baseUrl property affects only
 * instances made afterwards; Retrofit rejects a base URL that lacks the trailing slash.
 */
package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit on the shared client, against the configured server, reading JSON with Gson. */
public final class RetrofitFactory {
    private RetrofitFactory() {
    }

    public static Retrofit create(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(SpKeys.INSTANCE.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}

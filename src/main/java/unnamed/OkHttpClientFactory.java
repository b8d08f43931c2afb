/*
 * Each call builds a new client with a 15-second connect timeout and a 30-second read timeout;
 * every other setting keeps the builder's default.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The one HTTP client of the app. */
public final class OkHttpClientFactory {
    private OkHttpClientFactory() {
    }

    public static OkHttpClient create() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }
}

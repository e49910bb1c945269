package lt.solderel.android.coffeeinn;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.io.IOException;

import lt.solderel.android.coffeeinn.utils.PrefsUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one REST client for Services. create() runs in App.onCreate, before any call. Every
 * request to the app's own host carries the stored access token as a bearer token, and callbacks
 * run on the main thread (set explicitly, because Retrofit picks the main thread only on a Dalvik
 * VM).
 */
public class Api {

    public static Services services;
    public static OkHttpClient client;
    public static Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    public static void create(Context context) {
        final Context appContext = context.getApplicationContext();
        client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token is read on every request, so a login or logout applies at once.
                        String token = PrefsUtils.getAccessToken(appContext);
                        // endpoint() moves every URL of this client: the base URL's and absolute ones
                        // (the Directions service).
                        Request request = chain.request().newBuilder().url(endpoint(chain.request().url().toString())).build();
                        // Only the app's own host gets the token, not an outside service's (Directions).
                        if (token != null && request.url().host().equals(HttpUrl.get(endpoint(BuildConfig.ENDPOINT)).host())) {
                            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(new FakeInterceptor(appContext))
                .build();
        services = new Retrofit.Builder()
                .baseUrl(BuildConfig.ENDPOINT)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(ContextCompat.getMainExecutor(appContext))
                .build()
                .create(Services.class);
    }

    /**
     * The system property coffeeinn.backend (e.g. "http://127.0.0.1:8080"), when set, replaces
     * the scheme, host and port of a URL and keeps its path; unset, the URL stands.
     */
    public static String endpoint(String url) {
        String backend = System.getProperty("coffeeinn.backend");
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        int scheme = url.indexOf("://");
        int pathStart = url.indexOf('/', scheme < 0 ? 0 : scheme + 3);
        String path = pathStart < 0 ? "/" : url.substring(pathStart);
        if (backend.endsWith("/")) {
            backend = backend.substring(0, backend.length() - 1);
        }
        return backend + path;
    }
}

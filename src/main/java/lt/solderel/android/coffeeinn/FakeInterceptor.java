/*
 * In the development configuration, answers every request from a bundled JSON asset instead of the
 * network; otherwise the request proceeds unchanged. The asset name is the last path segment,
 * lowercased, plus ".json". Each mocked answer waits 2.5 seconds, then returns status 200 with
 * that JSON as both body and message.
 */
package lt.solderel.android.coffeeinn;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

import lt.solderel.android.coffeeinn.managers.ConfigManager;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FakeInterceptor implements Interceptor {

    Context context;

    public FakeInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (ConfigManager.INSTANCE.isDevelopment()) {
            URI uri = chain.request().url().uri();
            final String url = uri.toString();
            Log.d("MOCK SERVER", "fetching uri: " + url);
            final String response = uri.getPath();
            // For example, a request to .../api/Wallet reads the asset "wallet.json".
            String fileName = response.substring(response.lastIndexOf('/') + 1);
            fileName = fileName.split("\\?")[0];
            try {
                Thread.sleep(2500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // A missing asset makes open throw an IOException, which fails the call.
            InputStream is = context.getAssets().open(fileName.toLowerCase() + ".json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();
            String json = new String(buffer);
            return new Response.Builder()
                    .code(200)
                    .message(json)
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_0)
                    .body(ResponseBody.create(MediaType.parse("application/json"), json.getBytes()))
                    .addHeader("content-type", "application/json")
                    .build();
        } else {
            return chain.proceed(chain.request());
        }
    }
}

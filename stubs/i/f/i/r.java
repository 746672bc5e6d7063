/**
 * Stand-in for RxHttp's request params (not served by any registry), written from the app's calls; OkHttp,
 * Gson and RxJava 3 do the work. A url not starting with "http" is resolved against the base URL; when the
 * system property stub.server is set, every request goes there (path and query kept).
 */
package i.f.i;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class r {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static String baseUrl;

    final String url;
    final Map<String, String> params = new LinkedHashMap<>();

    r(String url) {
        this.url = url;
    }

    /** Form POST. */
    public static t r(String url) {
        return new t(url);
    }

    /** GET. */
    public static u n(String url) {
        return new u(url);
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public r h(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    HttpUrl httpUrl() {
        HttpUrl hu = url.startsWith("http") ? HttpUrl.get(url) : HttpUrl.get(baseUrl).resolve(url);
        String server = System.getProperty("stub.server");
        if (server != null) {
            HttpUrl s = HttpUrl.get(server);
            hu = hu.newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build();
        }
        return hu;
    }

    abstract Request request();

    /** Runs the request; a non-2xx status is an IOException. */
    ResponseBody body() throws IOException {
        Response response = CLIENT.newCall(request()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code());
        }
        return response.body();
    }

    /** The JSON body parsed by Gson, fetched on Schedulers.io(). */
    <T> Observable<T> parse(Class<T> type) {
        return Observable.fromCallable(() -> {
            try (ResponseBody b = body()) {
                return GSON.fromJson(b.charStream(), type);
            }
        }).subscribeOn(Schedulers.io());
    }
}

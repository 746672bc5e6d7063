/** Stand-in for RxHttp's GET params (not served by any registry): params as query, JSON reply by Gson, or a file download. */
package i.f.i;

import java.io.File;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

public class u extends r {

    u(String url) {
        super(url);
    }

    public <T> Observable<T> b(Class<T> type) {
        return parse(type);
    }

    /** Writes the body to destPath (parent dirs made) and emits destPath. */
    public Observable<String> c(String destPath) {
        return Observable.fromCallable(() -> {
            File file = new File(destPath);
            file.getParentFile().mkdirs();
            try (ResponseBody b = body(); BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                sink.writeAll(b.source());
            }
            return destPath;
        }).subscribeOn(Schedulers.io());
    }

    @Override
    Request request() {
        HttpUrl.Builder builder = httpUrl().newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(builder.build()).build();
    }
}

/** Stand-in for RxHttp's form POST params (not served by any registry): params as form body, JSON reply by Gson. */
package i.f.i;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.FormBody;
import okhttp3.Request;

public class t extends r {

    t(String url) {
        super(url);
    }

    public <T> Observable<T> b(Class<T> type) {
        return parse(type);
    }

    @Override
    Request request() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(httpUrl()).post(form.build()).build();
    }
}

// Stand-in for OkHttpUtils: GET puts the params in the query string, POST sends them as a form body.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    /**
     * No headers are held: the library's builder also has a header map and addHeader, which this
     * stub lacks.
     */
    String url;
    Object tag;
    int id;
    final Map<String, String> params = new LinkedHashMap<>();

    public T url(String url) { this.url = url; return (T) this; }

    public T addParams(String key, String value) { params.put(key, value); return (T) this; }

    public T params(Map<String, String> params) { this.params.putAll(params); return (T) this; }

    public T tag(Object tag) { this.tag = tag; return (T) this; }

    public T id(int id) { this.id = id; return (T) this; }

    public RequestCall build() {
        Request.Builder request = new Request.Builder().tag(tag);
        if (this instanceof PostFormBuilder) {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) body.add(e.getKey(), e.getValue());
            request.url(url).post(body.build());
        } else {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) u.addQueryParameter(e.getKey(), e.getValue());
            request.url(u.build());
        }
        return new RequestCall(request.build(), id);
    }
}

// Stand-in for OkHttpUtils.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import java.util.Arrays;
import java.util.List;

public class OkHttpUtils {
    private static OkHttpUtils instance;
    private final OkHttpClient client;

    private OkHttpUtils(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Each call replaces the shared instance; the library's initClient keeps the first one once
     * set.
     */
    public static synchronized OkHttpUtils initClient(OkHttpClient client) {
        return instance = new OkHttpUtils(client);
    }

    public static synchronized OkHttpUtils getInstance() {
        return instance != null ? instance : initClient(new OkHttpClient());
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public void cancelTag(Object tag) {
        for (List<Call> calls : Arrays.asList(client.dispatcher().queuedCalls(), client.dispatcher().runningCalls())) {
            for (Call call : calls) if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}

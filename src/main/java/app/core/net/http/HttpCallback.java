package app.core.net.http;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * A reply body goes through onResponse, onSuccess and onParsed in that order, each passing it on
 * by default; a failed request goes through onError, then onFailure. Subclasses override the step
 * they handle.
 */
public abstract class HttpCallback extends StringCallback {

    @Override
    public void onResponse(String response, int id) {
        onResponse(response);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        onError(-1, e);
    }

    public void onResponse(String response) {
        onSuccess(response);
    }

    public void onSuccess(String response) {
        onParsed(response);
    }

    public void onParsed(String result) {
    }

    public void onError(int code, Exception e) {
        onFailure(code, e);
    }

    public void onFailure(int code, Exception e) {
    }
}

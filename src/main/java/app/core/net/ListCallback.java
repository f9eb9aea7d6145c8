package app.core.net;

import java.util.List;

/**
 * A parsed list goes to onResponse, then onSuccess; a failure goes to onError(code, e), then
 * onError(e).
 */
public abstract class ListCallback<T> {

    public void onResponse(List<T> list) {
        onSuccess(list);
    }

    public void onSuccess(List<T> list) {
    }

    public void onError(int code, Exception e) {
        onError((Throwable) e);
    }

    public void onError(Throwable t) {
    }
}

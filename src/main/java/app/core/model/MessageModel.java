/*
 * Fetches the current user's unread messages (state 0) and passes each reply to the caller's
 * callback until destroy runs; the request itself still completes, and only its result is dropped.
 */
package app.core.model;

import java.util.List;

import app.core.bean.MessageBean;
import app.core.net.ListCallback;
import app.core.net.NetworkClient;
import app.core.util.AppUtils;

/**
 * The user's unread messages, fetched from the server. After destroy no reply is handed on.
 */
public class MessageModel {
    /**
     * Set once by destroy and never cleared, so a destroyed model stays silent.
     */
    private boolean destroyed = false;

    public void fetchMessages(ListCallback<MessageBean> callback) {
        NetworkClient.fetchMessages(AppUtils.getRid(), 0, new ListCallback<MessageBean>() {
            @Override
            public void onResponse(List<MessageBean> list) {
                if (!destroyed) callback.onResponse(list);
            }

            @Override
            public void onError(int code, Exception e) {
                if (!destroyed) callback.onError(code, e);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}

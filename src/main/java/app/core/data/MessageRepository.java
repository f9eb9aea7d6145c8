package app.core.data;

import io.realm.Realm;

import java.util.List;

import app.core.bean.MessageBean;
import app.core.net.ListCallback;
import app.core.net.NetworkClient;
import app.core.util.AppUtils;

/**
 * The user's messages: fetched from the server into the local database, then read back from it.
 * A failed fetch still hands on what is stored.
 */
public class MessageRepository implements MessageQuery {
    private final Realm realm = Realm.getDefaultInstance();

    @Override
    public void loadMessages(Callback callback) {
        NetworkClient.fetchMessages(AppUtils.getRid(), null, new ListCallback<MessageBean>() {
            @Override
            public void onResponse(List<MessageBean> list) {
                if (list != null) realm.executeTransaction(r -> r.copyToRealmOrUpdate(list));
                callback.onLoaded(realm.where(MessageBean.class).findAll());
            }

            @Override
            public void onError(Throwable t) {
                callback.onLoaded(realm.where(MessageBean.class).findAll());
            }
        });
    }

    public void close() {
        realm.close();
    }
}

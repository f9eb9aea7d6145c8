package app.core.data;

import io.realm.RealmResults;

import app.core.bean.MessageBean;

/**
 * Loads the stored messages; the callback gets them as a live query result.
 */
public interface MessageQuery {

    void loadMessages(Callback callback);

    interface Callback {
        void onLoaded(RealmResults<MessageBean> result);
    }
}

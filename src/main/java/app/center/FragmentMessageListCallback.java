/*
 * Sets MyFragment's unreadCount to the number of messages returned, or zero for a null or empty
 * list, then redraws it; on error the previous count is redrawn unchanged.
 */
package app.center;

import java.util.List;

import app.core.bean.MessageBean;
import app.core.net.ListCallback;

/**
 * 获取消息返回
 */
class FragmentMessageListCallback extends ListCallback<MessageBean> {
    final MyFragment fragment;

    FragmentMessageListCallback(MyFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onError(Throwable t) {
        fragment.fillUnreadCount();
    }

    @Override
    public void onResponse(List<MessageBean> messageBeans) {
        if (null != messageBeans && messageBeans.size() > 0) {
            fragment.unreadCount = messageBeans.size();
        } else {
            fragment.unreadCount = 0;
        }
        fragment.fillUnreadCount();
    }
}

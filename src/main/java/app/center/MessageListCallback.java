/*
 * Stores the message count as MyBaseFragment's unreadCount, or zero for a null or empty list. It
 * redraws the count only when the template is loaded, but stores it in either case.
 */
package app.center;

import java.util.List;

import app.core.bean.MessageBean;
import app.core.net.ListCallback;

/**
 * 获取消息列表返回
 */
class MessageListCallback extends ListCallback<MessageBean> {
    final MyBaseFragment fragment;

    MessageListCallback(MyBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable t) {
        if (fragment.templateLoaded) {
            fragment.fillUnreadCount();
        }
    }

    @Override
    public void onResponse(List<MessageBean> messageBeans) {
        if (null != messageBeans && messageBeans.size() > 0) {
            fragment.unreadCount = messageBeans.size();
        } else {
            fragment.unreadCount = 0;
        }
        if (fragment.templateLoaded) {
            fragment.fillUnreadCount();
        }
    }
}

/*
 * Fetches the messages for the current rid and shows them as one block of text, with unread ones
 * (state 0) marked.
 */
package app.cmp;

import android.content.Intent;

import java.util.List;

import app.core.bean.MessageBean;
import app.core.net.ListCallback;
import app.core.net.NetworkClient;
import app.core.util.AppUtils;

/**
 * The user's messages; once they are shown the page hands back 456 with "checked" true.
 */
public class MessageActivity extends PlainActivity {

    @Override
    protected void initData() {
        super.initData();
        NetworkClient.fetchMessages(AppUtils.getRid(), null, new ListCallback<MessageBean>() {
            @Override
            public void onSuccess(List<MessageBean> list) {
                // Starts as the empty notice only when there are no messages. Otherwise each entry
                // adds a line of mark, title and time, then the content and a blank line.
                StringBuilder text = new StringBuilder(list.isEmpty() ? "暂无消息" : "");
                for (MessageBean m : list) {
                    text.append(m.getState() == 0 ? "[未读] " : "").append(m.getTitle()).append("  ").append(m.getTime())
                            .append('\n').append(m.getContent()).append("\n\n");
                }
                // trim drops the blank line after the last entry.
                show(text.toString().trim());
                // The result is set only on success, so a failed load returns no result.
                setResult(456, new Intent().putExtra("checked", true));
            }

            @Override
            public void onError(Throwable t) {
                show("消息加载失败");
            }
        });
    }
}

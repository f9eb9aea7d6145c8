package app.core.data;

import app.core.bean.ActiveBean;
import app.core.bean.user.UserBean;
import app.core.model.UserModel;
import app.core.net.NetworkClient;

/**
 * Sends the activation record of a device that has no user yet.
 */
public class ActiveUploader {

    public UserBean getUserInfo() {
        return new UserModel().getUser();
    }

    public void upload(ActiveBean bean) {
        NetworkClient.uploadActive(bean);
    }
}

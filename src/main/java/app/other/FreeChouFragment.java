package app.other;

import app.cmp.H5Fragment;
import app.core.base.BaseApplication;
import app.core.bean.user.UserBean;
import app.core.model.UserModel;
import app.core.util.UrlUtils;

/**
 * The free-draw page in a tab: with the stored user's parameters once somebody has logged in.
 */
public class FreeChouFragment extends H5Fragment {

    public FreeChouFragment() {
        super(freeUrl(), "免费抽");
    }

    private static String freeUrl() {
        UserBean user = new UserModel().getUser();
        return user == null ? UrlUtils.getFreeUrl() : UrlUtils.buildUrl(BaseApplication.getInstance(), user);
    }
}

/*
 * Fixed menu entries, each with a code, a title and a mipmap icon, plus a mutable selected flag
 * that MyServAdapter reads to show a dot.
 */
package app.center;

import java.util.Arrays;
import java.util.List;

public enum MyMenuItem {
    BROWSE_HISTORY(0, "浏览记录", R.mipmap.ic_szuji),
    COLLECT(1, "收藏", R.mipmap.ic_scollect),
    MESSAGE(2, "消息", R.mipmap.ic_smessage),
    PRIVACY_POLICY(3, "隐私政策", R.mipmap.ic_sargument),
    ABOUT_US(4, "关于我们", R.mipmap.ic_sabout),
    NEW_USER_SCHOOL(5, "新手学堂", R.mipmap.ic_vschool),
    SHARE_APP(6, "软件分享", R.mipmap.ic_vshare),
    SETTINGS(7, "设置", R.mipmap.ic_ssetting);

    private int code;

    private String title;

    private int iconRes;

    /**
     * Enum constants are singletons, so this flag is shared by every list that holds the same
     * constant.
     */
    private boolean selected = false;

    MyMenuItem(int code, String title, int iconRes) {
        this.code = code;
        this.title = title;
        this.iconRes = iconRes;
    }


    /**
     * Gives a fixed-size list in declaration order; add or remove on it throws.
     */
    public static List<MyMenuItem> getAll() {
        return Arrays.asList(MyMenuItem.values());
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

}

package app.core.dialog;

import android.app.Activity;

/**
 * The user agreement on first start: tags 0 and 1 open the agreement and the privacy policy,
 * 2 declines, 3 accepts. It closes only through a choice.
 */
public class AgreementDialog extends BaseDialog {

    public AgreementDialog(Activity activity) {
        super(activity, "欢迎使用！请阅读并同意《用户协议》和《隐私政策》后开始使用。", false,
                "《用户协议》", "《隐私政策》", "不同意", "同意");
    }
}

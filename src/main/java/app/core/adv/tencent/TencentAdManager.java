package app.core.adv.tencent;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Tencent splash ads for one activity.
 */
public class TencentAdManager {
    private static TencentAdManager instance;
    private final Activity activity;

    public interface SplashListener {
        void onNoAd();

        void onShow();

        void onClick();

        void onClose();
    }

    private TencentAdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * A new activity gets a new manager; the same activity keeps its own.
     */
    public static TencentAdManager getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) instance = new TencentAdManager(activity);
        return instance;
    }

    /**
     * Shows the splash in the container for up to 3 s.
     */
    public void loadSplashAd(ViewGroup container, SplashListener listener) {
        new SplashAD(activity, "YOUR_GDT_SPLASH_ID", new SplashADListener() {
            @Override public void onADDismissed() { listener.onClose(); }
            @Override public void onNoAD(AdError error) { listener.onNoAd(); }
            @Override public void onADPresent() { listener.onShow(); }
            @Override public void onADClicked() { listener.onClick(); }
            @Override public void onADTick(long millisUntilFinished) { }
            @Override public void onADExposure() { }
        }, 3000).fetchAndShowIn(container);
    }
}

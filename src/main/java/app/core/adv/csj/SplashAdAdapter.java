package app.core.adv.csj;

/**
 * Splash ad events; each does nothing unless a screen overrides it.
 */
public class SplashAdAdapter {
    public void onAdClicked() { }
    public void onAdLoaded() { }
    public void onAdShow() { }
    public void onAdSkip() { }
    public void onAdTimeOver() { }
}

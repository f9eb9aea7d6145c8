/*
 * Records itself and the display size in static fields, then runs the hooks and the shared library
 * setup in a fixed order: pre-init, Realm, HTTP client, both ad networks, Tangram, the default
 * refresh header and footer, then post-init and setup. The statics are set before any hook runs,
 * so hooks can use getInstance and the screen size.
 */
package app.core.base;

import android.app.Application;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.util.IInnerImageSetter;

/**
 * Runs the start-up steps in a fixed order; the app fills in each step.
 */
public abstract class BaseApplication extends Application {
    private static BaseApplication instance;
    /**
     * The size is read once, in onCreate; this class does not update it later.
     */
    private static int screenWidth, screenHeight;

    public static BaseApplication getInstance() { return instance; }

    public static int getScreenWidth() { return screenWidth; }

    public static int getScreenHeight() { return screenHeight; }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance works inside every later step.
        instance = this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        onPreInit();
        initRealm();
        initHttpClient();
        initCsjAds();
        initGdtAds();
        // Cells show their own placeholders, so Tangram is given no image loader.
        TangramBuilder.init(this, new IInnerImageSetter() {
            @Override
            public <IMAGE extends ImageView> void doLoadImageUrl(IMAGE view, String url) { }
        }, ImageView.class);
        // Every SmartRefreshLayout that sets no header or footer of its own gets these classic
        // ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        // Runs only after every library above is set up.
        onPostInit();
        onSetup();
    }

    protected abstract void initRealm();

    protected abstract void initCsjAds();

    protected abstract void initGdtAds();

    protected abstract void onPreInit();

    protected abstract void initHttpClient();

    protected abstract void onPostInit();

    protected abstract void onSetup();
}

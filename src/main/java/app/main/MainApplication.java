/*
 * Supplies the app-specific setup for the BaseApplication hooks: the default Realm configuration,
 * the start-up of two ad SDKs, and the shared OkHttp client used through OkHttpUtils. The
 * remaining hooks are left empty.
 */
package app.main;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTADManager;
import com.zhy.http.okhttp.OkHttpUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.core.base.BaseApplication;
import app.core.data.DbMigration;
import app.core.util.AppUtils;

/**
 * 主APP
 */
public class MainApplication extends BaseApplication {

    @Override
    protected void initRealm() {
        // Realm数据库
        Realm.init(this);

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();

        builder.name(this.getPackageName() + ".realm");
        // The schema version follows the app version code, so a changed version code is handled by
        // DbMigration. inMemory keeps the Realm's data in memory rather than in a file.
        builder.schemaVersion(AppUtils.getVersionCode());
        builder.inMemory();
        builder.migration(new DbMigration());

        // Made the default, so Realm.getDefaultInstance calls use this name, version and
        // migration.
        Realm.setDefaultConfiguration(builder.build());
    }

    /**
     * 初始化穿山甲联盟广告
     */
    @Override
    protected void initCsjAds() {
        if (TextUtils.isEmpty("YOUR_CSJ_APP_ID")) return;

        AppUtils.log("穿山甲广告初始化 version:" + TTAdSdk.getAdManager().getSDKVersion());

        // Turns on multi-process support, notification prompts, lock-screen pages and TextureView
        // video playback, with SDK debug logging off.
        TTAdSdk.init(MainApplication.this, new TTAdConfig.Builder()
                // 应用ID
                .appId("YOUR_CSJ_APP_ID")
                // 应用名字
                .appName(getPackageName())
                // 是否支持多进程
                .supportMultiProcess(true)
                // 设置是否允许sdk展示通知栏提示
                .allowShowNotify(true)
                // 允许直接下载的网络状态集合
                .directDownloadNetworkType(4, 3, 5, 1)
                // 允许在锁屏界面展示广告
                .allowShowPageWhenScreenLock(true)
                // 开启debug日志
                .debug(false)
                // 使用TextureView控件播放视频，默认为SurfaceView
                .useTextureView(true)
                // 设置标题栏的样式
                .titleBarTheme(1)
                .build());
    }

    /**
     * 初始化腾讯广点通广告
     */
    @Override
    protected void initGdtAds() {
        AppUtils.log("腾讯广告初始化");

        GDTADManager.getInstance().initWith(this, "YOUR_GDT_APP_ID");
    }

    @Override
    protected void onPreInit() {

    }

    @Override
    protected void initHttpClient() {
        // 添加请求头
        Interceptor interceptor = chain -> {
            // Every request is rebuilt with JSON Accept and Content-Type headers plus User-Type
            // MOBILE, and its method and body are carried over unchanged. addHeader appends, so
            // headers already on the request stay alongside these.
            Request request = chain.request();

            Request.Builder builder = request.newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader("Content-Type", "application/json; charset=utf-8")
                    .method(request.method(), request.body());

            builder.addHeader("User-Type", "MOBILE");

            return chain.proceed(builder.build());
        };

        // Connect and read each time out after 5 seconds, and the client is installed globally in
        // OkHttpUtils.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                // 连接超时
                .connectTimeout(5, TimeUnit.SECONDS)
                // 读取超时
                .readTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();

        OkHttpUtils.initClient(okHttpClient);
    }

    @Override
    protected void onPostInit() {

    }

    @Override
    protected void onSetup() {

    }
}

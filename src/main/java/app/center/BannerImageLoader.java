/*
 * Banner image loader that treats each path as an int resource id and loads it into the given
 * ImageView through Glide, with a rounded-corner transform of radius 20.
 */
package app.center;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.d.f;
import com.bumptech.glide.e_2;
import com.bumptech.glide.load.b.s;
import com.youth.banner.loader.ImageLoader;

import app.core.glide.RoundedCornersTransform;

/**
 * 图片加载圆角
 */
class BannerImageLoader extends ImageLoader {
    final MyFragment fragment;

    BannerImageLoader(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The unboxing cast throws ClassCastException for a non-Integer path, such as a URL
        // string, and NullPointerException for null.
        int res = (int) path;

        f options = new f()
                .a(true)
                .a(s.b)
                .a(-1, -2)
                .c()
                .a(new RoundedCornersTransform(context, 20));

        e_2.b(context)
                .a()
                .a(Integer.valueOf(res))
                .a(options)

                .a( imageView);
    }
}

/*
 * load runs fetch on a shared cached thread pool, which downloads and decodes the image with no
 * caching or resizing. A bitmap that arrives is wrapped in a RoundedBitmapDrawable on the main
 * thread and set on the view. A null activity or an empty url does nothing, and a failed fetch
 * leaves the view unchanged without telling the caller.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image address into an ImageView: fetched off the main thread, shown on it, with corners
 * rounded by radiusPx when given. loadImage and load are one job.
 */
public class ImageLoader {
    /**
     * INSTANCE holds no state; every method is static.
     */
    public static final ImageLoader INSTANCE = new ImageLoader();
    /**
     * A cached pool starts a new thread when none is idle, so many images in a row load in
     * parallel.
     */
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void load(Activity activity, String url, ImageView view, int radiusPx) {
        if (activity == null || TextUtils.isEmpty(url)) return;
        IO.execute(() -> {
            Bitmap bitmap = fetch(url);
            if (bitmap == null) return;
            MAIN.post(() -> {
                // If the activity began finishing while the image loaded, the result is dropped
                // rather than shown on a closing screen.
                if (activity.isFinishing()) return;
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(activity.getResources(), bitmap);
                // Radius 0 gives square corners, which is what both two-argument-view overloads
                // pass.
                drawable.setCornerRadius(radiusPx);
                view.setImageDrawable(drawable);
            });
        });
    }

    public static void load(Activity activity, String url, ImageView view) {
        load(activity, url, view, 0);
    }

    public static void loadImage(Activity activity, String url, ImageView view) {
        load(activity, url, view, 0);
    }

    private static Bitmap fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                // decodeStream returns null for data it cannot decode, and load treats that the
                // same as a failed fetch.
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}

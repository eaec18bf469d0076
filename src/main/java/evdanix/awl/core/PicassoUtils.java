/*
 * Loads remote images into ImageViews through Picasso's singleton, with shared placeholder and
 * error drawables and no fade-in. The sized variants add the width to the URL through
 * UriUtil.addSizeToImageUrl but pass the bare URL as stableKey, so Picasso caches the result under
 * that URL whatever width was requested. loadNoCache bypasses the caches, and
 * calculateMemoryCacheSize gives a byte budget from the app's heap class.
 */
package evdanix.awl.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class PicassoUtils {
    public PicassoUtils() {
    }

    public static void load(String url, int widthPx,
                                ImageView imageView) {
        load(url, widthPx, imageView, R.drawable.awl_auth_empty_view_background);
    }

    public static void load(String url, int widthPx,
                                ImageView imageView, int placeholder) {
        // A width of zero falls back to 400 pixels so the URL still gets a size; a negative width
        // leaves the URL unchanged.
        if (widthPx == 0) {
            widthPx = 400;
        }
        Picasso.get()
                .load(UriUtil.addSizeToImageUrl(url, widthPx))
                .placeholder(placeholder)
                .error(R.drawable.awl_auth_black_placeholder)
                .stableKey(url)
                .noFade()
                .into(imageView);
    }

    public static void load(String url, ImageView imageView) {
        // Passing 0 makes the 400-pixel default apply.
        load(url, 0, imageView);
    }

    public static void loadImageCenterCrop(String url, ImageView imageView, int width, int height) {
        Picasso.get()
                .load(url)
                .placeholder(R.drawable.awl_auth_empty_view_background)
                .error(R.drawable.awl_auth_black_placeholder)
                .stableKey(url)
                .noFade()
                .resize(width, height)
                .centerCrop()
                .into(imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        Picasso.get()
                .load(url)
                .placeholder(R.drawable.awl_auth_empty_view_background)
                .error(R.drawable.awl_auth_black_placeholder)
                .stableKey(url)
                .noFade()
                .into(imageView);
    }

    public static void loadNoCache(String url, int widthPx,
                              ImageView imageView) {
        if (widthPx == 0) {
            widthPx = 400;
        }
        Picasso.get()
                .load(UriUtil.addSizeToImageUrl(url, widthPx))
                .placeholder(R.drawable.awl_auth_empty_view_background)
                .error(R.drawable.awl_auth_black_placeholder)
                .stableKey(url)
                .noFade()
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(imageView);
    }

    public static int calculateMemoryCacheSize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        // The memory class is in megabytes, taken from the large class when the app requests a
        // large heap; e.g. 192 gives 1048576 * 192 / 6 = 33554432 bytes, or 32 MB.
        int memoryClass = largeHeap ? am.getLargeMemoryClass() : am.getMemoryClass();
        // Target ~16% of the available heap.
        return 1024 * 1024 * memoryClass / 6;
    }

}

/*
 * Loads images into ImageViews with Picasso after adding a width to the image URL, and sizes
 * Picasso's memory cache from the app's heap limit. All three load overloads share the
 * placeholder, error image, stable key and no-fade settings. loadNoCache adds policies that bypass
 * the memory and disk caches.
 */
package awl.application.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.ImageView;

import awl.application.R;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class PicassoUtils {

    public static void load(String url, int width, ImageView imageView) {
        load(url, width, imageView, R.drawable.empty_view_background);
    }

    public static void load(String url, int width, ImageView imageView, int placeholder) {
        // A width of 0 becomes 400, so addSizeToImageUrl always gets a positive size. A negative
        // width is passed through, and addSizeToImageUrl then leaves the URL unchanged.
        width = width==0?400: width;
        // stableKey(url) keys the cache on the bare URL, so requests for the same image at
        // different widths share one cache key.
        Picasso.get().load(UriUtil.addSizeToImageUrl(url, width))
                .placeholder(placeholder)
                .error(R.drawable.black_placeholder)
                .stableKey(url)
                .noFade()
                .into(imageView);
    }

    /**
     * Passes a width of 0, which the width-taking overload turns into 400, along with the default
     * placeholder.
     */
    public static void load(String url, ImageView imageView) {
        load(url, 0, imageView);
    }

    public static void loadNoCache(String url, int width, ImageView imageView) {
        width = width==0?400: width;
        Picasso.get().load(UriUtil.addSizeToImageUrl(url, width))
                .placeholder(R.drawable.empty_view_background)
                .error(R.drawable.black_placeholder)
                .stableKey(url)
                .noFade()
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(imageView);
    }

    /**
     * Picasso's Memory Cache default size is 15% of available ram. Using 1/6, which is 16.6%
     * of available ram.
     * @param context  Context
     * @return is int size of memory cache
     */
    public static int calculateMemoryCacheSize(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        int memoryClass = am.getMemoryClass();
        // The memory class is in megabytes, and apps that set largeHeap in their manifest use the
        // larger class. For example, a 192 MB class gives 1024*1024*192/6 = 33,554,432 bytes,
        // which is 32 MB.
        if (largeHeap) {
            memoryClass = am.getLargeMemoryClass();
        }
        // Target ~1/6 of the available heap.
        return 1024 * 1024 * memoryClass / 6;
    }
}

/*
 * Holds the folder prefix, Context and asset map that image lookups need, and attaches a bitmap to
 * a named asset under a class-wide lock.
 */
package lottie.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieImageAsset;

import java.util.HashMap;
import java.util.Map;

import logging.WarningLogger;

public final class ImageAssetManager {
    public static final Object lock = new Object();
    public final Context context;
    public final Map imageAssets;
    public final String imagesFolder;

    public ImageAssetManager(Drawable.Callback callback, String str, Map map) {
        // Adds a trailing slash so a file name can be appended directly: "images" becomes
        // "images/", while null or "" stays unchanged.
        if (!TextUtils.isEmpty(str) && str.charAt(str.length() - 1) != '/') {
            str = str + '/';
        }
        this.imagesFolder = str;
        // With no View there is no Context, so the given map is replaced by an empty one and
        // context stays null.
        if (!(callback instanceof View)) {
            WarningLogger.warn("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap();
            this.context = null;
            return;
        }
        this.context = ((View) callback).getContext();
        this.imageAssets = map;
    }

    public final void setBitmap(String str, Bitmap bitmap) {
        // The lock is static, so all instances share it. An unknown key makes get() return null
        // and the assignment throw NullPointerException, which is always the case with the empty
        // fallback map.
        synchronized (lock) {
            ((LottieImageAsset) this.imageAssets.get(str)).d = bitmap;
        }
    }
}

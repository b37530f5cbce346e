/*
 * Loads images with a per-view token: load stores a fresh token for the view, shows the
 * placeholder, then applies the result only if that token is still the view's latest. http(s) URLs
 * go through the shared OkHttp client, are decoded on its callback thread and posted back through
 * MAIN_HANDLER; empty URLs and local paths resolve at once on the calling thread. Both decode
 * paths downsample so the longer side stays at or under MAX_SIDE. The resource overloads skip this
 * and set the resource directly.
 */
package com.dravirex.zhongqing.interfaceentity.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dravirex.zhongqing.interfaceentity.IImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows the placeholder, then the image: http(s) URLs are fetched with OkHttp on a background
 * thread and decoded there, local paths and resources are set directly. Only the latest request
 * of an ImageView is applied, so a recycled row never shows an older image. A failed load shows
 * the error image.
 */
public class GlideImageLoader implements IImageLoader {

    private static final int MAX_SIDE = 1080;
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Results are applied on the main thread, where views and REQUESTS may be touched.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * The latest request of each ImageView; only touched on the main thread.
     */
    private static final Map<ImageView, Object> REQUESTS = new WeakHashMap<>();

    @Override
    public void loadImage(Context mContext, int resId, int placeHolder, int error, ImageView imageView) {
        // Removing the token makes a URL load still in flight for this view discard its result
        // instead of covering this resource.
        REQUESTS.remove(imageView);
        imageView.setImageResource(resId);
    }

    @Override
    public void loadImage(Context mContext, String url, int placeHolder, int error, ImageView imageView) {
        load(url, getDrawable(imageView, placeHolder), getDrawable(imageView, error), imageView, false);
    }

    @Override
    public void loadImage(Context mContext, int resId, Drawable placeDrawable, Drawable errorDrawable, ImageView imageView) {
        REQUESTS.remove(imageView);
        imageView.setImageResource(resId);
    }

    @Override
    public void loadImage(Context mContext, File file, Drawable placeDrawable, Drawable errorDrawable, ImageView imageView) {
        // load treats the absolute path as local, since it has no http prefix.
        load(file.getAbsolutePath(), placeDrawable, errorDrawable, imageView, false);
    }

    @Override
    public void loadImage(Context mContext, String url, Drawable placeDrawable, Drawable errorDrawable, ImageView imageView) {
        load(url, placeDrawable, errorDrawable, imageView, false);
    }

    @Override
    public void loadImage2Circle(Context mContext, String url, Drawable placeDrawable, Drawable errorDrawable, ImageView imageView) {
        load(url, placeDrawable, errorDrawable, imageView, true);
    }

    @Override
    public void loadImage2Circle(Context mContext, String url, int placeHolder, int error, ImageView imageView) {
        load(url, getDrawable(imageView, placeHolder), getDrawable(imageView, error), imageView, true);
    }

    private static Drawable getDrawable(ImageView imageView, int resId) {
        // An id of 0 means no image and yields null.
        return resId == 0 ? null : ContextCompat.getDrawable(imageView.getContext(), resId);
    }

    /**
     * Must run on the main thread, because it writes REQUESTS and the view.
     */
    private static void load(String url, Drawable placeDrawable, final Drawable errorDrawable,
                             final ImageView imageView, final boolean circle) {
        // A fresh Object per call is the token; show compares by identity, so two loads of the
        // same URL still differ.
        final Object request = new Object();
        REQUESTS.put(imageView, request);
        imageView.setImageDrawable(placeDrawable);
        if (TextUtils.isEmpty(url)) {
            show(imageView, request, null, errorDrawable, circle);
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
            show(imageView, request, decodeFile(path), errorDrawable, circle);
            return;
        }
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(imageView, request, null, errorDrawable, circle);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Bitmap bitmap = null;
                try {
                    // A non-2xx status leaves bitmap null, which shows the error image.
                    if (response.isSuccessful()) {
                        bitmap = decodeBytes(response.body().bytes());
                    }
                } catch (IOException e) {
                    bitmap = null;
                } finally {
                    // Closed on every path, including a read error, to release the connection.
                    response.close();
                }
                post(imageView, request, bitmap, errorDrawable, circle);
            }
        });
    }

    private static void post(final ImageView imageView, final Object request, final Bitmap bitmap,
                             final Drawable errorDrawable, final boolean circle) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                show(imageView, request, bitmap, errorDrawable, circle);
            }
        });
    }

    private static void show(ImageView imageView, Object request, Bitmap bitmap, Drawable errorDrawable,
                             boolean circle) {
        // Stale result: a row bound to URL A and then URL B drops A's late response here, because
        // B's token replaced A's.
        if (REQUESTS.get(imageView) != request) {
            return;
        }
        REQUESTS.remove(imageView);
        if (bitmap == null) {
            // With no error drawable the placeholder stays.
            if (errorDrawable != null) {
                imageView.setImageDrawable(errorDrawable);
            }
        } else if (circle) {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
            drawable.setCircular(true);
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    private static Bitmap decodeBytes(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the width and height, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        // Undecodable bytes leave outWidth and outHeight at -1, giving sample size 1, and the
        // second decode then returns null.
        options.inSampleSize = getSampleSize(options);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    private static Bitmap decodeFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = getSampleSize(options);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Halves the size until the longer side is at most MAX_SIDE.
     */
    private static int getSampleSize(BitmapFactory.Options options) {
        int sampleSize = 1;
        int longSide = Math.max(options.outWidth, options.outHeight);
        // Example: 4000x3000 tests 4000, 2000, then 1000, so the result is 4 and the bitmap is
        // about 1000x750.
        while (longSide / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}

package com.dravirex.zhongqing.interfaceentity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;

/**
 * Loads an image from a resource, a file or a URL into an ImageView, showing the placeholder
 * first and the error image when loading fails.
 */
public interface IImageLoader {

    void loadImage(Context mContext, int resId, int placeHolder, int error, ImageView imageView);

    void loadImage(Context mContext, String url, int placeHolder, int error, ImageView imageView);

    void loadImage(Context mContext, int resId, Drawable placeDrawable, Drawable errorDrawable, ImageView imageView);

    void loadImage(Context mContext, File file, Drawable placeDrawable, Drawable errorDrawable, ImageView imageView);

    void loadImage(Context mContext, String url, Drawable placeDrawable, Drawable errorDrawable, ImageView imageView);

    void loadImage2Circle(Context mContext, String url, Drawable placeDrawable, Drawable errorDrawable, ImageView imageView);

    void loadImage2Circle(Context mContext, String url, int placeHolder, int error, ImageView imageView);
}

/*
 * Single shared entry point for image loading. getInstance creates one instance on its first call
 * and returns that same instance afterwards. The instance forwards every loadImage and
 * loadImage2Circle call, arguments unchanged, to a GlideImageLoader made in the private
 * constructor. Changing the delegate there changes the loader for every caller of ImageLoaderUtil.
 */
package com.dravirex.zhongqing.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dravirex.zhongqing.interfaceentity.IImageLoader;
import com.dravirex.zhongqing.interfaceentity.impl.GlideImageLoader;

import java.io.File;

public class ImageLoaderUtil implements IImageLoader
{
    /**
     * Delegate that does all the loading; it is set once in the constructor and never reassigned.
     */
    private IImageLoader iImageLoader;

    private ImageLoaderUtil()
    {
        if(iImageLoader==null)
        {
            iImageLoader = new GlideImageLoader();
        }
    }


    private static  ImageLoaderUtil mInstance;

    public static ImageLoaderUtil getInstance()
    {

        // The instance is created on the first getInstance call, not when the class loads.
        if(mInstance == null)
        {
            mInstance = new ImageLoaderUtil();
        }
        return mInstance;
    }


    @Override
    public void loadImage(Context mContext, int resId,int placeHolder,int error, ImageView imageView)
    {
        // Resource, placeholder and error ids go straight to the delegate; no defaults are applied
        // here.
        iImageLoader.loadImage( mContext,  resId, placeHolder,error,  imageView);
    }

    @Override
    public void loadImage(Context mContext, String url, int placeHolder,int error, ImageView imageView)
    {
        iImageLoader.loadImage( mContext,  url,  placeHolder, error,imageView);
    }

    @Override
    public void loadImage(Context mContext, int resId, Drawable placeDrawable,Drawable errorDrawable, ImageView imageView)
    {
        iImageLoader.loadImage( mContext,  resId,  placeDrawable, errorDrawable,imageView);
    }

    @Override
    public void loadImage(Context mContext, File file, Drawable placeDrawable,Drawable errorDrawable, ImageView imageView)
    {
        iImageLoader.loadImage( mContext,  file,  placeDrawable, errorDrawable,imageView);
    }

    @Override
    public void loadImage(Context mContext, String url, Drawable placeDrawable,Drawable errorDrawable, ImageView imageView)
    {
        iImageLoader.loadImage( mContext,  url,  placeDrawable, errorDrawable,imageView);
    }

    @Override
    public void loadImage2Circle(Context mContext, String url, Drawable placeDrawable, Drawable errorDrawable, ImageView imageView)
    {

        // The circle shape comes from the delegate; this method only forwards.
        iImageLoader.loadImage2Circle( mContext,  url,  placeDrawable, errorDrawable,imageView);
    }

    @Override
    public void loadImage2Circle(Context mContext, String url, int placeHolder, int error, ImageView imageView)
    {
        iImageLoader.loadImage2Circle( mContext,  url,  placeHolder, error, imageView);

    }


}

package com.daldetro.subtitle.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.daldetro.subtitle.R;
import com.daldetro.subtitle.module.glide.GlideApp;

/**
 * Glide加载图片的工具类
 */
public class ImageLoader {

    /**
     * 自定义接口回调，处理加载AnimationDrawable对象
     */
    public interface AnimationCallback {
        void onAnimationReady(AnimationDrawable animationDrawable);
    }


    /**
     * 实现图片加载功能
     *
     * @param context   上下文对象
     * @param url       图片的加载路径
     * @param imageView 显示图片的ImageView
     */
    public static void loadImage(Context context, String url, ImageView imageView) {

        // The request is bound to the lifecycle of context, as in Glide.with. placeholder and
        // error both receive mgnl_home_default, so changing that image means changing both calls.
        GlideApp.with(context)
                // 传入图片的加载路径
                .load(url)
                .placeholder(R.drawable.mgnl_home_default)
                .error(R.drawable.mgnl_home_default)
                .centerCrop()
                .dontAnimate()
                // 将图片资源加载到ImageView
                .into(imageView);

    }


}

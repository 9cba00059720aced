/*
 * Builds Glide requests that put drawable resources or url strings into ImageViews, and also
 * offers a bitmap-callback loader, a pressed-state tint and a view-to-bitmap snapshot. Thin public
 * wrappers (loadResourceDefault, loadUrlDefault, loadResourceSimple, loadUrlSimple,
 * loadUrlWithEffectA/B) fix a flag and delegate to a configurable loader. That loader then picks
 * between a fade chain and a non-fade chain. The shared pieces are createFadeTransition for the
 * 300 ms cross-fade and three private getters that resolve fixed drawable ids against the caller's
 * context. No state is kept between calls; each loader call builds its own request.
 */
package com.daldetro.subtitle.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daldetro.subtitle.module.glide.GlideApp;
import com.daldetro.subtitle.module.glide.transformations.BorderTransformation;
import com.daldetro.subtitle.module.glide.transformations.RoundedCornersTransformation;

/**
 * Static helpers that start image loads through GlideApp or Glide.with and hand the result to an
 * ImageView or a callback. Most of them return silently when a required argument is null, so a
 * missing image often means a null context, view or url.
 */
public class GlideImageUtils {

    /**
     * Single-method interface, so callers can pass a lambda. A null argument to onBitmapLoaded
     * means the load failed, so implementations must handle null.
     */
    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    /**
     * Loads a drawable resource and passes size to both placeholder and error. Returns without effect when view
     * is null; context is not checked.
     */
    public static void loadResourceImage(Context context, int resId,int size, ImageView view){
        if(view==null) return;

        // placeholder(int) and error(int) treat size as a drawable resource id.
        GlideApp.with(context).asDrawable().load(resId)
                .placeholder(size)
                .error(size)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }


    /**
     * Shows url when it is non-empty, with resId as both placeholder and error image; otherwise it
     * shows resId itself. context is not checked.
     */
    public static void loadUrlOrFallbackDrawable(Context context, String url,int resId, ImageView view){
        if(view==null) return;

        // A null or empty url loads resId itself. That branch skips diskCacheStrategy(ALL), so the two paths are
        // not configured alike.
        if (url == null || url.length() <= 0) {
            GlideApp.with(context).asDrawable().load(resId)
                    .placeholder(resId)
                    .error(resId)
                    .into(view);
        } else {
            GlideApp.with(context).asDrawable().load(url)
                    .placeholder(resId)
                    .error(resId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(view);
        }
    }
    /**
     * Builds the same requests as loadUrlOrFallbackDrawable, branch for branch, so a change to one
     * should be mirrored in the other.
     */
    public static void loadUrlOrFallback(Context context, String url, int resId, ImageView view) {
        if (view == null) return;

        if (url == null || url.length() <= 0) {
            GlideApp.with(context).asDrawable()
                    .load(resId)
                    .placeholder(resId)
                    .error(resId)
                    .into(view);
        } else {
            GlideApp.with(context).asDrawable()
                    .load(url)
                    .placeholder(resId)
                    .error(resId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(view);
        }
    }

    /**
     * Used by loadResourceGifOnce when no ImageView is given. Unlike that method, it has no error call
     * and calls setLoopCount(1) on every GifDrawable result, with no playOnce check.
     */
    private static void preloadGifResource(Context context,
                                           @DrawableRes int resId,
                                           DrawableCrossFadeFactory transition) {
        // preload() runs the request with no view attached, so the only visible effect is the
        // listener's work on the loaded resource.
        GlideApp.with(context)
                .load(resId)
                .transition(DrawableTransitionOptions.withCrossFade(transition))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                     Target<Drawable> target,
                                     boolean isFirstResource) {
                        // Returning false lets Glide carry on with its default failure handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, Object model,
                                     Target<Drawable> target,
                                     DataSource dataSource, boolean isFirstResource) {
                        // Non-GIF drawables pass through untouched.
                        if (resource instanceof GifDrawable) {
                            ((GifDrawable) resource).setLoopCount(1);
                        }
                        // Returning false leaves delivery of the resource to Glide instead of
                        // consuming it here.
                        return false;
                    }
                })
                .preload();
    }

    /**
     * Replaces any earlier OnTouchListener on the view with one that tints while pressed.
     * tintColor must be a string Color.parseColor accepts, such as "#80000000". Otherwise
     * parseColor throws on the first ACTION_DOWN, not at this call.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setTouchTint(ImageView imageView, String tintColor) {
        imageView.setOnTouchListener((v, event) ->
                handleTouchTint(imageView, tintColor, v, event)
        );
    }

    /**
     * Shared by the url loaders. loadResourceGifOnce and loadResourceWithOptionalFade build the
     * same DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true) chain inline, so keep all three in step when changing it.
     */
    private static DrawableCrossFadeFactory createFadeTransition() {
        // 300 is the cross-fade length in milliseconds. setCrossFadeEnabled(true) fades the
        // placeholder out while the image fades in, instead of drawing the image over it.
        return new DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true)
                .build();
    }

    /**
     * Used as the error image by loadResourceGifOnce, loadResourceWithOptionalFade and
     * loadUrlWithFade. This getter and the two below resolve their id anew on every call, so
     * passing one to both placeholder and error costs two lookups.
     */
    private static Drawable getDefaultErrorDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131230948);
    }

    /**
     * Used as the error image only by loadResourceWithCrossFade and loadUrlWithDefaults.
     */
    private static Drawable getAltErrorDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131230947);
    }

    /**
     * Serves as placeholder in most loaders, and also as the error image in loadRoundedBitmap,
     * loadRoundedUrl and loadTransformedUrl.
     */
    private static Drawable getPlaceholderDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131230949);
    }

    /**
     * Down sets the filter, and up or cancel clears it; ACTION_MOVE and other actions leave the
     * current filter in place. Returning false hands each event on to the view's own onTouchEvent.
     * The view must therefore consume ACTION_DOWN itself, for instance by being clickable, for the
     * later UP or CANCEL to arrive and clear the tint.
     */
    private static boolean handleTouchTint(ImageView imageView, String tintColor,
                                           View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                imageView.setColorFilter(Color.parseColor(tintColor));
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                imageView.setColorFilter(null);
                break;
        }
        return false;
    }

    /**
     * Measures the view with UNSPECIFIED specs so it takes its wanted size, lays it out at that
     * size from 0,0, and draws it onto an ARGB_8888 bitmap. Because measure and layout are called
     * on the view itself, a view already on screen is re-laid out at the new size. For example, a
     * view that measures to nothing on a 1080x2400 display yields a 1080x2400 bitmap.
     */
    public static Bitmap captureViewToBitmap(View view) {
        view.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
        );

        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        // Either dimension at zero or below replaces both with the display size, because
        // createBitmap rejects a zero width or height.
        if (width <= 0 || height <= 0) {
            DisplayMetrics metrics = view.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filled white first, so transparent parts of the view come out white rather than clear.
        canvas.drawColor(Color.WHITE);

        // layout must follow measure so that draw uses these bounds; a view that was never laid
        // out has zero size and draws nothing.
        view.layout(0, 0, width, height);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Loads a resource with the 300 fade and, when playOnce is true, calls setLoopCount(1) on a GifDrawable
     * result. playOnce must not be null, because the test inside onResourceReady unboxes it. A null context
     * returns at once; a null imageView switches to preloadGifResource.
     */
    @SuppressLint("CheckResult")
    public static void loadResourceGifOnce(Context context,
                                           @DrawableRes int resId,
                                           ImageView imageView,
                                           Boolean playOnce) {
        if (context == null) return;

        DrawableCrossFadeFactory transition =
                new DrawableCrossFadeFactory.Builder(300)
                        .setCrossFadeEnabled(true)
                        .build();

        // The fade is built before this check so that the preload path receives it too.
        if (imageView == null) {
            preloadGifResource(context, resId, transition);
            return;
        }

        GlideApp.with(context)
                .load(resId)
                .transition(DrawableTransitionOptions.withCrossFade(transition))
                .error(getDefaultErrorDrawable(context))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                     Target<Drawable> target,
                                     boolean isFirstResource) {
                        // Returning false lets the drawable set through error() be shown as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, Object model,
                                     Target<Drawable> target,
                                     DataSource dataSource, boolean isFirstResource) {
                        if (playOnce && resource instanceof GifDrawable) {
                            ((GifDrawable) resource).setLoopCount(1);
                        }
                        return false;
                    }
                })
                .into(imageView);
    }


    /**
     * Reports through callback on both paths: the bitmap from onResourceReady, or null from onLoadFailed. A null callback
     * is allowed and drops the result. context and imageUrl are not checked here.
     */
    public static void loadBitmapAsync(Context context, String imageUrl, final BitmapCallback callback) {
        // SimpleTarget() asks for Target.SIZE_ORIGINAL, so the center crop runs against the
        // source's own dimensions.
        RequestOptions options =
                RequestOptions.centerCropTransform();

        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                  @Nullable Transition<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.onBitmapLoaded(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // super.onLoadFailed runs before the callback so that the target's own
                        // failure handling still happens.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onBitmapLoaded(null);
                        }
                    }
                });
    }


    /**
     * Returns without loading if context, bitmap or imageView is null. The same placeholder
     * drawable is passed to both placeholder and error.
     */
    public static void loadRoundedBitmap(Context context, Bitmap bitmap,
                                         ImageView imageView, int radius) {
        if (context == null || bitmap == null || imageView == null) {
            return;
        }

        // Rounds all four corners to radius. The CenterCrop step is listed before the rounding step
        // inside the MultiTransformation.
        MultiTransformation<Bitmap> transformation =
                new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCornersTransformation(
                                radius,
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                        )
                );

        Glide.with(context)
                .load(bitmap)
                .apply(
                        RequestOptions.bitmapTransform(transformation)
                                .placeholder(getPlaceholderDrawable(context))
                                .error(getPlaceholderDrawable(context))
                )
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Returns silently on a null context, imageView or imageUrl; an empty url is still requested.
     * listener is handed to listener in both branches.
     */
    public static void loadRoundedUrl(Context context, String imageUrl,
                                      ImageView imageView,
                                      boolean enableFade,
                                      int radius,
                                      RequestListener<Drawable> listener) {
        if (context == null || imageView == null || imageUrl == null) {
            return;
        }

        MultiTransformation<Bitmap> transformation =
                new MultiTransformation<>(
                        new FitCenter(),
                        new RoundedCornersTransformation(
                                radius,
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                        )
                );

        // The branches differ beyond the fade: only the non-fade branch calls placeholder, skipMemoryCache(true) and
        // diskCacheStrategy(ALL).
        if (enableFade) {
            Glide.with(context)
                    .load(imageUrl)
                    .apply(
                            RequestOptions.bitmapTransform(transformation)
                                    .error(getPlaceholderDrawable(context))
                    )
                    .listener(listener)
                    .transition(DrawableTransitionOptions.withCrossFade(createFadeTransition()))
                    .into(imageView);
        } else {
            // skipMemoryCache(true) makes every non-fade load bypass the memory cache, so repeated
            // loads of one url come from disk under DiskCacheStrategy.ALL.
            Glide.with(context)
                    .load(imageUrl)
                    .apply(
                            RequestOptions.bitmapTransform(transformation)
                                    .placeholder(getPlaceholderDrawable(context))
                                    .error(getPlaceholderDrawable(context))
                    )
                    .listener(listener)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }


    /**
     * Corner flags go to setCorners in the order topLeft, topRight, bottomLeft, bottomRight. Both branches
     * share the same placeholder, error and diskCacheStrategy(ALL) calls and differ only in the fade.
     */
    public static void loadTransformedUrl(Context context, String imageUrl,
                                          ImageView imageView,
                                          boolean enableFade,
                                          int radius,
                                          boolean topLeft,
                                          boolean topRight,
                                          boolean bottomLeft,
                                          boolean bottomRight) {
        // An empty url passes this check and is still requested.
        if (context == null || imageUrl == null || imageView == null) {
            return;
        }

        BorderTransformation transformation = new BorderTransformation(context, radius);
        // The corner flags are set before the transformation is handed to bitmapTransform below.
        transformation.setCorners(topLeft, topRight, bottomLeft, bottomRight);


        if (enableFade) {
            Glide.with(context)
                    .load(imageUrl)
                    .apply(
                            RequestOptions.bitmapTransform(transformation)
                                    .placeholder(getPlaceholderDrawable(context))
                                    .error(getPlaceholderDrawable(context))
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade(createFadeTransition()))
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(imageUrl)
                    .apply(
                            RequestOptions.bitmapTransform(transformation)
                                    .placeholder(getPlaceholderDrawable(context))
                                    .error(getPlaceholderDrawable(context))
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }


    /**
     * Passes true only for bottomLeft and bottomRight, with no fade.
     */
    public static void loadUrlWithEffectA(Context context, String imageUrl,
                                          ImageView imageView, int radius) {
        loadTransformedUrl(context, imageUrl, imageView, false, radius,
                false, false, true, true);
    }
    /**
     * Passes true only for topLeft and topRight, with no fade.
     */
    public static void loadUrlWithEffectB(Context context, String imageUrl,
                                          ImageView imageView, int radius) {
        loadTransformedUrl(context, imageUrl, imageView, false, radius,
                true, true, false, false);
    }

    /**
     * Non-fade form of loadResourceWithOptionalFade.
     */
    public static void loadResourceDefault(Context context,
                                           @DrawableRes int resId,
                                           ImageView imageView) {
        loadResourceWithOptionalFade(context, resId, imageView, false);
    }

    /**
     * Resource loader that passes the placeholder to placeholder and getDefaultErrorDrawable to error. Its fade
     * is built inline with the same 300 and setCrossFadeEnabled(true) as createFadeTransition.
     */
    public static void loadResourceWithOptionalFade(Context context,
                                                    @DrawableRes int resId,
                                                    ImageView imageView,
                                                    boolean enableFade) {
        if (context == null || imageView == null) {
            return;
        }

        if (enableFade) {
            DrawableCrossFadeFactory transition =
                    new DrawableCrossFadeFactory.Builder(300)
                            .setCrossFadeEnabled(true)
                            .build();

            GlideApp.with(context)
                    .load(resId)
                    .transition(DrawableTransitionOptions.withCrossFade(transition))
                    .placeholder(getPlaceholderDrawable(context))
                    .error(getDefaultErrorDrawable(context))
                    .into(imageView);
        } else {
            GlideApp.with(context)
                    .load(resId)
                    .placeholder(getPlaceholderDrawable(context))
                    .error(getDefaultErrorDrawable(context))
                    .into(imageView);
        }
    }

    /**
     * Non-fade form of loadUrlWithFade, so the request keeps both placeholder and
     * diskCacheStrategy(ALL).
     */
    public static void loadUrlDefault(Context context, String imageUrl,
                                      ImageView imageView) {
        loadUrlWithFade(context, imageUrl, imageView, false);
    }

    /**
     * size goes unchanged to both placeholder and error. Only a null url is filtered; an empty one is still
     * requested.
     */
    public static void loadUrlWithSize(Context context, String imageUrl,
                                       ImageView imageView, int size, boolean enableFade) {
        if (context == null || imageView == null || imageUrl == null) {
            return;
        }
        if (enableFade) {
            DrawableCrossFadeFactory transition = createFadeTransition();

            GlideApp.with(context)
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(transition))
                    .placeholder(size)
                    .error(size)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } else {
            GlideApp.with(context)
                    .load(imageUrl)
                    .placeholder(size)
                    .error(size)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Url loader whose error image is getDefaultErrorDrawable. It returns on a null context,
     * imageView or imageUrl, while an empty url is still requested.
     */
    public static void loadUrlWithFade(Context context, String imageUrl,
                                       ImageView imageView, boolean enableFade) {
        if (context == null || imageView == null || imageUrl == null) {
            return;
        }

        // The fade branch sets neither placeholder nor diskCacheStrategy(ALL); only the non-fade branch has both.
        if (enableFade) {
            GlideApp.with(context)
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(createFadeTransition()))
                    .error(getDefaultErrorDrawable(context))
                    .into(imageView);
        } else {
            GlideApp.with(context)
                    .load(imageUrl)
                    .placeholder(getPlaceholderDrawable(context))
                    .error(getDefaultErrorDrawable(context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * sizeResId is passed only to error, not to placeholder(int). Both branches share placeholder and diskCacheStrategy(ALL).
     */
    public static void loadUrlWithOverride(Context context, String imageUrl,
                                           ImageView imageView, boolean enableFade,
                                           @DrawableRes int sizeResId) {
        if (context == null || imageView == null || imageUrl == null) {
            return;
        }

        if (enableFade) {
            GlideApp.with(context)
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(createFadeTransition()))
                    .placeholder(getPlaceholderDrawable(context))
                    .error(sizeResId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } else {
            GlideApp.with(context)
                    .load(imageUrl)
                    .placeholder(getPlaceholderDrawable(context))
                    .error(sizeResId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }
    /**
     * Non-fade form of loadResourceWithCrossFade.
     */
    public static void loadResourceSimple(Context context,
                                          @DrawableRes int resId,
                                          ImageView imageView) {
        loadResourceWithCrossFade(context, resId, imageView, false);
    }
    /**
     * Differs from loadResourceWithOptionalFade by passing getAltErrorDrawable to error and adding the
     * centerCropTransform() options through apply.
     */
    public static void loadResourceWithCrossFade(Context context,
                                                 @DrawableRes int resId,
                                                 ImageView imageView,
                                                 boolean enableFade) {
        if (context == null || imageView == null) {
            return;
        }

        // apply merges only what centerCropTransform sets, so the placeholder and error set
        // earlier in the chain stay in effect.
        RequestOptions options =
                RequestOptions.centerCropTransform();

        if (enableFade) {
            GlideApp.with(context)
                    .load(resId)
                    .transition(DrawableTransitionOptions.withCrossFade(createFadeTransition()))
                    .placeholder(getPlaceholderDrawable(context))
                    .error(getAltErrorDrawable(context))
                    .apply(options)
                    .into(imageView);
        } else {
            GlideApp.with(context)
                    .load(resId)
                    .placeholder(getPlaceholderDrawable(context))
                    .error(getAltErrorDrawable(context))
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * Non-fade form of loadUrlWithDefaults.
     */
    public static void loadUrlSimple(Context context, String imageUrl,
                                     ImageView imageView) {
        loadUrlWithDefaults(context, imageUrl, imageView, false);
    }

    /**
     * Url version of loadResourceWithCrossFade: getAltErrorDrawable goes to error and the centerCropTransform() options
     * are added, with diskCacheStrategy(ALL) in both branches.
     */
    public static void loadUrlWithDefaults(Context context, String imageUrl,
                                           ImageView imageView, boolean enableFade) {
        if (context == null || imageView == null || imageUrl == null) {
            return;
        }

        RequestOptions options =
                RequestOptions.centerCropTransform();

        if (enableFade) {
            GlideApp.with(context)
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(createFadeTransition()))
                    .placeholder(getPlaceholderDrawable(context))
                    .error(getAltErrorDrawable(context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .into(imageView);
        } else {
            GlideApp.with(context)
                    .load(imageUrl)
                    .placeholder(getPlaceholderDrawable(context))
                    .error(getAltErrorDrawable(context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * Only imageUrl is checked, and a null or empty url returns. A null context or imageView is
     * not guarded. sizeResId goes to both placeholder and error.
     */
    public static void loadRoundedBitmapTarget(final Context context,
                                               String imageUrl,
                                               final int radius,
                                               int sizeResId,
                                               final ImageView imageView) {
        if (imageUrl == null || imageUrl.length() <= 0) {
            return;
        }

        // asBitmap is needed because BitmapImageViewTarget receives a Bitmap in setResource.
        GlideApp.with(context)
                .asBitmap()
                .load(imageUrl)
                .placeholder(sizeResId)
                .error(sizeResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // super.setResource runs first, and the setImageDrawable below then replaces
                        // whatever is shown. The view ends with the RoundedBitmapDrawable after
                        // setCornerRadius(radius).
                        super.setResource(resource);

                        // Built from the context's Resources so that the drawable takes that
                        // display density; a null context fails here, inside the callback.
                        RoundedBitmapDrawable drawable =
                                RoundedBitmapDrawableFactory.create(
                                        context.getResources(),
                                        resource
                                );
                        drawable.setCornerRadius(radius);
                        // Sets the drawable on imageView directly, which is the same view that was
                        // passed to the BitmapImageViewTarget constructor.
                        imageView.setImageDrawable(drawable);
                    }
                });
    }
    /**
     * TextUtils.isEmpty treats null and "" alike, so both skip the load, as does a null context.
     * imageView is not checked and must be non-null. Only RoundedCornersTransformation is applied,
     * with no CenterCrop or FitCenter step, unlike loadRoundedBitmap and loadRoundedUrl.
     */
    public static void loadUrlRoundedCorners(Context context,
                                             String imageUrl,
                                             @DrawableRes int sizeResId,
                                             ImageView imageView,
                                             int radius) {
        if (TextUtils.isEmpty(imageUrl) || context == null) {
            return;
        }

        GlideApp.with(context)
                .load(imageUrl)
                .placeholder(sizeResId)
                .error(sizeResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(
                        new RoundedCornersTransformation(
                                radius,
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                        )
                ))
                .into(imageView);
    }
}

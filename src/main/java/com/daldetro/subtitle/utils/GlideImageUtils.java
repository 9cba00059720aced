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

import androidx.annotation.N_2;
import androidx.annotation.P_2;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.h_2;
import com.daldetro.subtitle.module.glide.GlideApp;
import com.daldetro.subtitle.module.glide.transformations.BorderTransformation;
import com.daldetro.subtitle.module.glide.transformations.RoundedCornersTransformation;

/**
 * Static helpers that start image loads through GlideApp or c_2.F and hand the result to an
 * ImageView or a callback. Most of them return silently when a required argument is null, so a
 * missing image often means a null context, view or url.
 */
public class GlideImageUtils {

    /**
     * Receives the loaded Bitmap, or null when loadBitmapAsync takes its failure path.
     */
    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    /**
     * Loads a drawable resource and passes size to both x0 and x. Returns without effect when view
     * is null; context is not checked.
     */
    public static void loadResourceImage(Context context, int resId,int size, ImageView view){
        if(view==null) return;

        GlideApp.k(context).v().l(resId)
                .x0(size)
                .x(size)
                .r(h_2.a)
                .p1(view);
    }


    public static void loadUrlOrFallbackDrawable(Context context, String url,int resId, ImageView view){
        if(view==null) return;

        // A null or empty url loads resId itself. That branch skips r(h_2.a), so the two paths are
        // not configured alike.
        if (url == null || url.length() <= 0) {
            GlideApp.k(context).v().l(resId)
                    .x0(resId)
                    .x(resId)
                    .p1(view);
        } else {
            GlideApp.k(context).v().q(url)
                    .x0(resId)
                    .x(resId)
                    .r(h_2.a)
                    .p1(view);
        }
    }
    /**
     * Builds the same chains as loadUrlOrFallbackDrawable, with the same null and empty handling.
     */
    public static void loadUrlOrFallback(Context context, String url, int resId, ImageView view) {
        if (view == null) return;

        if (url == null || url.length() <= 0) {
            GlideApp.k(context).v()
                    .l(resId)
                    .x0(resId)
                    .x(resId)
                    .p1(view);
        } else {
            GlideApp.k(context).v()
                    .q(url)
                    .x0(resId)
                    .x(resId)
                    .r(h_2.a)
                    .p1(view);
        }
    }

    /**
     * Used by loadResourceGifOnce when no ImageView is given. Unlike that method, it has no y call
     * and calls q(1) on every gif.c_2 result, with no playOnce check.
     */
    private static void preloadGifResource(Context context,
                                           @androidx.annotation.v_2 int resId,
                                           com.bumptech.glide.request.transition.c_2 transition) {
        GlideApp.k(context)
                .l(resId)
                .M1(com.bumptech.glide.load.resource.drawable.k_2.l(transition))
                .r1(new com.bumptech.glide.request.g_2<Drawable>() {
                    @Override
                    public boolean c(@P_2 GlideException e, Object model,
                                     com.bumptech.glide.request.target.p_2<Drawable> target,
                                     boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean d(Drawable resource, Object model,
                                     com.bumptech.glide.request.target.p_2<Drawable> target,
                                     DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof com.bumptech.glide.load.resource.gif.c_2) {
                            ((com.bumptech.glide.load.resource.gif.c_2) resource).q(1);
                        }
                        return false;
                    }
                });
    }

    /**
     * setOnTouchListener keeps a single listener, so this replaces any touch listener already set
     * on imageView.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setTouchTint(ImageView imageView, String tintColor) {
        imageView.setOnTouchListener((v, event) ->
                handleTouchTint(imageView, tintColor, v, event)
        );
    }

    /**
     * Shared by the url loaders. loadResourceGifOnce and loadResourceWithOptionalFade build the
     * same a_2(300).b(true) chain inline, so keep all three in step when changing it.
     */
    private static com.bumptech.glide.request.transition.c_2 createFadeTransition() {
        return new com.bumptech.glide.request.transition.c_2.a_2(300)
                .b(true)
                .a();
    }

    /**
     * The three getters use fixed numeric resource ids. ContextCompat.getDrawable throws
     * Resources.NotFoundException when an id does not exist in the app's resources.
     */
    private static Drawable getDefaultErrorDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131230948);
    }

    private static Drawable getAltErrorDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131230947);
    }

    private static Drawable getPlaceholderDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131230949);
    }

    /**
     * Color.parseColor runs on every ACTION_DOWN. It throws IllegalArgumentException for a
     * malformed tintColor, such as "FF0000" without the leading '#'.
     */
    private static boolean handleTouchTint(ImageView imageView, String tintColor,
                                           View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                imageView.setColorFilter(Color.parseColor(tintColor));
                break;

            case MotionEvent.ACTION_UP:
                imageView.setColorFilter(null);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own press and click handling
        // still run.
        return false;
    }

    /**
     * Renders a view into a new bitmap. The view is laid out at (0, 0) with the chosen size, which
     * replaces its current bounds if it is already attached.
     */
    public static Bitmap captureViewToBitmap(View view) {
        // UNSPECIFIED lets the view report its own desired size, with no limit from a parent.
        view.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
        );

        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        // If the view measures to zero in either direction, it is drawn at full screen size
        // instead, because createBitmap rejects a zero width or height.
        if (width <= 0 || height <= 0) {
            DisplayMetrics metrics = view.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }

        // ARGB_8888 costs 4 bytes per pixel. A 1080 x 2340 screen fallback allocates 1080 * 2340 *
        // 4 = 10,108,800 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills with white first, so transparent parts of the view come out white.
        canvas.drawColor(Color.WHITE);

        // measure alone sets no bounds; layout gives the view the size that draw then uses.
        view.layout(0, 0, width, height);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Loads a resource with the 300 fade and, when playOnce is true, calls q(1) on a gif.c_2
     * result. playOnce must not be null, because the test inside d unboxes it. A null context
     * returns at once; a null imageView switches to preloadGifResource.
     */
    @SuppressLint("CheckResult")
    public static void loadResourceGifOnce(Context context,
                                           @androidx.annotation.v_2 int resId,
                                           ImageView imageView,
                                           Boolean playOnce) {
        if (context == null) return;

        com.bumptech.glide.request.transition.c_2 transition =
                new com.bumptech.glide.request.transition.c_2.a_2(300)
                        .b(true)
                        .a();

        if (imageView == null) {
            preloadGifResource(context, resId, transition);
            return;
        }

        GlideApp.k(context)
                .l(resId)
                .M1(com.bumptech.glide.load.resource.drawable.k_2.l(transition))
                .y(getDefaultErrorDrawable(context))
                .r1(new com.bumptech.glide.request.g_2<Drawable>() {
                    @Override
                    public boolean c(@P_2 GlideException e, Object model,
                                     com.bumptech.glide.request.target.p_2<Drawable> target,
                                     boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean d(Drawable resource, Object model,
                                     com.bumptech.glide.request.target.p_2<Drawable> target,
                                     DataSource dataSource, boolean isFirstResource) {
                        if (playOnce && resource instanceof com.bumptech.glide.load.resource.gif.c_2) {
                            ((com.bumptech.glide.load.resource.gif.c_2) resource).q(1);
                        }
                        return false;
                    }
                })
                .p1(imageView);
    }


    /**
     * Reports through callback on both paths: the bitmap from b, or null from j. A null callback
     * is allowed and drops the result. context and imageUrl are not checked here.
     */
    public static void loadBitmapAsync(Context context, String imageUrl, final BitmapCallback callback) {
        com.bumptech.glide.request.h_2 options =
                com.bumptech.glide.request.h_2.X0();

        com.bumptech.glide.c_2.F(context)
                .u()
                .q(imageUrl)
                .a(options)
                .m1(new com.bumptech.glide.request.target.n_2<Bitmap>() {
                    @Override
                    public void b(@N_2 Bitmap resource,
                                  @P_2 com.bumptech.glide.request.transition.f_2<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.onBitmapLoaded(resource);
                        }
                    }

                    @Override
                    public void j(@P_2 Drawable errorDrawable) {
                        super.j(errorDrawable);
                        if (callback != null) {
                            callback.onBitmapLoaded(null);
                        }
                    }
                });
    }


    /**
     * Returns without loading if context, bitmap or imageView is null. The same placeholder
     * drawable is passed to both y0 and y.
     */
    public static void loadRoundedBitmap(Context context, Bitmap bitmap,
                                         ImageView imageView, int radius) {
        if (context == null || bitmap == null || imageView == null) {
            return;
        }

        // Rounds all four corners to radius. The n_2 step is listed before the rounding step
        // inside d_2.
        com.bumptech.glide.load.d_2<Bitmap> transformation =
                new com.bumptech.glide.load.d_2<>(
                        new com.bumptech.glide.load.resource.bitmap.n_2(),
                        new RoundedCornersTransformation(
                                radius,
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                        )
                );

        com.bumptech.glide.c_2.F(context)
                .h(bitmap)
                .a(
                        com.bumptech.glide.request.h_2.U0(transformation)
                                .y0(getPlaceholderDrawable(context))
                                .y(getPlaceholderDrawable(context))
                )
                .r(h_2.a)
                .p1(imageView);
    }

    /**
     * Returns silently on a null context, imageView or imageUrl; an empty url is still requested.
     * listener is handed to r1 in both branches.
     */
    public static void loadRoundedUrl(Context context, String imageUrl,
                                      ImageView imageView,
                                      boolean enableFade,
                                      int radius,
                                      com.bumptech.glide.request.g_2<Drawable> listener) {
        if (context == null || imageView == null || imageUrl == null) {
            return;
        }

        com.bumptech.glide.load.d_2<Bitmap> transformation =
                new com.bumptech.glide.load.d_2<>(
                        new com.bumptech.glide.load.resource.bitmap.z_2(),
                        new RoundedCornersTransformation(
                                radius,
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                        )
                );

        // The branches differ beyond the fade: only the non-fade branch calls y0, I0(true) and
        // r(h_2.a).
        if (enableFade) {
            com.bumptech.glide.c_2.F(context)
                    .q(imageUrl)
                    .a(
                            com.bumptech.glide.request.h_2.U0(transformation)
                                    .y(getPlaceholderDrawable(context))
                    )
                    .r1(listener)
                    .M1(com.bumptech.glide.load.resource.drawable.k_2.l(createFadeTransition()))
                    .p1(imageView);
        } else {
            com.bumptech.glide.c_2.F(context)
                    .q(imageUrl)
                    .a(
                            com.bumptech.glide.request.h_2.U0(transformation)
                                    .y0(getPlaceholderDrawable(context))
                                    .y(getPlaceholderDrawable(context))
                    )
                    .r1(listener)
                    .I0(true)
                    .r(h_2.a)
                    .p1(imageView);
        }
    }


    /**
     * Corner flags go to d in the order topLeft, topRight, bottomLeft, bottomRight. Both branches
     * share the same y0, y and r(h_2.a) calls and differ only in the fade.
     */
    public static void loadTransformedUrl(Context context, String imageUrl,
                                          ImageView imageView,
                                          boolean enableFade,
                                          int radius,
                                          boolean topLeft,
                                          boolean topRight,
                                          boolean bottomLeft,
                                          boolean bottomRight) {
        if (context == null || imageUrl == null || imageView == null) {
            return;
        }

        BorderTransformation transformation = new BorderTransformation(context, radius);
        transformation.d(topLeft, topRight, bottomLeft, bottomRight);


        if (enableFade) {
            com.bumptech.glide.c_2.F(context)
                    .q(imageUrl)
                    .a(
                            com.bumptech.glide.request.h_2.U0(transformation)
                                    .y0(getPlaceholderDrawable(context))
                                    .y(getPlaceholderDrawable(context))
                    )
                    .r(h_2.a)
                    .M1(com.bumptech.glide.load.resource.drawable.k_2.l(createFadeTransition()))
                    .p1(imageView);
        } else {
            com.bumptech.glide.c_2.F(context)
                    .q(imageUrl)
                    .a(
                            com.bumptech.glide.request.h_2.U0(transformation)
                                    .y0(getPlaceholderDrawable(context))
                                    .y(getPlaceholderDrawable(context))
                    )
                    .r(h_2.a)
                    .p1(imageView);
        }
    }


    /**
     * Sets only the bottom-left and bottom-right flags, with no fade.
     */
    public static void loadUrlWithEffectA(Context context, String imageUrl,
                                          ImageView imageView, int radius) {
        loadTransformedUrl(context, imageUrl, imageView, false, radius,
                false, false, true, true);
    }
    /**
     * Sets only the top-left and top-right flags, with no fade.
     */
    public static void loadUrlWithEffectB(Context context, String imageUrl,
                                          ImageView imageView, int radius) {
        loadTransformedUrl(context, imageUrl, imageView, false, radius,
                true, true, false, false);
    }

    public static void loadResourceDefault(Context context,
                                           @androidx.annotation.v_2 int resId,
                                           ImageView imageView) {
        loadResourceWithOptionalFade(context, resId, imageView, false);
    }

    /**
     * Resource loader that passes the placeholder to y0 and getDefaultErrorDrawable to y. Its fade
     * is built inline with the same 300 and b(true) as createFadeTransition.
     */
    public static void loadResourceWithOptionalFade(Context context,
                                                    @androidx.annotation.v_2 int resId,
                                                    ImageView imageView,
                                                    boolean enableFade) {
        if (context == null || imageView == null) {
            return;
        }

        if (enableFade) {
            com.bumptech.glide.request.transition.c_2 transition =
                    new com.bumptech.glide.request.transition.c_2.a_2(300)
                            .b(true)
                            .a();

            GlideApp.k(context)
                    .l(resId)
                    .M1(com.bumptech.glide.load.resource.drawable.k_2.l(transition))
                    .y0(getPlaceholderDrawable(context))
                    .y(getDefaultErrorDrawable(context))
                    .p1(imageView);
        } else {
            GlideApp.k(context)
                    .l(resId)
                    .y0(getPlaceholderDrawable(context))
                    .y(getDefaultErrorDrawable(context))
                    .p1(imageView);
        }
    }

    public static void loadUrlDefault(Context context, String imageUrl,
                                      ImageView imageView) {
        loadUrlWithFade(context, imageUrl, imageView, false);
    }

    /**
     * size goes unchanged to both x0 and x. Only a null url is filtered; an empty one is still
     * requested.
     */
    public static void loadUrlWithSize(Context context, String imageUrl,
                                       ImageView imageView, int size, boolean enableFade) {
        if (context == null || imageView == null || imageUrl == null) {
            return;
        }
        if (enableFade) {
            com.bumptech.glide.request.transition.c_2 transition = createFadeTransition();

            GlideApp.k(context)
                    .q(imageUrl)
                    .M1(com.bumptech.glide.load.resource.drawable.k_2.l(transition))
                    .x0(size)
                    .x(size)
                    .r(h_2.a)
                    .p1(imageView);
        } else {
            GlideApp.k(context)
                    .q(imageUrl)
                    .x0(size)
                    .x(size)
                    .r(h_2.a)
                    .p1(imageView);
        }
    }

    public static void loadUrlWithFade(Context context, String imageUrl,
                                       ImageView imageView, boolean enableFade) {
        if (context == null || imageView == null || imageUrl == null) {
            return;
        }

        // The fade branch sets neither y0 nor r(h_2.a); only the non-fade branch has both.
        if (enableFade) {
            GlideApp.k(context)
                    .q(imageUrl)
                    .M1(com.bumptech.glide.load.resource.drawable.k_2.l(createFadeTransition()))
                    .y(getDefaultErrorDrawable(context))
                    .p1(imageView);
        } else {
            GlideApp.k(context)
                    .q(imageUrl)
                    .y0(getPlaceholderDrawable(context))
                    .y(getDefaultErrorDrawable(context))
                    .r(h_2.a)
                    .p1(imageView);
        }
    }

    /**
     * sizeResId is passed only to x, not to x0. Both branches share y0 and r(h_2.a).
     */
    public static void loadUrlWithOverride(Context context, String imageUrl,
                                           ImageView imageView, boolean enableFade,
                                           @androidx.annotation.v_2 int sizeResId) {
        if (context == null || imageView == null || imageUrl == null) {
            return;
        }

        if (enableFade) {
            GlideApp.k(context)
                    .q(imageUrl)
                    .M1(com.bumptech.glide.load.resource.drawable.k_2.l(createFadeTransition()))
                    .y0(getPlaceholderDrawable(context))
                    .x(sizeResId)
                    .r(h_2.a)
                    .p1(imageView);
        } else {
            GlideApp.k(context)
                    .q(imageUrl)
                    .y0(getPlaceholderDrawable(context))
                    .x(sizeResId)
                    .r(h_2.a)
                    .p1(imageView);
        }
    }
    public static void loadResourceSimple(Context context,
                                          @androidx.annotation.v_2 int resId,
                                          ImageView imageView) {
        loadResourceWithCrossFade(context, resId, imageView, false);
    }
    /**
     * Differs from loadResourceWithOptionalFade by passing getAltErrorDrawable to y and adding the
     * X0() options through a.
     */
    public static void loadResourceWithCrossFade(Context context,
                                                 @androidx.annotation.v_2 int resId,
                                                 ImageView imageView,
                                                 boolean enableFade) {
        if (context == null || imageView == null) {
            return;
        }

        com.bumptech.glide.request.h_2 options =
                com.bumptech.glide.request.h_2.X0();

        if (enableFade) {
            GlideApp.k(context)
                    .l(resId)
                    .M1(com.bumptech.glide.load.resource.drawable.k_2.l(createFadeTransition()))
                    .y0(getPlaceholderDrawable(context))
                    .y(getAltErrorDrawable(context))
                    .a(options)
                    .p1(imageView);
        } else {
            GlideApp.k(context)
                    .l(resId)
                    .y0(getPlaceholderDrawable(context))
                    .y(getAltErrorDrawable(context))
                    .a(options)
                    .p1(imageView);
        }
    }

    public static void loadUrlSimple(Context context, String imageUrl,
                                     ImageView imageView) {
        loadUrlWithDefaults(context, imageUrl, imageView, false);
    }

    /**
     * Url version of loadResourceWithCrossFade: getAltErrorDrawable goes to y and the X0() options
     * are added, with r(h_2.a) in both branches.
     */
    public static void loadUrlWithDefaults(Context context, String imageUrl,
                                           ImageView imageView, boolean enableFade) {
        if (context == null || imageView == null || imageUrl == null) {
            return;
        }

        com.bumptech.glide.request.h_2 options =
                com.bumptech.glide.request.h_2.X0();

        if (enableFade) {
            GlideApp.k(context)
                    .q(imageUrl)
                    .M1(com.bumptech.glide.load.resource.drawable.k_2.l(createFadeTransition()))
                    .y0(getPlaceholderDrawable(context))
                    .y(getAltErrorDrawable(context))
                    .r(h_2.a)
                    .a(options)
                    .p1(imageView);
        } else {
            GlideApp.k(context)
                    .q(imageUrl)
                    .y0(getPlaceholderDrawable(context))
                    .y(getAltErrorDrawable(context))
                    .r(h_2.a)
                    .a(options)
                    .p1(imageView);
        }
    }

    /**
     * Only imageUrl is checked, and a null or empty url returns. A null context or imageView is
     * not guarded. sizeResId goes to both x0 and x.
     */
    public static void loadRoundedBitmapTarget(final Context context,
                                               String imageUrl,
                                               final int radius,
                                               int sizeResId,
                                               final ImageView imageView) {
        if (imageUrl == null || imageUrl.length() <= 0) {
            return;
        }

        GlideApp.k(context)
                .u()
                .q(imageUrl)
                .x0(sizeResId)
                .x(sizeResId)
                .r(h_2.a)
                .m1(new com.bumptech.glide.request.target.c_2(imageView) {
                    @Override
                    protected void v(Bitmap resource) {
                        // super.v runs first, and the setImageDrawable below then replaces
                        // whatever is shown. The view ends with the j_2.a drawable after
                        // m(radius).
                        super.v(resource);

                        androidx.core.graphics.drawable.i_2 drawable =
                                androidx.core.graphics.drawable.j_2.a(
                                        context.getResources(),
                                        resource
                                );
                        drawable.m(radius);
                        imageView.setImageDrawable(drawable);
                    }
                });
    }
    /**
     * TextUtils.isEmpty rejects both a null and an empty url. imageView is not checked.
     */
    public static void loadUrlRoundedCorners(Context context,
                                             String imageUrl,
                                             @androidx.annotation.v_2 int sizeResId,
                                             ImageView imageView,
                                             int radius) {
        if (TextUtils.isEmpty(imageUrl) || context == null) {
            return;
        }

        GlideApp.k(context)
                .q(imageUrl)
                .x0(sizeResId)
                .x(sizeResId)
                .r(h_2.a)
                .a(com.bumptech.glide.request.h_2.U0(
                        new com.daldetro.subtitle.module.glide.transformations.RoundedCornersTransformation(
                                radius,
                                0,
                                com.daldetro.subtitle.module.glide.transformations.RoundedCornersTransformation.CornerType.ALL
                        )
                ))
                .p1(imageView);
    }
}

/*
 * Runs the show and hide animations for sliding panels, the photo panel and the capture button.
 * showView and disMissView work as a pair. Showing slides a panel in while a companion view
 * shrinks to 0.7 scale and moves down. Dismissing slides the panel out while that companion
 * returns to full size and its resting position. The photo variants only slide, and each variant
 * switches visibility in its animation's end callback.
 */
package com.zaldezo.app.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.zaldezo.app.R;
import com.zaldezo.app.beauty.utils.ScreenUtils;

public class AnimationUtils {

    public static void disMissView(Context context, final View aniView, View bottomView) {
        Animation animation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.slide_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE rather than GONE keeps the panel's layout space, so surrounding views
                // do not shift once it has slid out.
                aniView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The restoring animator starts just before the slide-out, so both run at the same time.
        scaleUpView(bottomView);
        aniView.startAnimation(animation);
    }

    public static void disMissPhotoView(Context context, final View aniView) {
        Animation animation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.slide_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                aniView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        aniView.startAnimation(animation);
    }

    /**
     * Counterpart of scaleDownView over 300 ms: translationY given one value animates from the
     * current offset back to 0, and scale grows from 0.7 to 1.0.
     */
    private static void scaleUpView(View aniView) {
        ObjectAnimator.ofPropertyValuesHolder(aniView, PropertyValuesHolder.ofFloat("translationY", 0.0f), PropertyValuesHolder.ofFloat("scaleX", 0.7f, 1.0f), PropertyValuesHolder.ofFloat("scaleY", 0.7f, 1.0f)).setDuration(300).start();
    }

    public static void showPhotoView(Context context, final View aniView) {
        Animation animation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.slide_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                aniView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        aniView.startAnimation(animation);
    }

    public static void showView(Context context, final View aniView, View settingView, View rootView) {
        Animation animation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.slide_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Visibility is set only when the slide-in ends, so code that checks getVisibility
                // during the animation still sees the old value.
                aniView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        scaleDownView(context, settingView, rootView);
        aniView.startAnimation(animation);
    }

    private static void scaleDownView(Context context, View settingView, View rootView) {
        ObjectAnimator.ofPropertyValuesHolder(settingView, PropertyValuesHolder.ofFloat("translationY",
                getLength(context, settingView, rootView)), PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.7f), PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.7f)).setDuration(300).start();
    }

    /**
     * Pixel distance to push settingView down: the gap between the bottoms of rootView and
     * settingView, plus the pixel difference between 33 dp and 23 dp. Both bottoms come from
     * layout, so the views must already be laid out, since getBottom is 0 before that. Example:
     * bottoms of 1920 and 1500 give 420 plus that difference.
     */
    private static int getLength(Context context, View settingView, View rootView) {
        int settingViewBottom = settingView.getBottom();
        int rootViewBottom = rootView.getBottom();
        return (rootViewBottom - settingViewBottom) + (ScreenUtils.dp2px(context, 33) - ScreenUtils.dp2px(context, 23));
    }

    /**
     * 拍摄过程的动画
     *
     * @param takeImage
     * @param isVideo   true: 视频图标，false: 拍照图标
     */
    public static void takeAnimation(View takeImage, boolean isVideo) {
        // 动画事件组合
        //缩小
        ObjectAnimator.ofPropertyValuesHolder(takeImage,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.5f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.5f))
                .setDuration(200).start();

        // The icon is swapped at call time, while the shrink has only just begun, so the new image
        // is the one that shrinks and grows back.
        takeImage.setBackgroundResource(isVideo ? R.drawable.ic_record_video : R.drawable.ic_camera);
        //放大
        ObjectAnimator grow = ObjectAnimator.ofPropertyValuesHolder(takeImage,
                PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1.0f))
                .setDuration(200);
        // The delay equals the shrink duration, so growth starts as the shrink ends; changing one
        // value without the other makes the two animators overlap or leave a pause.
        grow.setStartDelay(200);
        grow.start();
    }
}

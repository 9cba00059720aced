/*
 * Builds the picker from the saved region and keeps the box and the button bar in step: the
 * constructor places both from computeCropArea, each drag or resize of the box rewrites the four
 * crop fields and moves the buttons, and OK saves those fields as screen fractions before calling
 * onAreaSelected. Cancel saves nothing and only calls onDestroy; removing the view is left to the
 * listener.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.mg.base.MmkvStore;
import com.mg.base.ScreenUtils;
import com.mg.translation.databinding.SelectLocationViewBinding;
import com.mg.translation.ocr.vo.CropVO;
import com.mg.translation.utils.ActivityRouter;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.view.DragScaleView;
import com.mg.translation.view.SelectBtnView;

/**
 * The region picker laid over the whole screen: a box the user drags and resizes, starting where
 * the last region was, with OK and cancel buttons by it. OK stores the region as fractions of the
 * screen (what ActivityRouter.computeCropArea reads back) and hands it on.
 */
public class LoadingView extends FrameLayout {

    public interface LoadingListener {
        void onDestroy();

        void onAreaSelected(int x, int y, int width, int height);
    }

    /**
     * The box's current pixel rectangle in this view; the drag callback keeps it up to date, so OK
     * needs no read of the view itself.
     */
    private int cropX;
    private int cropY;
    private int cropWidth;
    private int cropHeight;

    public LoadingView(Context context, LoadingListener listener) {
        super(context);
        SelectLocationViewBinding binding = SelectLocationViewBinding.inflate(LayoutInflater.from(context), this, true);
        CropVO crop = ActivityRouter.computeCropArea(context);
        cropX = crop.getCropX();
        cropY = crop.getCropY();
        cropWidth = crop.getCropWidth();
        cropHeight = crop.getCropHeight();
        // The box is placed by its margins in this FrameLayout, so its left and top margins are
        // its position on the screen.
        LayoutParams params = new LayoutParams(cropWidth, cropHeight);
        params.leftMargin = cropX;
        params.topMargin = cropY;
        binding.dragScaleView.setLayoutParams(params);
        // The button bar is positioned from the same rectangle at start, before any drag has
        // happened.
        binding.selectBtnView.setBoxPosition(cropX, cropY, cropWidth, cropHeight);
        binding.dragScaleView.setCropPositionListen(new DragScaleView.CropPositionListener() {
            @Override
            public void onCropChanged(int left, int top, int width, int height) {
                cropX = left;
                cropY = top;
                cropWidth = width;
                cropHeight = height;
                binding.selectBtnView.setBoxPosition(left, top, width, height);
            }
        });
        binding.selectBtnView.setButtonClickListen(new SelectBtnView.ButtonClickListener() {
            @Override
            public void onOkClick() {
                // Multiplying by 1f makes each division floating point; for example cropX 270 on a
                // 1080-wide screen stores 0.25 rather than the integer result 0.
                int screenWidth = ScreenUtils.getScreenWidth(context);
                int screenHeight = ScreenUtils.getScreenHeight(context);
                MmkvStore store = MmkvStore.getInstance(context);
                store.putFloat(AppConstants.newCropXPosition, cropX * 1f / screenWidth);
                store.putFloat(AppConstants.newCropYPosition, cropY * 1f / screenHeight);
                store.putFloat(AppConstants.newCropWidth, cropWidth * 1f / screenWidth);
                store.putFloat(AppConstants.newCropHeight, cropHeight * 1f / screenHeight);
                // Hands on the pixel rectangle, not the fractions just stored.
                listener.onAreaSelected(cropX, cropY, cropWidth, cropHeight);
            }

            @Override
            public void onCloseClick() {
                listener.onDestroy();
            }
        });
    }
}

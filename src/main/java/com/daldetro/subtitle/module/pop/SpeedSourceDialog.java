/*
 * Shows a bottom-sheet choice between two capture sources, each a SpeedSourceVO with flag 1 or 2
 * and a label from string resources. A tap on a source whose flag differs from the stored
 * SPEED_SOURCE_VALUE saves the flag, posts the label on the speedSourceChange event, stops the
 * translation service in the default crop mode and dismisses. onCreate binds the views, wires the
 * close button and then builds the list and the window, in that order.
 */
package com.daldetro.subtitle.module.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.LogUtils;
import com.mg.base.MmkvStore;
import com.mg.translation.main.TranslationLauncher;
import com.mg.translation.speed.vo.SpeedSourceVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.CropDefaults;
import com.daldetro.subtitle.R;
import com.daldetro.subtitle.datapter.SpeedSourceAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpeedSourceDialog extends Dialog {

    private RecyclerView recyclerView;
    private ImageView closeButton;
    /**
     * Rebuilt on every initAdapter call, so it holds exactly the two entries added there.
     */
    private List<SpeedSourceVO> sources;
    private SpeedSourceAdapter adapter;
    private TextView titleView;
    private String hint;

    private Context context;
    public SpeedSourceDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public SpeedSourceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    /**
     * Needs recyclerView, so it must run after onCreate has found the views.
     */
    public void initAdapter() {
        sources = new ArrayList<>();
        sources.add(new SpeedSourceVO(1,context.getString(R.string.only_screen_shot)));
        sources.add(new SpeedSourceVO(2,context.getString(R.string.window_and_screen_shot)));
        adapter = new SpeedSourceAdapter(context,sources);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LogUtils.logError("==========onItemClick========"+position);
                SpeedSourceVO speedSourceVO = (SpeedSourceVO)adapter.getItem(position);
                if (speedSourceVO == null) {
                    return;
                }
                // The flag is compared with the stored SPEED_SOURCE_VALUE, which reads as 2 when
                // nothing has been saved; so on a first run, tapping the flag-2 entry changes
                // nothing and keeps the sheet open, while tapping flag 1 saves 1, posts and
                // closes.
                int value = speedSourceVO.getFlag();
                String name = speedSourceVO.getName();
                //如果是相同的就不处理了
                if (value != MmkvStore.getInstance(context).getInt("SPEED_SOURCE_VALUE", 2)) {
                    MmkvStore.getInstance(context).putInt("SPEED_SOURCE_VALUE", value);
                    //发送事件
                    LiveEventBus.get(AppConstants.speedSourceChange,String.class).post(name);
                    // The translation service is stopped after the switch is saved and announced;
                    // nothing in this dialog starts it again.
                    TranslationLauncher.stopTranslationService(context, CropDefaults.MODE_DEFAULT);
                    // Dismiss sits inside the change check, so picking the active source leaves
                    // the dialog open.
                    dismiss();
                }
            }
        });
    }

    /**
     * Makes the window a full-width bottom sheet with the bottom slide animation and a transparent
     * background, cancelable by an outside tap or the back key; it needs the window that exists
     * once the dialog is created.
     */
    public void initWindow() {
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = windowManager.getDefaultDisplay().getWidth(); // 宽度
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogBottomAnimationStyle);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Has effect only once onCreate has bound titleView.
     */
    public void setTitleText(String hint) {
        if (titleView != null) {
            titleView.setText(hint);
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_speed_type);
        recyclerView = findViewById(R.id.recycler_view);
        titleView = findViewById(R.id.dialog_title);
        closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Runs after the views are bound, because initAdapter uses recyclerView.
        initAdapter();
        initWindow();

    }


}

/*
 * Shows a bottom-sheet list of the scene_type string array and saves the tapped entry as the
 * current scene type. A tap writes the name to MmkvStore under SCENES_TYPE_VALUE, posts it on the
 * SCENES_TYPE_CHANGE LiveEventBus channel and dismisses. Unlike the speed and translate pickers,
 * it saves and posts even when the same name is chosen again. onCreate inflates the layout, finds
 * the views, wires the close button and then runs initAdapter and initWindow, in that order.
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.LogUtils;
import com.mg.base.MmkvStore;
import com.daldetro.subtitle.R;
import com.daldetro.subtitle.datapter.SceneTypeAdapter;

import java.util.Arrays;
import java.util.List;

public class SceneTypeDialog extends Dialog {

    private SearchView searchView;
    private RecyclerView recyclerView;
    private TextView setHint;
    private SceneTypeAdapter adapter;
    private ImageView closeButton;
    private String hint;

    /**
     * Kept to load resources, reach the window service and open MmkvStore from inside the item
     * click handler.
     */
    private Context context;

    public SceneTypeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public SceneTypeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    /**
     * Needs recyclerView, so it must run after onCreate has found the views; the choices shown are
     * exactly the scene_type array in its resource order.
     */
    public void initAdapter() {
        String[] items = context.getResources().getStringArray(R.array.scene_type);
        List<String> list = Arrays.asList(items);
        adapter = new SceneTypeAdapter(context,list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LogUtils.logError("==========onItemClick========"+position);
                // The item is cast to String because the adapter is built from the string array; a
                // null item ends the click with nothing saved or posted.
                String name = (String)adapter.getItem(position);
                if (name == null) {
                    return;
                }
                // The name is saved before the event is posted, so any receiver that reads
                // SCENES_TYPE_VALUE on the event already sees the new value.
                MmkvStore.getInstance(context).putString("SCENES_TYPE_VALUE", name);
                //发送事件
                LiveEventBus.get("SCENES_TYPE_CHANGE",String.class).post(name);
                dismiss();
            }
        });
    }

    /**
     * Stretches the window to the full display width, pins it to the bottom with the bottom slide
     * animation and a transparent background, and lets a tap outside or the back key cancel it; it
     * uses getWindow(), so it belongs after the dialog is created.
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
     * Has effect only once onCreate has bound the title view; a call made earlier is lost.
     */
    public void setTitleText(String hint) {
        if (setHint != null) {
            setHint.setText(hint);
        }
    }


    public void setHint(String hint){
        this.hint =hint;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scene_type);
        searchView = findViewById(R.id.search_view);
        recyclerView = findViewById(R.id.recycler_view);
        setHint = findViewById(R.id.dialog_title);
        closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Runs after the views are found, because initAdapter reads recyclerView.
        initAdapter();
        initWindow();

    }


}

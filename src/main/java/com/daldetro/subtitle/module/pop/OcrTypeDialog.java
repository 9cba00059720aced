/*
 * Lists the OCR engine types in a bottom sheet and changes the stored ocr_type when the user taps
 * a different one. onCreate finds the views, wires the close button, builds the list and sizes the
 * window. A change reloads TranslationManager, checks the stored source language against the new
 * engine, and posts the change on LiveEventBus before closing. Callers may supply a list, a title
 * and toast text, but setDialogTitle only takes effect after onCreate has found the title view.
 */
package com.daldetro.subtitle.module.pop;

import language.LanguageInfo;

import annotations.ParamAnnotation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.LogUtils;
import com.mg.base.MmkvStore;
import com.mg.translation.TranslationManager;
import com.mg.translation.ocr.vo.OcrTypeVO;
import com.mg.translation.utils.AppConstants;
import com.mg.yurao.R;
import com.daldetro.subtitle.datapter.OcrTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class OcrTypeDialog extends Dialog {

    private OcrTypeAdapter adapter;
    private RecyclerView recyclerView;
    private TextView titleView;
    private ImageView closeButton;
    private Context context;
    /**
     * Used by filterOcrTypes. After onCreate, the list on screen comes from TranslationManager
     * rather than from this field.
     */
    private List<OcrTypeVO> ocrTypes;
    /**
     * Appended after the change_ocr_source text in the toast shown when the source language falls
     * back.
     */
    private String toastSuffix;


    public OcrTypeDialog(@ParamAnnotation @NonNull Context context) {
        super(context);
        this.context = context;
    }

    public OcrTypeDialog(@ParamAnnotation @NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void initList() {
        // The adapter is built with ocrTypes, but its data is replaced two lines later by
        // TranslationManager's getOcrTypes list.
        adapter = new OcrTypeAdapter(context, ocrTypes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        List<OcrTypeVO> types = TranslationManager.getInstance(context).getOcrTypes();
        adapter.setNewInstance(types);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@ParamAnnotation @NonNull BaseQuickAdapter<?, ?> adapter, @ParamAnnotation @NonNull View view, int position) {

                LogUtils.logError("==========onItemClick========" + position);
                OcrTypeVO vo = (OcrTypeVO) adapter.getItem(position);
                if (vo == null) {
                    return;
                }
                // The flag is the engine value stored under ocr_type, which defaults to 2 when
                // nothing is stored. Tapping the current engine does nothing and leaves the dialog
                // open.
                int flag = vo.getFlag();
                String name = vo.getName();
                int value = MmkvStore.getInstance(context).getInt("ocr_type", 2);
                if (flag != value) {
                    LogUtils.logError("============识别方式放生改变 :" + flag + "\t" + name);
                    MmkvStore.getInstance(context).putInt("ocr_type", flag);
                    // The reload runs right after the new type is stored and before the language
                    // lookup below.
                    TranslationManager.getInstance(context).reload();

                    // fall back to a supported source language when the new OCR type lacks the current one
                    String selectCodeStr = MmkvStore.getInstance(context).getString("source_country_language", null);
                    int mTransIndex = TranslationManager.getInstance(context.getApplicationContext()).getOcrLanguageIndex(selectCodeStr, false);
                    // When the current source language is unsupported, whatever getOcrLanguageVo
                    // returns for the old code is stored as the new source, and sourceValueChange
                    // carries its key. A null result leaves the old key stored.
                    if (mTransIndex == -1) {
                        Toast.makeText(context, name + context.getString(R.string.change_ocr_source) + toastSuffix, Toast.LENGTH_SHORT).show();
                        LanguageInfo languageVo = TranslationManager.getInstance(context.getApplicationContext()).getOcrLanguageVo(selectCodeStr);
                        if (languageVo != null) {
                            MmkvStore.getInstance(context).putString("source_country_language", languageVo.getLanguageKey());
                            LiveEventBus.get(AppConstants.sourceValueChange, String.class).post(languageVo.getLanguageKey());
                        }
                    }
                    // Posted whether or not the source language changed, and it carries the
                    // display name rather than the flag.
                    LiveEventBus.get(AppConstants.ocrTypeChange, String.class).post(name);
                    dismiss();
                }
            }
        });
    }

    /**
     * A case-sensitive substring match on the name over ocrTypes. Empty text shows the full
     * ocrTypes list again, and nothing happens until both the list and the adapter exist.
     */
    public void filterOcrTypes(String text) {
        if (ocrTypes == null || adapter == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            adapter.setNewInstance(ocrTypes);
            return;
        }

        List<OcrTypeVO> types = new ArrayList<>();
        for (OcrTypeVO vo : ocrTypes) {
            if (vo.getName().contains(text)) {
                types.add(vo);
            }
        }
        adapter.setNewInstance(types);
    }

    /**
     * Sets the window width to the default display's width and anchors the window to the bottom.
     * It also uses a transparent background and lets a tap outside or the back key close the
     * dialog.
     */
    public void setFullWidth(){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        WindowManager.LayoutParams window = this.getWindow().getAttributes();
        window.width = wm.getDefaultDisplay().getWidth();
        this.getWindow().setAttributes(window);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogBottomAnimation);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Before onCreate only the field is set; after onCreate the adapter also shows this list
     * straight away.
     */
    public void setOcrTypes(List<OcrTypeVO> ocrTypes) {
        this.ocrTypes = ocrTypes;
        if (adapter != null) {
            adapter.setNewInstance(ocrTypes);
        }
    }

    public void setToastSuffix(String toastSuffix) {
        this.toastSuffix = toastSuffix;
    }

    /**
     * Does nothing until onCreate has looked up titleView.
     */
    public void setDialogTitle(String title){
        if(titleView!=null){
            titleView.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ocr_type_dialog);
        recyclerView = findViewById(R.id.recyclerView_popup_menu);
        titleView = findViewById(R.id.title_view);
        closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OcrTypeDialog.this.dismiss();
            }
        });

        // initList needs the recyclerView found above, and the window is sized last.
        initList();
        setFullWidth();
    }
}

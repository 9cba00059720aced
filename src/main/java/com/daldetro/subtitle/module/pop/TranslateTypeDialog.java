/*
 * Shows a bottom-sheet picker for the translation type, reusing the dialog_speed_type layout with
 * its title set to translate_type. The list comes from TranslationManager. Tapping a type whose
 * flag differs from the stored translate_type saves it and reloads the manager. When the saved
 * translate_country_language is no longer supported, it is replaced by the manager's LanguageInfo
 * and posted. Then the type name goes out on TRANSLATE_TYPE_CHANGE and the dialog dismisses.
 * onCreate binds the views, sets the title, then runs initAdapter and initWindow.
 */
package com.daldetro.subtitle.module.pop;

import language.LanguageInfo;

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
import com.mg.translation.TranslationManager;
import com.mg.translation.translate.vo.TranslateTypeVO;
import com.daldetro.subtitle.R;
import com.daldetro.subtitle.datapter.TranslateTypeAdapter;

import java.util.List;

public class TranslateTypeDialog extends Dialog {

    private RecyclerView recyclerView;
    private ImageView closeButton;
    /**
     * Filled from TranslationManager in initAdapter and handed to the adapter's constructor.
     */
    private List<TranslateTypeVO> translateTypes;
    private TranslateTypeAdapter adapter;
    private TextView titleView;

    private Context context;
    public TranslateTypeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public TranslateTypeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    public void initAdapter() {

        translateTypes = TranslationManager.getInstance(context.getApplicationContext()).getTranslateTypes();
        adapter = new TranslateTypeAdapter(context,translateTypes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The adapter's data is replaced by a second getTranslateTypes call; this later list
        // decides what is shown.
        adapter.setNewInstance(TranslationManager.getInstance(context).getTranslateTypes());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LogUtils.logError("==========onItemClick========"+position);
                TranslateTypeVO translateTypeVO = (TranslateTypeVO)adapter.getItem(position);
                if (translateTypeVO == null) {
                    return;
                }
                // This flag is compared with the stored translate_type, which reads as 2 when
                // nothing is saved; picking the type whose flag equals the stored value does
                // nothing and keeps the sheet open.
                int value = translateTypeVO.getFlag();
                String name = translateTypeVO.getName();
                //如果是相同的就不处理了
                if (value != MmkvStore.getInstance(context).getInt("translate_type", 2)) {
                    LogUtils.logError("============翻译方式放生改变"+name);
                    MmkvStore.getInstance(context).putInt("translate_type", value);
                    // The reload follows the saved type and precedes the language check, so the
                    // check runs against the manager's state for the new type.
                    TranslationManager.getInstance(context).reload();
                    //翻译区域语言是否正确
                    String translateVOCountry = MmkvStore.getInstance(context).getString("translate_country_language",null);
                    int pos = TranslationManager.getInstance(context.getApplicationContext()).getTranslateLanguageIndex(translateVOCountry,false);
                    // A result of -1 means the saved language key is not supported by the new
                    // type; the replacement is saved before it is posted on
                    // TRANSLATE_VALUE_CHANGE, and nothing changes if the manager returns no
                    // LanguageInfo. No toast is shown here.
                    if (pos == -1) {
                        LanguageInfo languageInfo = TranslationManager.getInstance(context.getApplicationContext()).getTranslateLanguageVo(translateVOCountry);
                        if (languageInfo != null) {
                            MmkvStore.getInstance(context).putString("translate_country_language", languageInfo.getLanguageKey());
                            LiveEventBus.get("TRANSLATE_VALUE_CHANGE",String.class).post(languageInfo.getLanguageKey());
                        }
                    }

                    //发送事件
                    LiveEventBus.get("TRANSLATE_TYPE_CHANGE",String.class).post(name);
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
        // The title is set here because this dialog shares the speed layout and has no title
        // setter.
        if (titleView != null) {
            titleView.setText(R.string.translate_type);
        }
        initAdapter();
        initWindow();

    }


}

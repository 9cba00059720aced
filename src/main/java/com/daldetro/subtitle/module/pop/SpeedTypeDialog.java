/*
 * Shows a bottom-sheet picker for the speed recognition type, listing the types TranslationManager
 * returns. Tapping a type whose flag differs from the stored speed_type saves it and reloads the
 * manager. It then checks the saved scan-source and translate-target languages against the manager
 * and swaps any unsupported one for the LanguageInfo the manager returns, posting each swap. Last,
 * it posts the type name on speedTypeChange and dismisses. The speedTypes field, given through
 * setSpeedTypes, feeds filter.
 */
package com.daldetro.subtitle.module.pop;

import language.LanguageInfo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.mg.translation.speed.vo.SpeedTypeVO;
import com.mg.translation.utils.AppConstants;
import com.daldetro.subtitle.R;
import com.daldetro.subtitle.datapter.SpeedTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpeedTypeDialog extends Dialog {

    private RecyclerView recyclerView;
    private ImageView closeButton;
    /**
     * Source list for filter; while it is null, filter does nothing.
     */
    private List<SpeedTypeVO> speedTypes;
    private SpeedTypeAdapter adapter;
    private TextView titleView;
    /**
     * Appended to the toast shown when the saved scan language is not supported by the newly
     * chosen type; it holds whatever setHint last stored.
     */
    private String hint;

    private Context context;
    public SpeedTypeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public SpeedTypeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    public void initAdapter() {
        // The adapter is built from speedTypes, which may still be null, and its data is then
        // replaced by the manager's list, so after onCreate the screen shows the manager's types.
        adapter = new SpeedTypeAdapter(context,speedTypes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(TranslationManager.getInstance(context).getSpeedTypes());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LogUtils.logError("==========onItemClick========"+position);
                SpeedTypeVO speedTypeVO = (SpeedTypeVO)adapter.getItem(position);
                if (speedTypeVO == null) {
                    return;
                }
                int value = speedTypeVO.getFlag();
                // This flag is compared with the stored speed_type, which reads as 3 when nothing
                // is saved; choosing the type whose flag equals the stored value does nothing and
                // leaves the sheet open.
                String name = speedTypeVO.getName();
                //如果是相同的就不处理了
                if (value != MmkvStore.getInstance(context).getInt("speed_type", 3)) {
                    LogUtils.logError("============识别方式放生改变 :"+value +"\t"+name);
                    MmkvStore.getInstance(context).putInt("speed_type", value);
                    // The reload comes after the new type is saved and before the language checks,
                    // so those checks run against the manager's state for the new type.
                    TranslationManager.getInstance(context).reload();
                    //扫描区域语言是否真确
                    String speedScanSourceCountry = MmkvStore.getInstance(context).getString("speed_source_country_language",null);
                    int pos = TranslationManager.getInstance(context.getApplicationContext()).getSpeedLanguageIndex(speedScanSourceCountry,false);
                    // A result of -1 means the saved scan language is not in the new type's list;
                    // the user sees the type name, the speed_not_support text and hint, and the
                    // stored key is replaced and posted on speedOcrValueChange only when the
                    // manager returns a LanguageInfo.
                    if (pos == -1) {
                        Toast.makeText(context,name+context.getString(R.string.speed_not_support)+hint,Toast.LENGTH_SHORT).show();
                        LanguageInfo languageInfo = TranslationManager.getInstance(context.getApplicationContext()).getSpeedLanguageVo(speedScanSourceCountry);
                        if (languageInfo != null) {
                            MmkvStore.getInstance(context).putString("speed_source_country_language", languageInfo.getLanguageKey());
                            LiveEventBus.get(AppConstants.speedOcrValueChange,String.class).post(languageInfo.getLanguageKey());
                        }
                    }
                    //翻译区域语言是否正确
                    String speedTranslateVOCountry = MmkvStore.getInstance(context).getString("speed_translate_country_language",null);
                    // The translate-target language gets the same check without a toast, and its
                    // replacement goes out on SPEED_TRANSLATE_VALUE_CHANGE.
                    pos = TranslationManager.getInstance(context.getApplicationContext()).getSpeedLanguageIndex(speedTranslateVOCountry,false);
                    if (pos == -1) {
                        LanguageInfo languageInfo = TranslationManager.getInstance(context.getApplicationContext()).getSpeedLanguageVo(speedTranslateVOCountry);
                        if (languageInfo != null) {
                            MmkvStore.getInstance(context).putString("speed_translate_country_language", languageInfo.getLanguageKey());
                            LiveEventBus.get("SPEED_TRANSLATE_VALUE_CHANGE",String.class).post(languageInfo.getLanguageKey());
                        }
                    }
                    //发送事件
                    LiveEventBus.get(AppConstants.speedTypeChange,String.class).post(name);
                    dismiss();
                }
            }
        });
    }

    /**
     * Keeps the entries of speedTypes whose name contains trim as a case-sensitive substring; an
     * empty or null trim restores the whole list. For names A1, B1 and A2, filter("A") shows A1
     * and A2. It uses adapter, so it belongs after onCreate.
     */
    public void filter(String  trim) {
        if (speedTypes == null) {
            return;
        }
        if (TextUtils.isEmpty(trim)) {
            adapter.setNewInstance(speedTypes);
            return;
        }
        List<SpeedTypeVO> items = new ArrayList<>();
        for(SpeedTypeVO vo:speedTypes){
            if (vo.getName().contains(trim)) {
                items.add(vo);
            }
        }
        adapter.setNewInstance(items);
    }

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
     * If called before onCreate, the list is only stored and initAdapter later shows the manager's
     * list instead; after onCreate it also replaces what the adapter shows.
     */
    public void setSpeedTypes(List<SpeedTypeVO> speedWorkModes) {
        this.speedTypes = speedWorkModes;
        if (adapter != null) {
            adapter.setNewInstance(speedTypes);
        }
    }

    public void setHint(String hint){
        this.hint =hint;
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
        initAdapter();
        initWindow();


    }

    /**
     * Has effect only once onCreate has bound titleView.
     */
    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}

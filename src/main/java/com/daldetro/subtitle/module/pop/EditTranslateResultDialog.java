/*
 * Edits both sides of a TranslateResultVO, its source text and its translated text, and passes the
 * updated object to a ResultEditListener. onCreate seeds the two inputs from the object with the
 * cursor at the end of each, and saving reads both fields back. Saving stops with a toast only
 * when both texts are unchanged. A change to either one is written into the constructor's object,
 * reported to the listener, and then the dialog closes.
 */
package com.daldetro.subtitle.module.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.mg.base.vo.TranslateResultVO;
import com.mg.yurao.R;
import com.mg.yurao.databinding.EditTranslateResultBinding;

public class EditTranslateResultDialog extends Dialog {

    private Context         context;
    private EditTranslateResultBinding binding;
    private ResultEditListener     listener;
    /**
     * It is changed in place on save. Both onCreate and onSaveClick dereference it, so it must
     * come from the three-argument constructor.
     */
    private TranslateResultVO translateVo;



    public EditTranslateResultDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public EditTranslateResultDialog(@NonNull Context context, TranslateResultVO vo, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.translateVo = vo;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onSaveClick(View view) {
        String source = binding.sourceInput.getText().toString();
        String target = binding.targetInput.getText().toString();
        // Both sides must match for the save to be refused. For example, with source 'hi' and
        // target 'salut', editing only the target to 'bonjour' fails this test and the save goes
        // ahead.
        if (translateVo.getFromContent().equals(source) && translateVo.getToContent().equals(target)) {
            Toast.makeText(context, context.getString(R.string.input_null_tips), Toast.LENGTH_SHORT).show();
            return;
        }
        // When no listener is registered, neither text is written back and the dialog stays open.
        if (listener != null) {
            translateVo.setFromContent(source);
            translateVo.setToContent(target);
            listener.onResultEdited(translateVo);
           dismiss();
        }

    }

    public void setResultListener(ResultEditListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.edit_translate_result, null, false);
        setContentView(binding.getRoot());


        String sourceText = translateVo.getFromContent();
        binding.sourceInput.setText(sourceText);
        // Calling setSelection with the length places the cursor after the text. Null or empty
        // text skips this step, and the same applies to the target field below.
        if(!TextUtils.isEmpty(sourceText)){
            binding.sourceInput.setSelection(sourceText.length());
        }
        String targetText = translateVo.getToContent();
        binding.targetInput.setText(targetText);
        if(!TextUtils.isEmpty(targetText)){
            binding.targetInput.setSelection(targetText.length());
        }

        //bind click listeners
        binding.cancelButton.setOnClickListener(view -> onCancelClick(view));
        binding.saveButton.setOnClickListener(view -> onSaveClick(view));
    }
    public interface ResultEditListener {
        void onResultEdited(TranslateResultVO vo);
    }
}

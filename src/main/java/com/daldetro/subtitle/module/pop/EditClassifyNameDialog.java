/*
 * Lets the user rename a TranslateClassifyVO in a text field and hands the renamed object to an
 * OnNameEditListener. onCreate fills the field with the current name and places the cursor after
 * it, and saving compares the field's text with that name. An unchanged name only shows a toast.
 * Otherwise the new name is written into the object passed to the constructor before the listener
 * receives it.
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

import com.mg.base.vo.TranslateClassifyVO;
import com.mg.yurao.R;
import com.mg.yurao.databinding.EditRowBinding;

public class EditClassifyNameDialog extends Dialog {

    private Context         context;
    private EditRowBinding  binding;
    private OnNameEditListener listener;
    /**
     * Must come from the three-argument constructor, because onCreate and onSaveClick both
     * dereference it.
     */
    private TranslateClassifyVO classify;


    public EditClassifyNameDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public EditClassifyNameDialog(@NonNull Context context, TranslateClassifyVO vo, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.classify = vo;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onSaveClick(View view) {
        String input = binding.inputField.getText().toString();
        if (classify.getName().equals(input)) {
            Toast.makeText(context, context.getString(R.string.input_null_tips), Toast.LENGTH_SHORT).show();
            return;
        }
        // When no listener is set, the name is not written and the dialog stays open.
        if (listener != null) {
            classify.setName(input);
            listener.onNameEdited(classify);
           dismiss();
        }

    }

    public void setNameEditListener(OnNameEditListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.edit_row, null, false);
        setContentView(binding.getRoot());


        String title = classify.getName();
        binding.inputField.setText(title);
        // Placing the cursor is skipped for a null or empty name. Calling setSelection with the
        // text length puts the cursor after the last character.
        if(!TextUtils.isEmpty(title)){
            binding.inputField.setSelection(title.length());
        }
        //bind click listeners
        binding.titleView.setOnClickListener(view -> onCancelClick(view));
        // The subtitle view saves, while the title view on the line above closes the dialog
        // without saving.
        binding.subtitleView.setOnClickListener(view -> onSaveClick(view));
    }
    public interface OnNameEditListener {
        void onNameEdited(TranslateClassifyVO vo);
    }
}

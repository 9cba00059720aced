/*
 * Inflates the close-target layout into this LinearLayout through data binding and holds the
 * binding and context; it has no behaviour of its own beyond that.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.translation.R;
import com.mg.translation.databinding.TranslationCloseViewBinding;

public class FloatCloseView extends LinearLayout {

    private final TranslationCloseViewBinding binding;
    private final Context context;

    public FloatCloseView(Context context) {
        super(context);
        this.context = context;
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.translation_close_view, this, true);
    }
}

/*
 * Backs a spinner that shows translate types by name, both in the closed view (a TextView from the
 * constructor's layout) and in the drop-down (a TextView from the layout set with
 * setDropDownViewResource, which must be called before it opens). getItem returns the first item
 * for any position at or past the end of the list.
 */
package com.mg.translation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.translation.translate.vo.TranslateTypeVO;

import java.util.List;

/**
 * 文字 类型适配器
 */
public class TranslateTypeTextAdapter extends ArrayAdapter<TranslateTypeVO> {
    private final Context context;
    private final int resId;
    private int dropDownResId;

    public TranslateTypeTextAdapter(@NonNull Context context, int resource, @NonNull List<TranslateTypeVO> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resId = resource;
    }

    @Nullable
    @Override
    public TranslateTypeVO getItem(int position) {
        int maxIndex = getCount();

        // Example: with 4 items, position 3 returns item 3, while position 4 or 9 returns item 0.
        if (maxIndex > position) {
            return super.getItem(position);
        } else {
            position = maxIndex > 0 ? 0 : position;
            return super.getItem(position);
        }
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        if (convertView == null) {
            int resId = dropDownResId;
            convertView = LayoutInflater.from(getContext()).inflate(resId, parent, false);
        }
        TranslateTypeVO vo = getItem(position);

        // The drop-down layout's root view must be a TextView, or this cast throws
        // ClassCastException.
        TextView textView = (TextView) convertView;
        textView.setText(vo.getName());

        return convertView;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            int resId = this.resId;

            convertView = LayoutInflater.from(getContext()).inflate(resId, parent, false);
        }

        TranslateTypeVO vo = getItem(position);

        // The constructor's layout must have a TextView as its root view, or this cast throws
        // ClassCastException.
        TextView textView = (TextView) convertView;
        textView.setText(vo.getName());
        // Keeps the closed spinner to one line: a name wider than the view is cut at the end and
        // gets an ellipsis.
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return convertView;
    }

    @Override
    public void setDropDownViewResource(int resource) {
        super.setDropDownViewResource(resource);
        // The id is stored here for getDropDownView, which inflates that layout itself.
        dropDownResId = resource;
    }

}

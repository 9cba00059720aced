/*
 * Backs a spinner of translate types. The closed spinner shows each type's icon in an ImageView
 * inflated from the constructor's layout, and the open list shows type names in a TextView
 * inflated from the layout given to setDropDownViewResource. That resource must be set before the
 * drop-down opens, since dropDownResId starts at 0. getItem maps positions past the end to the
 * first item.
 */
package com.mg.translation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.translation.translate.vo.TranslateTypeVO;

import java.util.List;

public class TranslateTypeIconAdapter extends ArrayAdapter<TranslateTypeVO> {
    private final Context context;
    private final int resId;
    private int dropDownResId;

    public TranslateTypeIconAdapter(@NonNull Context context, int resource, @NonNull List<TranslateTypeVO> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resId = resource;
    }

    @Nullable
    @Override
    public TranslateTypeVO getItem(int position) {
        // Example: with 3 items, position 2 returns item 2 and position 5 returns item 0.
        int maxIndex = getCount();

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

        // The constructor's layout must have an ImageView as its root view, or this cast throws
        // ClassCastException.
        ImageView imageView = (ImageView) convertView;
        imageView.setImageResource(vo.getImageRes());

        return convertView;
    }

    @Override
    public void setDropDownViewResource(int resource) {
        super.setDropDownViewResource(resource);
        // The id is kept in this field because getDropDownView inflates the layout itself instead
        // of relying on the base class's drop-down rendering.
        dropDownResId = resource;
    }
}

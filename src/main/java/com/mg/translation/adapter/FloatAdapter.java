/*
 * Spinner adapter that shows each Float through String.valueOf, so 1.5f appears as "1.5", in a
 * closed view kept to one ellipsized line and in a plain drop-down row. Each view is inflated from
 * the layout given to the constructor or to setDropDownViewResource, and each layout's root must
 * be a TextView because the recycled view is cast directly.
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

import java.util.List;

public class FloatAdapter extends ArrayAdapter<Float> {

    private final Context context;
    private final int resource;

    public FloatAdapter(@NonNull Context context, int resource, @NonNull List<Float> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
    }

    @Nullable
    @Override
    public Float getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Must be set through setDropDownViewResource before the list opens, because getDropDownView
     * inflates this id itself.
     */
    private int dropDownResource;

    @Override
    public void setDropDownViewResource(int resource) {
        super.setDropDownViewResource(resource);
        dropDownResource = resource;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(dropDownResource, parent, false);
        }
        TextView view = (TextView) convertView;
        // A null item becomes the text "null", since the Float goes through
        // String.valueOf(Object).
        view.setText(String.valueOf(getItem(position)));
        return convertView;

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        TextView view = (TextView) convertView;
        Float item = getItem(position);
        // Single line with an end ellipsis keeps long numbers from widening the closed spinner.
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setText(String.valueOf(item));
        return convertView;
    }
}

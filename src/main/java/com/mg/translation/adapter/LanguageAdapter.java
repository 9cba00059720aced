/*
 * Spinner adapter for LanguageInfo entries that shows each entry's language key centered, in a
 * single-line ellipsized closed view and a plain drop-down row. Both layouts need a TextView root
 * because the recycled view is cast directly. A null item at a position throws when its key is
 * read.
 */
package com.mg.translation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import language.LanguageInfo;

import java.util.List;

public class LanguageAdapter extends ArrayAdapter<LanguageInfo> {

    private final Context context;
    private final int resource;
    /**
     * Holds the drop-down layout id given to setDropDownViewResource; it must be set before the
     * list first opens.
     */
    private int dropDownResource;

    public LanguageAdapter(@NonNull Context context, int resource, @NonNull List<LanguageInfo> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
    }

    @Nullable
    @Override
    public LanguageInfo getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(dropDownResource, parent, false);
        }
        LanguageInfo item = getItem(position);
        TextView view = (TextView) convertView;
        view.setText(item.getLanguageKey());
        // Gravity is set on each bind, so a recycled row is centered whatever layout it came from.
        view.setGravity(Gravity.CENTER);
        return convertView;

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            // Inflates with the constructor context, while getDropDownView uses getContext(); both
            // come from the same constructor argument.
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        LanguageInfo item = getItem(position);
        TextView view = (TextView) convertView;
        view.setText(item.getLanguageKey());
        view.setSingleLine(true);
        view.setGravity(Gravity.CENTER);
        view.setEllipsize(TextUtils.TruncateAt.END);
        return convertView;
    }

    /**
     * Overridden to record the layout id, because getDropDownView here inflates the layout itself
     * instead of leaving it to the superclass.
     */
    @Override
    public void setDropDownViewResource(int resource) {
        super.setDropDownViewResource(resource);
        dropDownResource = resource;
    }
}

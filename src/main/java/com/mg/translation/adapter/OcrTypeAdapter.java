/*
 * Spinner adapter that labels each OcrTypeVO by its name, such as the entries built by
 * TranslationManager.initOcrTypes. The closed view is kept to one ellipsized line and the
 * drop-down row shows the full name. Both layouts need TextView roots because recycled views are
 * cast directly.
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

import com.mg.translation.ocr.vo.OcrTypeVO;

import java.util.List;

public class OcrTypeAdapter extends ArrayAdapter<OcrTypeVO> {

    private final Context context;
    private final int resource;

    public OcrTypeAdapter(@NonNull Context context, int resource, @NonNull List<OcrTypeVO> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
    }

    @Nullable
    @Override
    public OcrTypeVO getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Set through setDropDownViewResource; getDropDownView inflates it, so it must be set before
     * the list opens.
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
        OcrTypeVO item = getItem(position);
        TextView view = (TextView) convertView;
        // Two entries can share a name, as ids 8 and 1 do in TranslationManager, so rows are told
        // apart only by position.
        view.setText(item.getName());
        return convertView;

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            // Inflates with the constructor context, which is the same object getContext()
            // returns.
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        TextView view = (TextView) convertView;
        OcrTypeVO item = getItem(position);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setText(item.getName());
        return convertView;
    }
}

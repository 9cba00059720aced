/*
 * Spinner adapter that labels each SpeechQueueVO by its name, kept to one ellipsized line in the
 * closed view and shown plainly in the drop-down list. Both views reuse convertView when one is
 * given and cast it to TextView, so the layouts must have TextView roots.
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

import com.mg.translation.speed.vo.SpeechQueueVO;

import java.util.List;

public class SpeechQueueAdapter extends ArrayAdapter<SpeechQueueVO> {

    private final Context context;
    private final int resource;

    public SpeechQueueAdapter(@NonNull Context context, int resource, @NonNull List<SpeechQueueVO> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
    }

    @Nullable
    @Override
    public SpeechQueueVO getItem(int position) {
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
        SpeechQueueVO item = getItem(position);
        TextView view = (TextView) convertView;
        // A null item at a position throws here when its name is read.
        view.setText(item.getName());
        return convertView;

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            // Uses getContext(), which returns the context passed to the constructor.
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        TextView view = (TextView) convertView;
        SpeechQueueVO item = getItem(position);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setText(item.getName());
        return convertView;
    }
}

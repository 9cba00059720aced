/*
 * Supplies the tab titles for a MagicIndicator CommonNavigator from a list of SubtitleEntry items,
 * each title a custom image-and-text layout. The navigator asks for getCount and getTitleView,
 * then drives each title's listener as pages change. Selection turns the text bold and black;
 * deselection restores normal gray text and a static image.
 */
package com.daldetro.subtitle.datapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import com.mg.base.LogUtils;
import com.mg.yurao.R;
import com.mg.yurao.databinding.ImageTextItemBinding;
import com.daldetro.subtitle.module.glide.GlideApp;
import com.daldetro.subtitle.view.SubtitleEntry;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.List;

/**
 * Builds one custom title view per SubtitleEntry. The selected and deselected styling is applied
 * by the listener attached in getTitleView.
 */
public class MagicTitleAdapter extends CommonNavigatorAdapter {

    private List<SubtitleEntry> items;
    private int selectedPosition = -1;

    public MagicTitleAdapter(List<SubtitleEntry> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero titles instead of failing.
        if (items == null)
            return 0;
        else
            return items.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null supplies no indicator, so only the title views mark the current page.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int position) {
        // A new title view and binding are built on each call, and the listener below captures
        // this binding, so each title restyles only its own views.
        final CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(context);
        // load custom layout
        View customLayout = LayoutInflater.from(context).inflate(R.layout.image_text_item, null);
        pagerTitleView.setContentView(customLayout);
        final ImageTextItemBinding binding = ImageTextItemBinding.bind(customLayout);
        binding.textView.setText(items.get(position).getText());
        // The entry's getEndTime() value is passed as a drawable resource id for the title image.
        binding.imageView.setImageResource(items.get(position).getEndTime());
        LogUtils.logError("getTitleView:" + items.get(position).getText() + "\tindex:" + position);
        pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            // selectedPosition is one field shared by every title view's listener. It starts at -1,
            // so the first selection, page 0 included, is styled; selecting the index already
            // stored leaves the text style unchanged.
            @Override
            public void onSelected(int leaveIndex, int leaveTotal) {
                LogUtils.logError("=============onSelected========="+leaveIndex + "\t" + leaveTotal);
                if (leaveIndex != selectedPosition) {
                    selectedPosition = leaveIndex;
                    binding.textView.setTextColor(Color.BLACK);
                    binding.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onDeselected(int deselectIndex, int deselectTotal) {
                // Clearing first cancels any Glide load still aimed at this image view, so a late
                // result cannot replace the static resource set on the next line.
                GlideApp.with(context).clear(binding.imageView);
                binding.imageView.setImageResource(items.get(deselectIndex).getEndTime());
                binding.textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.textView.setTextColor(Color.parseColor("#A2A2A2"));
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }
        });
        // Clicks only log the position; this listener does not switch pages.
        pagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.logError("=======setOnClickListener========:"+position);
            }
        });
        return pagerTitleView;
    }
}

/*
 * ViewPager adapter that turns each string of a list into a centered black TextView page. Each
 * page view serves as its own key object, which is why isViewFromObject compares identity and
 * destroyItem casts the object back to a View.
 */
package com.daldetro.subtitle.datapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class TextPagerAdapter extends PagerAdapter {

    private List<String> items;

    public TextPagerAdapter(List<String> items) {
        this.items = items;
    }

    // 销毁position位置的界面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        if (items == null)
            return 0;
        else
            return items.size();
    }

    // 按文本查找页面当前所在的位置
    @Override
    public int getItemPosition(Object object) {
        String pagerInfo = ((TextView) object).getText().toString();
        // indexOf finds the first equal string, so duplicate texts map to the first position. Text
        // no longer in the list gives POSITION_NONE, which lets the pager drop that page after
        // notifyDataSetChanged.
        int position = items.indexOf(pagerInfo);
        return position >= 0 ? position : POSITION_NONE;
    }

    // 获取ViewPager的标题
    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position);
    }

    // 初始化position位置的界面
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView pagerView = new TextView(container.getContext());
        String text = items.get(position);
        pagerView.setText(text);
        // 设置字体在中间
        pagerView.setGravity(Gravity.CENTER);
        pagerView.setTextColor(Color.BLACK);
        // setTextSize(float) takes scaled pixels, so 24 follows the user's font scale.
        pagerView.setTextSize(24.0f);
        // 添加到container中
        container.addView(pagerView);
        return pagerView;
    }

    // 固定写法，判断view和object的对应关系
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}

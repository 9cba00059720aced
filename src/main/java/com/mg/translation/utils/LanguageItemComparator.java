/*
 * Orders LanguageInfo items by their names as shown in the current resource locale and puts the
 * Auto entry first. The Collator for that locale decides letter order, so the order changes with
 * the device language.
 */
package com.mg.translation.utils;

import android.content.Context;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import language.LanguageInfo;

public class LanguageItemComparator implements Comparator<LanguageInfo> {

    private final Context context;
    private final Collator collator;

    public LanguageItemComparator(Context context) {
        this.context = context;
        Locale currentLocale = context.getResources().getConfiguration().locale;
        this.collator = Collator.getInstance(currentLocale);
    }

    @Override
    public int compare(LanguageInfo o1, LanguageInfo o2) {
        if("Auto".equals(o1.getLanguageKey())) {
            return -1;
        }
        if("Auto".contains(o2.getLanguageKey())) {
            return 1;
        }
        // Names are read from string resources at compare time, while the collator keeps the
        // locale that was read in the constructor.
        String s1 = context.getString(o1.getNameResId());
        String s2 = context.getString(o2.getNameResId());

        if (collator.compare(s1, s2) > 0) {
            return 1;
        } else {
            if (collator.compare(s1, s2) < 0) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}

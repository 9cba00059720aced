package language;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Locale;

/**
 * Texts shown for and searched by a language: its code as displayed, its English name, and the
 * pinyin of a text.
 */
public final class LanguageFormatter {

    private LanguageFormatter() {
    }

    /** A code as shown in the language lists, e.g. "zh-TW" as "ZH-TW"; null gives "". */
    public static String format(String code) {
        return code == null ? "" : code.toUpperCase(Locale.ROOT);
    }

    /** The English name of the language a code names, e.g. "ja" gives "Japanese". */
    public static String formatName(String code) {
        if (code == null) {
            return null;
        }
        return Locale.forLanguageTag(code.replace('_', '-')).getDisplayName(Locale.ENGLISH);
    }

    /** The text with each Chinese character written in toneless lower-case pinyin. */
    public static String getPinyin(String text) {
        if (text == null) {
            return null;
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            try {
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                out.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                out.append(c);
            }
        }
        return out.toString();
    }
}

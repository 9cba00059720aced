package language;

import java.io.Serializable;
import java.util.Objects;

/**
 * A language an engine supports. Languages are equal when their keys are, so a list is searched
 * with new LanguageInfo(key, 0, ""). A header row of a language list has only a title.
 */
public class LanguageInfo implements Serializable, Cloneable {

    /** The name the app stores and looks languages up by, e.g. "English". */
    private String languageKey;
    private int nameResId;
    /** The code the engine's service takes, e.g. "en" or "ar-SA". */
    private String code;
    /** The engine flag of the language, -1 when it has none. */
    private int flag = -1;
    private boolean paragraphMode;
    /** For a regional variant: the base language's key and the region's name. */
    private String extraText;
    private int extraResId;
    private String title;
    private String searchName;
    private String pinyin;
    private String alias;
    private boolean checked;
    private boolean downloadable;

    public LanguageInfo(String languageKey, int nameResId, String code) {
        this.languageKey = languageKey;
        this.nameResId = nameResId;
        this.code = code;
    }

    public LanguageInfo(String languageKey, int nameResId, String code, int flag) {
        this(languageKey, nameResId, code);
        this.flag = flag;
    }

    public LanguageInfo(String languageKey, int nameResId, String code, boolean paragraphMode) {
        this(languageKey, nameResId, code);
        this.paragraphMode = paragraphMode;
    }

    public LanguageInfo(String languageKey, int nameResId, String code, String extraText, int extraResId) {
        this(languageKey, nameResId, code);
        this.extraText = extraText;
        this.extraResId = extraResId;
    }

    /** A header row with only a title. */
    public LanguageInfo(String title) {
        this.title = title;
    }

    public String getLanguageKey() {
        return languageKey;
    }

    public int getNameResId() {
        return nameResId;
    }

    public String getCode() {
        return code;
    }

    public int getFlag() {
        return flag;
    }

    public boolean isParagraphMode() {
        return paragraphMode;
    }

    public String getExtraText() {
        return extraText;
    }

    public int getExtraResId() {
        return extraResId;
    }

    public String getTitle() {
        return title;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getAlias() {
        return alias;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isDownloadable() {
        return downloadable;
    }

    @Override
    public LanguageInfo clone() throws CloneNotSupportedException {
        return (LanguageInfo) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LanguageInfo && Objects.equals(languageKey, ((LanguageInfo) o).languageKey);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(languageKey);
    }
}

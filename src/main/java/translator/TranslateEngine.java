package translator;

import language.LanguageInfo;

import java.util.List;

/**
 * A text translation engine: the channel it is (its type id), the languages it supports, and
 * translate, which answers through the callback.
 */
public abstract class TranslateEngine {

    public abstract String getName();

    public abstract int getTypeId();

    public abstract void translate(TranslateRequest request, TranslateCallback callback);

    /** The supported languages; null for an engine that translates none. */
    public List<LanguageInfo> getSupportLanguage() {
        return null;
    }

    /** Whether it can detect the source language ("Auto"). */
    public boolean isSupportAuto() {
        return false;
    }

    public void close() {
    }

    /**
     * The supported language with this key; when it is missing, the first one if defaultZero,
     * else null.
     */
    public LanguageInfo getLanguageVo(String language, boolean defaultZero) {
        List<LanguageInfo> languages = getSupportLanguage();
        if (languages == null || languages.isEmpty()) {
            return null;
        }
        int index = languages.indexOf(new LanguageInfo(language, 0, ""));
        if (index == -1) {
            return defaultZero ? languages.get(0) : null;
        }
        return languages.get(index);
    }
}

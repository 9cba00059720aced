package translator;

import java.util.ArrayList;
import java.util.List;

/**
 * One text to translate from one language to another (language keys such as "English"). The
 * translator that answers sets the result; the channels already tried for it are kept so that a
 * failed translator can hand it on to another.
 */
public class TranslateRequest {

    private final String fromLanguage;
    private final String toLanguage;
    private final String content;
    private String result;
    private final List<Integer> excludeTypes = new ArrayList<>();

    public TranslateRequest(String fromLanguage, String toLanguage, String content) {
        this.fromLanguage = fromLanguage;
        this.toLanguage = toLanguage;
        this.content = content;
    }

    public String getFromLanguage() {
        return fromLanguage;
    }

    public String getToLanguage() {
        return toLanguage;
    }

    public String getContent() {
        return content;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<Integer> getExcludeTypes() {
        return excludeTypes;
    }
}

package translator;

import com.mg.base.http.http.req.BaseReq;

/**
 * A translator whose every call is one request built from a text and its languages.
 */
public abstract class BaseTranslator extends Translator2 {

    @Override
    public abstract BaseReq buildRequest(String text, String from, String to);
}

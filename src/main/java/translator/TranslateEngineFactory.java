package translator;

import android.content.Context;

import app.translate.GoogleTranslator;
import app.translate.GoogleTranslator2;
import app.translate.MicrosoftTranslator;
import app.translate.MlKitTranslator;
import app.translate.PlusWebTranslator;
import app.translate.VipTranslator;
import app.translate.YoudaoTranslator;

/**
 * The translator of a translate type: the types the settings offer (2 Google, 3 Google offline,
 * 1 the common online one, 22 Youdao) and the channels TranslateApiHelper selects from. A channel
 * with no translator here gets the VIP translator, which supports no language, so it is never
 * selected.
 */
public class TranslateEngineFactory {

    public static TranslateEngine create(Context context, int type) {
        switch (type) {
            case 2:
            case 34:
                return new GoogleTranslator(context);
            case 3:
                return new MlKitTranslator(context);
            case 1:
            case 15:
                return new MicrosoftTranslator(context);
            case 22:
            case 23:
                return new YoudaoTranslator(context);
            case 9:
                return new GoogleTranslator2(context);
            case 32:
                return new PlusWebTranslator(context);
            default:
                return new VipTranslator(context);
        }
    }
}

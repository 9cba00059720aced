package urlhandler;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Links a web page should not open itself.
 */
public final class UrlHelper {

    private UrlHelper() {
    }

    /**
     * A link that is not http(s) (tel:, mailto:, market:, an app's own scheme) goes to the app
     * that handles it; true when the link was taken from the page.
     */
    public static boolean handleUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (context == null || scheme == null || scheme.equals("http") || scheme.equals("https")) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }
}

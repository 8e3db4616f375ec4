package v4;

import android.content.Context;
import android.webkit.WebChromeClient;

/**
 * The chrome client that com.evvinor.basic MzWebview requires; it is built with the view's context.
 */
public class MzWebChromeClient extends WebChromeClient {

    private final Context context;

    public MzWebChromeClient(Context context) {
        this.context = context;
    }
}

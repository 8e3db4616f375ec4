package v4;

import android.content.Context;
import android.webkit.WebViewClient;

import java.util.List;

/**
 * The client that com.evvinor.basic MzWebview requires: it is built with the view's context and
 * holds the view's listener list.
 */
public class MzWebViewClient extends WebViewClient {

    private final Context context;
    private List listeners;

    public MzWebViewClient(Context context) {
        this.context = context;
    }

    public void setListeners(List listeners) {
        this.listeners = listeners;
    }
}

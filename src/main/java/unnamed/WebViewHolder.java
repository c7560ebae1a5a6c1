package unnamed;

import java.lang.ref.WeakReference;

/**
 * Shared by the overlay handlers: the overlay web view, held weakly, and the id of the HTML it
 * last loaded.
 */
class WebViewHolder {
    WeakReference<?> webViewRef;
    String id;
}

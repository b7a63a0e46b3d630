/*
 * Exposes one method to page JavaScript; it leaves both arguments unused and returns normally only
 * while ItemRegistry.items is empty.
 */
package app.jsbridge;

import android.webkit.JavascriptInterface;

import java.util.Iterator;

import app.text.MediaUtils;

public final class JsBlobBridge {

    @JavascriptInterface
    public final void getObjectFromBlob(String str, String str2) {
        Iterator iterator = ItemRegistry.items.iterator();
        if (iterator.hasNext()) {
            throw MediaUtils.throwCastError(iterator);
        }
    }
}

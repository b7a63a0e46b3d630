/*
 * Single-method callback interface; @Keep stops shrinkers from removing or renaming it.
 */
package com.common.helper;

import androidx.annotation.Keep;

@Keep
public interface IJsCallbackHandler {
    void callback(String type, boolean x, String debug, boolean logType);
}

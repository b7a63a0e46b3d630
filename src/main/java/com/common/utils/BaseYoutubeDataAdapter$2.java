package com.common.utils;

import com.google.gson.reflect.TypeToken;

/**
 * Type token for a plain Object.
 */
class BaseYoutubeDataAdapter$2 extends TypeToken<Object> {
    BaseYoutubeDataAdapter$2() {
    }
}

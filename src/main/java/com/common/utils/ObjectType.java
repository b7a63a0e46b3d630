/*
 * Is a TypeToken capturing plain Object as a Gson target type.
 */
package com.common.utils;

import com.google.gson.reflect.TypeToken;

class ObjectType extends TypeToken<Object> {
    ObjectType() {
    }
}

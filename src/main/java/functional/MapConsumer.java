/*
 * Fills a map of Beider-Morse rules. Each accepted string is a language name and is mapped to
 * Rule.getInstanceMap for the NameType in first and the RuleType in second.
 */
package functional;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import org.apache.commons.codec.language.bm.NameType;
import org.apache.commons.codec.language.bm.PhoneticEngine;
import org.apache.commons.codec.language.bm.Rule;
import org.apache.commons.codec.language.bm.RuleType;

public final class MapConsumer
implements Consumer {
    public final int mode;
    /**
     * Declared as AbstractMap but cast to HashMap on use, so the caller must pass a HashMap.
     */
    public final AbstractMap map;
    public final Object first;
    public final Object second;

    public MapConsumer(Object object, Object object2, AbstractMap abstractMap, int n) {
        this.mode = n;
        this.first = object;
        this.second = object2;
        this.map = abstractMap;
    }

    @Override
    public final void accept(Object object) {
        switch (this.mode) {
            // Every mode takes this branch, and an existing key for the same language is
            // overwritten.
            default: {
                ((HashMap)this.map).put(object, Rule.getInstanceMap((NameType)this.first, (RuleType)this.second, (String)object));
                return;
            }
        }
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}

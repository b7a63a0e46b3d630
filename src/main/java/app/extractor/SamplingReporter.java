/*
 * Sends a random sample of reports through a ReflectiveBridge. Each sampled call sets two decoded
 * values on the bridge. It then adds four named entries: a decoded constant, the caller's first
 * string, the long and the caller's second string. Finally it initializes the bridge.
 */
package app.extractor;

import java.util.Random;

import strings.StringDecoder;

public abstract class SamplingReporter {
    /**
     * One Random serves every call; java.util.Random can be shared across threads.
     */
    public static final Random random = new Random();

    static {
        StringDecoder.init(-2860114689592436L);
        StringDecoder.init(-2860131869461620L);
        StringDecoder.init(-2860157639265396L);
        StringDecoder.init(-2860200588938356L);
        StringDecoder.init(-2860234948676724L);
        StringDecoder.init(-2860256423513204L);
        StringDecoder.init(-2860329437957236L);
        StringDecoder.init(-2860363797695604L);
        StringDecoder.init(-2860415337303156L);
        StringDecoder.init(-2860436812139636L);
        StringDecoder.init(-2860471171878004L);
        StringDecoder.init(-2860488351747188L);
        StringDecoder.init(-2860509826583668L);
        StringDecoder.init(-2860531301420148L);
        StringDecoder.init(-2860565661158516L);
        StringDecoder.init(-2860587135994996L);
        StringDecoder.init(-2860617200766068L);
        StringDecoder.init(-2860638675602548L);
        StringDecoder.init(-2860655855471732L);
        StringDecoder.init(-2860677330308212L);
    }

    public static void report(long j, String str, String str2) {
        // nextInt(100) returns 0 to 99, so this test passes only for 0, about one call in a
        // hundred; every other call returns without doing anything.
        if (random.nextInt(100) <= 0) {
            ReflectiveBridge reflectiveBridge = new ReflectiveBridge();
            String[] strArr = StringDecoder.keys;
            reflectiveBridge.secondValue = StringDecoder.decode(-2859380250184820L, strArr);
            reflectiveBridge.firstValue = StringDecoder.decode(-2859397430054004L, strArr);
            String name = StringDecoder.decode(-2859440379726964L, strArr);
            reflectiveBridge.addInterface(StringDecoder.decode(-2859483329399924L, strArr), name);
            reflectiveBridge.addInterface(str, StringDecoder.decode(-2859560638811252L, strArr));
            // The long goes through its own method rather than the string one, under its own
            // decoded name.
            reflectiveBridge.addLongInterface(j, StringDecoder.decode(-2859582113647732L, strArr));
            reflectiveBridge.addInterface(str2, StringDecoder.decode(-2859620768353396L, strArr));
            // initialize runs last, after every field and entry has been set.
            reflectiveBridge.initialize();
        }
    }
}

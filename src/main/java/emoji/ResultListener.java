package emoji;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

/**
 * Told of each emoji found while text is processed; filter says whether processing goes on, and
 * getResult gives what the emojis were turned into.
 */
public interface ResultListener {

    boolean filter(CharSequence text, int start, int end, TypefaceEmojiRasterizer emoji);

    Object getResult();
}

/*
 * Orders values by one of four rules chosen by the constructor's mode. Because it uses raw casts,
 * each mode expects one element type. Mode 0 compares maps by a numeric string entry, and mode 1
 * compares FormatInfo by the leading number of its alias. Mode 2 compares JSON objects by a
 * product of two int fields, and any other mode compares char arrays.
 */
package app.media3;

import java.util.Comparator;
import java.util.HashMap;
import java.util.regex.Pattern;

import app.extractor2.MediaExtractor2;
import app.model.FormatInfo;
import strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiComparator implements Comparator {
   public static final MultiComparator INSTANCE = new MultiComparator(0);
   public final int mode;

   public MultiComparator(int mode) {
      this.mode = mode;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch (this.mode) {
         case 0: {
            // Sorts ascending by the int parsed from each map's entry. A missing or non-numeric
            // entry throws NumberFormatException out of compare.
            HashMap a = (HashMap)first;
            HashMap b = (HashMap)second;
            Pattern embedUrlPattern = MediaExtractor2.embedUrlPattern;
            String[] table = StringDecoder.table;
            return Integer.parseInt((String)a.get(StringDecoder.decode(-1429048766434420L, table))) - Integer.parseInt((String)b.get(StringDecoder.decode(-1429065946303604L, table)));
         }
         case 1: {
            FormatInfo fa = (FormatInfo)first;
            FormatInfo fb = (FormatInfo)second;
            String alias1 = fa.getFormatAlias();
            String alias2 = fb.getFormatAlias();
            String[] table = StringDecoder.table;
            // Only the text before the first occurrence of the separator is parsed. Without a
            // separator the whole alias is used, and an unparsable part counts as 0.
            int end = alias1.indexOf(StringDecoder.decode(-379479018376308L, table));
            String num1 = end != -1 ? alias1.substring(0, end) : alias1;

            int q1;
            try {
               q1 = Integer.parseInt(num1);
            } catch (Exception e) {
               e.printStackTrace();
               q1 = 0;
            }

            int end2 = alias2.indexOf(StringDecoder.decode(-379479018376308L, table));
            String num2 = end2 != -1 ? alias2.substring(0, end2) : alias2;

            int q2 = 0;
            try {
               q2 = Integer.parseInt(num2);
            } catch (Exception e) {
               e.printStackTrace();
            }

            return q1 - q2;
         }
         case 2: {
            JSONObject a = (JSONObject)first;
            JSONObject b = (JSONObject)second;
            int diff = 0;

            try {
               String[] table = StringDecoder.table;
               // Subtracts a's product from b's, so larger products sort first. A missing field
               // leaves diff at 0, which makes the pair equal.
               diff = b.getInt(StringDecoder.decode(-389099745119348L, table))
                  * b.getInt(StringDecoder.decode(-389125514923124L, table))
                  - a.getInt(StringDecoder.decode(-389155579694196L, table))
                  * a.getInt(StringDecoder.decode(-389181349497972L, table));
            } catch (JSONException e) {
               e.printStackTrace();
            }

            return diff;
         }
         default: {
            // Comparison starts at index 1, so the first character never affects the order. At the
            // first differing position ';' sorts before any other character; for example "x;"
            // precedes "x5" even though '5' is below ';'. Otherwise the lower char comes first.
            char[] a0 = (char[])first;
            char[] b0 = (char[])second;
            int len = b0.length;
            int i = 1;

            for (int min = Math.min(a0.length, len); i < min; i++) {
               char cb = b0[i];
               char ca = a0[i];
               if (ca < cb) {
                  if (cb != ';') {
                     return -1;
                  }

                  return 1;
               }

               if (ca <= cb) {
                  continue;
               }

               if (ca == ';') {
                  return -1;
               }

               return 1;
            }

            // When one array is a prefix of the other, the shorter sorts first, unless the longer
            // one continues with ';', which puts the longer first.
            if (a0.length > i) {
               if (a0[i] != ';') {
                  return 1;
               }

               return -1;
            } else if (len <= i) {
               return 0;
            } else {
               return b0[i] != ';' ? -(len - i + 10) : 1;
            }
         }
      }
   }
}

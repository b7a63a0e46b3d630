/*
 * Turns timed lyric text into sorted lists of LrcLine objects and formats millisecond times as
 * minutes and seconds. parseLine handles one line, and parseText and parseFile apply it to each
 * piece of a string or each line of a UTF-8 file, then sort the merged result by the LrcLine
 * ordering. The pair methods parse two sources and copy text from second-source lines with equal
 * times into text2 of the first.
 */
package app.lyrics.view;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import strings.StringDecoder;
import text2.TextBuilder;
import app.text.MediaUtils;

public abstract class LrcEntryFactory {

    /**
     * linePattern must match the whole trimmed line; its group 1 holds the time tags and group 3
     * the lyric text. timeTagPattern is searched repeatedly over group 1, so one line can carry
     * several times.
     */
    public static final Pattern linePattern;
    public static final Pattern timeTagPattern;

    static {
        String[] strArr = StringDecoder.KEYS;
        linePattern = Pattern.compile(StringDecoder.decode(-335524323069044L, strArr));
        timeTagPattern = Pattern.compile(StringDecoder.decode(-335661762022516L, strArr));
    }

    public static String formatTime(long j) {
        // Minutes are not reduced by hours, seconds wrap at 60 and the sub-second part is dropped:
        // 3725400 ms gives 62 minutes and 5 seconds.
        int i = (int) (j / 60000);
        int i2 = (int) ((j / 1000) % 60);
        Locale locale = Locale.getDefault();
        String[] strArr = StringDecoder.KEYS;
        String minutes = String.format(locale, StringDecoder.decode(-335472783461492L, strArr), new Object[]{Integer.valueOf(i)});
        String seconds = String.format(Locale.getDefault(), StringDecoder.decode(-335494258297972L, strArr), new Object[]{Integer.valueOf(i2)});
        return MediaUtils.appendTwo(TextBuilder.builderOf(minutes), StringDecoder.decode(-335515733134452L, strArr), seconds);
    }

    public static ArrayList parseLine(String str) {
        // Null, empty or non-matching input returns null, while a matching line whose group 1
        // holds no tag returns an empty list.
        if (!TextUtils.isEmpty(str)) {
            str = str.trim();
            Matcher matcher = linePattern.matcher(str);
            if (matcher.matches()) {
                String group = matcher.group(1);
                String group2 = matcher.group(3);
                ArrayList arrayList = new ArrayList();
                Matcher matcher2 = timeTagPattern.matcher(group);
                while (matcher2.find()) {
                    // Groups 1, 2 and 3 are minutes, seconds and fraction, and each tag gets its
                    // own LrcLine with the same text; with 1, 2 and 34 the time is 60000 + 2000 +
                    // 340 = 62340 ms.
                    long parseLong = Long.parseLong(matcher2.group(1));
                    long parseLong2 = Long.parseLong(matcher2.group(2));
                    String group3 = matcher2.group(3);
                    long parseLong3 = Long.parseLong(group3);
                    // Two-digit fractions are hundredths of a second
                    if (group3.length() == 2) {
                        parseLong3 *= 10;
                    }
                    arrayList.add(new LrcLine((60000 * parseLong) + (parseLong2 * 1000) + parseLong3, group2));
                }
                return arrayList;
            }
        }
        return null;
    }

    public static ArrayList parseFile(File file) {
        ArrayList arrayList;
        // A null or missing file yields null, while an existing file with no timed lines yields an
        // empty list.
        if (file != null && file.exists()) {
            arrayList = new ArrayList();
            try {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    ArrayList parseLine = parseLine(readLine);
                    if (parseLine != null && !parseLine.isEmpty()) {
                        arrayList.addAll(parseLine);
                    }
                }
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Sorting is needed because a line with several tags adds entries that are out of time
            // order.
            Collections.sort(arrayList);
        } else {
            arrayList = null;
        }
        return arrayList;
    }

    public static ArrayList parseText(String str) {
        ArrayList arrayList;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String[] strArr = StringDecoder.KEYS;
        String decode = StringDecoder.decode(-335421243853940L, strArr);
        // When the text starts with the decoded prefix, one decoded sequence is replaced
        // throughout before splitting on a decoded separator; each piece is then parsed like a
        // file line.
        if (str.startsWith(decode)) {
            str = str.replace(StringDecoder.decode(-335429833788532L, strArr), StringDecoder.decode(-335438423723124L, strArr));
        }
        arrayList = new ArrayList();
        for (String parseLine : str.split(StringDecoder.decode(-335442718690420L, strArr))) {
            ArrayList parseLine2 = parseLine(parseLine);
            if (parseLine2 != null && !parseLine2.isEmpty()) {
                arrayList.addAll(parseLine2);
            }
        }
        Collections.sort(arrayList);
        return arrayList;
    }

    // Attaches the text of the second source to each line of the first with the same time
    public static ArrayList parseFilePair(File[] fileArr) {
        // The input must hold exactly two files and the first must be non-null. A null or missing
        // second file returns the first list without text2 values.
        if (fileArr != null && fileArr.length == 2) {
            File file = fileArr[0];
            if (file != null) {
                File file2 = fileArr[1];
                ArrayList parseFile = parseFile(file);
                ArrayList parseFile2 = parseFile(file2);
                if (!(parseFile == null || parseFile2 == null)) {
                    // Each line of the first list scans the whole second list, so the cost grows
                    // with the product of their sizes. When several second lines share a time, the
                    // last one in sorted order wins, and times must be equal to the millisecond.
                    for (LrcLine lrcLine : (ArrayList<LrcLine>) parseFile) {
                        Iterator it = parseFile2.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            LrcLine lrcLine2 = (LrcLine) it.next();
                            if (lrcLine.time == lrcLine2.time) {
                                lrcLine.text2 = lrcLine2.text;
                            }
                        }
                    }
                }
                return parseFile;
            }
        }
        return null;
    }

    public static ArrayList parseTextPair(String[] strArr) {
        // The rules are those of parseFilePair, but here the first text must be non-empty. A null
        // second text leaves text2 unset, which is how LrcLoadTask calls this method.
        if (strArr != null && strArr.length == 2 && !TextUtils.isEmpty(strArr[0])) {
            String str = strArr[0];
            String str2 = strArr[1];
            ArrayList parseText = parseText(str);
            ArrayList parseText2 = parseText(str2);
            if (!(parseText == null || parseText2 == null)) {
                for (LrcLine lrcLine : (ArrayList<LrcLine>) parseText) {
                    Iterator it = parseText2.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        LrcLine lrcLine2 = (LrcLine) it.next();
                        if (lrcLine.time == lrcLine2.time) {
                            lrcLine.text2 = lrcLine2.text;
                        }
                    }
                }
            }
            return parseText;
        }
        return null;
    }
}

/*
 * Parses an HTML string into styled text and runs a HashtagSpanTask over it on a background
 * scheduler. The outcome is delivered on the main thread, to a success action or to a fallback
 * that holds the parsed text. The observer is added to the caller's CompositeDisposable so it can
 * be disposed together with the caller's other work.
 */
package app.ui3;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import actions.ViewAction;
import background.BackgroundSchedulers;
import disposables.CompositeDisposable;
import fallbacks.TextFallback;
import html.HtmlParser;
import linkify.HashtagSpanTask;
import observers.ConsumerObserver;
import operators.SchedulingObserver;
import scheduling.WorkScheduler;
import sources.CallableSource;
import streams.Source;
import support.ErrorLogger;
import ui.Schedulers2;

import java.util.regex.Pattern;

public abstract class HtmlTextSetter {
    /**
     * Matches '#' followed by one or more Unicode letters, digits or underscores: "#cafe_2"
     * matches as a whole, while "# tag" does not match.
     */
    public static final Pattern HASHTAG_PATTERN = Pattern.compile("(#[\\p{L}0-9_]+)");

    public static void setHtmlText(TextView textView, String str, String str2, CompositeDisposable compositeDisposable) {
        // API 24 and above use the parser that takes a flags argument; older versions use the
        // single-argument Html.fromHtml.
        Spanned fromHtml = Build.VERSION.SDK_INT >= 24 ? HtmlParser.parse(str, 0) : Html.fromHtml(str);
        HashtagSpanTask task = new HashtagSpanTask(textView, fromHtml, str2, compositeDisposable);
        Source source = new CallableSource(task, 1).subscribeOn(BackgroundSchedulers.DEFAULT);
        WorkScheduler scheduler = Schedulers2.mainThread();
        ViewAction onSuccess = new ViewAction(textView, 6);
        TextFallback onError = new TextFallback(17, textView, fromHtml);
        ConsumerObserver observer = new ConsumerObserver(onSuccess, onError);
        try {
            source.subscribeActual(new SchedulingObserver(observer, scheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            ErrorLogger.handle(th);
            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
        // The observer is added only after subscribing succeeds; if subscribeActual throws,
        // nothing is added to the composite.
        compositeDisposable.add(observer);
    }
}

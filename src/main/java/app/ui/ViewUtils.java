/*
 * Provides helpers that show or hide the soft keyboard for a given text view and ignore any
 * failure along the way. The static initializer runs once, when the class first loads, before
 * either helper can run. It decodes constants and compiles a chain of regular expressions.
 */
package app.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.regex.Pattern;

import strings.StringDecoder;

public abstract class ViewUtils {
	static {
		StringDecoder.decodeConstant(-2088463685323892L);
		StringDecoder.decodeConstant(-2088540994735220L);
		StringDecoder.decodeConstant(-2088644073950324L);
		StringDecoder.decodeConstant(-2088712793427060L);
		StringDecoder.decodeConstant(-2088790102838388L);
		StringDecoder.decodeConstant(-2088906066955380L);
		new Hashtable<>();
		new Point();
		new DisplayMetrics();
		new DecelerateInterpolator();
		new AccelerateInterpolator();
		new OvershootInterpolator();
		new RectF();
		new Rect();
		// Pattern errors are caught here, so a bad expression does not stop the class from
		// loading.
		try {
			StringDecoder.decodeConstant(-2089009146170484L);
			Pattern.compile(StringDecoder.decodeConstant(-2089090750549108L));
			Pattern.compile(StringDecoder.decodeConstant(-2089116520352884L));
			Pattern.compile(StringDecoder.decodeConstant(-2089159470025844L));
			Pattern innerPattern = Pattern.compile(StringDecoder.decodeConstant(-2089189534796916L));
			StringDecoder.decodeConstant(-2090138722569332L);
			StringDecoder.decodeConstant(-2090465140083828L);
			StringDecoder.decodeConstant(-2090533859560564L);
			StringDecoder.decodeConstant(-2090636938775668L);
			// Places innerPattern's source text, through Pattern.toString, between two decoded
			// pieces. The next statement wraps this outer pattern the same way with more decoded
			// parts.
			Pattern outerPattern = Pattern.compile(StringDecoder.decodeConstant(-2091083615374452L) + innerPattern + StringDecoder.decodeConstant(-2091538881907828L));
			Pattern.compile(StringDecoder.decodeConstant(-2091547471842420L) + outerPattern + StringDecoder.decodeConstant(-2092419350203508L)
					+ StringDecoder.decodeConstant(-2092535314320500L) + StringDecoder.decodeConstant(-2092616918699124L));
		}
		catch(Exception e) {
		}
		StringDecoder.decodeConstant(-2092956221115508L);
		StringDecoder.decodeConstant(-2092960516082804L);
		StringDecoder.decodeConstant(-2092969106017396L);
		StringDecoder.decodeConstant(-2092977695951988L);
		StringDecoder.decodeConstant(-2092986285886580L);
		StringDecoder.decodeConstant(-2092994875821172L);
		new HashMap<>();
	}

	/**
	 * 画面キーボード非表示
	 */
	public static void hideKeyboard(final TextView view) {
		try {
			// A null view does nothing. The service is looked up by a decoded name, and a null or
			// wrong service fails inside the try and is ignored.
			if(view != null) {
				InputMethodManager inputMgr = ((InputMethodManager)view.getContext().getSystemService(StringDecoder.decode(-2083206645353588L, StringDecoder.keys)));
				// Hides the keyboard only when the input method manager reports that it is active,
				// passing flag 0 and the view's window token.
				if(inputMgr.isActive()) {
					inputMgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
					return;
				}
			}
			return;
		}
		catch(Exception e) {
			return;
		}
	}

	/**
	 * 画面キーボード表示
	 */
	public static void showKeyboard(final EditText view) {
		if(view != null) {
			// Flag 1 is SHOW_IMPLICIT. Any failure while asking for the keyboard is ignored.
			try {
				(((InputMethodManager)view.getContext().getSystemService(StringDecoder.decode(-2083129335942260L, StringDecoder.keys)))).showSoftInput(view, 1);
			}
			catch(Exception e) {
			}
		}
	}
}

/*
 * Runs one of several startup jobs off the main thread, chosen by the mode fixed at construction;
 * only mode 0 has follow-up work in onPostExecute. Mode 0 checks for a session cookie and stores
 * the result in HomeActivity.sessionActive, which onPostExecute reads to either show the home
 * screen or show a preference-gated dialog. Mode 1 starts the web interceptor, builds session
 * state in AppState, launches follow-up tasks and, when signed in, sends a status message through
 * CrashReporter. Modes other than 0, 1 and 2 run HomeActivity's background preparation and then
 * dismiss the activity's progress dialog.
 */
package app.ui3;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.rennolix.mp4mp3.app.HomeActivity;
import app.common.AppConfig;
import app.extractor.CookieUtils;
import app.extractor.ExtractorFactory;
import app.tasks.BackgroundTask;
import app.webintercept.WebInterceptor;

import crash.CrashReporter;
import dialogs.AlertBuilder;
import dialogs.AlertParams;
import strings.StringDecoder;

public final class LaunchTask extends AsyncTask {

	public final HomeActivity activity;

	public LaunchTask(HomeActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	/**
	 * @param params unused
	 */
	@Override
	public final Object doInBackground(Object[] params) {
		switch (mode) {
			case 0: { // check session
				// The result goes into a static flag because onPostExecute reads it later on the
				// UI thread.
				HomeActivity.sessionActive = CookieUtils.hasSession();
			}
			break;
			case 1: {
				String[] table = StringDecoder.keys;
				try
				{
					// Each setup step has its own catch, so a failure here does not stop the
					// session setup below.
					WebInterceptor.start();
				}
				catch (Exception | Error e) {
					e.printStackTrace();
				}
				try
				{
					String[] domains = CookieUtils.cookieDomains;
				}
				catch (Exception | Error e) {
					e.printStackTrace();
				}
				try {
					String cookie = null;
					if (CookieUtils.hasSession()) {
						cookie = CookieUtils.readSessionCookie();
					}
					else {
						cookie = StringDecoder.decode(-1721222506679412L, table);
					}

					String sessionToken;
					// A usable cookie is turned into its hashCode followed by a decoded suffix,
					// e.g. a hash of -123 gives "-123" plus the suffix; a null cookie or one equal
					// to the decoded sentinel gets a fixed decoded token instead.
					if (cookie != null && !StringDecoder.decode(-1721248276483188L, table).equals(cookie)) {
						sessionToken = cookie.hashCode() + StringDecoder.decode(-1721299816090740L, table);
					}
					else {
						sessionToken = StringDecoder.decode(-1721274046286964L, table);
					}


					// The client from deriveKey and the same token feed ExtractorFactory; if
					// either call throws, AppState.sessionKey keeps its previous value.
					okhttp3.OkHttpClient derivedKey = AppState.deriveKey(sessionToken);
					AppState.sessionKey =
						ExtractorFactory.create(derivedKey, sessionToken);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
				new BackgroundTask(this, 6).execute();
				try {
					// Blocks this worker for half a second before the sign-in check; an interrupt
					// is ignored and the check still runs.
					Thread.sleep(500L);
				} catch (Exception e) {
				}
				if (!AppConfig.isSignedIn()) {
					new HomeDataTask(2).execute();
				}
				else {
					CrashReporter reporter = CrashReporter.getInstance();
					StringBuilder sb = new StringBuilder();
					sb.append(StringDecoder.decode(-1721415780207732L, table));
					String verInfo = null;
					String[] tables = StringDecoder.extraKeys;
					// The label before the version depends on the account state: no account,
					// enabled and premium, enabled only, premium only, or neither each picks a
					// different decoded label.
					if (AppConfig.account == null) {
						String ver = StringDecoder.decode(-1631142453579L, tables);
						String version = AppConfig.version;
						sb.append(ver + version);
					}
					else if (AppConfig.premium || AppConfig.enabled) {
						if (AppConfig.enabled) {
							if (AppConfig.premium) {
								verInfo = StringDecoder.decode(-1699861930315L, tables) + AppConfig.version;
								sb.append(verInfo);
							}
							else {
								verInfo = StringDecoder.decode(-1682682061131L, tables) + AppConfig.version;
								sb.append(verInfo);
							}
						}
						else {
							verInfo = StringDecoder.decode(-1665502191947L, tables) + AppConfig.version;
							sb.append(verInfo);
						}
					}
					else {
						verInfo = StringDecoder.decode(-1648322322763L, tables) + AppConfig.version;
						sb.append(verInfo);
					}
					verInfo = sb.toString();
					// The message is wrapped in an Exception so that it can go through the
					// reporter's report method.
					Exception msg = new Exception(verInfo);
					reporter.report(msg);
				}
			}
			break;
			case 2: {
				activity.getClass();
			}
			break;
			default: {
				try
				{
					// A failing prepareInBackground is only printed, so finishPreparing still runs
					// after the two-second wait.
					try
					{
						HomeActivity.prepareInBackground();
					}
					catch (Exception e) {
						e.printStackTrace();
					}
					try {
						Thread.sleep(2000L);
					}
					catch (InterruptedException e) {
						e.printStackTrace();
					}
					HomeActivity.finishPreparing();
					activity.progressDialog.dismiss();
				}
				catch (Exception e) {
					e.printStackTrace();
					// If finishPreparing or the dismiss throws, ActionTask mode 8 is posted to the
					// UI thread, the error is reported, and a second dismiss is tried.
					activity.runOnUiThread(new ActionTask(this, 8));
					AppUtils.reportError(null, e);
					activity.progressDialog.dismiss();
				}
			}
		}

		return null;
	}

	@Override
	public void onPostExecute(Object result) {
		switch (mode) {
			case 0: { // check session
				HomeActivity home = activity;
				try {
					// Called before any branch, so it runs even when nothing is shown.
					HomeActivity.stallMainThread(home);

					if (HomeActivity.sessionActive) {
						if (AppConfig.enabled)
							home.showHome();
					}
					else if (AppConfig.enabled) {
						SharedPreferences sp = AppState.getPreferences();
						String[] observers = StringDecoder.keys;
						String checkKey = StringDecoder.decode(-1719478749957236L, observers);
						// The preference defaults to true, so the dialog appears until a false
						// value is stored.
						if (sp.getBoolean(checkKey, true)) {
							DialogClickListener2 li = new DialogClickListener2(this, 0);
							try {
								String dialogTitle = StringDecoder.decode(-1719538879499380L, observers);
								String positiveBtnTitle = StringDecoder.decode(-1719620483878004L, observers);
								String negativeBtnTitle = StringDecoder.decode(-1719637663747188L, observers);

								// Texts from WebInterceptor replace the defaults only when its
								// title is non-empty; each button text is replaced only if its own
								// value is non-empty.
								if (!TextUtils.isEmpty(WebInterceptor.dialogTitle)) {
									dialogTitle = WebInterceptor.dialogTitle;
									if (!TextUtils.isEmpty(WebInterceptor.dialogPositive)) {
										positiveBtnTitle = WebInterceptor.dialogPositive;
									}
									if (!TextUtils.isEmpty(WebInterceptor.dialogNegative)) {
										negativeBtnTitle = WebInterceptor.dialogNegative;
									}
								}

								AlertBuilder alb = new AlertBuilder(home);
								AlertParams params = alb.params;
								params.message = dialogTitle + StringDecoder.decode(-1719650548649076L, observers);

								alb.setPositiveButton(positiveBtnTitle, li);
								alb.setNegativeButton(negativeBtnTitle, li);
								// Both buttons share one listener, and the dialog cannot be
								// dismissed without pressing one of them.
								params.cancelable = false;

								alb.show();
								// Stores a false flag after show(); if anything above throws, the
								// catch skips this write.
								String storeKey = StringDecoder.decode(-1719663433550964L, observers);
								AppState.getPreferences().edit().putBoolean(storeKey, false).apply();
							}
							catch (Exception err) {
								err.printStackTrace();
							}
						}
						else if (AppConfig.enabled) {
							home.showHome();
						}
					}
					else {
						if (AppConfig.enabled)
							home.showHome();
					}
				}
				catch (Exception e) {
					// Any failure while handling mode 0 is sent to the crash reporter instead of
					// propagating out of the UI callback.
					CrashReporter.getInstance().report(e);
				}
				return;
			}
			default:
				super.onPostExecute(result);
		}
	}

	/**
	 * Selects the branch in both doInBackground and onPostExecute.
	 */
	public final int mode;
}

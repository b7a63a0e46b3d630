/*
 * Serves two roles. As a Rule.RPattern it checks whether a character of the input occurs in the
 * target string and compares that result with enabled, so enabled false inverts the test. As an
 * OnSuccessListener it stores enabled in the messaging preferences under proxy_retention.
 */
package functional;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

import app.core.PreferenceStore;

import org.apache.commons.codec.language.bm.Rule;

public final class SwitchPatternListener
implements Rule.RPattern,
OnSuccessListener {
    public final int mode;
    public final Object target;
    public final boolean enabled;

    public SwitchPatternListener(int n, Object object, boolean bl) {
        this.mode = n;
        this.target = object;
        this.enabled = bl;
    }

    @Override
    public boolean isMatch(CharSequence charSequence) {
        switch (this.mode) {
            default: {
                // Any mode other than 0 and 1 tests the last character. With target "aeiou" and
                // enabled true, "ba" matches and "ab" does not; empty input never matches.
                return charSequence.length() > 0 && (((String)this.target).indexOf(charSequence.charAt(charSequence.length() - 1)) >= 0) == this.enabled;
            }
            case 1: {
                return charSequence.length() > 0 && (((String)this.target).indexOf(charSequence.charAt(0)) >= 0) == this.enabled;
            }
            case 0: 
        }
        // Mode 0 requires exactly one character, so "a" can match while "aa" never does.
        return charSequence.length() == 1 && (((String)this.target).indexOf(charSequence.charAt(0)) >= 0) == this.enabled;
    }

    @Override
    public void onSuccess(Object object) {
        Void result = (Void)object;
        SharedPreferences.Editor editor = PreferenceStore.getMessagingPreferences((Context)this.target).edit();
        editor.putBoolean("proxy_retention", this.enabled);
        // apply commits to memory at once and writes to disk in the background.
        editor.apply();
    }
}

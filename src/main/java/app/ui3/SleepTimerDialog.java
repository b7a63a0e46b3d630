package app.ui3;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.videodownloader.R;

import strings.StringPool;

/**
 * Lets the user enter a sleep time as digits in three text views and starts or cancels an app-wide
 * exit timer. Digits shift in from the right and back out, and every change recomputes the
 * minutes, enables or disables the controls and stores the value as seconds in preferences. Keypad
 * views and hardware keys both drive the entry. The positive button holds a wake lock and restarts
 * the shared ExitTimer; the negative button cancels it.
 */
public final class SleepTimerDialog extends AlertDialog implements DialogInterface.OnClickListener, DialogInterface.OnShowListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public DebugFlagLoader settings;
    public TextView onesView;
    public TextView tensView;
    public TextView hoursView;
    public Button positiveButton;
    public ImageView backspaceView;

    public SleepTimerDialog(ContextThemeWrapper context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Shifts digits one place right and refills the hours view from the string pool.
     */
    public final void deleteDigit() {
        this.onesView.setText(this.tensView.getText());
        this.tensView.setText(this.hoursView.getText());
        this.hoursView.setText(StringPool.get(-1895671193341044L, StringPool.table));
        this.updateControls();
    }

    /**
     * Hours, tens and ones views hold 1, 3 and 5, giving 5 + 30 + 60 = 95 minutes.
     */
    public final int getTotalMinutes() {
        int total = Integer.parseInt(this.onesView.getText().toString()) +
                10 * Integer.parseInt(this.tensView.getText().toString());
        total += 60 * Integer.parseInt(this.hoursView.getText().toString());
        return total;
    }

    /**
     * Typing 1, 3, 5 shifts them left into hours, tens and ones, which reads as 95 minutes.
     */
    public final void appendDigit(int digit) {
        this.hoursView.setText(this.tensView.getText());
        this.tensView.setText(this.onesView.getText());
        this.onesView.setText(Integer.toString(digit));
        this.updateControls();
    }

    /**
     * The positive button is null until onShow captures it, hence the check. The saved value is in
     * seconds, so 95 minutes is stored as 5700.
     */
    public final void updateControls() {
        int minutes = this.getTotalMinutes();

        if (this.positiveButton != null) {
            this.positiveButton.setEnabled(minutes > 0);
        }
        if (this.backspaceView != null) {
            this.backspaceView.setEnabled(minutes > 0);
        }

        SharedPreferences.Editor editor = AppContext.preferences().edit();
        editor.putInt(StringPool.get(-1895679783275636L, StringPool.table), minutes * 60);
        editor.apply();
    }

    /**
     * Splits the value into value/60, then the tens and ones of the remainder; 95 gives 1, 3 and
     * 5.
     */
    public final void setDisplayedTime(int timeInSeconds) {
        this.hoursView.setText(Integer.toString(timeInSeconds / 60));
        this.tensView.setText(Integer.toString((timeInSeconds % 60 / 10)));
        this.onesView.setText(Integer.toString((timeInSeconds % 60 % 10)));
    }

    /**
     * Sets the static debug flag and saves it to preferences.
     */
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        DebugFlagLoader.debugEnabled = checked;

        SharedPreferences.Editor editor = AppContext.preferences().edit();
        editor.putBoolean(StringPool.get(-1895752797719668L, StringPool.table), checked);
        editor.apply();
        this.settings.getClass();
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();

        if (id == R.id.backspace) {
            this.deleteDigit();
        } else if (id == R.id.key_0) {
            this.appendDigit(0);
        } else if (id == R.id.key_1) {
            this.appendDigit(1);
        } else if (id == R.id.key_2) {
            this.appendDigit(2);
        } else if (id == R.id.key_3) {
            this.appendDigit(3);
        } else if (id == R.id.key_4) {
            this.appendDigit(4);
        } else if (id == R.id.key_5) {
            this.appendDigit(5);
        } else if (id == R.id.key_6) {
            this.appendDigit(6);
        } else if (id == R.id.key_7) {
            this.appendDigit(7);
        } else if (id == R.id.key_8) {
            this.appendDigit(8);
        } else if (id == R.id.key_9) {
            this.appendDigit(9);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;

        if (keyCode == 67) { // KEYCODE_DEL
            this.deleteDigit();
        } else if (keyCode != 81 && keyCode != 69) { // KEYCODE_PLUS, KEYCODE_MINUS
            switch (keyCode) {
                case 7: // KEYCODE_0
                case 8: // KEYCODE_1
                case 9: // KEYCODE_2
                case 10: // KEYCODE_3
                case 11: // KEYCODE_4
                case 12: // KEYCODE_5
                case 13: // KEYCODE_6
                case 14: // KEYCODE_7
                case 15: // KEYCODE_8
                case 16: // KEYCODE_9
                    this.appendDigit(keyCode - 7);
                    break;
                default:
                    return super.onKeyDown(keyCode, event);
            }
        } else {
            // Plus and minus move the total by one minute, never below 0; the display is redrawn
            // only when the value changes, so minus at 0 does nothing.
            int totalMinutes = this.getTotalMinutes();
            int newMinutes;

            if (keyCode == 69) { // KEYCODE_MINUS
                newMinutes = totalMinutes - 1;
            } else { // KEYCODE_PLUS
                newMinutes = totalMinutes + 1;
            }

            if (newMinutes < 0) {
                newMinutes = 0;
            }

            if (totalMinutes != newMinutes) {
                this.setDisplayedTime(newMinutes);
                this.updateControls();
            }
        }

        return handled;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // -1 is DialogInterface.BUTTON_POSITIVE; it is enabled only for a nonzero time.
        this.positiveButton = ((AlertDialog)dialog).getButton(-1);

        if (this.positiveButton != null) {
            int minutes = this.getTotalMinutes();
            this.positiveButton.setEnabled(minutes > 0);
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int minutes = this.getTotalMinutes();

        this.settings.getClass();

        // On the positive button with a nonzero time, the delay is in milliseconds, so 95 minutes
        // gives 5,700,000.
        if (which == -1 && minutes > 0) {
            long delay = 60000 * minutes; // Convert to milliseconds

            try {
                // Level 1 is PARTIAL_WAKE_LOCK. The lock is created once and reused, and if
                // acquiring it still leaves it unheld, a new lock replaces it and is acquired.
                if (AppContext.wakeLock == null) {
                    PowerManager pm = (PowerManager)AppContext.context().getSystemService(StringPool.get(-1977915522092148L, StringPool.table));
                    AppContext.wakeLock = pm.newWakeLock(1, StringPool.get(-1977941291895924L, StringPool.table));
                }

                if (!AppContext.wakeLock.isHeld()) {
                    AppContext.wakeLock.acquire();
                }
                if (!AppContext.wakeLock.isHeld()) {
                    PowerManager pm = (PowerManager)AppContext.context().getSystemService(StringPool.get(-1978027191241844L, StringPool.table));
                    AppContext.wakeLock = pm.newWakeLock(1, StringPool.get(-1978052961045620L, StringPool.table));
                    AppContext.wakeLock.acquire();
                }

                // Any running exit timer is cancelled before a new one starts, so only one counts
                // down.
                if (AppContext.exitTimer != null) {
                    AppContext.exitTimer.cancel();
                }
                AppContext.exitTimer = new ExitTimer(delay, 1000L);
                AppContext.exitTimer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The confirmation runnable is posted even if the timer setup threw.
            HomeActivity.instance.runOnUiThread(new SleepTimerToast(minutes));
        }

        // -2 is DialogInterface.BUTTON_NEGATIVE. The wake lock is released only when a timer
        // existed, and timerActive is cleared either way.
        if (which == -2) {
            try {
                if (AppContext.exitTimer != null) {
                    AppContext.exitTimer.cancel();
                    AppContext.exitTimer = null;
                    if (AppContext.wakeLock != null && AppContext.wakeLock.isHeld()) {
                        AppContext.wakeLock.release();
                    }
                }

                AppContext.timerActive = false;
            } catch (Exception e) {
                e.printStackTrace();
            }

            HomeActivity.instance.runOnUiThread(new HomeActionRunnable(6));
        }
    }
}

/*
 * Dialog with an editable text field that is prefilled from text and wired to two clickable views
 * and a text watcher. When the given context resolves to an AppCompatActivity, the dialog observes
 * that activity's lifecycle and cancels itself on ON_STOP. A static trim helper strips whitespace
 * from both ends of a string.
 */
package app.media2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.rennolix.mp4mp3.videodownloader.R;

import app.media3.Transform;
import app.ui3.AppContext;
import app.util.AppInitializer;

public final class InputDialog extends AppCompatDialog implements LifecycleObserver {
  public static final int STABLE = 0;
  public final CharSequence text;
  public final Transform callback;

  public InputDialog(Context context, String str, Transform inputCallback) {
    super(context, R.style.ta);
    Activity findActivity = AppInitializer.findActivity(context);
    // With any other kind of host, nothing observes the lifecycle, so the dialog is not cancelled
    // automatically when the host stops.
    if (findActivity instanceof AppCompatActivity) {
      ((AppCompatActivity) findActivity).getLifecycle().addObserver(this);
    }
    this.text = str;
    this.callback = inputCallback;
  }

  // Strips leading and trailing whitespace, including Unicode space characters
  public static final CharSequence trim(String str) {
    // The scan first moves i forward past leading blanks, then z flips and length moves backward.
    // For example, "  ab " ends with i=2 and length=3, giving "ab".
    int length = str.length() - 1;
    int i = 0;
    boolean z = false;
    while (i <= length) {
      char c = str.charAt(!z ? i : length);
      boolean z2 = Character.isWhitespace(c) || Character.isSpaceChar(c);
      if (z) {
        if (!z2) {
          break;
        }
        length--;
      } else if (z2) {
        i++;
      } else {
        z = true;
      }
    }
    // An all-blank string ends with i one past length, such as i=3 and length=2 for "   ", so the
    // result is empty; an empty input gives length -1 and also returns "".
    return str.subSequence(i, length + 1);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public final void onActivityStop() {
    // Cancel rather than dismiss, so any cancel listener runs when the hosting activity stops.
    cancel();
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(
        LayoutInflater.from(AppContext.baseContext)
            .inflate(com.rennolix.mp4mp3.videodownloader.R.layout.layout4, null));
    Window window = getWindow();
    if (window != null) {
      window.setSoftInputMode(5);
    }
    TextView textView = (TextView) findViewById(com.rennolix.mp4mp3.videodownloader.R.id.b7a);
    if (textView != null) {
      textView.setOnClickListener(new DialogClickListener(this, 1));
    }
    // The text is filled in before the watcher is attached at the step below, so the prefill does
    // not trigger it.
    CharSequence charSequence = this.text;
    if (charSequence != null) {
      EditText editText = (EditText) findViewById(com.rennolix.mp4mp3.videodownloader.R.id.tb);
      if (editText != null) {
        editText.setText(charSequence);
      }
    }
    EditText editText2 = (EditText) findViewById(com.rennolix.mp4mp3.videodownloader.R.id.tb);
    if (editText2 != null) {
      editText2.addTextChangedListener(new MultiTextWatcher(this, 0));
    }
    TextView textView2 = (TextView) findViewById(com.rennolix.mp4mp3.videodownloader.R.id.b7b);
    if (textView2 != null) {
      textView2.setOnClickListener(new DialogClickListener(this, 0));
    }
  }
}

package compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's own activities: an AppCompat activity, so the screens get the support
 * fragment manager and the AppCompat theme and action bar handling.
 */
public class CompatActivity extends AppCompatActivity {
}

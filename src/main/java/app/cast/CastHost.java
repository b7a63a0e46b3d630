package app.cast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity that can cast; the Cast session manager and the Play services check are looked up
 * for it through CastLazyProvider and PlayServicesCheck.
 */
public abstract class CastHost extends AppCompatActivity {
}

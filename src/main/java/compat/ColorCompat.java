package compat;

import androidx.core.content.ContextCompat;

/** ContextCompat under the name the app's callers use: colours, system services, receivers and foreground services. */
public class ColorCompat extends ContextCompat {
}

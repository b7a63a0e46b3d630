/*
 * Annotation carrying a string value, kept at runtime for reflection.
 */
package app.state2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeKey {
    String value();
}

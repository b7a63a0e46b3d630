/*
 * Declares an empty final class with no fields or behaviour.
 */
package com.rennolix.mp4mp3.app;

public final class NoOpHolder {
}

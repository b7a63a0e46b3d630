package model;

/** A page's event that the home screen is sent (message 19). */
public final class PageEvent {
}

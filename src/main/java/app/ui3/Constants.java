package app.ui3;

public final class Constants {}

package app.ui3;

/**
 * The repository that AppHelper builds once and keeps.
 */
public interface Repository {
}

/*
 * Contract of two no-argument methods: reset2 and release.
 */
package app.ui3;

public interface Resettable {
    public void reset2();

    public void release();
}

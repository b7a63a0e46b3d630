/*
 * Sets the title bar of the loader's owner from a value whose type depends on the mode: mode 0
 * expects a CacheKey and uses its title, and any other mode expects a String array and uses its
 * first element. A value of the wrong type throws ClassCastException, and an empty array throws an
 * index error.
 */
package app.ui3;

public final class ActionRunnable4 implements Runnable {
    public final int mode;
    public final HomeSectionsLoader owner;
    public final Object value;

    public ActionRunnable4(HomeSectionsLoader owner, Object value, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                CacheKey titleObject = (CacheKey) value;
                this.owner.owner.titleBar.setTitle(titleObject.title);
                break;
            }
            default: {
                String[] titleArray = (String[]) value;
                this.owner.owner.titleBar.setTitle(titleArray[0]);
            }
        }
    }
}

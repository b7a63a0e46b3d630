package holders;

/**
 * Holds one value, empty until one is given.
 */
public class Holder {
    public Object value;

    public Holder() {
    }

    public Holder(Object value) {
        this.value = value;
    }
}

package products;

/**
 * The product that a producer makes when none is given, of a given size.
 */
public class DefaultProduct extends Product {
    public final int size;

    public DefaultProduct(int size) {
        this.size = size;
    }
}

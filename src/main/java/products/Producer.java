package products;

/**
 * Makes a product on each call.
 */
public interface Producer {
    Product call();
}

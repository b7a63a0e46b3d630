package products;

/**
 * What a producer makes.
 */
public class Product {
}

package result;

/**
 * A finished lookup's outcome, that a Resolver is given before it resolves.
 */
public class Result {
}

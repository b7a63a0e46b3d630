package app.resolver;

/**
 * A link in the media resolvers' chain: CompositeResolver is one, and holds the nodes that a
 * request passes through before its resolvers.
 */
public interface ResolverNode {
}

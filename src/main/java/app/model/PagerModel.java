package app.model;

/**
 * The model of a pager that a ModelHandler takes. The first commit calls no member of it.
 */
public final class PagerModel {
}

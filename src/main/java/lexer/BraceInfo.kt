package lexer

/**
 * An open brace: whether it opens a block rather than an object literal, and the parenthesis
 * right before it, if any.
 */
class BraceInfo(@JvmField val isBlock: Boolean, @JvmField val paren: ParenInfo?)

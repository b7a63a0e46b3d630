package lexer

/**
 * An open parenthesis: whether it holds a function expression's parameters, and whether it holds
 * the condition of `if`, `while`, `for` or `with`.
 */
class ParenInfo(@JvmField val functionExpression: Boolean, @JvmField val conditional: Boolean)

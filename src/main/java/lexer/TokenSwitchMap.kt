package lexer

/**
 * The case numbers that the brace matcher switches on, by [Token] ordinal: 1 `(`, 2 `{`, 3 `)`,
 * 4 `}`, 5 `[`, 6 `:`, 7 to 9 `return`, `yield` and `throw`; 0 for any other token.
 */
object TokenSwitchMap {
    @JvmField
    val `$SwitchMap$lexer$Token` = IntArray(Token.entries.size).also {
        listOf(Token.LP, Token.LC, Token.RP, Token.RC, Token.LB, Token.COLON, Token.RETURN, Token.YIELD, Token.THROW)
            .forEachIndexed { case, token -> it[token.ordinal] = case + 1 }
    }
}

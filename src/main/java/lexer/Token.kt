package lexer

/**
 * The kinds of JavaScript token that [Tokenizer] reads. A keyword is a reserved word, a punctuator
 * any operator or bracket; an operator is a punctuator after which an expression begins (so a
 * following `/` starts a regular expression and a `{` an object literal).
 */
enum class Token(@JvmField val isKeyw: Boolean = false, @JvmField val isPunct: Boolean = false, @JvmField val isOp: Boolean = false) {
    EOF, EOL, COMMENT, NAME, NUMBER, STRING, TEMPLATE, REGEXP, TRUE, FALSE, NULL,

    BREAK(true), CASE(true), CATCH(true), CLASS(true), CONST(true), CONTINUE(true), DEBUGGER(true),
    DEFAULT(true), DELETE(true), DO(true), ELSE(true), EXPORT(true), EXTENDS(true), FINALLY(true),
    FOR(true), FUNCTION(true), IF(true), IMPORT(true), IN(true), INSTANCEOF(true), LET(true),
    NEW(true), RETURN(true), SUPER(true), SWITCH(true), THIS(true), THROW(true), TRY(true),
    TYPEOF(true), VAR(true), VOID(true), WHILE(true), WITH(true), YIELD(true),

    LP(isPunct = true), RP(isPunct = true), LC(isPunct = true), RC(isPunct = true),
    LB(isPunct = true), RB(isPunct = true), SEMI(isPunct = true), DOT(isPunct = true),
    DOTDOTDOT(isPunct = true), QUESTION_DOT(isPunct = true), ARROW(isPunct = true),
    INC(isPunct = true), DEC(isPunct = true),

    COMMA(false, true, true), COLON(false, true, true), HOOK(false, true, true),
    ASSIGN(false, true, true), ASSIGN_ADD(false, true, true), ASSIGN_SUB(false, true, true),
    ASSIGN_MUL(false, true, true), ASSIGN_DIV(false, true, true), ASSIGN_MOD(false, true, true),
    ASSIGN_EXP(false, true, true), ASSIGN_LSH(false, true, true), ASSIGN_RSH(false, true, true),
    ASSIGN_URSH(false, true, true), ASSIGN_BITAND(false, true, true), ASSIGN_BITOR(false, true, true),
    ASSIGN_BITXOR(false, true, true), ASSIGN_AND(false, true, true), ASSIGN_OR(false, true, true),
    ASSIGN_NULLISH(false, true, true),
    ADD(false, true, true), SUB(false, true, true), MUL(false, true, true), DIV(false, true, true),
    MOD(false, true, true), EXP(false, true, true), NOT(false, true, true), BITNOT(false, true, true),
    AND(false, true, true), OR(false, true, true), NULLISH(false, true, true),
    BITAND(false, true, true), BITOR(false, true, true), BITXOR(false, true, true),
    LSH(false, true, true), RSH(false, true, true), URSH(false, true, true),
    EQ(false, true, true), NE(false, true, true), SHEQ(false, true, true), SHNE(false, true, true),
    LT(false, true, true), LE(false, true, true), GT(false, true, true), GE(false, true, true);

    /** Whether the keyword takes a parenthesised condition: `if`, `while`, `for` and `with`. */
    fun isConditional(): Boolean = this == IF || this == WHILE || this == FOR || this == WITH

    companion object {
        @JvmField
        val KEYWORDS: Map<String, Token> = entries.filter { it.isKeyw || it == TRUE || it == FALSE || it == NULL }
            .associateBy { it.name.lowercase() }
    }
}

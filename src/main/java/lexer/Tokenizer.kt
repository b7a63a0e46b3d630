package lexer

import errors.ExtractorException
import java.util.ArrayDeque

/**
 * Reads JavaScript source one [Token] at a time, for the brace matcher that cuts a function or an
 * object out of a player script. Offsets count characters of the source: [tokenStart] is where the
 * last token began and [tokenEnd] just after it. A `/` is handed on as [Token.DIV] or
 * [Token.ASSIGN_DIV]; whether it starts a regular expression is the caller's to tell, and the
 * caller then reads the expression with [readChar] and [addToString].
 */
class Tokenizer(private val source: String) {
    /** Characters read so far, less those handed back. */
    @JvmField
    var cursor = 0

    /** The line that reading has reached, from 0. */
    @JvmField
    var lineNumber = 0

    @JvmField
    var tokenStart = 0

    @JvmField
    var tokenEnd = 0

    private var position = 0
    private var lineEndPending = false
    private val ungot = ArrayDeque<Int>()
    private val buffer = StringBuilder()

    /** The length of the text gathered for the token; setting 0 empties it. */
    var bufferLength: Int
        get() = buffer.length
        set(value) = buffer.setLength(value)

    fun addToString(c: Int) {
        buffer.append(c.toChar())
    }

    /**
     * The next character, or -1 at the end. Unless ignoreLineEnd, a line end ("\r\n" too) is read
     * as '\n' and counted once the character after it is read; skipFormattingChars passes over
     * format characters such as a zero-width joiner.
     */
    fun readChar(skipFormattingChars: Boolean, ignoreLineEnd: Boolean): Int {
        while (true) {
            val c: Int
            if (ungot.isNotEmpty()) {
                c = ungot.pop()
                cursor++
            } else {
                if (position >= source.length) return -1
                if (lineEndPending) {
                    lineNumber++
                    lineEndPending = false
                }
                c = source[position++].code
                cursor++
                if (c == '\r'.code && !ignoreLineEnd && position < source.length && source[position] == '\n') {
                    position++
                    cursor++
                }
            }
            if (c == '\n'.code || c == '\r'.code || c == 0x2028 || c == 0x2029) {
                if (ignoreLineEnd) return c
                lineEndPending = true
                return '\n'.code
            }
            if (skipFormattingChars && Character.getType(c) == Character.FORMAT.toInt()) continue
            return c
        }
    }

    /** Hands a character back, to be read again next; the end (-1) needs no handing back. */
    fun ungetChar(c: Int) {
        if (c == -1) return
        if (c == '\n'.code) lineEndPending = false
        ungot.push(c)
        cursor--
    }

    fun ungetRawChar(c: Int) = ungetChar(c)

    @Throws(ExtractorException::class)
    fun nextToken(): Token {
        var c = readChar(true, false)
        while (c != -1 && c != '\n'.code && (Character.isWhitespace(c) || Character.isSpaceChar(c))) {
            c = readChar(true, false)
        }
        tokenStart = cursor - 1
        buffer.setLength(0)
        val token = when {
            c == -1 -> {
                tokenStart = cursor
                Token.EOF
            }
            c == '\n'.code -> Token.EOL
            Character.isJavaIdentifierStart(c) || c == '#'.code || c == '\\'.code -> {
                while (c != -1 && (Character.isJavaIdentifierPart(c) || c == '#'.code || c == '\\'.code)) {
                    addToString(c)
                    c = readChar(true, false)
                }
                ungetChar(c)
                Token.KEYWORDS[buffer.toString()] ?: Token.NAME
            }
            Character.isDigit(c) || c == '.'.code && Character.isDigit(peek()) -> readNumber(c)
            c == '"'.code || c == '\''.code -> readString(c)
            c == '`'.code -> readTemplate()
            c == '/'.code -> readSlash()
            else -> readPunctuator(c)
        }
        tokenEnd = cursor
        return token
    }

    private fun peek(): Int {
        val c = readChar(true, false)
        ungetChar(c)
        return c
    }

    private fun readNumber(first: Int): Token {
        var c = first
        var last = 0
        while (c != -1 && (Character.isLetterOrDigit(c) || c == '.'.code || c == '_'.code
                    || (c == '+'.code || c == '-'.code) && (last == 'e'.code || last == 'E'.code))) {
            addToString(c)
            last = c
            c = readChar(true, false)
        }
        ungetChar(c)
        return Token.NUMBER
    }

    private fun readString(quote: Int): Token {
        while (true) {
            var c = readChar(false, false)
            if (c == -1 || c == '\n'.code) throw ExtractorException("msg.unterminated.string.lit")
            if (c == quote) return Token.STRING
            if (c == '\\'.code) {
                addToString(c)
                // An escaped line end continues the string on the next line.
                c = readChar(false, false)
                if (c == -1) throw ExtractorException("msg.unterminated.string.lit")
            }
            addToString(c)
        }
    }

    /** A template literal; braces inside its `${...}` parts stay inside it. */
    private fun readTemplate(): Token {
        var depth = 0
        while (true) {
            var c = readChar(false, false)
            if (c == -1) throw ExtractorException("msg.unterminated.template.lit")
            when {
                c == '`'.code && depth == 0 -> return Token.TEMPLATE
                c == '\\'.code -> {
                    addToString(c)
                    c = readChar(false, false)
                    if (c == -1) throw ExtractorException("msg.unterminated.template.lit")
                }
                c == '$'.code && depth == 0 && peek() == '{'.code -> {
                    addToString(c)
                    c = readChar(false, false)
                    depth++
                }
                c == '{'.code && depth > 0 -> depth++
                c == '}'.code && depth > 0 -> depth--
            }
            addToString(c)
        }
    }

    private fun readSlash(): Token {
        val c = readChar(true, false)
        when (c) {
            '/'.code -> {
                var d = readChar(false, false)
                while (d != -1 && d != '\n'.code) d = readChar(false, false)
                ungetChar(d)
                return Token.COMMENT
            }
            '*'.code -> {
                var previous = 0
                while (true) {
                    val d = readChar(false, false)
                    if (d == -1) throw ExtractorException("msg.unterminated.comment")
                    if (previous == '*'.code && d == '/'.code) return Token.COMMENT
                    previous = d
                }
            }
            '='.code -> return Token.ASSIGN_DIV
        }
        ungetChar(c)
        return Token.DIV
    }

    /** The longest punctuator that the input starts with, such as `>>>=` before `>>`. */
    private fun readPunctuator(first: Int): Token {
        var text = first.toChar().toString()
        while (true) {
            val c = readChar(true, false)
            if (c != -1 && PUNCTUATORS.keys.any { it.startsWith(text + c.toChar()) }) {
                text += c.toChar()
            } else {
                ungetChar(c)
                break
            }
        }
        while (text !in PUNCTUATORS && text.length > 1) {
            ungetChar(text.last().code)
            text = text.dropLast(1)
        }
        return PUNCTUATORS[text] ?: throw ExtractorException("msg.illegal.character")
    }

    companion object {
        private val PUNCTUATORS: Map<String, Token> = mapOf(
            "(" to Token.LP, ")" to Token.RP, "{" to Token.LC, "}" to Token.RC, "[" to Token.LB,
            "]" to Token.RB, ";" to Token.SEMI, "," to Token.COMMA, ":" to Token.COLON,
            "?" to Token.HOOK, "?." to Token.QUESTION_DOT, "??" to Token.NULLISH,
            "??=" to Token.ASSIGN_NULLISH, "." to Token.DOT, "..." to Token.DOTDOTDOT,
            "=>" to Token.ARROW, "=" to Token.ASSIGN, "==" to Token.EQ, "===" to Token.SHEQ,
            "!" to Token.NOT, "!=" to Token.NE, "!==" to Token.SHNE, "+" to Token.ADD,
            "++" to Token.INC, "+=" to Token.ASSIGN_ADD, "-" to Token.SUB, "--" to Token.DEC,
            "-=" to Token.ASSIGN_SUB, "*" to Token.MUL, "**" to Token.EXP, "*=" to Token.ASSIGN_MUL,
            "**=" to Token.ASSIGN_EXP, "%" to Token.MOD, "%=" to Token.ASSIGN_MOD, "<" to Token.LT,
            "<=" to Token.LE, "<<" to Token.LSH, "<<=" to Token.ASSIGN_LSH, ">" to Token.GT,
            ">=" to Token.GE, ">>" to Token.RSH, ">>=" to Token.ASSIGN_RSH, ">>>" to Token.URSH,
            ">>>=" to Token.ASSIGN_URSH, "&" to Token.BITAND, "&&" to Token.AND,
            "&=" to Token.ASSIGN_BITAND, "&&=" to Token.ASSIGN_AND, "|" to Token.BITOR,
            "||" to Token.OR, "|=" to Token.ASSIGN_BITOR, "||=" to Token.ASSIGN_OR,
            "^" to Token.BITXOR, "^=" to Token.ASSIGN_BITXOR, "~" to Token.BITNOT
        )
    }
}

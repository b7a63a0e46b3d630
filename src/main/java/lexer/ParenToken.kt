package lexer

import app.media.MediaManager

/** A seen `(` or `)` with its line and what is known of the parenthesis. */
class ParenToken(token: Token, line: Int, @JvmField val info: ParenInfo) : MediaManager(token, line)

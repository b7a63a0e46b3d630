package lexer

import app.media.MediaManager

/** A seen `{` or `}` with its line and what is known of the brace. */
class BraceToken(token: Token, line: Int, @JvmField val info: BraceInfo) : MediaManager(token, line)

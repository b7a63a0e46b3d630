package ht

/**
 * A source of values that a plugin hook may see when it is assembled.
 */
interface Stream

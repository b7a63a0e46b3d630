package uc

/**
 * A role that MediaCompat takes; its callers show no members.
 */
interface Registrar

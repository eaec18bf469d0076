// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.kword

/**
 * The translation library itself; it also locates its bundled resources.
 */
object KWord

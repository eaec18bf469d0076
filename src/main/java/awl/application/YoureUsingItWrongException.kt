/*
 * Exception type that carries only a message and holds no other state.
 */
package awl.application

class YoureUsingItWrongException(message: String) : Exception(message)

/*
 * Tags a request with an identifier and its arguments.
 */
package ca.zenvazo.jasper.api

data class RequestContext private constructor(val identifier: String, val arguments: List<Any>) {
    /**
     * Copies the varargs into a List so that data-class equality and hashing compare argument
     * contents, not array identity.
     */
    constructor(identifier: String, vararg arguments: Any) : this(identifier, arguments.toList())
}

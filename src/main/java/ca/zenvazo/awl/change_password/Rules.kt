/*
 * Sealed root of the rule objects, so the set of rules is closed.
 */
package ca.zenvazo.awl.change_password

sealed class Rules : PasswordRules

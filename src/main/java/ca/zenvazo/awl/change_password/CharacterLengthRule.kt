/*
 * Passes lengths from 8 through 128 inclusive, so 7 characters fail and 128 pass.
 */
package ca.zenvazo.awl.change_password

object CharacterLengthRule : Rules() {

    override fun evaluate(password: CharSequence): Boolean {
        return password.length in 8..128
    }
}

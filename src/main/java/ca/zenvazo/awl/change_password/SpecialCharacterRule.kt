/*
 * Passes only when one of @#$%^&+= appears, so a character such as ! does not count.
 */
package ca.zenvazo.awl.change_password

object SpecialCharacterRule : Rules() {

    override fun evaluate(password: CharSequence): Boolean {
        val regex = Regex("""(?=.*[@#$%^&+=])""")
        return regex.containsMatchIn(password)
    }
}

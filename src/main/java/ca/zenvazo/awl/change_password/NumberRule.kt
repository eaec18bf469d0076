/*
 * Passes when at least one ASCII digit appears anywhere in the password.
 */
package ca.zenvazo.awl.change_password

object NumberRule : Rules() {

    override fun evaluate(password: CharSequence): Boolean {
        val regex = Regex("""(?=.*[0-9])""")
        return regex.containsMatchIn(password)
    }
}

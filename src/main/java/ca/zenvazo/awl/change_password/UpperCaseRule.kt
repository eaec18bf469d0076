/*
 * Passes when any ASCII capital from A to Z appears, so accented capitals do not count.
 */
package ca.zenvazo.awl.change_password

object UpperCaseRule : Rules() {

    override fun evaluate(password: CharSequence): Boolean {
        val regex = Regex("""(?=.*[A-Z])""")
        return regex.containsMatchIn(password)
    }
}

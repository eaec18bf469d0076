/*
 * Passes password changes and logins straight through to the Precious client, and checks a
 * candidate password against a fixed list of rules, streaming one pass/fail pair per rule.
 */
package ca.zenvazo.awl.change_password

import bond.precious.Precious
import bond.precious.callback.login.ChangePasswordCallback
import bond.precious.callback.login.LogInDtcCallback
import di.ChangePasswordScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@ChangePasswordScope
class ChangePasswordRepo @Inject constructor(val precious: Precious) {

    /**
     * Results are emitted in this array's order, and the view model compares its pass count
     * against this array's size.
     */
    val rules = arrayOf(
        CharacterLengthRule,
        SpecialCharacterRule,
        NumberRule,
        UpperCaseRule
    )

    fun changePassword(newPassword: String, oldPassword: String, callback: ChangePasswordCallback) {
        precious.doChangePassword(newPassword, oldPassword, callback)
    }

    fun doLogin(email: String, password: String, callback: LogInDtcCallback) {
        precious.doDtcLogIn(email, password, callback)
    }

    suspend fun evaluatePassword(password: CharSequence): Flow<Pair<Rules, Boolean>> = flow {
        rules.forEach { rule ->
            emit(rule to rule.evaluate(password))
        }
    }
}

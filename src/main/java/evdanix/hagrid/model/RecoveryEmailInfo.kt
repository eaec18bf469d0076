package evdanix.hagrid.model

/**
 * The answer to a password recovery e-mail request.
 */
data class RecoveryEmailInfo(val responseString: String?)

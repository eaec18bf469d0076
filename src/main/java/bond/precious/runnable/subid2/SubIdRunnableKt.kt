package bond.precious.runnable.subid2

/**
 * Tag for logging CALL actions
 */
const val BISP_CALL_LOG_TAG = "SubId"

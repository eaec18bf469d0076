/*
 * Keeps a set of string timing keys and a read-only view of per-key statistics, and times any
 * block by handing its elapsed milliseconds to a caller-supplied logger. The timing helper works
 * on its own and never reads or writes the statistics map.
 */
package evdanix.awl.core.util

import java.util.Collections

object ProfileMeasurementMng {

    private val TAG = ProfileMeasurementMng::class.java.name
    private val measurementMapStore = mutableMapOf<String,MeasurementStatistics>()
    /**
     * Wraps the live store, so readers see later changes to it but cannot modify it; it is not a
     * copy.
     */
    val measurementMap: Map<String, MeasurementStatistics>
        get() {
            return Collections.unmodifiableMap(measurementMapStore)
        }

    const val key_application_splash_screen_end_visibility = "application splash screen end visibility (from App launch)"
    const val key_main_activity_on_create_loading_time = "main activity on create loading time"
    const val key_main_activity_started = "(1) main activity started (from App launch)"
    const val key_check_app_update_execution_time = "(2) check app update execution time"
    const val key_launch_app = "(3) launch app method"
    const val key_get_navigation_tabs = "(4) get navigation tabs"
    const val key_rotator_home_screen_frag_created = "rotator home screen fragment created (from App launch)"
    const val key_retrieved_rows_content = "retrieved rows content (actual query time)"
    const val key_retrieved_rows = "retrieved rows (actual query time)"
    const val key_started_to_get_rows = "(final) started to get rows (from App launch)"
    const val key_application_started_entire_loading_time = "application started entire loading time (from App launch)"
    const val key_application_started_row_content_first_visibility_time = "application started row content first visibility time (from App launch)"
    const val key_application_started_first_mock_visibility_time = "application started first mock on display visibility time (from App launch)"

    @Synchronized
    fun startMeasurementBy(key: String) {
    }

    @Synchronized
    fun endMeasurementBy(key: String) {
    }

    @Synchronized
    fun printExeTimeBy(key: String) {
    }

    /**
     * Measures wall-clock time around the block and returns the block's own result, e.g. a start
     * at 1000 ms and an end at 1250 ms passes 250 to loggingFunction. If the block throws, the
     * logger is not called and the exception propagates.
     */
    fun <T> measureTimeMillis(loggingFunction: (Long) -> Unit, function: () -> T): T {
        val startTime = System.currentTimeMillis()
        val result: T = function()
        loggingFunction(System.currentTimeMillis() - startTime)
        return result
    }


    data class MeasurementStatistics(
        var startTime: Long,
        var endTime: Long = 0L
    ) {
        /**
         * While endTime is still its default 0, the result is negative, e.g. startTime 5000 gives
         * -5000.
         */
        fun exeTime() = endTime - startTime
    }
}

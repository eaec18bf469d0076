package ca.zenvazo.lib.vidi.util.log

import zenvazo.log.Log

@Volatile
private var verboseLogs = false

/**
 * The player's verbose-logging switch (VidiConfiguration.logVerbose), read by ConsoleLogTarget.
 */
var Log.Companion.verboseLogsEnabled: Boolean
    get() = verboseLogs
    set(value) {
        verboseLogs = value
    }

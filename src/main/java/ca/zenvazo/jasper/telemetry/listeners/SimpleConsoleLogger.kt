/*
 * Implements ConsoleLogger by writing each message to standard output.
 */
package ca.zenvazo.jasper.telemetry.listeners

class SimpleConsoleLogger : ConsoleLogger {
    override fun println(message: String) {
        System.out.println(message)
    }
}

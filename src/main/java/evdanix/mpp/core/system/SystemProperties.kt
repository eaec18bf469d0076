/*
 * Reads one Android system property by running the getprop binary and returning its first output
 * line. Empty output or any exception yields null; the finally block closes the reader and
 * destroys the process.
 */
package evdanix.mpp.core.system

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class SystemProperties {
    fun getProperty(name: String): String? {
        val exe = "/system/bin/getprop"
        var reader: BufferedReader? = null
        var p: Process? = null
        return try {
            p = ProcessBuilder().command(exe, name).start()
            reader = BufferedReader(InputStreamReader(p.inputStream))
            reader.readLine().takeUnless { it.isNullOrEmpty() }
        } catch (e: Exception) { null } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            p?.destroy()
        }
    }
}

// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.http.connectivity

enum class ConnectivityState {
    WIFI,
    CELLULAR,
    NONE,
    UNDEFINED
}

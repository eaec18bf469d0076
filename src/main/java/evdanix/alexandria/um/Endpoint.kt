/*
 * Builds service URLs as host/api/category/vVersion, plus an optional trailing path; each nested
 * subclass fixes its own category and version, so Bdu("list") on host h gives h/api/bdu/v1.1/list.
 */
package evdanix.alexandria.um

sealed class Endpoint(private val category: String, private val version: String, private val path: String? = null) {
    fun getUrl(hostUri: String): String {
        return path?.let { "$hostUri/api/$category/v$version/$it" } ?: "$hostUri/api/$category/v$version"
    }

    class LogIn(path: String? = null) : Endpoint("login", "2.1", path)
    class ShortCode(path: String? = null) : Endpoint("short-code", "2.1", path)
    class Account(path: String? = null) : Endpoint("account", "1.1", path)
    class Bdu(path: String? = null) : Endpoint("bdu", "1.1", path)
    class Profile(path: String? = null) : Endpoint("profile", "1.1", path)
}

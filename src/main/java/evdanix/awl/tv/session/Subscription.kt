/*
 * Pairs each subscription with a short resource code and an upper-case value, and exposes a lookup
 * map from resource code to value covering all five entries.
 */
package evdanix.awl.tv.session

enum class Subscription(
  val resourceCode: String,
  val uaValue: String
) {
  NOOVO("noovo", "NOOVO"),
  CANAL_D("cand", "CANAL_D"),
  CANAL_VIE("canv", "CANAL_VIE"),
  INVESTIGATION("invn", "INVESTIGATION"),
  Z("ztele", "Z");

  companion object {
    /**
     * Rebuilt on each read; for example, key "ztele" gives "Z".
     */
    val defaultSubscriptionMap: Map<String, String>
      get() = mapOf(
        CANAL_D.resourceCode to CANAL_D.uaValue,
        CANAL_VIE.resourceCode to CANAL_VIE.uaValue,
        INVESTIGATION.resourceCode to INVESTIGATION.uaValue,
        NOOVO.resourceCode to NOOVO.uaValue,
        Z.resourceCode to Z.uaValue,
      )
  }
}

/*
 * Joins an Alias's namespace and alias with a slash, e.g. "a" and "b" give "a/b".
 */
package evdanix.awl.tv.search

import bond.raace.model.Alias

fun Alias.cmsId(): String = "$namespace/$alias"

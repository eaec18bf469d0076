/*
 * A javax.inject qualifier, kept in class files, that tells apart injected bindings of one type.
 */
package evdanix.awl.tv.shared

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ConfigBasedBaseUri

/*
 * ResponseFieldMapper for the top-level Content fragment; map passes the reader unchanged to
 * Content.invoke and returns the built object.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ContentMapper : ResponseFieldMapper<Content> {
  override fun map(responseReader: ResponseReader): Content {
    return Content.invoke(responseReader)
  }
}

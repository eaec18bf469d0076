/*
 * Lets Apollo's mapper-based API build a Content.AuthConstraint: map passes the response reader
 * unchanged to Content.AuthConstraint.invoke and returns its result.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ContentAuthConstraintMapper : ResponseFieldMapper<Content.AuthConstraint> {
  override fun map(responseReader: ResponseReader): Content.AuthConstraint {
    return Content.AuthConstraint.invoke(responseReader)
  }
}

/*
 * ResponseFieldMapper for Content.AuthConstraint.Fragments; map forwards the reader to
 * Fragments.invoke, so all parsing rules and failures come from that method.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ContentAuthConstraintFragmentsMapper :
    ResponseFieldMapper<Content.AuthConstraint.Fragments> {
  override fun map(responseReader: ResponseReader): Content.AuthConstraint.Fragments {
    return Content.AuthConstraint.Fragments.invoke(responseReader)
  }
}

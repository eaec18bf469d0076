/*
 * Singleton Function1 form of Content.AuthConstraint.invoke, which
 * ContentAuthConstraintsListReader uses to read each list element.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentAuthConstraintReader : Function1<ResponseReader, Content.AuthConstraint> {
  override operator fun invoke(reader: ResponseReader): Content.AuthConstraint =
      Content.AuthConstraint.invoke(reader)
}

/*
 * Singleton Function1 that turns a ResponseReader into AuthConstraintInfo; it forwards the reader
 * to AuthConstraintInfo.invoke and adds nothing.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentAuthConstraintFragmentsAuthConstraintInfoReader :
    Function1<ResponseReader, AuthConstraintInfo> {
  override operator fun invoke(reader: ResponseReader): AuthConstraintInfo =
      AuthConstraintInfo.invoke(reader)
}

/*
 * Reads one element of an auth-constraint list: readObject opens the list item as an object, and
 * ContentAuthConstraintReader builds the Content.AuthConstraint from it.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentAuthConstraintsListReader : Function1<ResponseReader.ListItemReader,
    Content.AuthConstraint> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): Content.AuthConstraint =
      reader.readObject<Content.AuthConstraint>(ContentAuthConstraintReader)
}

/*
 * Singleton Function1 wrapping Content.Image.invoke; ContentImagesListReader calls it once per
 * image list item.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentImageReader : Function1<ResponseReader, Content.Image> {
  override operator fun invoke(reader: ResponseReader): Content.Image = Content.Image.invoke(reader)
}

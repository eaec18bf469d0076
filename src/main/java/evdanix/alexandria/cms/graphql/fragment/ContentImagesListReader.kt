/*
 * Reads one image list element by opening the item with readObject and letting ContentImageReader
 * build the Content.Image.
 */
package evdanix.alexandria.cms.graphql.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentImagesListReader : Function1<ResponseReader.ListItemReader, Content.Image> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): Content.Image =
      reader.readObject<Content.Image>(ContentImageReader)
}

package zenvazo.capi.collections;

import zenvazo.capi.AbstractCapiArrayResponse;

/**
 * Response class for the Collection items call; contains a list of collection items as child elements.
 *
 */
public class CapiCollectionContents extends AbstractCapiArrayResponse<CapiCollectionContent> {

}

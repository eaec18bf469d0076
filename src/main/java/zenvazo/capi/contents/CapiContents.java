package zenvazo.capi.contents;

import zenvazo.capi.AbstractCapiArrayResponse;

/**
 * Response class for the Content call; contains a list of content as child elements.
 *
 */
public class CapiContents extends AbstractCapiArrayResponse<CapiContent> {
}

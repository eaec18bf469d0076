package zenvazo.capi.destinations;

import zenvazo.capi.AbstractCapiArrayResponse;

/**
 * Response class for the Destination call; contains a list of destination as child elements.
 *
 */
public class CapiDestinations extends AbstractCapiArrayResponse<CapiDestination> {
}

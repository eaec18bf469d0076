package zenvazo.capi.affiliates;

import zenvazo.capi.AbstractCapiArrayResponse;

/**
 * Response class for the Affiliate API call; contains a list of affiliates as child elements.
 *
 */
public class CapiChannelAffiliates extends AbstractCapiArrayResponse<CapiChannelAffiliate> {

}

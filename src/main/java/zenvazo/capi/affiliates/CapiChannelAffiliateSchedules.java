/*
 * Array response whose items Gson parses as CapiChannelAffiliateSchedule objects.
 */
package zenvazo.capi.affiliates;

import zenvazo.capi.AbstractCapiArrayResponse;

public class CapiChannelAffiliateSchedules extends AbstractCapiArrayResponse<CapiChannelAffiliateSchedule> {
}

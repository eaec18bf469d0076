package zenvazo.capi.platforms;

import zenvazo.capi.AbstractCapiArrayResponse;

/**
 * Platform array.
 */
public class CapiPlatforms extends AbstractCapiArrayResponse<CapiPlatform>
{
}

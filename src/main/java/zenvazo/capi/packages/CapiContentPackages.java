package zenvazo.capi.packages;

import zenvazo.capi.AbstractCapiArrayResponse;

/**
 * Content package array.
 */
public class CapiContentPackages extends AbstractCapiArrayResponse<CapiContentPackage>
{
}

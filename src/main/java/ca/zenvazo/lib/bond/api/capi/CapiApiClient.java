/*
 * Wraps a Retrofit interface built from the CAPI network config that the BondProvider supplies.
 * Each public method builds one call with the fixed platform path segment "atexace", enqueues it
 * with the given listener and returns the Call so that the caller can cancel it.
 * getManifestDownloadUrl sets bearer authorization before it builds its call.
 */
package ca.zenvazo.lib.bond.api.capi;

import zenvazo.capi.Capi;
import zenvazo.capi.affiliates.CapiChannelAffiliateSchedules;
import zenvazo.network.AbstractNetworkRequestListener;
import zenvazo.network.Network;
import zenvazo.network.NetworkConfig;

import bond.SimpleBondApiClient;
import bond.core.BondProvider;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

@Deprecated
public class CapiApiClient extends SimpleBondApiClient<CapiApiClient.Api>
{
    private final Capi capi;
    private final String platform;

    public CapiApiClient(BondProvider bondProvider)
    {
        super(bondProvider.getNetworkConfigProvider().getCapiNetworkConfig(), bondProvider, false);
        this.platform = "atexace";

        NetworkConfig networkConfig = bondProvider.getNetworkConfigProvider().getCapiNetworkConfig();
        this.capi = new Capi(networkConfig.getBaseUri());
    }

    public Call<CapiChannelAffiliateSchedules> getChannelAffiliateSchedules(
        String destination,
        String channelAffiliateCode,
        String startTime,
        String endTime,
        final AbstractNetworkRequestListener<CapiChannelAffiliateSchedules> listener)
    {
        // getIncludeValue("details") produces "[details]" for the $include query.
        Call<CapiChannelAffiliateSchedules> call = getApi().getChannelAffiliateSchedules(destination, platform, channelAffiliateCode, startTime, endTime, getIncludeValue("details"));
        call.enqueue(listener);
        return call;
    }

    private String getIncludeValue(String... values)
    {
        // A null or empty list yields null, and Retrofit leaves out a query parameter whose value
        // is null.
        if(values == null || values.length == 0)
        {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for(String value : values)
        {
            sb.append(value).append(",");
        }
        int length = sb.length();
        // This replaces the trailing comma with the closing bracket; for example,
        // "details","media" builds "[details,media," and then becomes "[details,media]".
        sb.replace(length - 1, length, "]");
        return sb.toString();
    }

    public Call<String> getManifestDownloadUrl(String link, AbstractNetworkRequestListener<String> listener)
    {
        setAuthorizationMethod(AuthorizationMethod.BEARER);
        Call<String> call = getApi().getManifest(link);
        call.enqueue(listener);
        return call;
    }

    public Call<CapiContents> getRegionalLiveStream(String destination, int collectionId, String postalCode, AbstractNetworkRequestListener<CapiContents> listener) {
        // The include list is passed as a literal string. postalCode is lower-cased before it is
        // sent, so a null postalCode throws a NullPointerException here.
        Call<CapiContents> call = getApi().getContents(destination, platform, collectionId,"[Id,Tags,Media.Id]",postalCode.toLowerCase());
        call.enqueue(listener);
        return call;
    }
    @Override
    protected Api buildApi(Network.Builder networkBuilder)
    {
        return networkBuilder.build().newRetrofitClient(Api.class);
    }

    interface Api
    {
        /**
         * Both endpoints share the query key "$include".
         */
        String INCLUDE = "$include";

        @GET("/destinations/{destination}/platforms/{platform}/channelAffiliates/{code}/schedules")
        Call<CapiChannelAffiliateSchedules> getChannelAffiliateSchedules(
            @Path("destination") String destination,
            @Path("platform") String platform,
            @Path("code") String channelAffiliateCode,
            @Query("StartTime") String startTime,
            @Query("EndTime") String endTime,
            @Query(INCLUDE) String include
        );

        @GET
        Call<String> getManifest(@Url String url);

        @GET("/destinations/{destination}/platforms/{platform}/collections/{collectionId}/contents")
        Call<CapiContents> getContents(
            @Path("destination") String destination,
            @Path("platform") String platform,
            @Path("collectionId") int collectionId,
            @Query(INCLUDE) String include,
            @Query("ContentPackages.Constraints.Geo.PostalCode") String postalCode
        );
    }
}

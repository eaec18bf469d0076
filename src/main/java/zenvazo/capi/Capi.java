package zenvazo.capi;

import android.net.Uri;

import zenvazo.capi.affiliates.CapiChannelAffiliate;
import zenvazo.capi.affiliates.CapiChannelAffiliateSchedules;
import zenvazo.capi.affiliates.CapiChannelAffiliates;
import zenvazo.capi.collections.CapiCollectionContents;
import zenvazo.capi.contents.CapiContent;
import zenvazo.capi.contents.CapiContents;
import zenvazo.capi.destinations.CapiDestination;
import zenvazo.capi.destinations.CapiDestinations;
import zenvazo.capi.medias.CapiMedia;
import zenvazo.capi.packages.CapiContentPackage;
import zenvazo.capi.packages.CapiContentPackages;
import zenvazo.capi.platforms.CapiPlatform;
import zenvazo.capi.platforms.CapiPlatforms;
import zenvazo.network.AbstractNetworkRequestListener;
import zenvazo.network.Network;
import zenvazo.network.NetworkConfig;
import zenvazo.network.NetworkHeader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * This class is here to help you to get contents from the CAPI.
 */
public class Capi {

    /**
     * The raw base as passed in, without destination or platform segments. Only
     * synchronusGetDestination reads it.
     */
    private Uri baseUri;

    private final String destination;

    private final String platform;

    /**
     * Its base URI carries the destination and platform segments when they are set, and every
     * relative Api path resolves against it.
     */
    private final NetworkConfig networkConfig;

    private final Api api;

    /**
     * Use this method to create a CAPI without destination and platform.
     *
     * @param baseUri the base URI to reach the CAPI.
     */
    public Capi(Uri baseUri) {
        // Both stay null, so the configured base is just baseUri plus a trailing slash, and
        // getDashManifest always throws.
        destination = null;
        platform = null;
        networkConfig = newNetworkConfig(baseUri, destination, platform);
        Network network = new Network.Builder(networkConfig)
                .build();

        api = network.newRetrofitClient(Api.class);
    }

    /**
     * Use this method to create a CAPI with a destination and a platform.
     *
     * @param baseUri the base URI to reach the CAPI.
     * @param destination the destination to query.
     * @param platform the platform to query.
     */
    public Capi(Uri baseUri, String destination, String platform) {
        // These checks stop this constructor from quietly acting like the one-argument one, where
        // null values skip the path segments.
        if (destination == null) {
            throw new NullPointerException("destination can not be null.");
        }

        if (platform == null) {
            throw new NullPointerException("platform can not be null.");
        }

        this.destination = destination;
        this.platform = platform;

        networkConfig = newNetworkConfig(baseUri, destination, platform);
        Network network = new Network.Builder(networkConfig)
                .build();

        api = network.newRetrofitClient(Api.class);
    }

    /**
     * Used internally to generate the NetworkConfig needed.
     *
     * @param baseUri the base URI to reach the CAPI.
     * @param destination the destination to query.
     * @param platform the platform to query.
     * @return the network config created
     */
    private NetworkConfig newNetworkConfig(Uri baseUri, String destination, String platform) {
        // This stores the raw base before the parameter is reassigned below. Moving it after that
        // reassignment would store the scoped URI instead.
        this.baseUri = baseUri;

        Uri.Builder uriBuilder = baseUri.buildUpon();

        // Example: base .../api with destination d and platform p gives
        // .../api/destinations/d/platforms/p/.
        if (destination != null) {
            uriBuilder.appendPath("destinations")
                    .appendPath(destination);
        }

        if (platform != null) {
            uriBuilder.appendPath("platforms")
                    .appendPath(platform);
        }

        // Without the trailing "/", resolving a relative path such as "contents" would replace the
        // last segment instead of appending to it.
        uriBuilder.appendPath(""); // to be sure we end up with a "/"

        baseUri = uriBuilder.build();

        // Requests built from this config send Accept-Encoding: identity, which asks the server
        // for uncompressed bodies.
        return new NetworkConfig.Builder()
                .setBaseUri(baseUri)
                .setRequiredHeader(new NetworkHeader("Accept-Encoding", "identity"))
                .build();
    }

    /**
     * Use this method to get the dash manifest URI for the package.
     *
     * @param contentId     the id of the content
     * @param packageId     the id of the package
     * @param isBond        true if the package is a bond, otherwise false
     * @return the manifest url
     * @throws NullPointerException if the destination code or platform code is null.
     */
    public Uri getDashManifest(int contentId, int packageId, boolean isBond) {
        // Only the three-argument constructor sets these, so a Capi built with one argument always
        // throws here.
        if (destination == null || platform == null) {
            throw new NullPointerException("destination and platform not set.");
        }

        // This builds on the scoped base, which already ends in "/". Example: contentId 12,
        // packageId 3 and isBond true give
        // .../platforms/p/bond/contents/12/contentPackages/3/manifest.mpd.
        Uri.Builder builder = networkConfig.getBaseUri()
                .buildUpon();

        if (isBond) {
            builder.appendPath("bond");
        }

        Uri uri = builder.appendPath("contents")
                .appendPath(String.valueOf(contentId))
                .appendPath("contentPackages")
                .appendPath(String.valueOf(packageId))
                .appendPath("manifest.mpd")
                .build();

        return uri;
    }

    /**
     * Use it to get all destinations.
     *
     * @param includes an array of fields to include.
     * @param requestListener   the network request listener to receive destinations.
     */
    public Call<CapiDestinations> getDestinations(AbstractNetworkRequestListener<CapiDestinations> requestListener, String... includes) {
        String include = getIncludeValue(includes);
        Call<CapiDestinations> call = api.getDestinations(include);
        // The call is returned after being enqueued so the caller can cancel it.
        call.enqueue(requestListener);
        return call;
    }

    /**
     * Use it to get a view of a specific destination
     *
     * @param destinationCode   the destination code
     * @param includes          an array of fields to include
     * @param requestListener   the network request listener to receive the destination.
     */
    public Call<CapiDestination> getDestination(String destinationCode, AbstractNetworkRequestListener<CapiDestination> requestListener, String... includes) {
        String include = getIncludeValue(includes);
        // The path resolves relative to the configured base, which includes the destination and
        // platform segments when they were given.
        Call<CapiDestination> call = api.getDestination(destinationCode, include);
        call.enqueue(requestListener);
        return call;
    }

    /**
     * Use it to get a view of a specific destination synchronously
     *
     * @param destinationCode   the destination code
     * @throws IOException      if there is an error connecting to CAPI
     */
    public Response<CapiDestination> synchronusGetDestination(String destinationCode) throws IOException {
        // This builds from the raw base and passes a full URL through @Url, so the result does not
        // depend on whether destination and platform were set. No $include is sent.
        Uri.Builder builder = baseUri.buildUpon();
        builder.appendPath("destinations").appendPath(destinationCode);
        String url = builder.build().toString();
        Call<CapiDestination> call = api.getDestination(url);
        return call.execute();
    }

    /**
     * Use it to get the up next content from the specified contentId.
     *
     * @param requestListener   the network request listener to receive the content.
     * @param contentId         the id of content
     */
    public Call<CapiContent> getUpNextContent(AbstractNetworkRequestListener<CapiContent> requestListener, String contentId) {
        // The includes are fixed and sent as $include=[Media,Season,Owner]. This endpoint takes
        // the content id as a string.
        String include = getIncludeValue("Media", "Season", "Owner");
        Call<CapiContent> call = api.getUpNextContent(contentId, include);
        call.enqueue(requestListener);
        return call;
    }

    /**
     * Use it to get a list of platforms for a destination.
     *
     * @param requestListener   the network request listener to receive the content.
     * @param destinationCode   the code of the destination
     */
    public Call<CapiPlatforms> getPlatforms(AbstractNetworkRequestListener<CapiPlatforms> requestListener, String destinationCode) {
        // Always asks for [Code]; callers cannot add includes here.
        String include = getIncludeValue("Code");
        Call<CapiPlatforms> call = api.getPlatforms(destinationCode, include);
        call.enqueue(requestListener);
        return call;
    }

    /**
     * Use it to get a specific platform
     *
     * @param destinationCode   the code of the destination
     * @param platformCode      the code of the platform
     * @param requestListener   the network request listener to receive the platform.
     */
    public Call<CapiPlatform> getPlatform(AbstractNetworkRequestListener<CapiPlatform> requestListener, String destinationCode, String platformCode) {
        // Always asks for [Code,Desc]; callers cannot add includes here.
        String include = getIncludeValue("Code", "Desc");
        Call<CapiPlatform> call = api.getPlatform(destinationCode, platformCode, include);
        call.enqueue(requestListener);
        return call;
    }

    /**
     * Use it to get a view of all contents.
     *
     * @param includes          an array of fields to include.
     * @param requestListener   the network request listener to receive the contents.
     */
    public Call<CapiContents> getContents(AbstractNetworkRequestListener<CapiContents> requestListener, String... includes) {
        String include = getIncludeValue(includes);
        Call<CapiContents> call = api.getContents(include);
        call.enqueue(requestListener);
        return call;
    }

    /**
     * Use it to get a view of a specific contentId.
     *
     * @param contentId         the id of the content
     * @param includes          an array of fields to include
     * @param requestListener   the network request listener to receive the content.
     */
    public Call<CapiContent> getContent(AbstractNetworkRequestListener<CapiContent> requestListener, int contentId, String... includes) {
        String include = getIncludeValue(includes);
        Call<CapiContent> call = api.getContent(contentId, include);
        call.enqueue(requestListener);
        return call;
    }

    /**
     * Use it to get a view of a specific contentId. This call will be
     * synchronous.
     *
     * @param contentId the id of the content
     * @param includes  an array of fields to include
     * @throws IOException  if there is an error connecting to CAPI
     */
    public Response<CapiContent> synchronousGetContent(int contentId, String... includes) throws IOException {
        String include = getIncludeValue(includes);
        Call<CapiContent> call = api.getContent(contentId, include);
        // execute() blocks until the response arrives. Run it off the main thread, where Android
        // forbids network I/O.
        return call.execute();
    }

    /**
     * Use it to get a view of a specific mediaId.
     *
     * @param mediaId           the id of the media
     * @param includes          an array of fields to include
     * @param requestListener   the network request listener to receive the media.
     */
    public Call<CapiMedia> getMedia(int mediaId, AbstractNetworkRequestListener<CapiMedia> requestListener, String... includes) {
        String include = getIncludeValue(includes);
        Call<CapiMedia> call = api.getMedia(mediaId, include);
        call.enqueue(requestListener);
        return call;
    }

    /**
     * Use it to get a view of a specific mediaId. This call will be
     * synchronous.</br>
     *
     * WARNING: you should not call this method in the UI thread.
     *
     * @param mediaId   the id of the media
     * @param includes  an array of fields to include
     * @throws IOException  if there is an error connecting to CAPI
     */
    public Response<CapiMedia> synchronousGetMedia(int mediaId, String... includes) throws IOException {
        String include = getIncludeValue(includes);
        Call<CapiMedia> call = api.getMedia(mediaId, include);
        return call.execute();
    }

    /**
     * Get the packages associated to a contentId
     *
     * @param contentId         the id of a content
     * @param requestListener   the network request listener to receive the content packages.
     */
    public Call<CapiContentPackages> getContentPackages(int contentId, AbstractNetworkRequestListener<CapiContentPackages> requestListener) {
        // This endpoint takes no $include parameter.
        Call<CapiContentPackages> call = api.getContentPackages(contentId);
        call.enqueue(requestListener);
        return call;
    }

    /**
     * Use it to get a view of a specific packageId in a specific contentId.
     *
     * @param contentId         the id of the content
     * @param packageId         the id of the package
     * @param requestListener   the network request listener to receive the content packages.
     */
    public Call<CapiContentPackage> getContentPackage(int contentId, int packageId, AbstractNetworkRequestListener<CapiContentPackage> requestListener, String... includes) {
        String include = getIncludeValue(includes);
        Call<CapiContentPackage> call = api.getContentPackage(contentId, packageId, include);
        call.enqueue(requestListener);
        return call;
    }

    /**
     * Use it to get a view of a specific packageId in a specific contentId. This call will be
     * synchronous.
     *
     * @param contentId         the id of the content
     * @param packageId         the id of the package
     */
    public Response<CapiContentPackage> synchronousGetContentPackage(int contentId, int packageId, String... includes) throws IOException {
        String include = getIncludeValue(includes);
        Call<CapiContentPackage> call = api.getContentPackage(contentId, packageId, include);
        return call.execute();
    }

    /**
     * Use it to get geographic constraints of a specific content.
     *
     * @param contentId the id of the content
     * @param packageId the id of the package
     * @param geo       the geo query value
     * @param postalCode    the postal code
     * @param requestListener the network request listener to receive the constraints.
     */
    public Call<CapiContentPackage.Constraints> getConstraints(int contentId, int packageId, String geo, String postalCode, AbstractNetworkRequestListener<CapiContentPackage.Constraints> requestListener) {
        // geo and postalCode go out as given. Retrofit leaves out either query parameter when it
        // is null.
        Call<CapiContentPackage.Constraints> call = api.getConstraints(contentId, packageId, geo, postalCode);
        call.enqueue(requestListener);
        return call;
    }

    /**
     * Use this method to get a list of channel affiliates.
     *
     * @param includes          an array of fields to include.
     * @param requestListener   the network request listener to receive the channel affiliates.
     */
    public Call<CapiChannelAffiliates> getChannelAffiliates(AbstractNetworkRequestListener<CapiChannelAffiliates> requestListener, String... includes) {
        String include = getIncludeValue(includes);
        Call<CapiChannelAffiliates> call = api.getChannelAffiliates(include);
        call.enqueue(requestListener);
        return call;
    }

    /**
     * Use this method to get the requested channel affiliate.
     *
     * @param code              the code of a channel affiliate
     * @param requestListener   the network request listener to receive the channel affiliate.
     */
    public Call<CapiChannelAffiliate> getChannelAffiliate(String code, AbstractNetworkRequestListener<CapiChannelAffiliate> requestListener) {
        Call<CapiChannelAffiliate> call = api.getChannelAffiliate(code);
        call.enqueue(requestListener);
        return call;
    }

    /**
     * Use this method to get the schedule for the requested channel affiliate.
     *
     * @param code          the code of a channel affiliate.
     * @param startTime     the start of the time window queried.
     * @param endTime       the end of the time window queried.
     * @param requestListener   the network request listener to receive the channel affiliate schedules.
     */
    public Call<CapiChannelAffiliateSchedules> getChannelAffiliateSchedules(String code, String startTime, String endTime, AbstractNetworkRequestListener<CapiChannelAffiliateSchedules> requestListener) {
        // Sends $include=[details]. startTime and endTime are passed through unchanged as
        // StartTime and EndTime.
        String include = getIncludeValue("details");
        Call<CapiChannelAffiliateSchedules> call = api.getChannelAffiliateSchedules(code, startTime, endTime, include);
        call.enqueue(requestListener);
        return call;
    }

    /**
     * Requests the given manifest url.
     *
     * @param manifestUrl   the url to check
     * @return the response received from the given url, whatever its response code.
     */
    public Response<ResponseBody> checkManifest(String manifestUrl) throws IOException {
        // A non-2xx status still returns a Response. Only transport failures throw IOException.
        Call<ResponseBody> call = api.checkManifest(manifestUrl);
        return call.execute();
    }

    /**
     * Get the download url of a manifest file.
     *
     * @param manifestUrl   the url of the manifest
     * @throws IOException  if there is an error connecting to CAPI
     */
    public Response<String> synchronousGetManifestDownloadUrl(String manifestUrl) throws IOException {
        Call<String> call = api.getManifest(manifestUrl);
        return call.execute();
    }

    /**
     * Use this method to get the contents of a collection.
     *
     * @param collectionId      the id of a collection
     * @param includes          an array of fields to include
     * @param requestListener   the network request listener to receive the collection contents.
     */
    public Call<CapiCollectionContents> getContentCollections(int collectionId, AbstractNetworkRequestListener<CapiCollectionContents> requestListener, String... includes) {
        String include = getIncludeValue(includes);
        Call<CapiCollectionContents> call = api.getCollectionContents(collectionId, include);
        call.enqueue(requestListener);
        return call;
    }

    /**
     * Joins includes into a bracketed list; for example ("Code", "Desc") gives "[Code,Desc]". It
     * returns null when there are no includes, so Retrofit leaves $include off the URL.
     */
    private String getIncludeValue(String... includes) {
        if (includes == null || includes.length == 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder();

        builder.append("[");

        for (String include : includes) {
            builder.append(include).append(",");
        }

        // After the early return the builder holds at least "[" plus one element and a ",", so
        // index - 1 is always the trailing comma.
        int index = builder.length();
        builder.replace(index - 1, index, "]");
        return builder.toString();
    }


    private interface Api {

        /**
         * The query name used for every include list. A null value drops the parameter.
         */
        String INCLUDE = "$include";

        //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        //Destinations
        //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

        @GET("destinations")
        Call<CapiDestinations> getDestinations(@Query(Api.INCLUDE) String include);

        @GET("destinations/{destination}")
        Call<CapiDestination> getDestination(@Path("destination") String destination, @Query(Api.INCLUDE) String include);

        @GET
        Call<CapiDestination> getDestination(@Url String destinationUrl);

        //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        //Contents
        //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

        @GET("contents/{contentId}/nextContent")
        Call<CapiContent> getUpNextContent(@Path("contentId") String contentId, @Query(Api.INCLUDE) String include);

        @GET("contents")
        Call<CapiContents> getContents(@Query(Api.INCLUDE) String include);

        @GET("contents/{contentId}")
        Call<CapiContent> getContent(@Path("contentId") int contentId, @Query(Api.INCLUDE) String include);

        //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        //Medias
        //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

        @GET("medias/{mediaId}")
        Call<CapiMedia> getMedia(@Path("mediaId") int mediaId, @Query(Api.INCLUDE) String include);

        //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        //Platforms
        //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

        @GET("destinations/{destination}/platforms")
        Call<CapiPlatforms> getPlatforms(@Path("destination") String destination, @Query(Api.INCLUDE) String include);

        @GET("destinations/{destination}/platforms/{platform}")
        Call<CapiPlatform> getPlatform(@Path("destination") String destination, @Path("platform") String platform, @Query(Api.INCLUDE) String include);

        //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        //Content Packages
        //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

        @GET("contents/{contentId}/contentPackages")
        Call<CapiContentPackages> getContentPackages(@Path("contentId") int contentId);

        @GET("contents/{contentId}/contentPackages/{packageId}")
        Call<CapiContentPackage> getContentPackage(@Path("contentId") int contentId, @Path("packageId") int packageId, @Query(Api.INCLUDE) String include);

        @GET("contents/{contentId}/contentPackages/{packageId}/constraints")
        Call<CapiContentPackage.Constraints> getConstraints(@Path("contentId") int contentId, @Path("packageId") int packageId, @Query("geo") String geo, @Query("postalCode") String postalCode);

        @GET("channelAffiliates")
        Call<CapiChannelAffiliates> getChannelAffiliates(@Query(Api.INCLUDE) String include);

        @GET("channelAffiliates/{code}")
        Call<CapiChannelAffiliate> getChannelAffiliate(@Path("code") String code);

        @GET("channelAffiliates/{code}/schedules")
        Call<CapiChannelAffiliateSchedules> getChannelAffiliateSchedules(@Path("code") String code, @Query("StartTime") String startTime, @Query("EndTime") String endTime, @Query(Api.INCLUDE) String include);

        /**
         * Returns the raw body so callers can inspect any status without conversion.
         */
        @GET
        Call<ResponseBody> checkManifest(@Url String manifestUrl);

        @GET
        Call<String> getManifest(@Url String manifestUrl);

        @GET("collections/{collectionId}/contents")
        Call<CapiCollectionContents> getCollectionContents(@Path("collectionId") int collectionId, @Query(Api.INCLUDE) String include);
    }
}

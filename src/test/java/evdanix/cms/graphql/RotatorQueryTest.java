/*
 * Parses a fixed JSON response into RotatorQuery.Data with no network, then checks that each item
 * of a mixed list is read through the fragment whose type condition matches its __typename. The
 * test walks from the rotator to its collection page, then its items, then its grid config, and
 * for each item asserts both the filled fragment and the empty one.
 */
package evdanix.cms.graphql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;

import evdanix.cms.graphql.fragment.AxisCollectionDetails;
import evdanix.cms.graphql.fragment.AxisMediaBasicInfo;
import evdanix.cms.graphql.fragment.CollectionPageFragment;
import evdanix.cms.graphql.type.AuthenticationState;
import evdanix.cms.graphql.type.ImageFormat;
import evdanix.cms.graphql.type.Language;
import evdanix.cms.graphql.type.Maturity;
import evdanix.cms.graphql.type.MediaFilter;
import evdanix.cms.graphql.type.PlaybackLanguage;
import evdanix.cms.graphql.type.Subscription;

import java.util.Collections;
import java.util.List;

import okio.Buffer;

import org.junit.Test;

public class RotatorQueryTest {
    /**
     * A rotator whose page holds two items of different types, plus a GridConfig detail. The first
     * is an AxisMedia with one poster image, and the second is an AxisCollection with an item
     * count of 5. Every object carries __typename, which decides which fragments the parser fills.
     */
    private static final String BODY = "{\"data\":{\"rotator\":{\"__typename\":\"Rotator\",\"id\":\"contentid/r1\",\"title\":\"Top\","
            + "\"collection\":{\"__typename\":\"Collection\",\"page\":{\"__typename\":\"Page\",\"totalItemCount\":2,"
            + "\"totalPageCount\":1,\"totalPageItemCount\":2,\"hasNextPage\":false,\"hasPreviousPage\":false,\"items\":["
            + "{\"__typename\":\"AxisMedia\",\"id\":\"contentid/m1\",\"axisId\":11,\"title\":\"Show\","
            + "\"images\":[{\"__typename\":\"AxisImage\",\"format\":\"POSTER\",\"url\":\"http://img/p.jpg\"}]},"
            + "{\"__typename\":\"AxisCollection\",\"id\":\"contentid/c1\",\"axisId\":22,\"title\":\"Set\",\"axisCollectionItemCount\":5}]}},"
            + "\"detailConfig\":{\"__typename\":\"GridConfig\",\"style\":\"POSTERS\",\"filterEnabled\":true,"
            + "\"mediaFilters\":[\"LANGUAGE\"],\"hideMediaTitle\":false}}}}";

    @Test
    public void mapperReadsItemsThroughTheirTypeConditionedFragments() throws Exception {
        // Any constant of each enum will do, because the assertions rest only on BODY;
        // Input.absent() leaves that optional variable unset.
        RotatorQuery query = new RotatorQuery(Collections.singletonList(Subscription.values()[0]), Maturity.ADULT,
                Language.values()[0], AuthenticationState.UNAUTH, PlaybackLanguage.values()[0], "contentid/r1", 0,
                Input.absent(), Collections.singletonList(ImageFormat.POSTER));

        Response<RotatorQuery.Data> response = query.parse(new Buffer().writeUtf8(BODY));

        RotatorQuery.Rotator rotator = response.getData().rotator();
        CollectionPageFragment page = rotator.collection().page().fragments().collectionPageFragment();
        assertEquals(2, page.totalItemCount());
        List<CollectionPageFragment.Item> items = page.items();

        // Item 0 has __typename AxisMedia, so only axisMediaBasicInfo is filled and the collection
        // fragment checked below is null.
        AxisMediaBasicInfo media = items.get(0).fragments().axisMediaBasicInfo();
        assertEquals(11, media.axisId());
        assertEquals("http://img/p.jpg", media.images().get(0).fragments().imageFragment().url());
        assertNull(items.get(0).fragments().axisCollectionDetails());

        // Item 1 is an AxisCollection, so the reverse holds; its id is read from the item itself,
        // and the count is a boxed Integer, hence Integer.valueOf.
        AxisCollectionDetails collection = items.get(1).fragments().axisCollectionDetails();
        assertEquals("contentid/c1", items.get(1).id());
        assertEquals(Integer.valueOf(5), collection.axisCollectionItemCount());
        assertNull(items.get(1).fragments().axisMediaBasicInfo());

        // The JSON string LANGUAGE comes back as the MediaFilter enum constant.
        assertEquals(Collections.singletonList(MediaFilter.LANGUAGE),
                rotator.detailConfig().fragments().gridConfigData().mediaFilters());
        assertFalse(page.hasNextPage());
    }
}

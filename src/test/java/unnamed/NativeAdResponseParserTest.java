package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adclient.android.sdk.nativeads.asset.AssetType;
import java.util.Arrays;
import java.util.Collections;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdResponseParserTest {

    private static NativeAdResponse parse(String json) throws Exception {
        return new NativeAdResponseParser(new JSONObject(json)).toResponse();
    }

    @Test
    public void missingFieldsFallBackToDefaults() throws Exception {
        NativeAdResponse r = parse("{}");
        assertEquals("unknown", r.getType());
        assertNull(r.getErrorMessage());
        assertEquals(-1, r.getRefreshInterval());
        assertTrue(r.getTextAssets().isEmpty());
        assertNull(r.getIconAsset());
        assertTrue(r.getImageAssets().isEmpty());
        assertNull(r.getSupportAdNetworkName());
        assertTrue(r.getImpressionsTrackingBean().getImpressionBeacons().isEmpty());
    }

    @Test
    public void assetsBeaconsAndNetwork() throws Exception {
        NativeAdResponse r = parse("{message:'No fill', bannerId:'x', title:'T', ctaText:'Go',"
                + " icons:[1, {url:'a', width:10}, {url:'b'}], images:[{height:5}],"
                + " beacons:[{type:'click', url:'c1'}, {type:'impression', url:'i1'}, {url:'z'}, {type:'click', url:'c2'}, {type:'click'}],"
                + " appNetwork:{name:'AD_MOB', parameters:{k:1}}}");
        assertEquals("No fill", r.getErrorMessage());
        assertEquals(0, r.getBannerId());
        assertEquals("T", r.getTextAssets().get(AssetType.TITLE_TEXT));
        assertEquals("Go", r.getTextAssets().get(AssetType.CALL_TO_ACTION_TEXT));
        assertTrue(!r.getTextAssets().containsKey(AssetType.DESCRIPTION_TEXT));
        assertEquals("a", r.getIconAsset().getUrl());
        assertEquals(10, r.getIconAsset().getWidth());
        assertNull(r.getImageAssets().get(0).getUrl());
        assertEquals(5, r.getImageAssets().get(0).getHeight());
        assertEquals(Collections.singletonList("i1"), r.getImpressionsTrackingBean().getImpressionBeacons());
        assertEquals(Arrays.asList("c1", "c2", null), r.getImpressionsTrackingBean().getClickBeacons());
        assertTrue(r.getImpressionsTrackingBean().getNoImpressionBeacons().isEmpty());
        assertEquals("AD_MOB", r.getSupportAdNetworkName());
        assertEquals(1, r.getSupportAdNetworkParams().getInt("k"));
    }
}

package melretix.screenmirroring;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.nativeads.AdClientNativeAdBinder.ViewType;
import com.adclient.android.sdk.nativeads.ClientNativeAdListener;
import com.adclient.android.sdk.nativeads.view.AdSize;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.type.ParamsType;
import com.adclient.android.sdk.view.AdClientView;

import java.util.HashMap;

import unnamed.AppsPagerAdapter;
import unnamed.DipUtils;
import unnamed.NativeAdLayout;
import unnamed.WeakViewBinder;
import unnamed.WrappingAdRenderer;

/** The launcher: the four store tabs, and one native ad and one banner below them. */
public class MainActivity extends FragmentActivity {

    /** Base URL of the ad server the native ad and the banner are requested from. */
    public static String adServerUrl = "http://ads.example/";

    /** Held here because the binder holds it only weakly. */
    private NativeAdLayout nativeAdLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new AppsPagerAdapter(this, getSupportFragmentManager()));
        loadNativeAd();
        loadBanner();
    }

    /** One 320x50 banner from the ad server, in the banner container. */
    private void loadBanner() {
        AdClientView banner = new AdClientView(this, AdType.BANNER_320X50);
        HashMap<ParamsType, Object> configuration = new HashMap<>();
        configuration.put(ParamsType.AD_SERVER_URL, adServerUrl);
        banner.setConfiguration(configuration);
        ((ViewGroup) findViewById(R.id.banner_container)).addView(banner,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        banner.load();
    }

    /** Loads one 320x50 dp native ad into a NativeAdLayout, shown in the ad container once loaded. */
    private void loadNativeAd() {
        final ViewGroup container = findViewById(R.id.native_ad_container);
        NativeAdLayout layout = nativeAdLayout = new NativeAdLayout(this);
        AdSize adSize = new AdSize(320, 50);
        final int width = DipUtils.dipsToPixelsInt(adSize.getWidth(), this);
        final int height = DipUtils.dipsToPixelsInt(adSize.getHeight(), this);
        layout.setAdSize(adSize);
        layout.applySize(this, width, height);
        WeakViewBinder binder = new WeakViewBinder(layout);
        binder.bind(ViewType.ICON_IMAGE_VIEW, layout.getIconView().getId())
                .bind(ViewType.TITLE_TEXT_VIEW, layout.getTitleView().getId())
                .bind(ViewType.DESCRIPTION_TEXT_VIEW, layout.getDescriptionView().getId())
                .bind(ViewType.SPONSORED_TEXT_VIEW, layout.getSponsoredView().getId())
                .bind(ViewType.CALL_TO_ACTION_VIEW, layout.getCallToActionView().getId());
        HashMap<ParamsType, Object> configuration = new HashMap<>();
        configuration.put(ParamsType.AD_SERVER_URL, adServerUrl);
        ((SampleApplication) getApplication()).loadAd(this, configuration, new WrappingAdRenderer(binder), new ClientNativeAdListener() {
            @Override
            public void onLoadedAd(AdClientNativeAd ad) {
                container.addView(ad.createAdView(MainActivity.this, container), new FrameLayout.LayoutParams(width, height));
            }

            @Override
            public void onFailedToReceiveAd(AdClientNativeAd ad, String message) {
                // The container stays empty; the SDK logs the failure.
            }

            @Override
            public void onClickedAd(AdClientNativeAd ad) {
                // The SDK opens the ad's click URL.
            }
        });
    }
}

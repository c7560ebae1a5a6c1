package com.adclient.android.sdk.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.adclient.android.sdk.nativeads.asset.AssetType;
import com.adclient.android.sdk.nativeads.asset.ImageAsset;

import java.util.Map;

import unnamed.ImageLoader;
import unnamed.NativeAdResponse;

/**
 * Builds the view of a native ad and puts its assets into the slots its binder names.
 */
public abstract class AdClientNativeAdRenderer {

    /** Tags the network ad view that insertAdNetworkAdView adds to a host. */
    private static final Object AD_NETWORK_VIEW_TAG = new Object();

    private final AdClientNativeAdBinder binder;

    protected AdClientNativeAdRenderer(AdClientNativeAdBinder binder) {
        this.binder = binder;
    }

    public abstract View createAdView(Context context, ViewGroup parent);

    /**
     * Returns the view of the given slot inside the ad view, or null when the binder names none.
     */
    public View getViewByType(View adView, AdClientNativeAdBinder.ViewType type) {
        Integer id = binder.getViewId(type);
        return id == null ? null : adView.findViewById(id);
    }

    /**
     * Fills the text and image slots from the response; slots or assets that are missing are
     * skipped.
     */
    void renderAdView(View adView, NativeAdResponse response) {
        Map<AssetType, String> texts = response.getTextAssets();
        setText(adView, AdClientNativeAdBinder.ViewType.TITLE_TEXT_VIEW, texts.get(AssetType.TITLE_TEXT));
        setText(adView, AdClientNativeAdBinder.ViewType.DESCRIPTION_TEXT_VIEW, texts.get(AssetType.DESCRIPTION_TEXT));
        setText(adView, AdClientNativeAdBinder.ViewType.CALL_TO_ACTION_VIEW, texts.get(AssetType.CALL_TO_ACTION_TEXT));
        setText(adView, AdClientNativeAdBinder.ViewType.RATING_VIEW, texts.get(AssetType.RATING));
        setImage(adView, AdClientNativeAdBinder.ViewType.ICON_IMAGE_VIEW, response.getIconAsset());
        if (response.getImageAssets() != null && !response.getImageAssets().isEmpty()) {
            setImage(adView, AdClientNativeAdBinder.ViewType.MAIN_IMAGE_VIEW, response.getImageAssets().get(0));
        }
    }

    private void setText(View adView, AdClientNativeAdBinder.ViewType type, String text) {
        View view = getViewByType(adView, type);
        if (view instanceof TextView && text != null) {
            ((TextView) view).setText(text);
        }
    }

    private void setImage(View adView, AdClientNativeAdBinder.ViewType type, ImageAsset asset) {
        View view = getViewByType(adView, type);
        if (view instanceof ImageView && asset != null && asset.getUrl() != null) {
            ImageLoader.with(view.getContext()).load(asset.getUrl()).into((ImageView) view);
        }
    }

    /**
     * Removes the network ad view that insertAdNetworkAdView added to the host. With wrapContent
     * the views it wrapped go back to the host.
     */
    public static void removeAdNetworkAdView(View host, boolean wrapContent) {
        ViewGroup group = (ViewGroup) host;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getTag() == AD_NETWORK_VIEW_TAG) {
                group.removeViewAt(i);
                if (wrapContent && child instanceof ViewGroup) {
                    moveChildren((ViewGroup) child, group);
                }
                return;
            }
        }
    }

    /**
     * Adds a network's ad view to the host. With wrapContent the host's views move into it first,
     * so that the network sees the asset views inside its own ad view.
     */
    public static void insertAdNetworkAdView(View host, View networkAdView, boolean wrapContent) {
        ViewGroup group = (ViewGroup) host;
        if (wrapContent && networkAdView instanceof ViewGroup) {
            moveChildren(group, (ViewGroup) networkAdView);
        }
        networkAdView.setTag(AD_NETWORK_VIEW_TAG);
        group.addView(networkAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static void moveChildren(ViewGroup from, ViewGroup to) {
        while (from.getChildCount() > 0) {
            View child = from.getChildAt(0);
            from.removeViewAt(0);
            to.addView(child);
        }
    }
}

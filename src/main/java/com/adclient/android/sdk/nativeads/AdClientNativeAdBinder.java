package com.adclient.android.sdk.nativeads;

import java.util.EnumMap;
import java.util.Map;

/**
 * Names the views of an ad layout that show each asset, by view id.
 */
public class AdClientNativeAdBinder {

    public enum ViewType {
        TITLE_TEXT_VIEW,
        DESCRIPTION_TEXT_VIEW,
        CALL_TO_ACTION_VIEW,
        SPONSORED_TEXT_VIEW,
        RATING_VIEW,
        ICON_IMAGE_VIEW,
        MAIN_IMAGE_VIEW,
        MEDIA_VIEW
    }

    private final Map<ViewType, Integer> viewIds = new EnumMap<>(ViewType.class);

    /**
     * The view with this id, inside the ad view, shows the asset of the given type.
     */
    public AdClientNativeAdBinder bind(ViewType type, int viewId) {
        viewIds.put(type, viewId);
        return this;
    }

    Integer getViewId(ViewType type) {
        return viewIds.get(type);
    }
}

/*
 * Keeps an ordered, duplicate-free list of excluded banner IDs and renders it as a query
 * parameter, together with a separately stored forced banner ID.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Maintains list of excluded banners.
 *
 */
public class BannerExclusionList {

    public static String MOBILE_NETWORK_NAME = "EPOM_MOBILE_NETWORK";

    private ArrayList<Long> excludedBannerIds;
    /**
     * Stays 0 until setForceBannerId is called.
     */
    private long forceBannerId;

    public BannerExclusionList() {
        excludedBannerIds = new ArrayList<Long>();
    }

    public void addExcludedBanner(Long bannerId) {
        // contains uses Long.equals, so the same ID passed twice is stored once.
        if (!excludedBannerIds.contains(bannerId)) {
            excludedBannerIds.add(bannerId);
        }
    }

    public void clearExcludedBanners() {
        if (excludedBannerIds != null) {
            excludedBannerIds.clear();
        }
    }

    public static boolean isMobileNetwork(String name) {
        return MOBILE_NETWORK_NAME.equals(name);
    }

    /**
     * Example: bannerId 7 with excluded IDs [3, 9, 12] gives "&passExcluded=7~3-9-12". An empty
     * list returns null, not an empty string.
     */
    public String buildExcludedParam(int bannerId) {
        String excludedWsAdParameter = "";
        if (excludedBannerIds != null && excludedBannerIds.size() > 0) {
            excludedWsAdParameter += "&passExcluded=" + bannerId + "~" + excludedBannerIds.get(0);
            if (excludedBannerIds.size() > 1) {
                // IDs after the first are joined with '-' in insertion order.
                for (int i = 1; i < excludedBannerIds.size(); i++) {
                    excludedWsAdParameter += "-" + excludedBannerIds.get(i);
                }
            }
        } else {
            excludedWsAdParameter = null;
        }
        return excludedWsAdParameter;
    }

    public long getForceBannerId() {
        return forceBannerId;
    }

    public void setForceBannerId(long forceBannerId) {
        this.forceBannerId = forceBannerId;
    }

}

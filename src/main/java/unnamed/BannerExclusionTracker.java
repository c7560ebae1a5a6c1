/*
 * Keeps a list of IDs to exclude for each tag and renders them as repeated excluded query
 * parameters; addExclusion fills the lists, buildExcludedParams reads them, and clear empties
 * every tag at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.DelayQueue;

public class BannerExclusionTracker {
    private DelayQueue<?> delayQueue = new DelayQueue<>();
    private Set<Long> bannerIds = new HashSet<Long>();
    private Map<String, List<Long>> exclusions = new HashMap<String, List<Long>>();

    public void addExclusion(String tag, Long id) {
        // A tag mapped to null is treated like a missing one, so the get calls below never see
        // null.
        if (!exclusions.containsKey(tag) || exclusions.get(tag) == null) {
            exclusions.put(tag, new ArrayList<Long>());
        }
        // Duplicates are skipped, so each ID appears once per tag, in insertion order.
        if (!exclusions.get(tag).contains(id))
            exclusions.get(tag).add(id);
    }

    /**
     * Returns an empty string for an unknown tag; for a tag holding IDs 5 and 9 it returns
     * "&excluded=5&excluded=9".
     */
    public String buildExcludedParams(String tag) {
        StringBuilder params = new StringBuilder();
        if (exclusions.containsKey(tag)) {
            for (Long id : exclusions.get(tag)) {
                params.append("&excluded=" + id);
            }
        }
        return params.toString();
    }

    public void clear() {
        exclusions.clear();
    }
}

/*
 * Holds the English texts of the guide for allowing installs from unknown sources, looked up by
 * key through getString. The map is filled once in the constructor and never changed afterwards.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Texts of the install guide, in English, by key.
 */
class LocalizedStrings {
    private final Map<String, String> strings = new HashMap<>();

    LocalizedStrings() {
        strings.put("caution_msg", "Install blocked");
        strings.put("to_open_file_from_security_settings_msg",
                "To install this file, allow installs from unknown sources in Security settings.");
        strings.put("to_open_file_from_security_apps_settings_msg",
                "To install this file, allow installs from unknown sources in Applications settings.");
        strings.put("step_1_msg", "Step 1");
        strings.put("step_2_msg", "Step 2");
        strings.put("step_3_msg", "Step 3");
        strings.put("go_to_settings_security_msg", "Open Settings > Security");
        strings.put("go_to_settings_apps_msg", "Open Settings > Applications");
        strings.put("enable_unknown_sources_msg", "Turn on Unknown sources");
        strings.put("go_back_and_tap_install_msg", "Come back and tap Install");
        strings.put("fix_it_msg", "Fix it");
    }

    /**
     * A key that was never put gives null, not an empty string, because HashMap.get returns null
     * for an absent key.
     */
    String getString(String key) {
        return strings.get(key);
    }
}

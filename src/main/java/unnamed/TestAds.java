/*
 * Supplies canned native-ad JSON payloads so the app can show test ads instead of real ones while
 * the ad library is in debug mode. isTestAdEnabled decides per call whether a test ad should be
 * used, combining the library's debug flag with a random percentage roll. pickTestAdJson then
 * chooses one payload at random from a pool selected by the library's video and image test flags.
 * The two public methods share no state beyond the library's Configuration values and the fixed
 * arrays. pickTestAdJson does not check the debug flag itself, so the caller is expected to
 * consult isTestAdEnabled first if test ads should be limited to debug builds.
 */
package unnamed;

import com.adclient.android.sdk.Configuration;

import java.util.Random;

/**
 * Static-only holder whose payload arrays are fixed at class load and never modified, so
 * concurrent callers only read shared immutable strings.
 */
public final class TestAds {

    /**
     * Three payloads that each carry a non-empty videos array, used when only video test ads are
     * requested. Each entry's bannerId and placementId repeat the b and p query values in its
     * impression and click beacon URLs, so editing one without the other leaves the beacons
     * reporting different ids than the payload.
     */
    private static final String[] videoAds = {
            "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://beacons.example/impression.gif?b=60001&p=90001&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://beacons.example/click.gif?b=60001&p=90001&\"\n" +
                    "    }],\"bannerId\":60001,\"placementId\":90001,\"title\":\"Test title 1 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 1 video: With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Go to advertizer\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/icon.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"http://cdn.example/image.jpg\"}],\"videos\":[{\"width\":128,\"height\":128,\"url\":\"https://appnext-a.akamaihd.net/banner/video/video-143309-15_o.mp4\"}],\"clickUrl\":\"https://www.google.com.ua/\"}",
        "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
                "        \"type\": \"impression\",\n" +
                "        \"url\": \"http://beacons.example/impression.gif?b=60002&p=90002&ch\"\n" +
                "    }, {\n" +
                "        \"type\": \"click\",\n" +
                "        \"url\": \"http://beacons.example/click.gif?b=60002&p=90002&\"\n" +
                "    }],\"bannerId\":60002,\"placementId\":90002,\"title\":\"Test title 2 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 2 video: Casino full With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Install\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/icon.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"http://www.madmonkeyhostels.com/wp-content/uploads/2017/05/Placeholder-Image-400x250.jpg?fd3260\"}],\"videos\":[{\"width\":128,\"height\":128,\"url\":\"https://appnext-a.akamaihd.net/banner/video/video-238559-30_o.mp4\"}],\"clickUrl\":\"https://www.google.com.ua/\"}",
        "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
                "        \"type\": \"impression\",\n" +
                "        \"url\": \"http://beacons.example/impression.gif?b=60003&p=90003&ch\"\n" +
                "    }, {\n" +
                "        \"type\": \"click\",\n" +
                "        \"url\": \"http://beacons.example/click.gif?b=60003&p=90003&\"\n" +
                "    }],\"bannerId\":60003,\"placementId\":90003,\"title\":\"Test title 3 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 3 video: Casino small With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Install it\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/icon.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"https://i.ytimg.com/vi/xjodBEJpA-Q/hqdefault.jpg\"}],\"videos\":[{\"width\":128,\"height\":128,\"url\":\"https://appnext-a.akamaihd.net/banner/video/video-238559-15.mp4\"}],\"clickUrl\":\"https://www.google.com.ua/\"}"
    };
    /**
     * Three payloads without playable video, used when only image test ads are requested. The
     * first entry omits the videos key entirely while the other two send an empty videos array, so
     * both shapes of a video-less ad get exercised by the parser.
     */
    private static final String[] imageAds = {
            "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://beacons.example/impression.gif?b=60004&p=90004&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://beacons.example/click.gif?b=60004&p=90004&\"\n" +
                    "    }],\"bannerId\":60004,\"placementId\":90004,\"title\":\"Test title 1 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 1 image: Tam tam ta ram With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Go to advertizer\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/icon.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"https://news.nationalgeographic.com/content/dam/news/2016/10/08/drill-monkey-waq/drill-monkey-01.jpg\"}],\"clickUrl\":\"https://www.google.com.ua/\"}",
        "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
                "        \"type\": \"impression\",\n" +
                "        \"url\": \"http://beacons.example/impression.gif?b=60005&p=90005&ch\"\n" +
                "    }, {\n" +
                "        \"type\": \"click\",\n" +
                "        \"url\": \"http://beacons.example/click.gif?b=60005&p=90005&\"\n" +
                "    }],\"bannerId\":60005,\"placementId\":90005,\"title\":\"Test title 2 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 2 image: Casino full With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Install\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/icon.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"https://i.ytimg.com/vi/Ea1Meg6cQ_Q/maxresdefault.jpg\"}],\"videos\":[],\"clickUrl\":\"https://www.google.com.ua/\"}",
        "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
                "        \"type\": \"impression\",\n" +
                "        \"url\": \"http://beacons.example/impression.gif?b=60006&p=90006&ch\"\n" +
                "    }, {\n" +
                "        \"type\": \"click\",\n" +
                "        \"url\": \"http://beacons.example/click.gif?b=60006&p=90006&\"\n" +
                "    }],\"bannerId\":60006,\"placementId\":90006,\"title\":\"Test title 3 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 3 image: Casino small With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Install it\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/icon.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"http://www.ripleys.com/wp-content/uploads/2017/05/ChunkyMonkeyProfile.jpg\"}],\"videos\":[],\"clickUrl\":\"https://www.google.com.ua/\"}"
    };
    /**
     * Six payloads used when video and image flags are both on or both off. The first three
     * entries match videoAds and the last three match imageAds in the same order, so a change to
     * either of those arrays has to be copied here to keep the mixed pool consistent.
     */
    private static final String[] mixedAds = {
            "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://beacons.example/impression.gif?b=60001&p=90001&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://beacons.example/click.gif?b=60001&p=90001&\"\n" +
                    "    }],\"bannerId\":60001,\"placementId\":90001,\"title\":\"Test title 1 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 1 video: With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Go to advertizer\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/icon.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"http://cdn.example/image.jpg\"}],\"videos\":[{\"width\":128,\"height\":128,\"url\":\"https://appnext-a.akamaihd.net/banner/video/video-143309-15_o.mp4\"}],\"clickUrl\":\"https://www.google.com.ua/\"}",
        "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
            "        \"type\": \"impression\",\n" +
            "        \"url\": \"http://beacons.example/impression.gif?b=60002&p=90002&ch\"\n" +
            "    }, {\n" +
            "        \"type\": \"click\",\n" +
            "        \"url\": \"http://beacons.example/click.gif?b=60002&p=90002&\"\n" +
            "    }],\"bannerId\":60002,\"placementId\":90002,\"title\":\"Test title 2 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 2 video: Casino full With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Install\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/icon.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"http://www.madmonkeyhostels.com/wp-content/uploads/2017/05/Placeholder-Image-400x250.jpg?fd3260\"}],\"videos\":[{\"width\":128,\"height\":128,\"url\":\"https://appnext-a.akamaihd.net/banner/video/video-238559-30_o.mp4\"}],\"clickUrl\":\"https://www.google.com.ua/\"}",
        "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
            "        \"type\": \"impression\",\n" +
            "        \"url\": \"http://beacons.example/impression.gif?b=60003&p=90003&ch\"\n" +
            "    }, {\n" +
            "        \"type\": \"click\",\n" +
            "        \"url\": \"http://beacons.example/click.gif?b=60003&p=90003&\"\n" +
            "    }],\"bannerId\":60003,\"placementId\":90003,\"title\":\"Test title 3 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 3 video: Casino small With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Install it\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/icon.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"https://i.ytimg.com/vi/xjodBEJpA-Q/hqdefault.jpg\"}],\"videos\":[{\"width\":128,\"height\":128,\"url\":\"https://appnext-a.akamaihd.net/banner/video/video-238559-15.mp4\"}],\"clickUrl\":\"https://www.google.com.ua/\"}",
        "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
            "        \"type\": \"impression\",\n" +
            "        \"url\": \"http://beacons.example/impression.gif?b=60004&p=90004&ch\"\n" +
            "    }, {\n" +
            "        \"type\": \"click\",\n" +
            "        \"url\": \"http://beacons.example/click.gif?b=60004&p=90004&\"\n" +
            "    }],\"bannerId\":60004,\"placementId\":90004,\"title\":\"Test title 1 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 1 image: Tam tam ta ram With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Go to advertizer\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/icon.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"https://news.nationalgeographic.com/content/dam/news/2016/10/08/drill-monkey-waq/drill-monkey-01.jpg\"}],\"clickUrl\":\"https://www.google.com.ua/\"}",
        "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
            "        \"type\": \"impression\",\n" +
            "        \"url\": \"http://beacons.example/impression.gif?b=60005&p=90005&ch\"\n" +
            "    }, {\n" +
            "        \"type\": \"click\",\n" +
            "        \"url\": \"http://beacons.example/click.gif?b=60005&p=90005&\"\n" +
            "    }],\"bannerId\":60005,\"placementId\":90005,\"title\":\"Test title 2 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 2 image: Casino full With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Install\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/icon.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"https://i.ytimg.com/vi/Ea1Meg6cQ_Q/maxresdefault.jpg\"}],\"videos\":[],\"clickUrl\":\"https://www.google.com.ua/\"}",
        "{\"type\":\"native\",\"version\":\"1.0\",\"beacons\":[{\n" +
            "        \"type\": \"impression\",\n" +
            "        \"url\": \"http://beacons.example/impression.gif?b=60006&p=90006&ch\"\n" +
            "    }, {\n" +
            "        \"type\": \"click\",\n" +
            "        \"url\": \"http://beacons.example/click.gif?b=60006&p=90006&\"\n" +
            "    }],\"bannerId\":60006,\"placementId\":90006,\"title\":\"Test title 3 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"description\":\"Test description 3 image: Casino small With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\",\"ctaText\":\"Install it\",\"advertiser\":\"Sample Advertiser\",\"rating\":4.0,\"icons\":[{\"width\":128,\"height\":128,\"url\":\"http://cdn.example/icon.jpg\"}],\"images\":[{\"width\":1200,\"height\":627,\"url\":\"http://www.ripleys.com/wp-content/uploads/2017/05/ChunkyMonkeyProfile.jpg\"}],\"videos\":[],\"clickUrl\":\"https://www.google.com.ua/\"}"
    };

    /**
     * Returns true only when the library is in debug mode and the random roll succeeds, so release
     * builds never get test ads whatever testAdsPercent is set to.
     */
    public static boolean isTestAdEnabled() {
        // The && short-circuits, so the random roll is skipped entirely outside debug mode and
        // consumes no random number there.
        return Configuration.isDebug() && rollTestPercent();
    }

    /**
     * Treats Configuration.testAdsPercent as a fraction between 0 and 1, not as a whole-number
     * percentage.
     */
    private static boolean rollTestPercent() {
        // Math.random() returns a value in [0, 1), so a setting of 0.25 succeeds on about one call
        // in four, 0 or any negative value never succeeds, and 1 or more always succeeds. A
        // setting such as 25 intended as a percentage would also always succeed, since every
        // random value is below it.
        return Math.random() < Configuration.testAdsPercent;
    }

    /**
     * Returns one raw JSON string from the chosen pool, with no parsing or validation done here;
     * each call makes an independent choice, so repeated calls can return the same payload.
     */
    public static String pickTestAdJson() {
        // Assigned in every branch below, so it is never null when indexed.
        String[] pool;

        // Only the exact combination of videos on and images off selects the video-only pool.
        if (Configuration.testAdsVideos && !Configuration.testAdsImages) {
            // For example, with testAdsVideos true and testAdsImages false, pool has length 3 and
            // the result is one of the entries with ids 60001 to 60003.
            pool = videoAds;
        }
        else if (!Configuration.testAdsVideos && Configuration.testAdsImages) {
            // The mirror case, images on and videos off, gives a pool of 3 video-less payloads
            // with ids 60004 to 60006.
            pool = imageAds;
        }
        else {
            // Reached both when both flags are true and when both are false, so turning off both
            // kinds of test ad still returns an ad, drawn from all six payloads.
            pool = mixedAds;
        }

        // A new Random is created per call, and nextInt(n) yields 0 to n minus 1, for example 0 to
        // 5 for the mixed pool. nextInt throws IllegalArgumentException for a bound of 0, so every
        // pool must keep at least one entry.
        int index = new Random().nextInt(pool.length);
        // The returned string is the array element itself; since Java strings are immutable,
        // callers cannot alter the stored payload through it.
        return pool[index];
    }
}

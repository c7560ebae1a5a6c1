/** Stand-in for the Yandex Mobile Ads SDK: only the members this app calls. */
package com.yandex.mobile.ads;

public interface AdEventListener {
    void onAdClosed();

    void onAdFailedToLoad(AdRequestError error);

    void onAdLeftApplication();

    void onAdLoaded();

    void onAdOpened();

    class SimpleAdEventListener implements AdEventListener {
        public void onAdClosed() {
        }

        public void onAdFailedToLoad(AdRequestError error) {
        }

        public void onAdLeftApplication() {
        }

        public void onAdLoaded() {
        }

        public void onAdOpened() {
        }
    }
}

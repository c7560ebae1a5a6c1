package unnamed;

/**
 * A network's loaded interstitial, shown by showAd(). Holds the network's ad object so it lives as
 * long as the wrapper.
 */
public abstract class InterstitialWrapper {

    private final Object interstitial;

    public InterstitialWrapper(Object interstitial) {
        this.interstitial = interstitial;
    }

    public abstract void showAd();

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}

package unnamed;

/**
 * A network's loaded rewarded ad, shown by showAd(). Holds the network's listener so it lives as
 * long as the wrapper.
 */
public abstract class ProvidedRewarded {

    private final Object listener;

    public ProvidedRewarded(Object listener) {
        this.listener = listener;
    }

    public abstract void showAd();

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}

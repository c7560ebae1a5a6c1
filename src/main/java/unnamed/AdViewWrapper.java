package unnamed;

import android.view.View;

/**
 * A network's banner view as the ad view holds it. pause, resume and destroy do nothing here;
 * wrappers whose view needs them override them.
 */
public class AdViewWrapper {

    private final View view;

    public AdViewWrapper(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}

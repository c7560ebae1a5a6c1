package unnamed.elsewhere;

import android.app.Activity;
import unnamed.InstallGuideLayout;

/** The guide from a package without its images: its relative image paths resolve here. */
public class RelocatedGuide extends InstallGuideLayout {
    public RelocatedGuide(Activity activity) {
        super(activity);
    }
}

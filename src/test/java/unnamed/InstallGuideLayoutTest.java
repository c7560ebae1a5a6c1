package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import unnamed.elsewhere.RelocatedGuide;

@RunWith(RobolectricTestRunner.class)
public class InstallGuideLayoutTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> texts = new ArrayList<>();
    private final List<ImageView> images = new ArrayList<>();

    @Test
    public void showsHeaderCautionThreeStepsAndFixButton() {
        InstallGuideLayout guide = new InstallGuideLayout(activity);
        activity.setContentView(guide.rootLayout);
        collect(guide.rootLayout);

        assertEquals(Arrays.asList("Screen Mirroring with TV", "Install blocked",
                "To install this file, allow installs from unknown sources in Security settings.",
                "Step 1", "Step 2", "Step 3",
                "Open Settings > Security", "Turn on Unknown sources", "Come back and tap Install",
                "Fix it"), texts);
        assertEquals(activity.getApplicationInfo().icon,
                shadowOf(images.get(0).getDrawable()).getCreatedFromResId());
        // after the app icon: caution icon, three step icons, two arrows
        assertEquals(7, images.size());
        for (ImageView image : images.subList(1, 7)) {
            assertEquals(32, image.getDrawable().getIntrinsicWidth());
        }
    }

    @Test
    public void missingImageIsLoggedAndLeftBlank() throws Exception {
        // The cache is keyed by the relative path, so images an earlier test decoded would be found.
        Field cache = InstallGuideLayout.class.getDeclaredField("bitmapCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();

        collect(new RelocatedGuide(activity).instructionsLayout);

        assertEquals(6, images.size());
        for (ImageView image : images) {
            assertNull(image.getDrawable());
        }
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RelocatedGuide")) {
            logged.add(item.msg);
        }
        assertEquals(Arrays.asList("Cannot find resource caution_icon.png",
                "Cannot find resource 1step_caution_icon.png", "Cannot find resource 2step_caution_icon.png",
                "Cannot find resource 3step_caution_icon.png", "Cannot find resource step_arrow.png",
                "Cannot find resource step_arrow.png"), logged);
    }

    private void collect(View v) {
        if (v instanceof TextView) {
            texts.add(((TextView) v).getText().toString());
        } else if (v instanceof ImageView) {
            images.add((ImageView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i));
        }
    }
}

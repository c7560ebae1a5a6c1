package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Shows the install guide in an Activity under Robolectric and prints its views:
 * mvn -q test-compile exec:exec -Dstart.class=unnamed.InstallGuideExample 2>/dev/null
 */
public class InstallGuideExample {
    public static void main(String[] args) {
        run(Show.class);
    }

    /** Runs one nested Robolectric example and exits with its outcome. */
    static void run(Class<?> example) {
        Result result = new JUnitCore().run(example);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() && result.getRunCount() == 1 ? 0 : 1);
    }

    /** Not picked up by surefire (nested class); run only through main(). */
    @RunWith(RobolectricTestRunner.class)
    public static class Show {
        @Test public void show() {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            InstallGuideLayout guide = new InstallGuideLayout(activity);
            guide.fixButton.setOnClickListener(v -> System.out.println("fix it tapped"));
            activity.setContentView(guide.rootLayout);
            shadowOf(Looper.getMainLooper()).idle();
            print(guide.rootLayout, "");
            guide.fixButton.performClick();
        }

        private static void print(View v, String indent) {
            if (v instanceof TextView) {
                System.out.println(indent + v.getClass().getSimpleName() + " \"" + ((TextView) v).getText() + "\"");
            } else if (v instanceof ImageView) {
                Drawable d = ((ImageView) v).getDrawable();
                System.out.println(indent + "ImageView " + (d == null ? "(blank)"
                        : d.getIntrinsicWidth() + "x" + d.getIntrinsicHeight()));
            } else if (v instanceof ViewGroup) {
                System.out.println(indent + v.getClass().getSimpleName());
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
            }
        }
    }
}

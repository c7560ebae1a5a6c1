/*
 * Builds an install-guide screen in code for one activity and exposes rootLayout, fixButton and
 * instructionsLayout as public fields. The constructor fixes the order: display metrics go into a
 * DisplayScale and strings are created first, because every create method reads displayScale and
 * strings, and the button is built before the body so the body can add it. Images come from
 * class-path resources and are decoded once into a static cache shared by all instances. Several
 * image views make themselves square after their first layout pass by copying one measured side
 * onto the other.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.util.Util;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static android.view.Gravity.CENTER_HORIZONTAL;
import static android.view.ViewGroup.LayoutParams.FILL_PARENT;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static android.widget.LinearLayout.HORIZONTAL;
import static android.widget.LinearLayout.VERTICAL;

/**
 * Builds the install guide entirely in code: a header with the app icon and name, above a scroll
 * view wrapping contentLayout, which holds instructionsLayout.
 */
@SuppressWarnings({ "deprecation", "WeakerAccess" })
public class InstallGuideLayout {

    // Palette for the guide: colorPrimaryDark fills the header, colorDivider the divider bars,
    // colorCaution the rounded step titles, and colorButton, colorButtonFocused and
    // colorButtonPressed the normal, focused and pressed states of fixButton.
    protected static final int colorPrimaryDark = Color.rgb(0x00, 0x60, 0x64);
    protected static final int colorAccent = Color.rgb(0x00, 0xac, 0xc1);
    protected static final int colorDivider = Color.rgb(0xcf, 0xd8, 0xdc);
    protected static final int colorCaution = Color.rgb(0xff, 0x6c, 0x4a);
    protected static final int colorButton = Color.rgb(0x00, 0xac, 0xc1);
    protected static final int colorButtonFocused = Color.rgb(0x00, 0x97, 0x9c);
    protected static final int colorButtonPressed = Color.rgb(0x00, 0x83, 0x8d);
    protected static final int colorBackground = Color.rgb(0xeb, 0xeb, 0xeb);
    protected static final int colorBorder = Color.rgb(0xd6, 0xd6, 0xd6);

    // Static, so a decoded bitmap is shared by every instance for the life of the process. Entries
    // are keyed by resource path, and failed loads are never stored.
    private static final Map<String, Bitmap> bitmapCache = new HashMap<>();

    protected final Activity activity;
    // Source of every pixel size used below; text sizes read from it are applied in dip units.
    protected final DisplayScale displayScale;
    protected final LocalizedStrings strings;

    public final Button fixButton;
    // Outermost view: the header followed by the scroll view, at full screen width.
    public final LinearLayout rootLayout;
    protected final LinearLayout contentLayout;
    public final LinearLayout instructionsLayout;

    public InstallGuideLayout(Activity activity) {
        this.activity = activity;

        // Both must be set before any create call, since every builder reads displayScale or
        // strings.
        this.displayScale = new DisplayScale(getDisplayMetrics(activity));
        this.strings = new LocalizedStrings();

        // Must come before createBodyLayout, which adds this button to the end of the
        // instructions, so the button has to exist first.
        fixButton = createFixButton();

        rootLayout = createRootLayout();
        contentLayout = createContentLayout();
        instructionsLayout = createBodyLayout();
        // The instructions sit inside the white content layout, which the scroll view wraps below.
        contentLayout.addView(instructionsLayout);
        // The header is added before the scroll view and outside it, so it stays above the
        // scrolling content.
        rootLayout.addView(createHeader());
        final ScrollView scrollView = createScrollView();
        scrollView.addView(contentLayout);

        rootLayout.addView(scrollView);
    }

    // Fills a new DisplayMetrics from the activity's default display; screenWidth in DisplayScale
    // is measured from this once, at construction.
    private static DisplayMetrics getDisplayMetrics(Activity activity) {
        final DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }


    // Screen width in pixels and full parent height; FILL_PARENT is the older name for
    // MATCH_PARENT.
    private LinearLayout createRootLayout() {
        final LinearLayout layout = new LinearLayout(activity);
        layout.setPadding(0, 0, 0, 0);
        layout.setOrientation(VERTICAL);
        layout.setGravity(CENTER_HORIZONTAL);

        layout.setLayoutParams(new LinearLayout.LayoutParams(
                displayScale.screenWidth,
                FILL_PARENT
        ));
        return layout;
    }

    // White backing for the scrolling part; its height wraps the content, so the scroll view
    // scrolls once the instructions are taller than the space left under the header.
    private LinearLayout createContentLayout() {
        final LinearLayout layout = createVerticalLayout();
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                displayScale.screenWidth,
                WRAP_CONTENT
        ));
        layout.setGravity(CENTER_HORIZONTAL);
        layout.setBackgroundColor(Color.WHITE);

        return layout;
    }

    private LinearLayout createHeader() {
        final LinearLayout header = createHeaderLayout();
        header.addView(createIconView());
        header.addView(createAppNameView());
        return header;
    }


    // Horizontal row holding the icon and then the app name, aligned to the start, centred
    // vertically and filled with colorPrimaryDark.
    private LinearLayout createHeaderLayout() {
        final LinearLayout header = new LinearLayout(activity);
        header.setLayoutParams(new LinearLayout.LayoutParams(
                displayScale.screenWidth,
                WRAP_CONTENT
        ));
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        header.setBackgroundColor(colorPrimaryDark);
        header.setPadding(
                displayScale.horizontalPadding, displayScale.verticalPadding,
                displayScale.horizontalPadding, displayScale.verticalPadding
        );
        return header;
    }

    private ImageView createIconView() {
        final ImageView imageView = new ImageView(activity);
        final LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                WRAP_CONTENT,
                FILL_PARENT
        );
        imageParams.gravity = Gravity.CENTER;
        imageParams.rightMargin = displayScale.iconMargin;
        imageView.setLayoutParams(imageParams);
        // Shows the launcher icon of the host app, taken from its ApplicationInfo.
        imageView.setImageResource(activity.getApplicationInfo().icon);
        // once laid out, make the icon square
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback so the size is set once; left registered, it would
                // run again on every layout pass.
                imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Copies the laid-out width onto the height to make the icon square; only the
                // params field changes, so the new height applies on the next layout.
                imageView.getLayoutParams().height = imageView.getWidth();
            }
        });
        return imageView;
    }

    private TextView createAppNameView() {
        // The app's display label from the package manager; toString is needed because loadLabel
        // returns a CharSequence.
        final String appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();

        // White text on the dark header; the params set next replace the MATCH_PARENT ones that
        // createTextView gave it.
        final TextView textView = createTextView(displayScale.appNameTextSize, Color.WHITE, Gravity.START, appName);
        textView.setLayoutParams(new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT));
        return textView;
    }



    private ScrollView createScrollView() {
        final ScrollView scrollView = new ScrollView(activity);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(
                displayScale.screenWidth,
                WRAP_CONTENT
        ));
        return scrollView;
    }




    // Shared text factory. The size is set in dip, not sp, so it does not follow the user's
    // font-scale setting. The default params are full width and wrap height; most callers replace
    // or edit them.
    protected TextView createTextView(int textSize, int textColor, int gravity, String text) {
        final TextView textView = new TextView(activity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        textView.setTextColor(textColor);
        textView.setText(text);
        textView.setGravity(gravity);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
        ));
        return textView;
    }

    // Vertical layout with the standard padding; many step helpers clear it afterwards with
    // setPadding(0, 0, 0, 0).
    protected LinearLayout createVerticalLayout() {
        final LinearLayout result = new LinearLayout(activity);
        result.setOrientation(VERTICAL);

        result.setPadding(
            displayScale.horizontalPadding, displayScale.verticalPadding,
            displayScale.horizontalPadding, displayScale.verticalPadding
        );
        return result;
    }

    protected LinearLayout createHorizontalLayout() {
        final LinearLayout result = new LinearLayout(activity);
        result.setOrientation(HORIZONTAL);

        result.setPadding(
            displayScale.horizontalPadding, displayScale.verticalPadding,
            displayScale.horizontalPadding, displayScale.verticalPadding
        );
        return result;
    }

    // A centred black title at titleTextSize with vertical margins; createBodyText differs only in
    // using bodyTextSize.
    protected TextView createTitleText(String text) {
        final TextView textView = createTextView(displayScale.titleTextSize, Color.BLACK, Gravity.CENTER_HORIZONTAL, text);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        layoutParams.setMargins(0, displayScale.verticalMargin, 0, displayScale.verticalMargin);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    protected TextView createBodyText(String text) {
        final TextView textView = createTextView(displayScale.bodyTextSize, Color.BLACK, Gravity.CENTER_HORIZONTAL, text);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        layoutParams.setMargins(0, displayScale.verticalMargin, 0, displayScale.verticalMargin);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    // A thin bar dividerHeight tall, filled with colorDivider, with its padding cleared and
    // margins on all four sides.
    protected LinearLayout createDivider() {
        final LinearLayout result = createHorizontalLayout();
        result.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, displayScale.dividerHeight);
        layoutParams.setMargins(
                displayScale.horizontalMargin, displayScale.verticalMargin,
                displayScale.horizontalMargin, displayScale.verticalMargin
        );
        result.setLayoutParams(layoutParams);
        result.setBackgroundColor(colorDivider);
        return result;
    }

    // Body order from top to bottom: caution row, open-file text, the three-step guide, then
    // fixButton.
    private LinearLayout createBodyLayout() {
        final LinearLayout layout = createVerticalLayout();
        layout.setGravity(CENTER_HORIZONTAL);
        layout.addView(createCautionRow());
        layout.addView(createOpenFileText());
        layout.addView(createStepsLayout());
        layout.addView(fixButton);
        return layout;
    }

    // Three stacked rows aligned column by column: icons, titles and messages. Each row alternates
    // three weight-1 cells with fixed screenWidth / 10 spacers, so the same cell widths result in
    // every row and each title and message sits under its icon.
    private LinearLayout createStepsLayout() {
        final LinearLayout layout = createVerticalLayout();

        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        layoutParams.setMargins(0, displayScale.verticalMargin, 0, displayScale.verticalMargin);

        layout.setPadding(0, 0, 0, 0);
        layout.setLayoutParams(layoutParams);
        layout.addView(createStepIconsLayout());
        layout.addView(createStepTitlesLayout());
        layout.addView(createUnknownSourcesLayout());

        return layout;
    }

    private LinearLayout createUnknownSourcesLayout() {
        final LinearLayout layout = createHorizontalLayout();
        layout.setPadding(0, 0, 0, 0);

        LinearLayout.LayoutParams layoutParameters = new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT);
        layoutParameters.bottomMargin = displayScale.verticalMargin;

        layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);

        // Util.isIceCreamSandwichPlus chooses the security-settings message when true and the
        // apps-settings message otherwise.
        layout.addView(createStepMessageRow(Util.isIceCreamSandwichPlus()
                ? strings.getString("go_to_settings_security_msg")
                : strings.getString("go_to_settings_apps_msg")));
        layout.addView(createSpacer());
        layout.addView(createStepMessageRow(strings.getString("enable_unknown_sources_msg")));
        layout.addView(createSpacer());
        layout.addView(createStepMessageRow(strings.getString("go_back_and_tap_install_msg")));
        return layout;
    }

    // A centred row holding the caution icon and then the caution text.
    private LinearLayout createCautionRow() {
        LinearLayout cautionLayout = createCenteredRow();
        cautionLayout.addView(createCautionIcon());
        cautionLayout.addView(createCautionText());
        return cautionLayout;
    }

    // Full-width horizontal row with its content centred and a bottom margin; unlike the step rows
    // it keeps the standard padding.
    private LinearLayout createCenteredRow() {
        final LinearLayout row = createHorizontalLayout();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        layoutParams.bottomMargin = displayScale.verticalMargin;
        row.setLayoutParams(layoutParams);
        row.setGravity(Gravity.CENTER);
        return row;
    }

    private ImageView createCautionIcon() {
        ImageView imageView = new ImageView(activity);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                WRAP_CONTENT,
                FILL_PARENT
        );
        imageParams.gravity = Gravity.CENTER;
        imageParams.rightMargin = displayScale.horizontalMargin;
        imageView.setLayoutParams(imageParams);
        // Loaded through the shared cache; if the resource is missing or cannot be decoded, the
        // view stays empty.
        loadImage(imageView, "caution_icon.png");
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Here the height is copied onto the width, the reverse of the header icon, so the
                // icon ends square at the height the row gives it.
                imageView.getLayoutParams().width = imageView.getHeight();
            }
        });
        return imageView;
    }

    private TextView createCautionText() {
        final TextView textView = createTextView(displayScale.titleTextSize, Color.BLACK, Gravity.CENTER, strings.getString("caution_msg"));
        // Width switched to wrap so the text sits beside the icon in the centred row instead of
        // taking the full width.
        textView.getLayoutParams().width = WRAP_CONTENT;
        return textView;
    }

    private TextView createOpenFileText() {
        // Uses the same platform check as the first step message, so both name the same settings
        // screen.
        final TextView textView = createTextView(displayScale.bodyTextSize, Color.BLACK, Gravity.CENTER_HORIZONTAL,
                Util.isIceCreamSandwichPlus()
                        ? strings.getString("to_open_file_from_security_settings_msg")
                        : strings.getString("to_open_file_from_security_apps_settings_msg"));
        textView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        return textView;
    }

    // createButton has already set LinearLayout params, so the cast and the in-place edit of the
    // top margin are valid; the margin separates the button from the steps above.
    private Button createFixButton() {

        final Drawable buttonBackground = createButtonBackground(colorButton, colorButtonFocused, colorButtonPressed);
        final Button button = createButton(Color.WHITE, buttonBackground, strings.getString("fix_it_msg"));
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
        layoutParams.topMargin = displayScale.verticalMargin;
        return button;
    }

    // Step icons from resources named by step number, separated by the same spacers the title and
    // message rows use.
    private LinearLayout createStepIconsLayout() {
        final LinearLayout layout = createHorizontalLayout();
        layout.setPadding(0, 0, 0, 0);


        layout.addView(createStepIcon("1step_caution_icon.png"));
        layout.addView(createSpacer());
        layout.addView(createStepIcon("2step_caution_icon.png"));
        layout.addView(createSpacer());
        layout.addView(createStepIcon("3step_caution_icon.png"));

        return layout;
    }

    // Checks the cache first. On a miss it decodes the resource and caches and shows only a
    // non-null bitmap, so a failing path is retried on every call and the view keeps its previous
    // image.
    private void loadImage(ImageView imageView, String filePath) {
        Bitmap bitmap = bitmapCache.get(filePath);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            bitmap = loadBitmapResource(filePath);
            if(bitmap != null) {
                bitmapCache.put(filePath, bitmap);
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    private Bitmap loadBitmapResource(String filePath) {
        final Bitmap bitmap;
        // Any Throwable from the lookup, decoding or closing ends in the catch below as a logged
        // warning and a null return, so callers only need a null check.
        try {
            // getClass().getResourceAsStream with a name that has no leading slash resolves
            // against the package of the runtime class, so a subclass in another package looks
            // there.
            final InputStream stream = Util.checkNotNull(getClass().getResourceAsStream(filePath), "Cannot find resource %s", filePath);
            try {
                bitmap = Util.checkNotNull(BitmapFactory.decodeStream(stream), "Cannot decode resource %s", filePath);
            }
            finally {
                // Closed in finally so the stream is released even when decoding fails.
                stream.close();
            }
        } catch (Throwable e) {
            AdClientLog.w(getClass().getSimpleName(), e.getMessage(), null);
            return null;
        }
        return bitmap;
    }

    // Title pills alternate with arrow columns; each arrow column has the spacer width, which
    // keeps every title under its icon.
    private LinearLayout createStepTitlesLayout() {
        final LinearLayout layout = createHorizontalLayout();
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(0, 0, 0, 0);
        layout.addView(createStepTitleColumn(strings.getString("step_1_msg")));
        layout.addView(createArrowColumn());
        layout.addView(createStepTitleColumn(strings.getString("step_2_msg")));
        layout.addView(createArrowColumn());
        layout.addView(createStepTitleColumn(strings.getString("step_3_msg")));
        return layout;
    }

    // Each icon gets an equal weighted share of the row, scales down inside it while keeping its
    // aspect ratio, and has padding on every side but the bottom.
    private ImageView createStepIcon(String filePath) {
        ImageView imageView = new ImageView(activity);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                MATCH_PARENT,
                MATCH_PARENT
        );
        imageParams.gravity = Gravity.CENTER;
        imageParams.weight = 1f;
        imageView.setLayoutParams(imageParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setAdjustViewBounds(true);
        imageView.setPadding(displayScale.iconPadding, displayScale.iconPadding, displayScale.iconPadding, 0);

        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Height set to the laid-out width so each step icon ends square; the listener is
                // removed first so this runs only once.
                imageView.getLayoutParams().height = imageView.getWidth();
            }
        });
        loadImage(imageView, filePath);
        return imageView;
    }

    private LinearLayout createStepTitleColumn(String stepTitle) {
        final LinearLayout cell = createStepCell();
        cell.addView(createStepTitle(stepTitle));
        return cell;
    }

    // White text on a rounded colorCaution background, filling the width of its cell with the step
    // padding inside.
    private TextView createStepTitle(String stepTitle) {
        final TextView textView = createTextView(displayScale.stepTextSize, Color.WHITE, Gravity.CENTER, stepTitle);
        textView.setPadding(displayScale.stepPaddingHorizontal, displayScale.stepPaddingVertical, displayScale.stepPaddingHorizontal, displayScale.stepPaddingVertical);
        textView.getLayoutParams().width = FILL_PARENT;
        textView.setBackgroundDrawable(createRoundedBackground());
        return textView;
    }

    // Weight-1 cell with no padding, the same share of the row that each step icon gets, with its
    // content centred.
    private LinearLayout createStepCell() {
        final LinearLayout cell = createVerticalLayout();
        cell.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                MATCH_PARENT,
                MATCH_PARENT
        );
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.weight = 1f;
        cell.setLayoutParams(layoutParams);
        cell.setGravity(Gravity.CENTER);
        return cell;
    }

    private LinearLayout createStepMessageRow(String stepMsg) {
        final LinearLayout row = createStepMessageCell();
        row.addView(createStepMessageText(stepMsg));
        return row;
    }

    private TextView createStepMessageText(String stepMsg) {
        // Top-aligned, so messages of different lengths start on the same line.
        TextView textView = createTextView(displayScale.stepTextSize, Color.BLACK, Gravity.TOP | Gravity.CENTER_HORIZONTAL, stepMsg);
        textView.getLayoutParams().width = FILL_PARENT;
        return textView;
    }

    // Weighted like the step cells so each message lines up under its icon, but it wraps its
    // height rather than filling the row.
    private LinearLayout createStepMessageCell() {
        final LinearLayout layout = createVerticalLayout();
        layout.setPadding(0, 0, 0, 0);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.weight = 1f;
        layout.setLayoutParams(layoutParams);
        return layout;
    }

    // Arrow image centred and scaled to fit inside its spacer-wide column.
    private ImageView createArrowIcon() {
        final ImageView imageView = new ImageView(activity);
        final LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                WRAP_CONTENT,
                FILL_PARENT
        );
        imageParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(imageParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setAdjustViewBounds(true);
        loadImage(imageView, "step_arrow.png");
        return imageView;
    }

    private LinearLayout createArrowColumn() {
        // Built from a spacer, so the arrow column keeps the spacer width and the title columns
        // stay aligned with the icon columns.
        final LinearLayout layout = createSpacer();
        layout.addView(createArrowIcon());
        return layout;
    }

    // Fixed width with weight 0, so it never takes a share of the extra space. For example,
    // screenWidth 1080 gives 1080 / 10 = 108 px; if the row has 900 px available, each of the
    // three weighted cells gets (900 - 2 × 108) / 3 = 228 px.
    private LinearLayout createSpacer() {
        final LinearLayout layout = createVerticalLayout();
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                displayScale.screenWidth / 10,
                WRAP_CONTENT
        );
        layoutParams.weight = 0f;
        layoutParams.gravity = Gravity.CENTER;
        layout.setLayoutParams(layoutParams);
        return layout;
    }

    private Drawable createRoundedBackground() {
        // Eight values, an x and a y radius for each of the four corners, all 20 raw pixels and
        // not scaled by displayScale; the null inset and inner radii make a solid shape.
        final float[] outerRadii = new float[8];
        Arrays.fill(outerRadii, 20f);
        final ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(outerRadii, null, null));
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.getPaint().setColor(colorCaution);
        return shapeDrawable;
    }

    // Text size is set in dip, and the width is a third of the screen, so 1080 px gives a 360 px
    // button; the horizontal padding is zero and the vertical padding is buttonPadding.
    protected Button createButton(int textColor, Drawable buttonBackground, String text) {
        final Button button = new Button(activity);
        button.setText(text);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, displayScale.titleTextSize);
        button.setBackgroundDrawable(buttonBackground);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(displayScale.screenWidth / 3, WRAP_CONTENT);
        layoutParams.gravity = CENTER_HORIZONTAL;
        button.setLayoutParams(layoutParams);
        button.setPadding(0, displayScale.buttonPadding, 0, displayScale.buttonPadding);
        return button;
    }

    // Order matters: a StateListDrawable uses the first state set that matches, so pressed is
    // checked before focused, and the empty set, which matches every state, must come last or it
    // would hide the other two.
    protected static Drawable createButtonBackground(int normal, int focused, int pressed) {
        // lets create Drawable for button
        final StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, createSolidShape(pressed));
        stateListDrawable.addState(new int[] {android.R.attr.state_focused}, createSolidShape(focused));
        stateListDrawable.addState(new int[] {}, createSolidShape(normal));
        return stateListDrawable;
    }

    // A plain rectangle filled with one color, with no corner rounding.
    private static ShapeDrawable createSolidShape(int color) {
        final ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }
}

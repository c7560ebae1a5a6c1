/*
 * Builds a native ad view as a RelativeLayout with an icon, a privacy icon, a title, a
 * description, a sponsored label and a call-to-action, and positions them from the view's pixel
 * size and an ad size. The constructor only creates the six children and gives each a generated
 * id, so that later RelativeLayout rules can name siblings as anchors; callers fill the children
 * through the getters. setAdSize must run before applySize, which stores the pixel size, picks one
 * of three arrangements by the ad size's height value, and then reapplies colors and typefaces.
 * The three layout methods share viewWidth, viewHeight and fitsPortraitWidth. Each one builds
 * fresh LayoutParams for the views it places, so calling applySize again rebuilds the arrangement
 * instead of stacking rules from an earlier call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adclient.android.sdk.nativeads.view.AdSize;
import com.adclient.android.sdk.util.Util;

/**
 * Children are positioned only by the rules set in the layout methods; until applySize runs, they
 * keep the default params that addView gives them.
 */
public class NativeAdLayout extends RelativeLayout {

    /**
     * Child views are created once in the constructor and never replaced; later calls only change
     * their LayoutParams, sizes, visibility and styles.
     */
    private ImageView iconView;
    private ImageView privacyIconView;
    private TextView titleView;
    private TextView descriptionView;
    private TextView sponsoredView;
    private TextView callToActionView;

    /**
     * Set by setAdSize and dereferenced by applySize with no null check, so it must be set before
     * the first applySize call.
     */
    private AdSize adSize;
    private int preferredWidthPx;
    private int preferredHeightPx;
    /**
     * Pixel size passed to applySize. Every layout method derives icon, text and button sizes from
     * viewHeight, while viewWidth is only compared with the screen width from adSize.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Copied into the sponsored view once in the constructor, so assigning the field afterwards
     * would not change the displayed text.
     */
    private String adLabelText = "Ad";

    //styles
    private int backgroundColor = Color.WHITE;
    /**
     * Style values read by applyStyles after every layout pass, so they overwrite any color or
     * typeface a caller set directly on the child views.
     */
    private int titleTextColor = Color.BLACK;
    private Typeface titleTypeface = Typeface.DEFAULT;
    private int titleTypefaceStyle = Typeface.BOLD;
    private int descriptionTextColor = Color.DKGRAY;
    private Typeface descriptionTypeface = Typeface.DEFAULT;
    private int descriptionTypefaceStyle = Typeface.NORMAL;
    private int callToActionTextColor = Color.WHITE;
    private Typeface callToActionTypeface = Typeface.DEFAULT;
    private int callToActionTypefaceStyle = Typeface.NORMAL;
    /**
     * Parsed from a hex string when the object is created; Color.parseColor throws
     * IllegalArgumentException on a malformed string, so an edit here fails at construction.
     */
    private int callToActionBackgroundColor = Color.parseColor("#279647");
    private int sponsoredTextColor = Color.DKGRAY;
    private Typeface sponsoredTypeface = Typeface.DEFAULT;
    private int sponsoredTypefaceStyle = Typeface.NORMAL;

    /**
     * Recomputed in applySize before any layout method reads it; true selects the stacked variants
     * of the medium and large layouts, and false selects the side-by-side variants.
     */
    private boolean fitsPortraitWidth = true;

    /**
     * Creates the children in a fixed order and gives each an id, because RelativeLayout rules
     * such as START_OF and BELOW find their anchor sibling by id.
     */
    public NativeAdLayout(Context context) {
        super(context);

        preferredWidthPx = DipUtils.dipsToPixelsInt(320.0F, context);
        preferredHeightPx = DipUtils.dipsToPixelsInt(50.0F, context);

        iconView = new ImageView(context);
        // The value from Util.generateUniqueId is cast to int because View.setId takes an int.
        iconView.setId((int) Util.generateUniqueId());
        this.addView(iconView);

        privacyIconView = new ImageView(context);
        privacyIconView.setId((int) Util.generateUniqueId());
        this.addView(privacyIconView);

        titleView = new TextView(context);
        titleView.setId((int) Util.generateUniqueId());
        this.addView(titleView);

        descriptionView = new TextView(context);
        descriptionView.setId((int) Util.generateUniqueId());
        this.addView(descriptionView);

        sponsoredView = new TextView(context);
        sponsoredView.setId((int) Util.generateUniqueId());
        sponsoredView.setText(adLabelText);
        this.addView(sponsoredView);

        callToActionView = new TextView(context);
        callToActionView.setId((int) Util.generateUniqueId());
        this.addView(callToActionView);
    }

    /**
     * Only stores the size; nothing is measured or placed until applySize reads it.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * The getters hand out the live child views so callers can set images and text. Layout
     * parameters, text sizes, typefaces and colors on these views are overwritten by the next
     * applySize call.
     */
    public ImageView getIconView() {
        return iconView;
    }

    public ImageView getPrivacyIconView() {
        return privacyIconView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }

    public TextView getSponsoredView() {
        return sponsoredView;
    }

    public TextView getCallToActionView() {
        return callToActionView;
    }

    /**
     * Call after setAdSize, passing the view's size in pixels. It may be called again, and each
     * call runs exactly one layout method followed by applyStyles.
     */
    public void applySize(Context context, int width, int height) {
        viewWidth = width;
        viewHeight = height;

        int adHeightDp;

        // a height of -3 means the height depends on the screen
        if (adSize.getHeight() == AdSize.SCREEN_DEPENDENT) {
            adHeightDp = adSize.getHeightInDpiDependingOnScreen(context);
        } else {
            adHeightDp = adSize.getHeight();
        }
        // Example: a view 1000 px wide compared with a 720 px result gives fitsPortraitWidth
        // false, which moves the medium and large buttons beside the text instead of below or
        // after the label.
        int screenWidthInPortraitMode = adSize.getWidthInPixelsDependingOnScreen(context);
        fitsPortraitWidth = viewWidth <= screenWidthInPortraitMode;

        // Below 50 gives the one-row layout, 50 to 89 the two-line layout, and 90 or more the
        // large layout. For example, 49 goes to layoutCompact, 50 to layoutMedium and 90 to
        // layoutLarge.
        if (adHeightDp < 50) {
            layoutCompact(context);
        } else if (adHeightDp >= 50 && adHeightDp < 90) {
            layoutMedium(context);
        } else {
            layoutLarge(context);
        }
        // Styles run after layout, so every call restores the configured colors and typefaces
        // whichever branch ran.
        applyStyles();
    }

    /**
     * Places everything in one row: the icon at the start, the privacy icon and sponsored label
     * stacked at the end, the button before them, and the title filling the gap. The description
     * is hidden.
     */
    private void layoutCompact(Context context) {
        int iconMarginVerticalPx = DipUtils.dipsToPixelsInt(1.0F, context);
        int iconMarginHorizontalPx = DipUtils.dipsToPixelsInt(4.0F, context);
        // The icon is a square as tall as the view minus its top and bottom margins; with
        // viewHeight 100 and a 2 px margin, each side is 100 - 4 = 96 px.
        int iconSizePx = viewHeight - (iconMarginVerticalPx * 2);

        LayoutParams iconLayoutParams = new LayoutParams(iconSizePx, iconSizePx);
        iconLayoutParams.addRule(ALIGN_PARENT_TOP);
        // START and END rules exist from API 17 (JELLY_BEAN_MR1), so older releases fall back to
        // LEFT and RIGHT. Every rule below repeats this split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            iconLayoutParams.addRule(ALIGN_PARENT_START);
        } else {
            iconLayoutParams.addRule(ALIGN_PARENT_LEFT);
        }
        iconLayoutParams.setMargins(iconMarginHorizontalPx, iconMarginVerticalPx, iconMarginHorizontalPx, iconMarginVerticalPx);
        iconView.setLayoutParams(iconLayoutParams);

        int privacyIconSizePx = DipUtils.dipsToPixelsInt(12.0F, context);
        int privacyIconImageMarginsPx = DipUtils.dipsToPixelsInt(1.0F, context);

        LayoutParams privacyIconLayoutParams = new LayoutParams(privacyIconSizePx, privacyIconSizePx);
        privacyIconLayoutParams.addRule(ALIGN_PARENT_TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            privacyIconLayoutParams.addRule(ALIGN_PARENT_END);
        } else {
            privacyIconLayoutParams.addRule(ALIGN_PARENT_RIGHT);
        }
        privacyIconLayoutParams.setMargins(privacyIconImageMarginsPx, privacyIconImageMarginsPx, privacyIconImageMarginsPx, privacyIconImageMarginsPx);
        privacyIconView.setLayoutParams(privacyIconLayoutParams);

        // The label sits under the privacy icon at the end edge, so the two form a small column
        // that the button is placed against.
        int sponsoredTextViewMarginsPx = DipUtils.dipsToPixelsInt(1.0F, context);
        float sponsoredTextSizePx = DipUtils.dipsToPixelsFloat(10.0F, context);
        LayoutParams sponsoredTextLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sponsoredTextLayoutParams.addRule(BELOW, privacyIconView.getId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            sponsoredTextLayoutParams.addRule(ALIGN_PARENT_END);
        } else {
            sponsoredTextLayoutParams.addRule(ALIGN_PARENT_RIGHT);
        }
        sponsoredTextLayoutParams.setMargins(sponsoredTextViewMarginsPx, sponsoredTextViewMarginsPx, sponsoredTextViewMarginsPx, sponsoredTextViewMarginsPx);
        sponsoredView.setLayoutParams(sponsoredTextLayoutParams);
        sponsoredView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sponsoredTextSizePx);

        int callToActionTextMarginHorizontalPx = DipUtils.dipsToPixelsInt(4.0F, context);
        int callToActionTextMarginVerticalPx = DipUtils.dipsToPixelsInt(1.0F, context);
        // The button fills the view height less its margins, and its text is half the view height;
        // at viewHeight 60 that is 30 px text.
        int callToActionTextHeight = viewHeight - (callToActionTextMarginVerticalPx * 2);
        float callToActionTextSizePx = viewHeight / 2f;
        int callToActionTextPaddingHorizontalPx = DipUtils.dipsToPixelsInt(10.0F, context);
        int callToActionTextPaddingVerticalPx = 0;

        LayoutParams callToActionTextLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, callToActionTextHeight);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Both calls use the same verb, and RelativeLayout keeps one anchor per verb, so the
            // second call replaces the first and the button ends just before the sponsored label.
            callToActionTextLayoutParams.addRule(START_OF, privacyIconView.getId());
            callToActionTextLayoutParams.addRule(START_OF, sponsoredView.getId());
        } else {
            callToActionTextLayoutParams.addRule(LEFT_OF, privacyIconView.getId());
            callToActionTextLayoutParams.addRule(LEFT_OF, sponsoredView.getId());
        }
        // These rules keep the button vertically centered in the row.
        callToActionTextLayoutParams.addRule(CENTER_IN_PARENT);
        callToActionTextLayoutParams.addRule(CENTER_VERTICAL);
        callToActionTextLayoutParams.setMargins(callToActionTextMarginHorizontalPx, callToActionTextMarginVerticalPx, callToActionTextMarginHorizontalPx, callToActionTextMarginVerticalPx);
        callToActionView.setLayoutParams(callToActionTextLayoutParams);
        callToActionView.setGravity(Gravity.CENTER);
        callToActionView.setPadding(callToActionTextPaddingHorizontalPx, callToActionTextPaddingVerticalPx, callToActionTextPaddingHorizontalPx, callToActionTextPaddingVerticalPx);
        callToActionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, callToActionTextSizePx);

        // Title text also uses half the view height, matching the button text in this layout.
        float titleTextSizePx = viewHeight / 2f;

        // The MATCH_PARENT width is bounded by END_OF the icon and START_OF the button, so the
        // title takes only the space between them and is cut to one ellipsized line.
        LayoutParams titleTextLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTextLayoutParams.addRule(CENTER_IN_PARENT);
        titleTextLayoutParams.addRule(CENTER_VERTICAL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            titleTextLayoutParams.addRule(END_OF, iconView.getId());
            titleTextLayoutParams.addRule(START_OF, callToActionView.getId());
        } else {
            titleTextLayoutParams.addRule(RIGHT_OF, iconView.getId());
            titleTextLayoutParams.addRule(LEFT_OF, callToActionView.getId());
        }
        titleView.setLayoutParams(titleTextLayoutParams);
        titleView.setLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSizePx);

        // The medium and large layouts set this back to VISIBLE, so the description returns when
        // the height moves to a larger tier.
        descriptionView.setVisibility(GONE);
    }

    /**
     * Places two text lines beside the icon. When fitsPortraitWidth is true, the button sits under
     * the sponsored label at the bottom end; otherwise it is centered vertically before the label
     * and is taller.
     */
    private void layoutMedium(Context context) {
        int iconMarginVerticalPx = DipUtils.dipsToPixelsInt(1.0F, context);
        int iconMarginHorizontalPx = DipUtils.dipsToPixelsInt(4.0F, context);
        int iconSizePx = viewHeight - (iconMarginVerticalPx * 2);

        LayoutParams iconLayoutParams = new LayoutParams(iconSizePx, iconSizePx);
        iconLayoutParams.addRule(ALIGN_PARENT_TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            iconLayoutParams.addRule(ALIGN_PARENT_START);
        } else {
            iconLayoutParams.addRule(ALIGN_PARENT_LEFT);
        }
        // setMargins takes left, top, right and bottom, so the icon gets the 1 dp value on its
        // start side and the 4 dp value only between it and the text.
        iconLayoutParams.setMargins(iconMarginVerticalPx, iconMarginVerticalPx, iconMarginHorizontalPx, iconMarginVerticalPx);
        iconView.setLayoutParams(iconLayoutParams);

        int privacyIconSizePx = DipUtils.dipsToPixelsInt(12.0F, context);
        int privacyIconMarginHorizontalPx = DipUtils.dipsToPixelsInt(1.0F, context);
        int privacyIconMarginVerticalPx = DipUtils.dipsToPixelsInt(1.0F, context);

        LayoutParams privacyIconLayoutParams = new LayoutParams(privacyIconSizePx, privacyIconSizePx);
        privacyIconLayoutParams.addRule(ALIGN_PARENT_TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            privacyIconLayoutParams.addRule(ALIGN_PARENT_END);
        } else {
            privacyIconLayoutParams.addRule(ALIGN_PARENT_RIGHT);
        }
        privacyIconLayoutParams.setMargins(privacyIconMarginHorizontalPx, privacyIconMarginVerticalPx, privacyIconMarginHorizontalPx, privacyIconMarginVerticalPx);
        privacyIconView.setLayoutParams(privacyIconLayoutParams);

        float sponsoredTextSizePx = DipUtils.dipsToPixelsFloat(10.0F, context);
        int sponsoredTextMarginHorizontalPx = DipUtils.dipsToPixelsInt(1.0F, context);
        int sponsoredTextMarginVerticalPx = DipUtils.dipsToPixelsInt(1.0F, context);
        LayoutParams sponsoredTextLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // In the narrow case the label sits on the top row before the privacy icon, which leaves
        // the bottom end free for the button; in the wide case it drops below the privacy icon at
        // the end.
        if (fitsPortraitWidth) {
            sponsoredTextLayoutParams.addRule(ALIGN_PARENT_TOP);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                sponsoredTextLayoutParams.addRule(START_OF, privacyIconView.getId());
            } else {
                sponsoredTextLayoutParams.addRule(LEFT_OF, privacyIconView.getId());
            }
        } else {
            sponsoredTextLayoutParams.addRule(BELOW, privacyIconView.getId());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                sponsoredTextLayoutParams.addRule(ALIGN_PARENT_END);
            } else {
                sponsoredTextLayoutParams.addRule(ALIGN_PARENT_RIGHT);
            }
        }
        sponsoredTextLayoutParams.setMargins(sponsoredTextMarginHorizontalPx, sponsoredTextMarginVerticalPx, sponsoredTextMarginHorizontalPx, sponsoredTextMarginVerticalPx);
        sponsoredView.setLayoutParams(sponsoredTextLayoutParams);
        sponsoredView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sponsoredTextSizePx);

        int callToActionTextMarginHorizontalPx = DipUtils.dipsToPixelsInt(4.0F, context);
        int callToActionTextMarginVerticalPx = DipUtils.dipsToPixelsInt(4.0F, context);
        int callToActionTextPaddingHorizontalPx = DipUtils.dipsToPixelsInt(10.0F, context);
        int callToActionTextPaddingVerticalPx = DipUtils.dipsToPixelsInt(2.0F, context);

        int callToActionTextHeight;
        float callToActionTextSizePx;

        // Example at viewHeight 80: narrow gives a 40 px button with 20 px text; wide gives (80 /
        // 3) * 2 = 52 px through integer division, with 26 px text.
        if (fitsPortraitWidth) {
            callToActionTextMarginVerticalPx = DipUtils.dipsToPixelsInt(1.0F, context);
            callToActionTextHeight = viewHeight / 2;
            callToActionTextSizePx = callToActionTextHeight / 2f;
        } else {
            callToActionTextHeight = (viewHeight / 3) * 2;
            callToActionTextSizePx = callToActionTextHeight / 2f;
        }

        LayoutParams callToActionTextLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, callToActionTextHeight);

        if (fitsPortraitWidth) {
            callToActionTextLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                callToActionTextLayoutParams.addRule(ALIGN_PARENT_END);
            } else {
                callToActionTextLayoutParams.addRule(ALIGN_PARENT_RIGHT);
            }
            // The right and bottom margins use the value reset to 1 dp above, while the left
            // margin keeps 4 dp to separate the button from the text.
            callToActionTextLayoutParams.setMargins(callToActionTextMarginHorizontalPx, 0, callToActionTextMarginVerticalPx, callToActionTextMarginVerticalPx);
        } else {
            callToActionTextLayoutParams.addRule(CENTER_IN_PARENT);
            callToActionTextLayoutParams.addRule(CENTER_VERTICAL);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                callToActionTextLayoutParams.addRule(START_OF, sponsoredView.getId());
            } else {
                callToActionTextLayoutParams.addRule(LEFT_OF, sponsoredView.getId());
            }
            // In the wide case the button keeps 4 dp on both sides and at the bottom, and has no
            // top margin.
            callToActionTextLayoutParams.setMargins(callToActionTextMarginHorizontalPx, 0, callToActionTextMarginHorizontalPx, callToActionTextMarginVerticalPx);
        }

        callToActionView.setLayoutParams(callToActionTextLayoutParams);
        callToActionView.setGravity(Gravity.CENTER);
        // Only horizontal padding is applied; the button's height comes from its LayoutParams.
        callToActionView.setPadding(callToActionTextPaddingHorizontalPx, 0, callToActionTextPaddingHorizontalPx, 0);
        callToActionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, callToActionTextSizePx);

        // Title text is viewHeight / 3.5 and its top and bottom margins are viewHeight / 12; at
        // viewHeight 70 that is 20 px text with 5 px margins.
        float titleTextSizePx = viewHeight / 3.5f;
        int titleTextMarginHorizontalPx = DipUtils.dipsToPixelsInt(4.0F, context);
        int titleTextMarginVerticalPx = viewHeight / 12;
        LayoutParams titleTextLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTextLayoutParams.addRule(ALIGN_PARENT_TOP);
        // In the narrow case the button is at the bottom, so the title only has to stop at the
        // sponsored label; in the wide case the button is beside the text, so the title stops at
        // the button.
        if (fitsPortraitWidth) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                titleTextLayoutParams.addRule(END_OF, iconView.getId());
                titleTextLayoutParams.addRule(START_OF, sponsoredView.getId());
            } else {
                titleTextLayoutParams.addRule(RIGHT_OF, iconView.getId());
                titleTextLayoutParams.addRule(LEFT_OF, sponsoredView.getId());
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                titleTextLayoutParams.addRule(END_OF, iconView.getId());
                titleTextLayoutParams.addRule(START_OF, callToActionView.getId());
            } else {
                titleTextLayoutParams.addRule(RIGHT_OF, iconView.getId());
                titleTextLayoutParams.addRule(LEFT_OF, callToActionView.getId());
            }
        }
        titleTextLayoutParams.setMargins(0, titleTextMarginVerticalPx, 0, titleTextMarginVerticalPx);
        titleView.setLayoutParams(titleTextLayoutParams);
        titleView.setLines(1);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSizePx);

        float descriptionTextSizePx = viewHeight / 4f;
        int descriptionTextMarginHorizontalPx = DipUtils.dipsToPixelsInt(4.0F, context);
        int descriptionTextMarginVerticalPx = DipUtils.dipsToPixelsInt(4.0F, context);
        LayoutParams descriptionTextLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // BELOW the title together with ALIGN_PARENT_BOTTOM stretches the description over the
        // remaining height, and its CENTER_VERTICAL gravity centers the single line in that space.
        descriptionTextLayoutParams.addRule(BELOW, titleView.getId());
        descriptionTextLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            descriptionTextLayoutParams.addRule(END_OF, iconView.getId());
            descriptionTextLayoutParams.addRule(START_OF, callToActionView.getId());
        } else {
            descriptionTextLayoutParams.addRule(RIGHT_OF, iconView.getId());
            descriptionTextLayoutParams.addRule(LEFT_OF, callToActionView.getId());
        }
        descriptionTextLayoutParams.setMargins(0, 0, 0, descriptionTextMarginVerticalPx);
        descriptionView.setLayoutParams(descriptionTextLayoutParams);
        descriptionView.setLines(1);
        descriptionView.setGravity(Gravity.CENTER_VERTICAL);
        descriptionView.setEllipsize(TextUtils.TruncateAt.END);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descriptionTextSizePx);
        descriptionView.setVisibility(VISIBLE);
    }

    /**
     * In the narrow case, the icon and text fill the top three quarters and a full-width button
     * fills the bottom quarter. In the wide case, the icon fills the height and the button is
     * centered at the end.
     */
    private void layoutLarge(Context context) {
        float titleTextSizePx;
        int titleTextMarginVerticalPx, titleTextMarginHorizontalPx;
        int callToActionTextMarginHorizontalPx;
        int callToActionTextPaddingHorizontalPx, callToActionTextPaddingVerticalPx;

        int iconMarginHorizontalPx = viewHeight / 24;
        int iconMarginVerticalPx = viewHeight / 24;
        int iconSizePx;
        // Narrow at viewHeight 240: margin 10 and icon 180 - 20 = 160, so the icon with its
        // margins uses exactly the top 180 px. Wide: margins 30 and icon (240 / 8) * 6 = 180, so
        // 30 + 180 + 30 fills all 240 px.
        if (fitsPortraitWidth) {
            iconSizePx = ((viewHeight / 4) * 3) - (iconMarginVerticalPx * 2);
        } else {
            iconMarginHorizontalPx = viewHeight / 8;
            iconMarginVerticalPx = viewHeight / 8;
            iconSizePx = (viewHeight / 8) * 6;
        }
        LayoutParams iconLayoutParams = new LayoutParams(iconSizePx, iconSizePx);
        iconLayoutParams.addRule(ALIGN_PARENT_TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            iconLayoutParams.addRule(ALIGN_PARENT_START);
        } else {
            iconLayoutParams.addRule(ALIGN_PARENT_LEFT);
        }
        iconLayoutParams.setMargins(iconMarginVerticalPx, iconMarginVerticalPx, iconMarginHorizontalPx, iconMarginVerticalPx);
        iconView.setLayoutParams(iconLayoutParams);

        int privacyIconSizePx = DipUtils.dipsToPixelsInt(12.0F, context);
        int privacyIconMarginHorizontalPx = DipUtils.dipsToPixelsInt(1.0F, context);
        int privacyIconMarginVerticalPx = DipUtils.dipsToPixelsInt(1.0F, context);

        LayoutParams privacyIconLayoutParams = new LayoutParams(privacyIconSizePx, privacyIconSizePx);
        privacyIconLayoutParams.addRule(ALIGN_PARENT_TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            privacyIconLayoutParams.addRule(ALIGN_PARENT_END);
        } else {
            privacyIconLayoutParams.addRule(ALIGN_PARENT_RIGHT);
        }
        privacyIconLayoutParams.setMargins(privacyIconMarginHorizontalPx, privacyIconMarginVerticalPx, privacyIconMarginHorizontalPx, privacyIconMarginVerticalPx);
        privacyIconView.setLayoutParams(privacyIconLayoutParams);

        float sponsoredTextSizePx = DipUtils.dipsToPixelsFloat(10.0F, context);
        int sponsoredTextMarginHorizontalPx = DipUtils.dipsToPixelsInt(1.0F, context);
        int sponsoredTextMarginVerticalPx = DipUtils.dipsToPixelsInt(1.0F, context);
        LayoutParams sponsoredTextLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // In both cases the label stays on the top row before the privacy icon.
        sponsoredTextLayoutParams.addRule(ALIGN_PARENT_TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            sponsoredTextLayoutParams.addRule(START_OF, privacyIconView.getId());
        } else {
            sponsoredTextLayoutParams.addRule(LEFT_OF, privacyIconView.getId());
        }
        sponsoredTextLayoutParams.setMargins(sponsoredTextMarginHorizontalPx, sponsoredTextMarginVerticalPx, sponsoredTextMarginHorizontalPx, sponsoredTextMarginVerticalPx);
        sponsoredView.setLayoutParams(sponsoredTextLayoutParams);
        sponsoredView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sponsoredTextSizePx);

        // Title text is viewHeight / 6 in both cases, 40 px at 240, and only the margin differs:
        // 10 px narrow or 30 px wide.
        if (fitsPortraitWidth) {
            titleTextMarginVerticalPx = viewHeight / 24;
            titleTextSizePx = viewHeight / 6f;
        } else {
            titleTextMarginVerticalPx = viewHeight / 8;
            titleTextSizePx = viewHeight / 6f;
        }

        LayoutParams titleTextLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTextLayoutParams.addRule(ALIGN_PARENT_TOP);
        // As in the medium layout, the title stops at the sponsored label when the button is below
        // the text, and at the button when it is beside the text.
        if (fitsPortraitWidth) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                titleTextLayoutParams.addRule(END_OF, iconView.getId());
                titleTextLayoutParams.addRule(START_OF, sponsoredView.getId());
            } else {
                titleTextLayoutParams.addRule(RIGHT_OF, iconView.getId());
                titleTextLayoutParams.addRule(LEFT_OF, sponsoredView.getId());
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                titleTextLayoutParams.addRule(END_OF, iconView.getId());
                titleTextLayoutParams.addRule(START_OF, callToActionView.getId());
            } else {
                titleTextLayoutParams.addRule(RIGHT_OF, iconView.getId());
                titleTextLayoutParams.addRule(LEFT_OF, callToActionView.getId());
            }
        }
        titleTextLayoutParams.setMargins(0, titleTextMarginVerticalPx, 0, titleTextMarginVerticalPx);
        titleView.setLayoutParams(titleTextLayoutParams);
        titleView.setLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSizePx);

        float descriptionTextSizePx;
        int descriptionTextMarginHorizontalPx;
        int descriptionMaxTextLines;

        // Both cases allow two lines. The narrow case uses smaller text (viewHeight / 7, about 34
        // px at 240) and runs to the parent's end with a viewHeight / 24 right margin, because the
        // button is below the text instead of beside it.
        if (fitsPortraitWidth) {
            descriptionTextSizePx = viewHeight / 7f;
            descriptionTextMarginHorizontalPx = viewHeight / 24;
            descriptionMaxTextLines = 2;
        } else {
            descriptionTextSizePx = viewHeight / 6f;
            descriptionTextMarginHorizontalPx = 0;
            descriptionMaxTextLines = 2;
        }
        LayoutParams descriptionTextLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descriptionTextLayoutParams.addRule(BELOW, titleView.getId());
        if (fitsPortraitWidth) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                descriptionTextLayoutParams.addRule(END_OF, iconView.getId());
                descriptionTextLayoutParams.addRule(ALIGN_PARENT_END);
            } else {
                descriptionTextLayoutParams.addRule(RIGHT_OF, iconView.getId());
                descriptionTextLayoutParams.addRule(ALIGN_PARENT_RIGHT);
            }
            descriptionTextLayoutParams.setMargins(0, 0, descriptionTextMarginHorizontalPx, 0);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                descriptionTextLayoutParams.addRule(END_OF, iconView.getId());
                descriptionTextLayoutParams.addRule(START_OF, callToActionView.getId());
            } else {
                descriptionTextLayoutParams.addRule(RIGHT_OF, iconView.getId());
                descriptionTextLayoutParams.addRule(LEFT_OF, callToActionView.getId());
            }
        }
        descriptionView.setLayoutParams(descriptionTextLayoutParams);
        // setLines fixes the view at that many lines even when the text is short, so the area
        // under the title has the same height for every ad.
        descriptionView.setLines(descriptionMaxTextLines);
        descriptionView.setEllipsize(TextUtils.TruncateAt.END);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descriptionTextSizePx);
        descriptionView.setVisibility(VISIBLE);

        callToActionTextPaddingHorizontalPx = DipUtils.dipsToPixelsInt(10.0F, context);
        callToActionTextPaddingVerticalPx = DipUtils.dipsToPixelsInt(2.0F, context);

        titleTextMarginVerticalPx = DipUtils.dipsToPixelsInt(4.0F, context);
        titleTextMarginHorizontalPx = DipUtils.dipsToPixelsInt(4.0F, context);

        int callToActionTextHeight;
        float callToActionTextSizePx;
        int callToActionTextWidth;

        // Narrow at viewHeight 240, with 2 dp converting to 4 px: the button is 60 px tall, the
        // bottom quarter, and its text is 60 - 8 = 52 px. Wide: (240 / 7) * 3 = 102 px tall, 102 /
        // 2 = 51 px text through integer division, and 30 px side margins.
        if (fitsPortraitWidth) {
            callToActionTextWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            callToActionTextHeight = viewHeight / 4;
            callToActionTextSizePx = (callToActionTextHeight - (callToActionTextPaddingVerticalPx * 2));
            callToActionTextMarginHorizontalPx = 0;
        } else {
            callToActionTextWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
            callToActionTextHeight = (viewHeight / 7) * 3;
            callToActionTextSizePx = callToActionTextHeight / 2;
            callToActionTextMarginHorizontalPx = viewHeight / 8;
        }

        LayoutParams callToActionTextLayoutParams = new LayoutParams(callToActionTextWidth, callToActionTextHeight);

        if (fitsPortraitWidth) {
            callToActionTextLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
            // Below the icon and aligned to the bottom, start and end of the parent, the button
            // spans the full width of the strip under the icon.
            callToActionTextLayoutParams.addRule(BELOW, iconView.getId());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                callToActionTextLayoutParams.addRule(ALIGN_PARENT_END);
                callToActionTextLayoutParams.addRule(ALIGN_PARENT_START);
            } else {
                callToActionTextLayoutParams.addRule(ALIGN_PARENT_RIGHT);
                callToActionTextLayoutParams.addRule(ALIGN_PARENT_LEFT);
            }
            callToActionView.setLayoutParams(callToActionTextLayoutParams);
            // Padding is cleared so the full-width button has no inset; the vertical padding value
            // only served to reduce the text size above.
            callToActionView.setPadding(0, 0, 0, 0);
        } else {
            // The button is centered vertically and pinned to the end; in this case the title and
            // description end at it through START_OF.
            callToActionTextLayoutParams.addRule(CENTER_IN_PARENT);
            callToActionTextLayoutParams.addRule(CENTER_VERTICAL);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                callToActionTextLayoutParams.addRule(ALIGN_PARENT_END);
            } else {
                callToActionTextLayoutParams.addRule(ALIGN_PARENT_RIGHT);
            }
            callToActionTextLayoutParams.setMargins(callToActionTextMarginHorizontalPx, 0, callToActionTextMarginHorizontalPx, 0);
            callToActionView.setLayoutParams(callToActionTextLayoutParams);
            callToActionView.setPadding(callToActionTextPaddingHorizontalPx, 0, callToActionTextPaddingHorizontalPx, 0);
        }
        callToActionView.setGravity(Gravity.CENTER);
        callToActionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, callToActionTextSizePx);
    }

    /**
     * Sets the layout background and, for each text view, its typeface, style and color from the
     * style fields; the two image views are not styled. setTypeface with a style argument derives
     * that style from the given base typeface.
     */
    private void applyStyles() {
        setBackgroundColor(backgroundColor);

        if (titleView != null) {
            titleView.setTypeface(titleTypeface, titleTypefaceStyle);
            titleView.setTextColor(titleTextColor);
        }

        if (descriptionView != null) {
            descriptionView.setTypeface(descriptionTypeface, descriptionTypefaceStyle);
            descriptionView.setTextColor(descriptionTextColor);
        }

        if (sponsoredView != null) {
            sponsoredView.setTypeface(sponsoredTypeface, sponsoredTypefaceStyle);
            sponsoredView.setTextColor(sponsoredTextColor);
        }

        if (callToActionView != null) {
            callToActionView.setTypeface(callToActionTypeface, callToActionTypefaceStyle);
            callToActionView.setTextColor(callToActionTextColor);
            // The solid background makes the button a filled block whose size is set by the
            // LayoutParams from the layout method that just ran.
            callToActionView.setBackgroundColor(callToActionBackgroundColor);
        }
    }
}

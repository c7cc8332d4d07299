// Stand-in for the Sneaker in-app banner (com.irozon.sneaker, not served), written for this project
// from the calls services/NotificationService.kt makes.
package com.irozon.sneaker;

import android.app.Activity;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.irozon.sneaker.interfaces.OnSneakerClickListener;

/**
 * Builds a banner and, on {@link #sneak(int)}, lays it over the top of the activity's content view
 * (android.R.id.content): an optional icon, a bold title and a message on the given background.
 * A tap calls the click listener and hides the banner; with autoHide it goes after the duration.
 * A banner already shown in the same activity is replaced. Must run on the UI thread.
 */
public class Sneaker {
    private final Activity activity;
    private String title = "";
    private int titleColorRes;
    private String message = "";
    private int messageColorRes;
    private int iconRes;
    private int iconTintRes;
    private boolean iconCircular;
    private int duration = 3000;
    private boolean autoHide = true;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private OnSneakerClickListener listener;

    private Sneaker(Activity activity) {
        this.activity = activity;
    }

    public static Sneaker with(Activity activity) {
        return new Sneaker(activity);
    }

    public Sneaker setTitle(String title, int colorRes) {
        this.title = title;
        this.titleColorRes = colorRes;
        return this;
    }

    public Sneaker setMessage(String message, int colorRes) {
        this.message = message;
        this.messageColorRes = colorRes;
        return this;
    }

    /** Milliseconds the banner stays when autoHide is on. */
    public Sneaker setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public Sneaker autoHide(boolean autoHide) {
        this.autoHide = autoHide;
        return this;
    }

    /** A layout height in pixels, or WRAP_CONTENT / MATCH_PARENT. */
    public Sneaker setHeight(int height) {
        this.height = height;
        return this;
    }

    /** The icon drawable, the colour resource it is tinted with (0: no tint), and whether it is clipped to a circle. */
    public Sneaker setIcon(int drawableRes, int tintColorRes, boolean isCircular) {
        this.iconRes = drawableRes;
        this.iconTintRes = tintColorRes;
        this.iconCircular = isCircular;
        return this;
    }

    public Sneaker setOnSneakerClickListener(OnSneakerClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the banner on the given background colour resource. */
    public void sneak(int backgroundColorRes) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        View old = content.findViewWithTag(Sneaker.class);
        if (old != null) content.removeView(old);

        int pad = dp(12);
        LinearLayout banner = new LinearLayout(activity);
        banner.setTag(Sneaker.class);
        banner.setOrientation(LinearLayout.HORIZONTAL);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setPadding(pad, pad, pad, pad);
        banner.setBackgroundColor(ContextCompat.getColor(activity, backgroundColorRes));
        banner.setElevation(dp(6));
        banner.setClickable(true);

        if (iconRes != 0) {
            ImageView icon = new ImageView(activity);
            icon.setImageResource(iconRes);
            if (iconTintRes != 0) icon.setColorFilter(ContextCompat.getColor(activity, iconTintRes), PorterDuff.Mode.SRC_IN);
            if (iconCircular) {
                icon.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setOval(0, 0, view.getWidth(), view.getHeight());
                    }
                });
                icon.setClipToOutline(true);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(32), dp(32));
            lp.setMarginEnd(pad);
            banner.addView(icon, lp);
        }

        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(title)) texts.addView(text(title, titleColorRes, true));
        if (!TextUtils.isEmpty(message)) texts.addView(text(message, messageColorRes, false));
        banner.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        final Runnable hide = () -> {
            ViewGroup parent = (ViewGroup) banner.getParent();
            if (parent != null) parent.removeView(banner);
        };
        banner.setOnClickListener(v -> {
            if (listener != null) listener.onSneakerClick(v);
            hide.run();
        });

        content.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        if (autoHide) banner.postDelayed(hide, duration);
    }

    private TextView text(String value, int colorRes, boolean bold) {
        TextView view = new TextView(activity);
        view.setText(value);
        if (colorRes != 0) view.setTextColor(ContextCompat.getColor(activity, colorRes));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, bold ? 16 : 14);
        if (bold) view.setTypeface(view.getTypeface(), android.graphics.Typeface.BOLD);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }
}

// Stand-in for ZDepthShadowLayout (app.elrenor.zdepthshadowlayout, not served), written for this project.
// Its R class stays the checked-in src/main/java/app/elrenor/zdepthshadowlayout/R.java; the attributes it
// names are declared in src/main/res/values/attrs_zdepth.xml.
package app.elrenor.zdepthshadowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children show as they are. The shadow depth (z_depth, z_depth0 to z_depth5)
 * becomes the platform elevation, and z_depth_shape="oval" gives an oval outline; the animation and
 * padding attributes are accepted and not used.
 */
public class ZDepthShadowLayout extends FrameLayout {
    private static final int SHAPE_OVAL = 1;

    public ZDepthShadowLayout(Context context) {
        this(context, null);
    }

    public ZDepthShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZDepthShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZDepthShadowLayout, defStyleAttr, 0);
        int depth = a.getInt(R.styleable.ZDepthShadowLayout_z_depth, 1);
        int shape = a.getInt(R.styleable.ZDepthShadowLayout_z_depth_shape, 0);
        a.recycle();
        setElevation(depth * 2 * getResources().getDisplayMetrics().density);
        if (shape == SHAPE_OVAL) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(android.view.View view, android.graphics.Outline outline) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            });
        }
    }
}

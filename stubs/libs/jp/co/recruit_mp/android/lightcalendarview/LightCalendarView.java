// Stand-in for LightCalendarView (jp.co.recruit_mp.android.lightcalendarview, not served), written for this
// project: the sub-schedule binding (FragmentSubScheduleBindingImpl) only holds it as a view field and calls nothing on it.
package jp.co.recruit_mp.android.lightcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A plain container in the calendar's place; it shows whatever child views a layout gives it. */
public class LightCalendarView extends FrameLayout {
    public LightCalendarView(Context context) {
        super(context);
    }

    public LightCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LightCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

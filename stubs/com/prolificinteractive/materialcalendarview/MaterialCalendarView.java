// Stand-in for MaterialCalendarView 2.x: a month grid with arrows, min/max dates, decorators and listeners.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.TextViewCompat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A plain grid redrawn in place: unlike the library, which pages months in a ViewPager, months
 * change only through the arrows, setCurrentDate or a min/max commit, with no swipe or animation.
 */
public class MaterialCalendarView extends LinearLayout {
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final List<TextView> dayViews = new ArrayList<>();
    private final List<TextView> weekDayViews = new ArrayList<>();
    private final LinearLayout topbar;
    private final ImageView prev, next;
    private final TextView title;
    private CalendarDay current = CalendarDay.today(), selected, min, max;
    private int dateAppearance;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context) { this(context, null); }
    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int cell = (int) (44 * getResources().getDisplayMetrics().density);
        topbar = new LinearLayout(context);
        prev = new ImageView(context);
        next = new ImageView(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        topbar.addView(prev, new LayoutParams(cell, cell));
        topbar.addView(title, new LayoutParams(0, cell, 1f));
        topbar.addView(next, new LayoutParams(cell, cell));
        addView(topbar);
        prev.setOnClickListener(v -> changeMonth(-1));
        next.setOnClickListener(v -> changeMonth(1));
        for (int r = 0; r < 7; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                row.addView(tv, new LayoutParams(0, cell, 1f));
                if (r == 0) weekDayViews.add(tv); else dayViews.add(tv);
            }
            addView(row);
        }
        String[] names = new DateFormatSymbols().getShortWeekdays();
        int first = Calendar.getInstance().getFirstDayOfWeek();
        for (int c = 0; c < 7; c++) weekDayViews.get(c).setText(names[(first - 1 + c) % 7 + 1]);
        render();
    }

    public void setLeftArrow(int res) { prev.setImageResource(res); }
    public void setRightArrow(int res) { next.setImageResource(res); }
    public void setTopbarVisible(boolean visible) { topbar.setVisibility(visible ? VISIBLE : GONE); }
    public void setHeaderTextAppearance(int res) { TextViewCompat.setTextAppearance(title, res); }
    public void setWeekDayTextAppearance(int res) { for (TextView tv : weekDayViews) TextViewCompat.setTextAppearance(tv, res); }
    public void setDateTextAppearance(int res) { dateAppearance = res; render(); }
    public void setOnDateChangedListener(OnDateSelectedListener l) { dateListener = l; }
    public void setOnMonthChangedListener(OnMonthChangedListener l) { monthListener = l; }
    /**
     * The day is stored, but render() never reads it, so no day is highlighted as selected, unlike
     * the library, which draws a selection background on it.
     */
    public void setSelectedDate(CalendarDay day) { selected = day; render(); }
    public CalendarDay getCurrentDate() { return current; }
    public void setCurrentDate(CalendarDay day) { showMonth(CalendarDay.from(day.getYear(), day.getMonth(), 1)); }
    public void addDecorator(DayViewDecorator d) { decorators.add(d); render(); }
    public void removeDecorators() { decorators.clear(); render(); }
    public State state() { return new State(); }

    public class State {
        public StateBuilder edit() { return new StateBuilder(); }
    }

    public class StateBuilder {
        private CalendarDay newMin, newMax;
        public StateBuilder setMinimumDate(CalendarDay d) { newMin = d; return this; }
        public StateBuilder setMaximumDate(CalendarDay d) { newMax = d; return this; }
        public void commit() {
            min = newMin; max = newMax;
            CalendarDay m = current;
            if (min != null && m.isBefore(CalendarDay.from(min.getYear(), min.getMonth(), 1))) m = CalendarDay.from(min.getYear(), min.getMonth(), 1);
            if (max != null && m.isAfter(max)) m = CalendarDay.from(max.getYear(), max.getMonth(), 1);
            showMonth(m);
        }
    }

    private Calendar monthCal(int offset) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(current.getYear(), current.getMonth() - 1, 1);
        c.add(Calendar.MONTH, offset);
        return c;
    }

    /**
     * A click past the min or max month only returns here, and the arrow still looks enabled; the
     * library disables the arrow at the bound instead.
     */
    private void changeMonth(int offset) {
        Calendar c = monthCal(offset);
        CalendarDay m = CalendarDay.from(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, 1);
        c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
        if (min != null && CalendarDay.from(m.getYear(), m.getMonth(), c.get(Calendar.DATE)).isBefore(min)) return;
        if (max != null && m.isAfter(max)) return;
        showMonth(m);
    }

    private void showMonth(CalendarDay m) {
        boolean changed = !m.equals(current);
        current = m;
        render();
        if (changed && monthListener != null) monthListener.onMonthChanged(this, m);
    }

    private void render() {
        if (title == null) return;
        Calendar c = monthCal(0);
        title.setText(new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(c.getTime()));
        int lead = (c.get(Calendar.DAY_OF_WEEK) - c.getFirstDayOfWeek() + 7) % 7;
        int days = c.getActualMaximum(Calendar.DATE);
        for (int i = 0; i < dayViews.size(); i++) {
            TextView tv = dayViews.get(i);
            int d = i - lead + 1;
            if (d < 1 || d > days) {
                tv.setText("");
                tv.setBackground(null);
                tv.setOnClickListener(null);
                continue;
            }
            CalendarDay day = CalendarDay.from(current.getYear(), current.getMonth(), d);
            boolean enabled = (min == null || !day.isBefore(min)) && (max == null || !day.isAfter(max));
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator dec : decorators) if (dec.shouldDecorate(day)) dec.decorate(facade);
            SpannableString text = new SpannableString(String.valueOf(d));
            for (Object span : facade.spans) text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (dateAppearance != 0) TextViewCompat.setTextAppearance(tv, dateAppearance);
            tv.setText(text);
            tv.setEnabled(enabled);
            tv.setAlpha(enabled ? 1f : 0.4f);
            Drawable bg = facade.background;
            tv.setBackground(bg == null || bg.getConstantState() == null ? bg : bg.getConstantState().newDrawable(getResources()));
            tv.setOnClickListener(enabled ? v -> {
                selected = day;
                render();
                if (dateListener != null) dateListener.onDateSelected(this, day, true);
            } : null);
        }
    }
}

// Stand-in for FancyShowCaseView: shows the given custom view over the activity; a tap or hide() dismisses it.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import me.toptas.fancyshowcase.listener.DismissListener;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;

/**
 * The overlay appears and goes at once, with no reveal or fade animation, unlike the library's
 * default animated showcase.
 */
public class FancyShowCaseView extends FrameLayout {
    private final Activity activity;
    private int layout;
    private OnViewInflateListener inflateListener;
    private DismissListener dismissListener;
    private int bgColor = 0xB3000000;
    Runnable queueNext;

    FancyShowCaseView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void show() {
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null || getParent() != null) return;
        setBackgroundColor(bgColor);
        setClickable(true);
        setOnClickListener(v -> hide());
        if (layout != 0) {
            View v = LayoutInflater.from(activity).inflate(layout, this, false);
            addView(v);
            if (inflateListener != null) inflateListener.onViewInflated(v);
        }
        root.addView(this, new ViewGroup.LayoutParams(-1, -1));
    }

    public void hide() {
        if (getParent() == null) return;
        ((ViewGroup) getParent()).removeView(this);
        removeAllViews();
        if (dismissListener != null) dismissListener.onDismiss("");
        Runnable next = queueNext;
        queueNext = null;
        if (next != null) next.run();
    }

    public static void hideCurrent(Activity activity) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) return;
        for (int i = root.getChildCount() - 1; i >= 0; i--)
            if (root.getChildAt(i) instanceof FancyShowCaseView) ((FancyShowCaseView) root.getChildAt(i)).hide();
    }

    public static class Builder {
        private final FancyShowCaseView v;

        public Builder(Activity activity) {
            v = new FancyShowCaseView(activity);
        }

        public Builder customView(int layout, OnViewInflateListener listener) {
            v.layout = layout;
            v.inflateListener = listener;
            return this;
        }

        /**
         * The view is ignored, so no spotlight is cut out around it as the library does; the whole
         * overlay is dimmed evenly.
         */
        public Builder focusOn(View view) {
            return this;
        }

        public Builder backgroundColor(int color) {
            v.bgColor = color;
            return this;
        }

        public Builder fitSystemWindows(boolean fit) {
            v.setFitsSystemWindows(fit);
            return this;
        }

        public Builder dismissListener(DismissListener listener) {
            v.dismissListener = listener;
            return this;
        }

        public FancyShowCaseView build() {
            return v;
        }
    }
}

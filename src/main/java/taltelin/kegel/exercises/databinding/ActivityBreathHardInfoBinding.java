/*
 * Binds the activity_breath_hard_info layout to its CoordinatorLayout root and eleven typed
 * children: LinearLayouts, TextViews, a MaterialToolbar and an AppBarLayout. Callers get an
 * instance either by inflating the layout, which passes the new tree to bind, or by calling bind
 * on a tree they already have. bind checks all eleven ids in a fixed order and builds the object
 * only when each one is found, so every public field of a returned binding is non-null.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.kegel.exercises.R;

/**
 * View binding for {@code activity_breath_hard_info.xml}.
 */
public final class ActivityBreathHardInfoBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout aHardCta;

    @NonNull
    public final LinearLayout aHardCurrentCard;

    @NonNull
    public final TextView aHardCurrentLevel;

    @NonNull
    public final TextView aHardCurrentUnlocked;

    @NonNull
    public final LinearLayout aHardPattern;

    @NonNull
    public final TextView aHardPatternExhale;

    @NonNull
    public final TextView aHardPatternHoldIn;

    @NonNull
    public final TextView aHardPatternHoldOut;

    @NonNull
    public final TextView aHardPatternInhale;

    @NonNull
    public final MaterialToolbar aHardToolbar;

    @NonNull
    public final AppBarLayout aHardToolbarL;

    /**
     * Private, so instances come only from bind. Parameters are positional, so their order must
     * match the argument order in bind's return statement.
     */
    private ActivityBreathHardInfoBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout aHardCta, @NonNull LinearLayout aHardCurrentCard,
            @NonNull TextView aHardCurrentLevel, @NonNull TextView aHardCurrentUnlocked,
            @NonNull LinearLayout aHardPattern, @NonNull TextView aHardPatternExhale,
            @NonNull TextView aHardPatternHoldIn, @NonNull TextView aHardPatternHoldOut,
            @NonNull TextView aHardPatternInhale, @NonNull MaterialToolbar aHardToolbar,
            @NonNull AppBarLayout aHardToolbarL) {
        this.rootView = rootView;
        this.aHardCta = aHardCta;
        this.aHardCurrentCard = aHardCurrentCard;
        this.aHardCurrentLevel = aHardCurrentLevel;
        this.aHardCurrentUnlocked = aHardCurrentUnlocked;
        this.aHardPattern = aHardPattern;
        this.aHardPatternExhale = aHardPatternExhale;
        this.aHardPatternHoldIn = aHardPatternHoldIn;
        this.aHardPatternHoldOut = aHardPatternHoldOut;
        this.aHardPatternInhale = aHardPatternInhale;
        this.aHardToolbar = aHardToolbar;
        this.aHardToolbarL = aHardToolbarL;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the same root that bind received, cast to CoordinatorLayout.
        return rootView;
    }

    @NonNull
    public static ActivityBreathHardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root receives no parent layout params and stays
        // detached until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBreathHardInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by the addView call rather than by the inflater, so the result
        // is bound whether or not it was attached. A true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_breath_hard_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBreathHardInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each break jumps past the return to the throw, with id left at the lookup that failed.
        // For example, if the first four views exist but aHardPattern does not, id equals
        // R.id.aHardPattern and the six remaining views are never looked up.
        missingId: {
            id = R.id.aHardCta;
            LinearLayout aHardCta = ViewBindings.findChildViewById(rootView, id);
            if (aHardCta == null) {
                break missingId;
            }

            id = R.id.aHardCurrentCard;
            LinearLayout aHardCurrentCard = ViewBindings.findChildViewById(rootView, id);
            if (aHardCurrentCard == null) {
                break missingId;
            }

            id = R.id.aHardCurrentLevel;
            TextView aHardCurrentLevel = ViewBindings.findChildViewById(rootView, id);
            if (aHardCurrentLevel == null) {
                break missingId;
            }

            id = R.id.aHardCurrentUnlocked;
            TextView aHardCurrentUnlocked = ViewBindings.findChildViewById(rootView, id);
            if (aHardCurrentUnlocked == null) {
                break missingId;
            }

            id = R.id.aHardPattern;
            LinearLayout aHardPattern = ViewBindings.findChildViewById(rootView, id);
            if (aHardPattern == null) {
                break missingId;
            }

            id = R.id.aHardPatternExhale;
            TextView aHardPatternExhale = ViewBindings.findChildViewById(rootView, id);
            if (aHardPatternExhale == null) {
                break missingId;
            }

            id = R.id.aHardPatternHoldIn;
            TextView aHardPatternHoldIn = ViewBindings.findChildViewById(rootView, id);
            if (aHardPatternHoldIn == null) {
                break missingId;
            }

            id = R.id.aHardPatternHoldOut;
            TextView aHardPatternHoldOut = ViewBindings.findChildViewById(rootView, id);
            if (aHardPatternHoldOut == null) {
                break missingId;
            }

            id = R.id.aHardPatternInhale;
            TextView aHardPatternInhale = ViewBindings.findChildViewById(rootView, id);
            if (aHardPatternInhale == null) {
                break missingId;
            }

            id = R.id.aHardToolbar;
            MaterialToolbar aHardToolbar = ViewBindings.findChildViewById(rootView, id);
            if (aHardToolbar == null) {
                break missingId;
            }

            // aHardToolbarL is checked last, so reaching the return means none of the eleven
            // lookups returned null.
            id = R.id.aHardToolbarL;
            AppBarLayout aHardToolbarL = ViewBindings.findChildViewById(rootView, id);
            if (aHardToolbarL == null) {
                break missingId;
            }

            // The cast assumes rootView is a CoordinatorLayout. A root of another type throws
            // ClassCastException here even after every child was found.
            return new ActivityBreathHardInfoBinding((CoordinatorLayout) rootView, aHardCta,
                    aHardCurrentCard, aHardCurrentLevel, aHardCurrentUnlocked, aHardPattern,
                    aHardPatternExhale, aHardPatternHoldIn, aHardPatternHoldOut,
                    aHardPatternInhale, aHardToolbar, aHardToolbarL);
        }
        // getResourceName yields a name of the form package:type/entry, which in the example above
        // ends in id/aHardPattern. That name is appended to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

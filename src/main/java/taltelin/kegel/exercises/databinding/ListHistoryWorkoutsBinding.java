/*
 * Gives typed access to the list_history_workouts layout: a LinearLayout root with a
 * ConstraintLayout card holding text, icons, a Guideline and two Barriers. inflate builds the
 * tree, and bind resolves all fifteen children once and stores them in final fields. A list holder
 * can then fill the name, date, details, and the time and exercise figures without searching
 * again. Guideline and Barrier are ConstraintLayout helpers, yet they are required like the rest,
 * so removing one from the layout makes bind throw.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ListHistoryWorkoutsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout lhwCard;

    @NonNull
    public final TextView lhwDate;

    @NonNull
    public final TextView lhwDetails;

    @NonNull
    public final TextView lhwExer;

    @NonNull
    public final ImageView lhwExerIcon;

    @NonNull
    public final TextView lhwExerT;

    @NonNull
    public final Guideline lhwGuide;

    @NonNull
    public final Barrier lhwHeadBarrier;

    @NonNull
    public final TextView lhwName;

    @NonNull
    public final Barrier lhwNumbersBarrier;

    @NonNull
    public final TextView lhwSeparator;

    @NonNull
    public final TextView lhwSub;

    @NonNull
    public final TextView lhwTime;

    @NonNull
    public final ImageView lhwTimeIcon;

    @NonNull
    public final TextView lhwTimeT;

    /**
     * Takes the root plus fifteen views in the same alphabetical order as the fields and the
     * lookups in bind. With so many TextView parameters, swapping two would compile yet bind the
     * wrong views.
     */
    private ListHistoryWorkoutsBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout lhwCard, @NonNull TextView lhwDate,
            @NonNull TextView lhwDetails, @NonNull TextView lhwExer, @NonNull ImageView lhwExerIcon,
            @NonNull TextView lhwExerT, @NonNull Guideline lhwGuide,
            @NonNull Barrier lhwHeadBarrier, @NonNull TextView lhwName,
            @NonNull Barrier lhwNumbersBarrier, @NonNull TextView lhwSeparator,
            @NonNull TextView lhwSub, @NonNull TextView lhwTime, @NonNull ImageView lhwTimeIcon,
            @NonNull TextView lhwTimeT) {
        this.rootView = rootView;
        this.lhwCard = lhwCard;
        this.lhwDate = lhwDate;
        this.lhwDetails = lhwDetails;
        this.lhwExer = lhwExer;
        this.lhwExerIcon = lhwExerIcon;
        this.lhwExerT = lhwExerT;
        this.lhwGuide = lhwGuide;
        this.lhwHeadBarrier = lhwHeadBarrier;
        this.lhwName = lhwName;
        this.lhwNumbersBarrier = lhwNumbersBarrier;
        this.lhwSeparator = lhwSeparator;
        this.lhwSub = lhwSub;
        this.lhwTime = lhwTime;
        this.lhwTimeIcon = lhwTimeIcon;
        this.lhwTimeT = lhwTimeT;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the outer LinearLayout. lhwCard is a child inside it, not the root.
        return rootView;
    }

    @NonNull
    public static ListHistoryWorkoutsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHistoryWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so parent only sets layout params. Attaching is done
        // below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.list_history_workouts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHistoryWorkoutsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Fifteen lookups run in a fixed sequence, each recording its id first, and the first null
        // breaks out, skipping the rest. For instance, if only lhwGuide and lhwTimeT were absent,
        // the six lookups before lhwGuide succeed, the seventh breaks, and the error names
        // lhwGuide while lhwTimeT is never checked.
        missingId: {
            id = R.id.lhwCard;
            // lhwCard is checked first, so a layout lacking the whole card reports lhwCard rather
            // than one of the views inside it.
            ConstraintLayout lhwCard = ViewBindings.findChildViewById(rootView, id);
            if (lhwCard == null) {
                break missingId;
            }

            id = R.id.lhwDate;
            TextView lhwDate = ViewBindings.findChildViewById(rootView, id);
            if (lhwDate == null) {
                break missingId;
            }

            id = R.id.lhwDetails;
            TextView lhwDetails = ViewBindings.findChildViewById(rootView, id);
            if (lhwDetails == null) {
                break missingId;
            }

            id = R.id.lhwExer;
            TextView lhwExer = ViewBindings.findChildViewById(rootView, id);
            if (lhwExer == null) {
                break missingId;
            }

            id = R.id.lhwExerIcon;
            ImageView lhwExerIcon = ViewBindings.findChildViewById(rootView, id);
            if (lhwExerIcon == null) {
                break missingId;
            }

            id = R.id.lhwExerT;
            TextView lhwExerT = ViewBindings.findChildViewById(rootView, id);
            if (lhwExerT == null) {
                break missingId;
            }

            id = R.id.lhwGuide;
            // A Guideline has no content of its own, but it is still looked up and must exist in
            // the layout for bind to succeed.
            Guideline lhwGuide = ViewBindings.findChildViewById(rootView, id);
            if (lhwGuide == null) {
                break missingId;
            }

            id = R.id.lhwHeadBarrier;
            // Barriers are looked up the same way. Each lookup also casts, so a view of another
            // type under this id throws ClassCastException instead of breaking out.
            Barrier lhwHeadBarrier = ViewBindings.findChildViewById(rootView, id);
            if (lhwHeadBarrier == null) {
                break missingId;
            }

            id = R.id.lhwName;
            TextView lhwName = ViewBindings.findChildViewById(rootView, id);
            if (lhwName == null) {
                break missingId;
            }

            id = R.id.lhwNumbersBarrier;
            Barrier lhwNumbersBarrier = ViewBindings.findChildViewById(rootView, id);
            if (lhwNumbersBarrier == null) {
                break missingId;
            }

            id = R.id.lhwSeparator;
            TextView lhwSeparator = ViewBindings.findChildViewById(rootView, id);
            if (lhwSeparator == null) {
                break missingId;
            }

            id = R.id.lhwSub;
            TextView lhwSub = ViewBindings.findChildViewById(rootView, id);
            if (lhwSub == null) {
                break missingId;
            }

            id = R.id.lhwTime;
            TextView lhwTime = ViewBindings.findChildViewById(rootView, id);
            if (lhwTime == null) {
                break missingId;
            }

            id = R.id.lhwTimeIcon;
            ImageView lhwTimeIcon = ViewBindings.findChildViewById(rootView, id);
            if (lhwTimeIcon == null) {
                break missingId;
            }

            id = R.id.lhwTimeT;
            TextView lhwTimeT = ViewBindings.findChildViewById(rootView, id);
            if (lhwTimeT == null) {
                break missingId;
            }

            // Reached only once all fifteen views are non-null. The root cast further requires the
            // top-level view to be a LinearLayout.
            return new ListHistoryWorkoutsBinding((LinearLayout) rootView, lhwCard, lhwDate,
                    lhwDetails, lhwExer, lhwExerIcon, lhwExerT, lhwGuide, lhwHeadBarrier, lhwName,
                    lhwNumbersBarrier, lhwSeparator, lhwSub, lhwTime, lhwTimeIcon, lhwTimeT);
        }
        // Converts the int id held when the break fired into its package:id/entry name, such as
        // one ending in id/lhwGuide for the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

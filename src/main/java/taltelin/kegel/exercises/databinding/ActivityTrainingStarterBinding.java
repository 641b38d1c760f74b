/*
 * Gives typed, non-null access to the views of the activity_training_starter layout: a
 * ConstraintLayout root plus twenty descendants, including a MaterialToolbar, a RecyclerView, a
 * NestedScrollView and a Button. Both inflate overloads inflate the layout and then pass the tree
 * to bind, and callers that already hold an inflated tree can call bind directly. bind looks up
 * every required id in a fixed order and calls the private constructor only when all twenty are
 * found. A single missing view aborts the whole bind with a NullPointerException that names the
 * resource id.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import taltelin.kegel.exercises.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot, and every field is
 * final, so a binding never changes after bind builds it.
 */
public final class ActivityTrainingStarterBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it with its concrete
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView astGym;

    @NonNull
    public final MaterialToolbar ats1Toolbar;

    /**
     * Barrier and Flow are ConstraintLayout helper views, so they are looked up by id like any
     * other child and must exist in the layout for bind to succeed.
     */
    @NonNull
    public final Barrier atsBarrier;

    @NonNull
    public final ConstraintLayout atsCard;

    @NonNull
    public final Flow atsChipsFlow;

    @NonNull
    public final TextView atsDay;

    @NonNull
    public final TextView atsExercises;

    @NonNull
    public final ImageView atsHard;

    @NonNull
    public final LinearLayout atsInfo;

    @NonNull
    public final TextView atsInfoMore;

    @NonNull
    public final TextView atsInfoText;

    @NonNull
    public final TextView atsIntensityChip;

    /**
     * Holds only the RecyclerView itself; an adapter and layout manager still have to be attached
     * by whoever uses the binding.
     */
    @NonNull
    public final RecyclerView atsList;

    @NonNull
    public final TextView atsMotivation;

    @NonNull
    public final TextView atsProgramBenefit;

    @NonNull
    public final NestedScrollView atsScroll;

    @NonNull
    public final Button atsStart;

    @NonNull
    public final MaterialTextView atsTime;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View atsTopView;

    @NonNull
    public final TextView atsWeek;

    /**
     * Private so that bind is the only way to build an instance, and bind calls it only after
     * every lookup has returned a view.
     */
    private ActivityTrainingStarterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView astGym,
            @NonNull MaterialToolbar ats1Toolbar, @NonNull Barrier atsBarrier, @NonNull ConstraintLayout atsCard,
            @NonNull Flow atsChipsFlow, @NonNull TextView atsDay, @NonNull TextView atsExercises,
            @NonNull ImageView atsHard, @NonNull LinearLayout atsInfo, @NonNull TextView atsInfoMore,
            @NonNull TextView atsInfoText, @NonNull TextView atsIntensityChip, @NonNull RecyclerView atsList,
            @NonNull TextView atsMotivation, @NonNull TextView atsProgramBenefit, @NonNull NestedScrollView atsScroll,
            @NonNull Button atsStart, @NonNull MaterialTextView atsTime, @NonNull View atsTopView,
            @NonNull TextView atsWeek) {
        this.rootView = rootView;
        this.astGym = astGym;
        this.ats1Toolbar = ats1Toolbar;
        this.atsBarrier = atsBarrier;
        this.atsCard = atsCard;
        this.atsChipsFlow = atsChipsFlow;
        this.atsDay = atsDay;
        this.atsExercises = atsExercises;
        this.atsHard = atsHard;
        this.atsInfo = atsInfo;
        this.atsInfoMore = atsInfoMore;
        this.atsInfoText = atsInfoText;
        this.atsIntensityChip = atsIntensityChip;
        this.atsList = atsList;
        this.atsMotivation = atsMotivation;
        this.atsProgramBenefit = atsProgramBenefit;
        this.atsScroll = atsScroll;
        this.atsStart = atsStart;
        this.atsTime = atsTime;
        this.atsTopView = atsTopView;
        this.atsWeek = atsWeek;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance on every call, the one bind received.
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater has no parent to build layout params from, and the
     * root's layout_ attributes from the XML take effect only once the root is added to some
     * parent.
     */
    @NonNull
    public static ActivityTrainingStarterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, because it is used directly in
     * addView.
     */
    @NonNull
    public static ActivityTrainingStarterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than the parent, while the parent, when given, still supplies matching layout params;
        // the explicit addView then does the attaching.
        View root = inflater.inflate(R.layout.activity_training_starter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each id among rootView's descendants using ViewBindings.findChildViewById, which
     * returns null when nothing matches, and the checks below turn any such null into the
     * exception at the end.
     */
    @NonNull
    public static ActivityTrainingStarterBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // Every failed lookup breaks out of this labeled block, so the code after it runs only on
        // failure, and id still holds the id of the lookup that failed.
        missingId: {
            // The order of these checks decides which id is reported: if both atsDay and atsWeek
            // are missing, the message names atsDay because it is checked first.
            id = R.id.astGym;
            ImageView astGym = ViewBindings.findChildViewById(rootView, id);
            if (astGym == null) {
                break missingId;
            }

            id = R.id.ats1Toolbar;
            MaterialToolbar ats1Toolbar = ViewBindings.findChildViewById(rootView, id);
            if (ats1Toolbar == null) {
                break missingId;
            }

            id = R.id.atsBarrier;
            Barrier atsBarrier = ViewBindings.findChildViewById(rootView, id);
            if (atsBarrier == null) {
                break missingId;
            }

            id = R.id.atsCard;
            ConstraintLayout atsCard = ViewBindings.findChildViewById(rootView, id);
            if (atsCard == null) {
                break missingId;
            }

            id = R.id.atsChipsFlow;
            Flow atsChipsFlow = ViewBindings.findChildViewById(rootView, id);
            if (atsChipsFlow == null) {
                break missingId;
            }

            id = R.id.atsDay;
            TextView atsDay = ViewBindings.findChildViewById(rootView, id);
            if (atsDay == null) {
                break missingId;
            }

            id = R.id.atsExercises;
            TextView atsExercises = ViewBindings.findChildViewById(rootView, id);
            if (atsExercises == null) {
                break missingId;
            }

            id = R.id.atsHard;
            ImageView atsHard = ViewBindings.findChildViewById(rootView, id);
            if (atsHard == null) {
                break missingId;
            }

            id = R.id.atsInfo;
            LinearLayout atsInfo = ViewBindings.findChildViewById(rootView, id);
            if (atsInfo == null) {
                break missingId;
            }

            id = R.id.atsInfoMore;
            TextView atsInfoMore = ViewBindings.findChildViewById(rootView, id);
            if (atsInfoMore == null) {
                break missingId;
            }

            id = R.id.atsInfoText;
            TextView atsInfoText = ViewBindings.findChildViewById(rootView, id);
            if (atsInfoText == null) {
                break missingId;
            }

            id = R.id.atsIntensityChip;
            TextView atsIntensityChip = ViewBindings.findChildViewById(rootView, id);
            if (atsIntensityChip == null) {
                break missingId;
            }

            id = R.id.atsList;
            RecyclerView atsList = ViewBindings.findChildViewById(rootView, id);
            if (atsList == null) {
                break missingId;
            }

            id = R.id.atsMotivation;
            TextView atsMotivation = ViewBindings.findChildViewById(rootView, id);
            if (atsMotivation == null) {
                break missingId;
            }

            id = R.id.atsProgramBenefit;
            TextView atsProgramBenefit = ViewBindings.findChildViewById(rootView, id);
            if (atsProgramBenefit == null) {
                break missingId;
            }

            id = R.id.atsScroll;
            NestedScrollView atsScroll = ViewBindings.findChildViewById(rootView, id);
            if (atsScroll == null) {
                break missingId;
            }

            id = R.id.atsStart;
            Button atsStart = ViewBindings.findChildViewById(rootView, id);
            if (atsStart == null) {
                break missingId;
            }

            id = R.id.atsTime;
            MaterialTextView atsTime = ViewBindings.findChildViewById(rootView, id);
            if (atsTime == null) {
                break missingId;
            }

            id = R.id.atsTopView;
            View atsTopView = ViewBindings.findChildViewById(rootView, id);
            if (atsTopView == null) {
                break missingId;
            }

            id = R.id.atsWeek;
            TextView atsWeek = ViewBindings.findChildViewById(rootView, id);
            if (atsWeek == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type fails here
            // with a ClassCastException even when every child was found.
            return new ActivityTrainingStarterBinding((ConstraintLayout) rootView, astGym, ats1Toolbar, atsBarrier,
                    atsCard, atsChipsFlow, atsDay, atsExercises, atsHard, atsInfo, atsInfoMore, atsInfoText,
                    atsIntensityChip, atsList, atsMotivation, atsProgramBenefit, atsScroll, atsStart, atsTime,
                    atsTopView, atsWeek);
        }
        // getResourceName gives the full package:type/entry form, for example
        // taltelin.kegel.exercises:id/astGym when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException instead of returning a partly filled
        // binding, so callers never receive null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

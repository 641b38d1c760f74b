/*
 * Binds the activity_breath_info layout to its CoordinatorLayout root, five Chips, a RecyclerView,
 * a MaterialToolbar and an AppBarLayout. Both inflate overloads hand the new tree to bind, and
 * bind can also be called directly on an existing tree. bind resolves all eight views in a fixed
 * order and constructs the binding only after every lookup succeeds. Otherwise it throws a
 * NullPointerException whose message carries the missing id's resource name.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;

import taltelin.kegel.exercises.R;

/**
 * View binding for {@code activity_breath_info.xml}.
 */
public final class ActivityBreathInfoBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Chip abInfoFaqChipAll;

    @NonNull
    public final Chip abInfoFaqChipResults;

    @NonNull
    public final Chip abInfoFaqChipRoutine;

    @NonNull
    public final Chip abInfoFaqChipSafety;

    @NonNull
    public final Chip abInfoFaqChipTechnique;

    @NonNull
    public final RecyclerView abInfoRv;

    @NonNull
    public final MaterialToolbar abInfoToolbar;

    @NonNull
    public final AppBarLayout abInfoToolbarL;

    /**
     * Private, so bind is the only way in. It relies on bind to supply non-null views and performs
     * no checks of its own.
     */
    private ActivityBreathInfoBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Chip abInfoFaqChipAll, @NonNull Chip abInfoFaqChipResults,
            @NonNull Chip abInfoFaqChipRoutine, @NonNull Chip abInfoFaqChipSafety,
            @NonNull Chip abInfoFaqChipTechnique, @NonNull RecyclerView abInfoRv,
            @NonNull MaterialToolbar abInfoToolbar, @NonNull AppBarLayout abInfoToolbarL) {
        this.rootView = rootView;
        this.abInfoFaqChipAll = abInfoFaqChipAll;
        this.abInfoFaqChipResults = abInfoFaqChipResults;
        this.abInfoFaqChipRoutine = abInfoFaqChipRoutine;
        this.abInfoFaqChipSafety = abInfoFaqChipSafety;
        this.abInfoFaqChipTechnique = abInfoFaqChipTechnique;
        this.abInfoRv = abInfoRv;
        this.abInfoToolbar = abInfoToolbar;
        this.abInfoToolbarL = abInfoToolbarL;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBreathInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), giving a detached root without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBreathInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater. A true attachToParent triggers addView
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_breath_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBreathInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The label lets any failed lookup skip straight to the error path with id still set. For
        // example, if the five chips are found but abInfoRv is not, id equals R.id.abInfoRv, and
        // the toolbar and its AppBarLayout are never searched.
        missingId: {
            id = R.id.abInfoFaqChipAll;
            Chip abInfoFaqChipAll = ViewBindings.findChildViewById(rootView, id);
            if (abInfoFaqChipAll == null) {
                break missingId;
            }

            id = R.id.abInfoFaqChipResults;
            Chip abInfoFaqChipResults = ViewBindings.findChildViewById(rootView, id);
            if (abInfoFaqChipResults == null) {
                break missingId;
            }

            id = R.id.abInfoFaqChipRoutine;
            Chip abInfoFaqChipRoutine = ViewBindings.findChildViewById(rootView, id);
            if (abInfoFaqChipRoutine == null) {
                break missingId;
            }

            id = R.id.abInfoFaqChipSafety;
            Chip abInfoFaqChipSafety = ViewBindings.findChildViewById(rootView, id);
            if (abInfoFaqChipSafety == null) {
                break missingId;
            }

            id = R.id.abInfoFaqChipTechnique;
            Chip abInfoFaqChipTechnique = ViewBindings.findChildViewById(rootView, id);
            if (abInfoFaqChipTechnique == null) {
                break missingId;
            }

            id = R.id.abInfoRv;
            RecyclerView abInfoRv = ViewBindings.findChildViewById(rootView, id);
            if (abInfoRv == null) {
                break missingId;
            }

            id = R.id.abInfoToolbar;
            MaterialToolbar abInfoToolbar = ViewBindings.findChildViewById(rootView, id);
            if (abInfoToolbar == null) {
                break missingId;
            }

            id = R.id.abInfoToolbarL;
            AppBarLayout abInfoToolbarL = ViewBindings.findChildViewById(rootView, id);
            if (abInfoToolbarL == null) {
                break missingId;
            }

            // The root itself must be a CoordinatorLayout for this cast. Otherwise a
            // ClassCastException is thrown here even though all children exist.
            return new ActivityBreathInfoBinding((CoordinatorLayout) rootView, abInfoFaqChipAll,
                    abInfoFaqChipResults, abInfoFaqChipRoutine, abInfoFaqChipSafety,
                    abInfoFaqChipTechnique, abInfoRv, abInfoToolbar, abInfoToolbarL);
        }
        // Converts the failed id into its resource name, which in the case above ends in
        // id/abInfoRv, and appends it to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

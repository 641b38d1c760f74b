/*
 * Binds the activity_breath_programs layout to its CoordinatorLayout root, a RecyclerView, a
 * MaterialToolbar and an AppBarLayout. Inflation always ends in bind, which looks up the three
 * children in order and constructs the binding only when none is missing. Otherwise it throws a
 * NullPointerException with the missing id's name.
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

import taltelin.kegel.exercises.R;

/**
 * View binding for {@code activity_breath_programs.xml}.
 */
public final class ActivityBreathProgramsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView aBProgRv;

    @NonNull
    public final MaterialToolbar aBProgToolbar;

    @NonNull
    public final AppBarLayout aBProgToolbarL;

    /**
     * Called only by bind with views it has already verified, so no field is ever null.
     */
    private ActivityBreathProgramsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView aBProgRv, @NonNull MaterialToolbar aBProgToolbar,
            @NonNull AppBarLayout aBProgToolbarL) {
        this.rootView = rootView;
        this.aBProgRv = aBProgRv;
        this.aBProgToolbar = aBProgToolbar;
        this.aBProgToolbarL = aBProgToolbarL;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBreathProgramsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBreathProgramsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is left to the attachToParent check,
        // which calls addView and so requires a non-null parent when true.
        View root = inflater.inflate(R.layout.activity_breath_programs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBreathProgramsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The first null lookup breaks out with id still set to it. For example, a missing
        // aBProgRv leaves id at R.id.aBProgRv, skips both toolbar lookups, and the message names
        // aBProgRv's id.
        missingId: {
            id = R.id.aBProgRv;
            RecyclerView aBProgRv = ViewBindings.findChildViewById(rootView, id);
            if (aBProgRv == null) {
                break missingId;
            }

            id = R.id.aBProgToolbar;
            MaterialToolbar aBProgToolbar = ViewBindings.findChildViewById(rootView, id);
            if (aBProgToolbar == null) {
                break missingId;
            }

            id = R.id.aBProgToolbarL;
            AppBarLayout aBProgToolbarL = ViewBindings.findChildViewById(rootView, id);
            if (aBProgToolbarL == null) {
                break missingId;
            }

            // This cast succeeds only when the bound root is a CoordinatorLayout; any other root
            // type throws ClassCastException here.
            return new ActivityBreathProgramsBinding((CoordinatorLayout) rootView, aBProgRv,
                    aBProgToolbar, aBProgToolbarL);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

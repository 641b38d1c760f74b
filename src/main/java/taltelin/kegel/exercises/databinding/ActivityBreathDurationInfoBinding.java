/*
 * Binds the activity_breath_duration_info layout to its CoordinatorLayout root and three typed
 * children. Both inflate overloads end in bind, which resolves every child by id before the
 * private constructor runs, so a returned instance never holds a null field. A missing child
 * instead ends in a NullPointerException naming its id.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.kegel.exercises.R;

/**
 * View binding for {@code activity_breath_duration_info.xml}.
 */
public final class ActivityBreathDurationInfoBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout aDurCta;

    @NonNull
    public final MaterialToolbar aDurToolbar;

    @NonNull
    public final AppBarLayout aDurToolbarL;

    /**
     * Reached only from bind once all three lookups have succeeded, so it stores the references
     * without checking them.
     */
    private ActivityBreathDurationInfoBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout aDurCta, @NonNull MaterialToolbar aDurToolbar,
            @NonNull AppBarLayout aDurToolbarL) {
        this.rootView = rootView;
        this.aDurCta = aDurCta;
        this.aDurToolbar = aDurToolbar;
        this.aDurToolbarL = aDurToolbarL;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBreathDurationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBreathDurationInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params and false for attachment. The flag below
        // decides attachment, and when it is true parent must be non-null, since addView is called
        // on it.
        View root = inflater.inflate(R.layout.activity_breath_duration_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBreathDurationInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups stop at the first null. If aDurToolbar is absent, id still equals
        // R.id.aDurToolbar at the break, aDurToolbarL is never searched, and the message below
        // names that toolbar id.
        missingId: {
            id = R.id.aDurCta;
            LinearLayout aDurCta = ViewBindings.findChildViewById(rootView, id);
            if (aDurCta == null) {
                break missingId;
            }

            id = R.id.aDurToolbar;
            MaterialToolbar aDurToolbar = ViewBindings.findChildViewById(rootView, id);
            if (aDurToolbar == null) {
                break missingId;
            }

            id = R.id.aDurToolbarL;
            AppBarLayout aDurToolbarL = ViewBindings.findChildViewById(rootView, id);
            if (aDurToolbarL == null) {
                break missingId;
            }

            return new ActivityBreathDurationInfoBinding((CoordinatorLayout) rootView, aDurCta,
                    aDurToolbar, aDurToolbarL);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

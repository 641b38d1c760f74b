/*
 * Gives typed access to the list_history_header layout: a LinearLayout root with four TextViews,
 * hhControl, hhEstimate, hhStreak and hhWorkoutsNumber. inflate creates the tree and passes it to
 * bind, which resolves each TextView once so callers can fill the header text through fields.
 * Construction is all-or-nothing: either all four views are found and stored, or bind throws and
 * no binding exists.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ListHistoryHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView hhControl;

    @NonNull
    public final TextView hhEstimate;

    @NonNull
    public final TextView hhStreak;

    @NonNull
    public final TextView hhWorkoutsNumber;

    private ListHistoryHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView hhControl,
            @NonNull TextView hhEstimate, @NonNull TextView hhStreak,
            @NonNull TextView hhWorkoutsNumber) {
        this.rootView = rootView;
        this.hhControl = hhControl;
        this.hhEstimate = hhEstimate;
        this.hhStreak = hhStreak;
        this.hhWorkoutsNumber = hhWorkoutsNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so parent only shapes the root's layout params. The
        // addView below requires a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.list_history_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHistoryHeaderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in this fixed order and stop at the first absence, so only one id is ever
        // reported. With hhEstimate and hhStreak both absent, the message names hhEstimate and
        // hhStreak is never searched.
        missingId: {
            id = R.id.hhControl;
            TextView hhControl = ViewBindings.findChildViewById(rootView, id);
            if (hhControl == null) {
                break missingId;
            }

            id = R.id.hhEstimate;
            TextView hhEstimate = ViewBindings.findChildViewById(rootView, id);
            if (hhEstimate == null) {
                break missingId;
            }

            id = R.id.hhStreak;
            TextView hhStreak = ViewBindings.findChildViewById(rootView, id);
            if (hhStreak == null) {
                break missingId;
            }

            id = R.id.hhWorkoutsNumber;
            TextView hhWorkoutsNumber = ViewBindings.findChildViewById(rootView, id);
            if (hhWorkoutsNumber == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout at the layout's top level; otherwise it throws
            // ClassCastException even though every child was found.
            return new ListHistoryHeaderBinding((LinearLayout) rootView, hhControl, hhEstimate,
                    hhStreak, hhWorkoutsNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the dialog_adding_exercise layout: a ConstraintLayout root and three TextViews found by
 * id. The inflate overloads inflate the layout and delegate to bind, which builds the binding only
 * when all three views resolve. Otherwise it throws a NullPointerException whose message carries
 * the resource name of the first missing view.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class DialogAddingExerciseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView daeClose;

    @NonNull
    public final TextView daeDescr;

    @NonNull
    public final TextView daeName;

    /**
     * Only bind calls this, so the three TextView fields are never null.
     */
    private DialogAddingExerciseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView daeClose,
            @NonNull TextView daeDescr, @NonNull TextView daeName) {
        this.rootView = rootView;
        this.daeClose = daeClose;
        this.daeDescr = daeDescr;
        this.daeName = daeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddingExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddingExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns the dialog's own root; when
        // attachToParent is true, the addView call afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_adding_exercise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddingExerciseBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // Breaking out of this block skips the return, and id keeps the value of the lookup that
        // failed.
        missingId: {
            id = R.id.daeClose;
            TextView daeClose = ViewBindings.findChildViewById(rootView, id);
            if (daeClose == null) {
                break missingId;
            }

            id = R.id.daeDescr;
            TextView daeDescr = ViewBindings.findChildViewById(rootView, id);
            if (daeDescr == null) {
                break missingId;
            }

            id = R.id.daeName;
            TextView daeName = ViewBindings.findChildViewById(rootView, id);
            if (daeName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new DialogAddingExerciseBinding((ConstraintLayout) rootView, daeClose, daeDescr, daeName);
        }
        // For example, a layout without daeName yields taltelin.kegel.exercises:id/daeName in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

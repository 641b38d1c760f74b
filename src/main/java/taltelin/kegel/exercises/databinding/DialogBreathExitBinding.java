/*
 * Binds the dialog_breath_exit layout: a ConstraintLayout root and four TextViews resolved by id.
 * Both inflate paths inflate the layout and end in bind. bind checks dteExit, dteType1, dteType2
 * and dteTypeContinue in that order and returns a binding only when all four exist. The first
 * absent view stops the process and is reported in a NullPointerException.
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

public final class DialogBreathExitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dteExit;

    @NonNull
    public final TextView dteType1;

    @NonNull
    public final TextView dteType2;

    @NonNull
    public final TextView dteTypeContinue;

    /**
     * Only bind calls this, after all four lookups have returned views.
     */
    private DialogBreathExitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dteExit,
            @NonNull TextView dteType1, @NonNull TextView dteType2, @NonNull TextView dteTypeContinue) {
        this.rootView = rootView;
        this.dteExit = dteExit;
        this.dteType1 = dteType1;
        this.dteType2 = dteType2;
        this.dteTypeContinue = dteTypeContinue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBreathExitBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's XML layout params are not applied until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBreathExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the layout's own root because attachToRoot is false; attaching happens below and
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_breath_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBreathExitBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // On any null lookup, control leaves this block with id naming the view that was missing.
        missingId: {
            id = R.id.dteExit;
            TextView dteExit = ViewBindings.findChildViewById(rootView, id);
            if (dteExit == null) {
                break missingId;
            }

            // If dteType1 and dteTypeContinue are both missing, the message names dteType1 because
            // it is checked first.
            id = R.id.dteType1;
            TextView dteType1 = ViewBindings.findChildViewById(rootView, id);
            if (dteType1 == null) {
                break missingId;
            }

            id = R.id.dteType2;
            TextView dteType2 = ViewBindings.findChildViewById(rootView, id);
            if (dteType2 == null) {
                break missingId;
            }

            id = R.id.dteTypeContinue;
            TextView dteTypeContinue = ViewBindings.findChildViewById(rootView, id);
            if (dteTypeContinue == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; any other root type fails at this cast.
            return new DialogBreathExitBinding((ConstraintLayout) rootView, dteExit, dteType1, dteType2,
                    dteTypeContinue);
        }
        // The resource name has the form taltelin.kegel.exercises:id/dteExit, which makes the
        // failure traceable to the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the dialog_ach_view layout: a LinearLayout root holding four TextViews, an ImageView and a
 * ProgressBar. Both inflate overloads inflate the layout and pass the result to bind. bind checks
 * the six ids in declaration order and returns a binding only when every one resolves; otherwise
 * it throws a NullPointerException naming the first id that was not found.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class DialogAchViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dacvContinue;

    @NonNull
    public final TextView dacvDate;

    @NonNull
    public final ImageView dacvIcon;

    @NonNull
    public final TextView dacvName;

    /**
     * Only the ProgressBar is exposed; any values shown in it or in dacvProgressText are set by
     * the code that uses the binding.
     */
    @NonNull
    public final ProgressBar dacvProgress;

    @NonNull
    public final TextView dacvProgressText;

    /**
     * Private, so every instance comes from bind with all six views present.
     */
    private DialogAchViewBinding(@NonNull LinearLayout rootView, @NonNull TextView dacvContinue,
            @NonNull TextView dacvDate, @NonNull ImageView dacvIcon, @NonNull TextView dacvName,
            @NonNull ProgressBar dacvProgress, @NonNull TextView dacvProgressText) {
        this.rootView = rootView;
        this.dacvContinue = dacvContinue;
        this.dacvDate = dacvDate;
        this.dacvIcon = dacvIcon;
        this.dacvName = dacvName;
        this.dacvProgress = dacvProgress;
        this.dacvProgressText = dacvProgressText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAchViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root receives no layout params until it is added to a
        // view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the LinearLayout itself; a true attachToParent
        // then adds it with addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_ach_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAchViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // Each null result breaks out of the block with id still naming that view, so the error
        // code after the block always knows which lookup failed.
        missingId: {
            // If dacvDate and dacvProgress are both absent, only dacvDate is reported, because it
            // is checked earlier.
            id = R.id.dacvContinue;
            TextView dacvContinue = ViewBindings.findChildViewById(rootView, id);
            if (dacvContinue == null) {
                break missingId;
            }

            id = R.id.dacvDate;
            TextView dacvDate = ViewBindings.findChildViewById(rootView, id);
            if (dacvDate == null) {
                break missingId;
            }

            id = R.id.dacvIcon;
            ImageView dacvIcon = ViewBindings.findChildViewById(rootView, id);
            if (dacvIcon == null) {
                break missingId;
            }

            id = R.id.dacvName;
            TextView dacvName = ViewBindings.findChildViewById(rootView, id);
            if (dacvName == null) {
                break missingId;
            }

            id = R.id.dacvProgress;
            ProgressBar dacvProgress = ViewBindings.findChildViewById(rootView, id);
            if (dacvProgress == null) {
                break missingId;
            }

            id = R.id.dacvProgressText;
            TextView dacvProgressText = ViewBindings.findChildViewById(rootView, id);
            if (dacvProgressText == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a layout with a different root type fails here even
            // if all six children exist.
            return new DialogAchViewBinding((LinearLayout) rootView, dacvContinue, dacvDate, dacvIcon, dacvName,
                    dacvProgress, dacvProgressText);
        }
        // Resolves the numeric id to a name such as taltelin.kegel.exercises:id/dacvProgressText,
        // so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

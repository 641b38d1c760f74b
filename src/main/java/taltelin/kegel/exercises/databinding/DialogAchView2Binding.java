/*
 * Binds the dialog_ach_view2 layout: a LinearLayout root with two TextViews and an ImageView,
 * resolved by id. The inflate overloads inflate the layout and delegate to bind, which creates the
 * binding only after all three views are found. Otherwise it throws a NullPointerException naming
 * the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class DialogAchView2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dacv2Continue;

    @NonNull
    public final ImageView dacv2Icon;

    @NonNull
    public final TextView dacv2Name;

    /**
     * Reached only from bind, after all three lookups have succeeded.
     */
    private DialogAchView2Binding(@NonNull LinearLayout rootView, @NonNull TextView dacv2Continue,
            @NonNull ImageView dacv2Icon, @NonNull TextView dacv2Name) {
        this.rootView = rootView;
        this.dacv2Continue = dacv2Continue;
        this.dacv2Icon = dacv2Icon;
        this.dacv2Name = dacv2Name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAchView2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAchView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the returned root is this layout's own LinearLayout;
        // attaching to a parent is done with addView when requested, and that path requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_ach_view2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAchView2Binding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // A failed lookup jumps past the return to the error code, with id still set to the view
        // that was not found.
        missingId: {
            id = R.id.dacv2Continue;
            TextView dacv2Continue = ViewBindings.findChildViewById(rootView, id);
            if (dacv2Continue == null) {
                break missingId;
            }

            id = R.id.dacv2Icon;
            ImageView dacv2Icon = ViewBindings.findChildViewById(rootView, id);
            if (dacv2Icon == null) {
                break missingId;
            }

            id = R.id.dacv2Name;
            TextView dacv2Name = ViewBindings.findChildViewById(rootView, id);
            if (dacv2Name == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new DialogAchView2Binding((LinearLayout) rootView, dacv2Continue, dacv2Icon, dacv2Name);
        }
        // Builds the reported name, for example taltelin.kegel.exercises:id/dacv2Icon when the
        // icon is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

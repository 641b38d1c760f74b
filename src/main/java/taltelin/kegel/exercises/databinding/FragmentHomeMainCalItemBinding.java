/*
 * Binds the small fragment_home_main_cal_item layout: a LinearLayout root with two TextViews,
 * fhCalItemTime and fhCalItemTitle. inflate produces the tree and bind finds both views by id
 * before building the binding, throwing a NullPointerException that names the first one missing.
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

public final class FragmentHomeMainCalItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fhCalItemTime;

    @NonNull
    public final TextView fhCalItemTitle;

    private FragmentHomeMainCalItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fhCalItemTime, @NonNull TextView fhCalItemTitle) {
        this.rootView = rootView;
        this.fhCalItemTime = fhCalItemTime;
        this.fhCalItemTitle = fhCalItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeMainCalItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes have nothing to build layout params from.
        // The overload with a parent keeps them for that container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeMainCalItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding afterwards makes the return value the LinearLayout root,
        // whatever attachToParent is.
        View root = inflater.inflate(R.layout.fragment_home_main_cal_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeMainCalItemBinding bind(@NonNull View rootView) {
        int id;
        // Both TextViews are required. If both are missing, only fhCalItemTime is reported,
        // because its lookup runs first and breaks out before the title is searched.
        missingId: {
            id = R.id.fhCalItemTime;
            TextView fhCalItemTime = ViewBindings.findChildViewById(rootView, id);
            if (fhCalItemTime == null) {
                break missingId;
            }

            id = R.id.fhCalItemTitle;
            TextView fhCalItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (fhCalItemTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root element is not a LinearLayout.
            return new FragmentHomeMainCalItemBinding((LinearLayout) rootView, fhCalItemTime,
                    fhCalItemTitle);
        }
        // The message carries the full resource name, for example one ending in
        // ":id/fhCalItemTitle" when only the title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

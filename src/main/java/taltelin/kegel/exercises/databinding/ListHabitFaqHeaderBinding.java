/*
 * Wraps the list_habit_faq_header layout, whose root is itself the TextView, so rootView and
 * flHeaderTitle end up as the same object. bind does no child search: it checks for null and
 * casts.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import taltelin.kegel.exercises.R;

public final class ListHabitFaqHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView flHeaderTitle;

    private ListHabitFaqHeaderBinding(@NonNull TextView rootView, @NonNull TextView flHeaderTitle) {
        this.rootView = rootView;
        this.flHeaderTitle = flHeaderTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListHabitFaqHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHabitFaqHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_habit_faq_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHabitFaqHeaderBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently, so without this check a binding with null fields
        // would be returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here. Both fields receive this
        // one reference.
        TextView flHeaderTitle = (TextView) rootView;
        return new ListHabitFaqHeaderBinding((TextView) rootView, flHeaderTitle);
    }
}

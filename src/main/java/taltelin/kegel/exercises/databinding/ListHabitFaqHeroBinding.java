/*
 * Wraps the list_habit_faq_hero layout, whose single view is a TextView serving as both root and
 * flHeroText. inflate creates it and bind wraps it with no lookup by id, since there are no
 * children to find.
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

public final class ListHabitFaqHeroBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView flHeroText;

    private ListHabitFaqHeroBinding(@NonNull TextView rootView, @NonNull TextView flHeroText) {
        this.rootView = rootView;
        this.flHeroText = flHeroText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListHabitFaqHeroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHabitFaqHeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_habit_faq_hero, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHabitFaqHeroBinding bind(@NonNull View rootView) {
        // This check is needed because a cast of null would pass and yield a binding whose fields
        // are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the view is not a TextView. Otherwise getRoot and
        // flHeroText return the same object.
        TextView flHeroText = (TextView) rootView;
        return new ListHabitFaqHeroBinding((TextView) rootView, flHeroText);
    }
}

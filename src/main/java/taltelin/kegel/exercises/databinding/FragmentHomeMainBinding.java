/*
 * Binds the fragment_home_main layout, whose root is itself a RecyclerView, so rootView and fhmRV
 * hold the same object and bind needs no child lookup.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import taltelin.kegel.exercises.R;

public final class FragmentHomeMainBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView fhmRV;

    private FragmentHomeMainBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView fhmRV) {
        this.rootView = rootView;
        this.fhmRV = fhmRV;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach; adding to parent happens separately, so root is always the
        // RecyclerView and never the parent.
        View root = inflater.inflate(R.layout.fragment_home_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeMainBinding bind(@NonNull View rootView) {
        // If the argument is null, this fails with the message "rootView". Casting null would
        // succeed, so without the check a binding with null fields could be built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a RecyclerView.
        RecyclerView fhmRV = (RecyclerView) rootView;

        return new FragmentHomeMainBinding((RecyclerView) rootView, fhmRV);
    }
}

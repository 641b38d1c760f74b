/*
 * Binds fragment_home_main_info, whose root is a single RecyclerView also exposed as fhInfo. There
 * are no child lookups, so bind cannot fail on a missing id, only on a null or wrongly typed root.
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

public final class FragmentHomeMainInfoBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView fhInfo;

    private FragmentHomeMainInfoBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView fhInfo) {
        this.rootView = rootView;
        this.fhInfo = fhInfo;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeMainInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeMainInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps the RecyclerView as the returned view; attachToParent is
        // handled by the later addView.
        View root = inflater.inflate(R.layout.fragment_home_main_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeMainInfoBinding bind(@NonNull View rootView) {
        // Checked explicitly because casting null succeeds in Java. Without it, a null argument
        // would produce a binding with null fields instead of failing here with the message
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView fhInfo = (RecyclerView) rootView;

        return new FragmentHomeMainInfoBinding((RecyclerView) rootView, fhInfo);
    }
}

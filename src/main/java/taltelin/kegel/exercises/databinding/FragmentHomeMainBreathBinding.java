/*
 * Binds the fragment_home_main_breath layout: a ConstraintLayout root with an ImageView, a
 * RecyclerView and a TextView below it. inflate builds the tree and defers to bind. bind finds the
 * three views by id in field order and builds the binding only when all of them exist; otherwise
 * it throws a NullPointerException naming the first id not found.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class FragmentHomeMainBreathBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView fhBreathInfo;

    @NonNull
    public final RecyclerView fhBreathList;

    @NonNull
    public final TextView fhBreathTitle;

    private FragmentHomeMainBreathBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView fhBreathInfo, @NonNull RecyclerView fhBreathList,
            @NonNull TextView fhBreathTitle) {
        this.rootView = rootView;
        this.fhBreathInfo = fhBreathInfo;
        this.fhBreathList = fhBreathList;
        this.fhBreathTitle = fhBreathTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeMainBreathBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root has no parent. To get layout params sized for a container, use the
        // three-argument overload with that container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeMainBreathBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed even when not attaching, so the root's layout attributes are read
        // against it. Attaching is done by addView afterwards.
        View root = inflater.inflate(R.layout.fragment_home_main_breath, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeMainBreathBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // set. For example, a layout without fhBreathList finds fhBreathInfo, fails on
        // fhBreathList and reports it; fhBreathTitle is never looked up.
        missingId: {
            id = R.id.fhBreathInfo;
            ImageView fhBreathInfo = ViewBindings.findChildViewById(rootView, id);
            if (fhBreathInfo == null) {
                break missingId;
            }

            id = R.id.fhBreathList;
            RecyclerView fhBreathList = ViewBindings.findChildViewById(rootView, id);
            if (fhBreathList == null) {
                break missingId;
            }

            id = R.id.fhBreathTitle;
            TextView fhBreathTitle = ViewBindings.findChildViewById(rootView, id);
            if (fhBreathTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new FragmentHomeMainBreathBinding((ConstraintLayout) rootView, fhBreathInfo,
                    fhBreathList, fhBreathTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the list_history_nd layout: a LinearLayout root with two TextViews,
 * lhndGoToday and lhndLogMeasure, and a Button, lhndStartWorkout. inflate builds the tree and bind
 * finds all three, so callers can set click handling and text through fields. bind either returns
 * a complete binding or throws, naming the first absent view.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ListHistoryNdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lhndGoToday;

    @NonNull
    public final TextView lhndLogMeasure;

    @NonNull
    public final Button lhndStartWorkout;

    private ListHistoryNdBinding(@NonNull LinearLayout rootView, @NonNull TextView lhndGoToday,
            @NonNull TextView lhndLogMeasure, @NonNull Button lhndStartWorkout) {
        this.rootView = rootView;
        this.lhndGoToday = lhndGoToday;
        this.lhndLogMeasure = lhndLogMeasure;
        this.lhndStartWorkout = lhndStartWorkout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListHistoryNdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHistoryNdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so parent only guides layout params. The addView
        // below fails with a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.list_history_nd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHistoryNdBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Order matters only for the error. If lhndLogMeasure is absent, the lookup of
        // lhndStartWorkout never runs and the message names lhndLogMeasure.
        missingId: {
            id = R.id.lhndGoToday;
            TextView lhndGoToday = ViewBindings.findChildViewById(rootView, id);
            if (lhndGoToday == null) {
                break missingId;
            }

            id = R.id.lhndLogMeasure;
            TextView lhndLogMeasure = ViewBindings.findChildViewById(rootView, id);
            if (lhndLogMeasure == null) {
                break missingId;
            }

            id = R.id.lhndStartWorkout;
            // The found view is assigned to Button without a compile-time check, so a view of
            // another type under this id fails with ClassCastException here.
            Button lhndStartWorkout = ViewBindings.findChildViewById(rootView, id);
            if (lhndStartWorkout == null) {
                break missingId;
            }

            return new ListHistoryNdBinding((LinearLayout) rootView, lhndGoToday, lhndLogMeasure,
                    lhndStartWorkout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

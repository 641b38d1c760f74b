/*
 * Binds fragment_home_main_cal, exposing twelve views from a ConstraintLayout root: a Barrier,
 * text and image views, a LinearLayout stat row and a HomeStatisticsProgress. inflate turns the
 * layout into views and passes the root to bind. bind resolves eleven ids below the root in a
 * fixed order and takes fhCalCardRoot from the root itself, so that field and getRoot() return the
 * same object. Any unresolved id aborts with a NullPointerException naming it, so a partly filled
 * binding is never made.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import taltelin.kegel.exercises.R;
import taltelin.kegel.exercises.classes.progress.HomeStatisticsProgress;

public final class FragmentHomeMainCalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier fhCalBarrier;

    @NonNull
    public final ConstraintLayout fhCalCardRoot;

    @NonNull
    public final TextView fhCalLogMeasurement;

    @NonNull
    public final HomeStatisticsProgress fhCalProgress;

    @NonNull
    public final LinearLayout fhCalStat;

    @NonNull
    public final TextView fhCalStat1;

    @NonNull
    public final TextView fhCalStat2;

    @NonNull
    public final TextView fhCalT;

    @NonNull
    public final TextView fhCalToday;

    @NonNull
    public final ImageView fhCalTodayIcon;

    @NonNull
    public final MaterialTextView fhCalTodayT;

    @NonNull
    public final ImageView fhCalView;

    private FragmentHomeMainCalBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier fhCalBarrier, @NonNull ConstraintLayout fhCalCardRoot,
            @NonNull TextView fhCalLogMeasurement, @NonNull HomeStatisticsProgress fhCalProgress,
            @NonNull LinearLayout fhCalStat, @NonNull TextView fhCalStat1,
            @NonNull TextView fhCalStat2, @NonNull TextView fhCalT, @NonNull TextView fhCalToday,
            @NonNull ImageView fhCalTodayIcon, @NonNull MaterialTextView fhCalTodayT,
            @NonNull ImageView fhCalView) {
        this.rootView = rootView;
        this.fhCalBarrier = fhCalBarrier;
        this.fhCalCardRoot = fhCalCardRoot;
        this.fhCalLogMeasurement = fhCalLogMeasurement;
        this.fhCalProgress = fhCalProgress;
        this.fhCalStat = fhCalStat;
        this.fhCalStat1 = fhCalStat1;
        this.fhCalStat2 = fhCalStat2;
        this.fhCalT = fhCalT;
        this.fhCalToday = fhCalToday;
        this.fhCalTodayIcon = fhCalTodayIcon;
        this.fhCalTodayT = fhCalTodayT;
        this.fhCalView = fhCalView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeMainCalBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached result with no parent layout params; the caller adds getRoot() where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeMainCalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so root is the ConstraintLayout itself; with true, inflate
        // would return parent and the casts in bind would see the wrong view.
        View root = inflater.inflate(R.layout.fragment_home_main_cal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeMainCalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order. If fhCalBarrier is missing, nothing else is checked and
            // the error names fhCalBarrier.
            id = R.id.fhCalBarrier;
            Barrier fhCalBarrier = ViewBindings.findChildViewById(rootView, id);
            if (fhCalBarrier == null) {
                break missingId;
            }

            // There is no lookup here. findChildViewById searches only the views below the one it
            // is given, so the card root, being the layout root itself, is taken by casting
            // rootView. id is left unchanged because this step cannot fail by absence.
            ConstraintLayout fhCalCardRoot = (ConstraintLayout) rootView;

            id = R.id.fhCalLogMeasurement;
            TextView fhCalLogMeasurement = ViewBindings.findChildViewById(rootView, id);
            if (fhCalLogMeasurement == null) {
                break missingId;
            }

            id = R.id.fhCalProgress;
            // Besides a null result, a view of another type with this id fails at this assignment
            // with ClassCastException, not with the missing-id message.
            HomeStatisticsProgress fhCalProgress = ViewBindings.findChildViewById(rootView, id);
            if (fhCalProgress == null) {
                break missingId;
            }

            id = R.id.fhCalStat;
            LinearLayout fhCalStat = ViewBindings.findChildViewById(rootView, id);
            if (fhCalStat == null) {
                break missingId;
            }

            id = R.id.fhCalStat1;
            TextView fhCalStat1 = ViewBindings.findChildViewById(rootView, id);
            if (fhCalStat1 == null) {
                break missingId;
            }

            id = R.id.fhCalStat2;
            TextView fhCalStat2 = ViewBindings.findChildViewById(rootView, id);
            if (fhCalStat2 == null) {
                break missingId;
            }

            id = R.id.fhCalT;
            TextView fhCalT = ViewBindings.findChildViewById(rootView, id);
            if (fhCalT == null) {
                break missingId;
            }

            id = R.id.fhCalToday;
            TextView fhCalToday = ViewBindings.findChildViewById(rootView, id);
            if (fhCalToday == null) {
                break missingId;
            }

            id = R.id.fhCalTodayIcon;
            ImageView fhCalTodayIcon = ViewBindings.findChildViewById(rootView, id);
            if (fhCalTodayIcon == null) {
                break missingId;
            }

            id = R.id.fhCalTodayT;
            MaterialTextView fhCalTodayT = ViewBindings.findChildViewById(rootView, id);
            if (fhCalTodayT == null) {
                break missingId;
            }

            id = R.id.fhCalView;
            ImageView fhCalView = ViewBindings.findChildViewById(rootView, id);
            if (fhCalView == null) {
                break missingId;
            }

            // rootView appears twice, once as the private root and once as fhCalCardRoot.
            return new FragmentHomeMainCalBinding((ConstraintLayout) rootView, fhCalBarrier,
                    fhCalCardRoot, fhCalLogMeasurement, fhCalProgress, fhCalStat, fhCalStat1,
                    fhCalStat2, fhCalT, fhCalToday, fhCalTodayIcon, fhCalTodayT, fhCalView);
        }
        // For example, with every view present except fhCalTodayIcon, eight lookups succeed, id
        // stays at R.id.fhCalTodayIcon, and the message ends with ":id/fhCalTodayIcon" after the
        // package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

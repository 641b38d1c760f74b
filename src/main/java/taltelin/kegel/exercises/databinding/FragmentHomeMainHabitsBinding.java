/*
 * Binds fragment_home_main_habits, a LinearLayout root with eleven views below it: six TextViews,
 * three LinearLayouts, an ImageView and a ConstraintLayout. inflate builds the tree and passes the
 * root to bind. bind looks up all eleven by id in field order and calls the private constructor
 * only if every lookup succeeds. Otherwise the first missing id is reported in a
 * NullPointerException and no binding exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class FragmentHomeMainHabitsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fhHabitsAdd;

    @NonNull
    public final LinearLayout fhHabitsCard;

    @NonNull
    public final TextView fhHabitsCompletedBadge;

    @NonNull
    public final ImageView fhHabitsInfo;

    @NonNull
    public final LinearLayout fhHabitsList;

    @NonNull
    public final LinearLayout fhHabitsPraise;

    @NonNull
    public final ConstraintLayout fhHabitsPromo;

    @NonNull
    public final TextView fhHabitsPromoButton;

    @NonNull
    public final TextView fhHabitsPromoText;

    @NonNull
    public final TextView fhHabitsPromoTitle;

    @NonNull
    public final TextView fhHabitsTitle;

    private FragmentHomeMainHabitsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fhHabitsAdd, @NonNull LinearLayout fhHabitsCard,
            @NonNull TextView fhHabitsCompletedBadge, @NonNull ImageView fhHabitsInfo,
            @NonNull LinearLayout fhHabitsList, @NonNull LinearLayout fhHabitsPraise,
            @NonNull ConstraintLayout fhHabitsPromo, @NonNull TextView fhHabitsPromoButton,
            @NonNull TextView fhHabitsPromoText, @NonNull TextView fhHabitsPromoTitle,
            @NonNull TextView fhHabitsTitle) {
        this.rootView = rootView;
        this.fhHabitsAdd = fhHabitsAdd;
        this.fhHabitsCard = fhHabitsCard;
        this.fhHabitsCompletedBadge = fhHabitsCompletedBadge;
        this.fhHabitsInfo = fhHabitsInfo;
        this.fhHabitsList = fhHabitsList;
        this.fhHabitsPraise = fhHabitsPraise;
        this.fhHabitsPromo = fhHabitsPromo;
        this.fhHabitsPromoButton = fhHabitsPromoButton;
        this.fhHabitsPromoText = fhHabitsPromoText;
        this.fhHabitsPromoTitle = fhHabitsPromoTitle;
        this.fhHabitsTitle = fhHabitsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeMainHabitsBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is unattached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeMainHabitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so the returned view is the root LinearLayout;
        // parent only supplies layout params, and addView attaches it afterwards.
        View root = inflater.inflate(R.layout.fragment_home_main_habits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeMainHabitsBinding bind(@NonNull View rootView) {
        int id;
        // Eleven lookups in field order; the first failure decides the message, and any views
        // after it are not searched.
        missingId: {
            id = R.id.fhHabitsAdd;
            TextView fhHabitsAdd = ViewBindings.findChildViewById(rootView, id);
            if (fhHabitsAdd == null) {
                break missingId;
            }

            id = R.id.fhHabitsCard;
            LinearLayout fhHabitsCard = ViewBindings.findChildViewById(rootView, id);
            if (fhHabitsCard == null) {
                break missingId;
            }

            id = R.id.fhHabitsCompletedBadge;
            TextView fhHabitsCompletedBadge = ViewBindings.findChildViewById(rootView, id);
            if (fhHabitsCompletedBadge == null) {
                break missingId;
            }

            id = R.id.fhHabitsInfo;
            ImageView fhHabitsInfo = ViewBindings.findChildViewById(rootView, id);
            if (fhHabitsInfo == null) {
                break missingId;
            }

            id = R.id.fhHabitsList;
            LinearLayout fhHabitsList = ViewBindings.findChildViewById(rootView, id);
            if (fhHabitsList == null) {
                break missingId;
            }

            id = R.id.fhHabitsPraise;
            LinearLayout fhHabitsPraise = ViewBindings.findChildViewById(rootView, id);
            if (fhHabitsPraise == null) {
                break missingId;
            }

            id = R.id.fhHabitsPromo;
            ConstraintLayout fhHabitsPromo = ViewBindings.findChildViewById(rootView, id);
            if (fhHabitsPromo == null) {
                break missingId;
            }

            id = R.id.fhHabitsPromoButton;
            TextView fhHabitsPromoButton = ViewBindings.findChildViewById(rootView, id);
            if (fhHabitsPromoButton == null) {
                break missingId;
            }

            id = R.id.fhHabitsPromoText;
            TextView fhHabitsPromoText = ViewBindings.findChildViewById(rootView, id);
            if (fhHabitsPromoText == null) {
                break missingId;
            }

            id = R.id.fhHabitsPromoTitle;
            TextView fhHabitsPromoTitle = ViewBindings.findChildViewById(rootView, id);
            if (fhHabitsPromoTitle == null) {
                break missingId;
            }

            id = R.id.fhHabitsTitle;
            TextView fhHabitsTitle = ViewBindings.findChildViewById(rootView, id);
            if (fhHabitsTitle == null) {
                break missingId;
            }

            // Reached only when all eleven views are found. The cast requires the layout root to
            // be a LinearLayout.
            return new FragmentHomeMainHabitsBinding((LinearLayout) rootView, fhHabitsAdd,
                    fhHabitsCard, fhHabitsCompletedBadge, fhHabitsInfo, fhHabitsList,
                    fhHabitsPraise, fhHabitsPromo, fhHabitsPromoButton, fhHabitsPromoText,
                    fhHabitsPromoTitle, fhHabitsTitle);
        }
        // For example, if fhHabitsPromo is missing, six lookups succeed first (Add, Card,
        // CompletedBadge, Info, List, Praise). id stays at R.id.fhHabitsPromo, and the promo
        // button, text and title, plus fhHabitsTitle, are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the list_history_meas layout: a LinearLayout root containing a
 * ConstraintLayout row, two ImageViews and three TextViews. inflate creates the tree, and bind
 * looks up all six children, failing with the resource name of the first absent one. A list holder
 * can then set the date, text, separator and icons through fields rather than by repeated lookups.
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

public final class ListHistoryMeasBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lhmDate;

    @NonNull
    public final ImageView lhmIcon;

    @NonNull
    public final ConstraintLayout lhmRow;

    @NonNull
    public final TextView lhmSeparator;

    @NonNull
    public final TextView lhmText;

    @NonNull
    public final ImageView lhmTrend;

    private ListHistoryMeasBinding(@NonNull LinearLayout rootView, @NonNull TextView lhmDate,
            @NonNull ImageView lhmIcon, @NonNull ConstraintLayout lhmRow,
            @NonNull TextView lhmSeparator, @NonNull TextView lhmText,
            @NonNull ImageView lhmTrend) {
        this.rootView = rootView;
        this.lhmDate = lhmDate;
        this.lhmIcon = lhmIcon;
        this.lhmRow = lhmRow;
        this.lhmSeparator = lhmSeparator;
        this.lhmText = lhmText;
        this.lhmTrend = lhmTrend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The outer LinearLayout, not lhmRow, is the view callers add to a container.
        return rootView;
    }

    @NonNull
    public static ListHistoryMeasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHistoryMeasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so parent, if any, only provides layout params. Attaching
        // below requires parent to be non-null.
        View root = inflater.inflate(R.layout.list_history_meas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHistoryMeasBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is updated before each lookup, so whichever break fires, the code after the block
        // knows which view failed.
        missingId: {
            id = R.id.lhmDate;
            TextView lhmDate = ViewBindings.findChildViewById(rootView, id);
            if (lhmDate == null) {
                break missingId;
            }

            id = R.id.lhmIcon;
            ImageView lhmIcon = ViewBindings.findChildViewById(rootView, id);
            if (lhmIcon == null) {
                break missingId;
            }

            id = R.id.lhmRow;
            ConstraintLayout lhmRow = ViewBindings.findChildViewById(rootView, id);
            if (lhmRow == null) {
                break missingId;
            }

            id = R.id.lhmSeparator;
            TextView lhmSeparator = ViewBindings.findChildViewById(rootView, id);
            if (lhmSeparator == null) {
                break missingId;
            }

            id = R.id.lhmText;
            TextView lhmText = ViewBindings.findChildViewById(rootView, id);
            if (lhmText == null) {
                break missingId;
            }

            id = R.id.lhmTrend;
            ImageView lhmTrend = ViewBindings.findChildViewById(rootView, id);
            if (lhmTrend == null) {
                break missingId;
            }

            // All six views were found at this point. The root must also be a LinearLayout, or the
            // cast throws ClassCastException.
            return new ListHistoryMeasBinding((LinearLayout) rootView, lhmDate, lhmIcon, lhmRow,
                    lhmSeparator, lhmText, lhmTrend);
        }
        // Turns the int id into its package:id/entry name, for example one ending in id/lhmTrend
        // when only that last view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

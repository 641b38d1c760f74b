/*
 * Binds the list_stats layout, a ConstraintLayout holding two data TextViews, a plain divider View
 * and a MaterialTextView title. Each inflate overload ends in bind. bind looks up the four
 * children in a set order and either returns a binding with all of them or throws naming the first
 * one not found.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import taltelin.kegel.exercises.R;

public final class ListStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aListStatsData;

  @NonNull
  public final TextView aListStatsData2;

  /**
   * Typed only as View, so any widget carrying this id passes the lookup.
   */
  @NonNull
  public final View aListStatsDivider;

  /**
   * Declared as MaterialTextView, so a plain TextView carrying this id fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final MaterialTextView aListStatsTitle;

  private ListStatsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aListStatsData,
      @NonNull TextView aListStatsData2, @NonNull View aListStatsDivider,
      @NonNull MaterialTextView aListStatsTitle) {
    this.rootView = rootView;
    this.aListStatsData = aListStatsData;
    this.aListStatsData2 = aListStatsData2;
    this.aListStatsDivider = aListStatsDivider;
    this.aListStatsTitle = aListStatsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStatsBinding bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left early.
    int id;
    // A lookup that returns null breaks out here; a view of the wrong type throws
    // ClassCastException at its assignment instead and never reaches the message below.
    missingId: {
      id = R.id.aListStatsData;
      TextView aListStatsData = ViewBindings.findChildViewById(rootView, id);
      if (aListStatsData == null) {
        break missingId;
      }

      id = R.id.aListStatsData2;
      TextView aListStatsData2 = ViewBindings.findChildViewById(rootView, id);
      if (aListStatsData2 == null) {
        break missingId;
      }

      id = R.id.aListStatsDivider;
      View aListStatsDivider = ViewBindings.findChildViewById(rootView, id);
      if (aListStatsDivider == null) {
        break missingId;
      }

      id = R.id.aListStatsTitle;
      MaterialTextView aListStatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (aListStatsTitle == null) {
        break missingId;
      }

      return new ListStatsBinding((ConstraintLayout) rootView, aListStatsData, aListStatsData2,
          aListStatsDivider, aListStatsTitle);
    }
    // Gives the full resource name rather than the bare integer, for example
    // taltelin.kegel.exercises:id/aListStatsDivider when only the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

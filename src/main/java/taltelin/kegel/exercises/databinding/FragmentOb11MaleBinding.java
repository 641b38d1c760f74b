/*
 * Gives typed access to the ConstraintLayout root of the fragment_ob11_male layout and its two
 * required children, ob11Bars and ob11Title, through inflate or bind.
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

import taltelin.kegel.exercises.R;
import taltelin.kegel.exercises.presentation.greetings.AnimatedResultsBarChartView;

public final class FragmentOb11MaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimatedResultsBarChartView ob11Bars;

  @NonNull
  public final TextView ob11Title;

  private FragmentOb11MaleBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AnimatedResultsBarChartView ob11Bars,
                                  @NonNull TextView ob11Title) {
    this.rootView = rootView;
    this.ob11Bars = ob11Bars;
    this.ob11Title = ob11Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb11MaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb11MaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_ob11_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb11MaleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, so when both children are absent the message names ob11Bars
    // only.
    missingId: {
      id = R.id.ob11Bars;
      // A view under this id that is not an AnimatedResultsBarChartView throws ClassCastException
      // on assignment rather than breaking out.
      AnimatedResultsBarChartView ob11Bars = ViewBindings.findChildViewById(rootView, id);
      if (ob11Bars == null) {
        break missingId;
      }

      id = R.id.ob11Title;
      TextView ob11Title = ViewBindings.findChildViewById(rootView, id);
      if (ob11Title == null) {
        break missingId;
      }

      // This is reached only after both children have resolved; the cast of rootView still
      // requires the root to be a ConstraintLayout.
      return new FragmentOb11MaleBinding((ConstraintLayout) rootView, ob11Bars, ob11Title);
    }
    // getResourceName turns the failed id into its package:type/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the strength statistics layout, R.layout.activity_strength_stat, exposing thirteen child
 * views: a BarChart, a ConstraintLayout Guideline, a SwitchCompat, the toolbar and app bar, and
 * several TextViews. inflate creates a detached tree, attaches it to the parent only if asked, and
 * passes it to bind. bind resolves every id in the order of the fields and stops at the first
 * absent one, throwing a NullPointerException that names it. Only a complete set of views reaches
 * the private constructor, cast against a CoordinatorLayout root.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.kegel.exercises.R;

public final class ActivityStrengthStatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView aStrStatBest;

  /**
   * BarChart comes from the com.github.mikephil.charting library; this class only holds the
   * reference and sets nothing on the chart.
   */
  @NonNull
  public final BarChart aStrStatChart;

  @NonNull
  public final TextView aStrStatDipNormal;

  /**
   * Guideline is a ConstraintLayout helper that positions other views. It is still a required view
   * here, so the layout must give it this id, or bind fails.
   */
  @NonNull
  public final Guideline aStrStatGl1;

  @NonNull
  public final TextView aStrStatIncrease;

  @NonNull
  public final TextView aStrStatLevelChip;

  @NonNull
  public final TextView aStrStatLevelEstimate;

  @NonNull
  public final TextView aStrStatNewBest;

  @NonNull
  public final TextView aStrStatNextCheck;

  /**
   * Held as SwitchCompat; a plain Switch with this id would fail the cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final SwitchCompat aStrStatRemindSwitch;

  @NonNull
  public final TextView aStrStatTestAgain;

  @NonNull
  public final MaterialToolbar aStrStatToolbar;

  @NonNull
  public final AppBarLayout aStrStatToolbarL;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityStrengthStatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView aStrStatBest, @NonNull BarChart aStrStatChart,
      @NonNull TextView aStrStatDipNormal, @NonNull Guideline aStrStatGl1,
      @NonNull TextView aStrStatIncrease, @NonNull TextView aStrStatLevelChip,
      @NonNull TextView aStrStatLevelEstimate, @NonNull TextView aStrStatNewBest,
      @NonNull TextView aStrStatNextCheck, @NonNull SwitchCompat aStrStatRemindSwitch,
      @NonNull TextView aStrStatTestAgain, @NonNull MaterialToolbar aStrStatToolbar,
      @NonNull AppBarLayout aStrStatToolbarL) {
    this.rootView = rootView;
    this.aStrStatBest = aStrStatBest;
    this.aStrStatChart = aStrStatChart;
    this.aStrStatDipNormal = aStrStatDipNormal;
    this.aStrStatGl1 = aStrStatGl1;
    this.aStrStatIncrease = aStrStatIncrease;
    this.aStrStatLevelChip = aStrStatLevelChip;
    this.aStrStatLevelEstimate = aStrStatLevelEstimate;
    this.aStrStatNewBest = aStrStatNewBest;
    this.aStrStatNextCheck = aStrStatNextCheck;
    this.aStrStatRemindSwitch = aStrStatRemindSwitch;
    this.aStrStatTestAgain = aStrStatTestAgain;
    this.aStrStatToolbar = aStrStatToolbar;
    this.aStrStatToolbarL = aStrStatToolbarL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrengthStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent-based layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrengthStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself; attaching,
    // if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_strength_stat, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrengthStatBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's id.
    int id;
    // Thirteen lookups in field order; if both aStrStatChart and aStrStatToolbarL are missing, the
    // error names aStrStatChart because it is checked earlier.
    missingId: {
      id = R.id.aStrStatBest;
      TextView aStrStatBest = ViewBindings.findChildViewById(rootView, id);
      if (aStrStatBest == null) {
        break missingId;
      }

      id = R.id.aStrStatChart;
      // The generic lookup is cast to BarChart on assignment, so a different view class under this
      // id throws ClassCastException rather than taking the missing-id path.
      BarChart aStrStatChart = ViewBindings.findChildViewById(rootView, id);
      if (aStrStatChart == null) {
        break missingId;
      }

      id = R.id.aStrStatDipNormal;
      TextView aStrStatDipNormal = ViewBindings.findChildViewById(rootView, id);
      if (aStrStatDipNormal == null) {
        break missingId;
      }

      id = R.id.aStrStatGl1;
      // findChildViewById searches only the descendants of rootView, so the id must sit on a
      // child, not on the root itself.
      Guideline aStrStatGl1 = ViewBindings.findChildViewById(rootView, id);
      if (aStrStatGl1 == null) {
        break missingId;
      }

      id = R.id.aStrStatIncrease;
      TextView aStrStatIncrease = ViewBindings.findChildViewById(rootView, id);
      if (aStrStatIncrease == null) {
        break missingId;
      }

      id = R.id.aStrStatLevelChip;
      TextView aStrStatLevelChip = ViewBindings.findChildViewById(rootView, id);
      if (aStrStatLevelChip == null) {
        break missingId;
      }

      id = R.id.aStrStatLevelEstimate;
      TextView aStrStatLevelEstimate = ViewBindings.findChildViewById(rootView, id);
      if (aStrStatLevelEstimate == null) {
        break missingId;
      }

      id = R.id.aStrStatNewBest;
      TextView aStrStatNewBest = ViewBindings.findChildViewById(rootView, id);
      if (aStrStatNewBest == null) {
        break missingId;
      }

      id = R.id.aStrStatNextCheck;
      TextView aStrStatNextCheck = ViewBindings.findChildViewById(rootView, id);
      if (aStrStatNextCheck == null) {
        break missingId;
      }

      id = R.id.aStrStatRemindSwitch;
      SwitchCompat aStrStatRemindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (aStrStatRemindSwitch == null) {
        break missingId;
      }

      id = R.id.aStrStatTestAgain;
      TextView aStrStatTestAgain = ViewBindings.findChildViewById(rootView, id);
      if (aStrStatTestAgain == null) {
        break missingId;
      }

      id = R.id.aStrStatToolbar;
      MaterialToolbar aStrStatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aStrStatToolbar == null) {
        break missingId;
      }

      id = R.id.aStrStatToolbarL;
      AppBarLayout aStrStatToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (aStrStatToolbarL == null) {
        break missingId;
      }

      // Reached only when all lookups return non-null; the root must also be a CoordinatorLayout,
      // or this cast throws.
      return new ActivityStrengthStatBinding((CoordinatorLayout) rootView, aStrStatBest,
          aStrStatChart, aStrStatDipNormal, aStrStatGl1, aStrStatIncrease, aStrStatLevelChip,
          aStrStatLevelEstimate, aStrStatNewBest, aStrStatNextCheck, aStrStatRemindSwitch,
          aStrStatTestAgain, aStrStatToolbar, aStrStatToolbarL);
    }
    // Runs only after a break, with id left at the failed lookup; the numeric id becomes a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

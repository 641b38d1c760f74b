/*
 * Binds the views of R.layout.activity_new_measurement to typed final fields so callers reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the layout and
 * hands its root to bind, or they call bind directly on a view that is already inflated. bind
 * checks the twenty IDs in a fixed order and builds the instance only when each one is found, so
 * every public field is non-null once an instance exists. The first absent ID stops the checks,
 * and its resource name goes into the thrown exception.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.warkiz.widget.IndicatorSeekBar;

import taltelin.kegel.exercises.R;

public final class ActivityNewMeasurementBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the View type declared by ViewBinding to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView anmDate;

  @NonNull
  public final TextView anmDelete;

  @NonNull
  public final ConstraintLayout anmP1;

  @NonNull
  public final TextView anmP11;

  @NonNull
  public final TextView anmP12;

  @NonNull
  public final ImageView anmP1Q;

  @NonNull
  public final TextView anmP1Title;

  /**
   * The declared type is the third-party IndicatorSeekBar, so the layout must use that class under
   * this ID.
   */
  @NonNull
  public final IndicatorSeekBar anmP1Value;

  @NonNull
  public final ConstraintLayout anmP2;

  @NonNull
  public final TextView anmP21;

  @NonNull
  public final TextView anmP22;

  @NonNull
  public final ImageView anmP2Q;

  @NonNull
  public final TextView anmP2Title;

  @NonNull
  public final IndicatorSeekBar anmP2Value;

  @NonNull
  public final Button anmSave;

  @NonNull
  public final ConstraintLayout anmWeight;

  @NonNull
  public final EditText anmWeightData;

  @NonNull
  public final TextView anmWeightTitle;

  @NonNull
  public final MaterialToolbar awnToolbar;

  @NonNull
  public final ImageView imageView2;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup succeeded; that is what keeps the NonNull fields true.
   */
  private ActivityNewMeasurementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView anmDate, @NonNull TextView anmDelete, @NonNull ConstraintLayout anmP1,
      @NonNull TextView anmP11, @NonNull TextView anmP12, @NonNull ImageView anmP1Q,
      @NonNull TextView anmP1Title, @NonNull IndicatorSeekBar anmP1Value,
      @NonNull ConstraintLayout anmP2, @NonNull TextView anmP21, @NonNull TextView anmP22,
      @NonNull ImageView anmP2Q, @NonNull TextView anmP2Title, @NonNull IndicatorSeekBar anmP2Value,
      @NonNull Button anmSave, @NonNull ConstraintLayout anmWeight,
      @NonNull EditText anmWeightData, @NonNull TextView anmWeightTitle,
      @NonNull MaterialToolbar awnToolbar, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.anmDate = anmDate;
    this.anmDelete = anmDelete;
    this.anmP1 = anmP1;
    this.anmP11 = anmP11;
    this.anmP12 = anmP12;
    this.anmP1Q = anmP1Q;
    this.anmP1Title = anmP1Title;
    this.anmP1Value = anmP1Value;
    this.anmP2 = anmP2;
    this.anmP21 = anmP21;
    this.anmP22 = anmP22;
    this.anmP2Q = anmP2Q;
    this.anmP2Title = anmP2Title;
    this.anmP2Value = anmP2Value;
    this.anmSave = anmSave;
    this.anmWeight = anmWeight;
    this.anmWeightData = anmWeightData;
    this.anmWeightTitle = anmWeightTitle;
    this.awnToolbar = awnToolbar;
    this.imageView2 = imageView2;
  }

  /**
   * Returns the root given to bind; after inflate with attachToParent false, the caller still has
   * to place it in a hierarchy.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the layout_
   * attributes on the XML root are not applied.
   */
  @NonNull
  public static ActivityNewMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true, so the inflater returns the layout's
    // own root and not the parent; a non-null parent still supplies LayoutParams, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_new_measurement, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent needs a non-null parent, because addView is called on it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMeasurementBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and names the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this block, which skips the return and falls through to the
    // exception after it.
    missingId: {
      id = R.id.anmDate;
      // findChildViewById gives null when no matching view exists; otherwise the view is cast to
      // the type of the local.
      TextView anmDate = ViewBindings.findChildViewById(rootView, id);
      if (anmDate == null) {
        break missingId;
      }

      id = R.id.anmDelete;
      TextView anmDelete = ViewBindings.findChildViewById(rootView, id);
      if (anmDelete == null) {
        break missingId;
      }

      id = R.id.anmP1;
      ConstraintLayout anmP1 = ViewBindings.findChildViewById(rootView, id);
      if (anmP1 == null) {
        break missingId;
      }

      id = R.id.anmP11;
      TextView anmP11 = ViewBindings.findChildViewById(rootView, id);
      if (anmP11 == null) {
        break missingId;
      }

      id = R.id.anmP12;
      TextView anmP12 = ViewBindings.findChildViewById(rootView, id);
      if (anmP12 == null) {
        break missingId;
      }

      id = R.id.anmP1Q;
      ImageView anmP1Q = ViewBindings.findChildViewById(rootView, id);
      if (anmP1Q == null) {
        break missingId;
      }

      id = R.id.anmP1Title;
      TextView anmP1Title = ViewBindings.findChildViewById(rootView, id);
      if (anmP1Title == null) {
        break missingId;
      }

      id = R.id.anmP1Value;
      // Same rule as the field: a view of another class under this ID fails on the cast and does
      // not reach the null check.
      IndicatorSeekBar anmP1Value = ViewBindings.findChildViewById(rootView, id);
      if (anmP1Value == null) {
        break missingId;
      }

      id = R.id.anmP2;
      ConstraintLayout anmP2 = ViewBindings.findChildViewById(rootView, id);
      if (anmP2 == null) {
        break missingId;
      }

      id = R.id.anmP21;
      TextView anmP21 = ViewBindings.findChildViewById(rootView, id);
      if (anmP21 == null) {
        break missingId;
      }

      id = R.id.anmP22;
      TextView anmP22 = ViewBindings.findChildViewById(rootView, id);
      if (anmP22 == null) {
        break missingId;
      }

      id = R.id.anmP2Q;
      ImageView anmP2Q = ViewBindings.findChildViewById(rootView, id);
      if (anmP2Q == null) {
        break missingId;
      }

      id = R.id.anmP2Title;
      TextView anmP2Title = ViewBindings.findChildViewById(rootView, id);
      if (anmP2Title == null) {
        break missingId;
      }

      id = R.id.anmP2Value;
      IndicatorSeekBar anmP2Value = ViewBindings.findChildViewById(rootView, id);
      if (anmP2Value == null) {
        break missingId;
      }

      id = R.id.anmSave;
      Button anmSave = ViewBindings.findChildViewById(rootView, id);
      if (anmSave == null) {
        break missingId;
      }

      id = R.id.anmWeight;
      ConstraintLayout anmWeight = ViewBindings.findChildViewById(rootView, id);
      if (anmWeight == null) {
        break missingId;
      }

      id = R.id.anmWeightData;
      EditText anmWeightData = ViewBindings.findChildViewById(rootView, id);
      if (anmWeightData == null) {
        break missingId;
      }

      id = R.id.anmWeightTitle;
      TextView anmWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (anmWeightTitle == null) {
        break missingId;
      }

      id = R.id.awnToolbar;
      MaterialToolbar awnToolbar = ViewBindings.findChildViewById(rootView, id);
      if (awnToolbar == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all lookups pass, so a layout with a
      // different root type throws ClassCastException here.
      return new ActivityNewMeasurementBinding((CoordinatorLayout) rootView, anmDate, anmDelete,
          anmP1, anmP11, anmP12, anmP1Q, anmP1Title, anmP1Value, anmP2, anmP21, anmP22, anmP2Q,
          anmP2Title, anmP2Value, anmSave, anmWeight, anmWeightData, anmWeightTitle, awnToolbar,
          imageView2);
    }
    // If anmDate and anmDelete are found but anmP1 is not, id still holds R.id.anmP1, and
    // getResourceName turns it into a name of the form package:id/anmP1.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the caller gets this exception, with the name of the
    // first missing ID appended to the fixed text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds references to the views of a layout whose root is a LinearLayout with five Chips and one
 * ImageView. The view comes either from the inflate overloads, which inflate the layout and may
 * add it to a parent, or from an existing view passed to bind. bind resolves all six children by
 * id in a fixed order and creates the instance only when none are missing. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id not found.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.chip.Chip;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

/**
 * Only bind constructs this type, so its non-null annotations hold for every instance.
 */
public final class ListMeasAdd12Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip lma12Chip1;

  @NonNull
  public final Chip lma12Chip2;

  @NonNull
  public final Chip lma12Chip3;

  @NonNull
  public final Chip lma12Chip4;

  @NonNull
  public final Chip lma12Chip5;

  @NonNull
  public final ImageView lma12Help;

  /**
   * Receives six children already checked for null by bind.
   */
  private ListMeasAdd12Binding(@NonNull LinearLayout rootView, @NonNull Chip lma12Chip1, @NonNull Chip lma12Chip2, @NonNull Chip lma12Chip3, @NonNull Chip lma12Chip4, @NonNull Chip lma12Chip5, @NonNull ImageView lma12Help) {
    this.rootView = rootView;
    this.lma12Chip1 = lma12Chip1;
    this.lma12Chip2 = lma12Chip2;
    this.lma12Chip3 = lma12Chip3;
    this.lma12Chip4 = lma12Chip4;
    this.lma12Chip5 = lma12Chip5;
    this.lma12Help = lma12Help;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static ListMeasAdd12Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMeasAdd12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent forced to false, the inflater only uses parent for layout parameters;
    // the addView call below is what attaches, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_meas_add12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMeasAdd12Binding bind(@NonNull View rootView) {
    // Tracks the id being searched, so that when a lookup fails the exception reports exactly that
    // id.
    int id;
    // The checks run from lma12Chip1 through lma12Help; the first null breaks here and later ids
    // are never searched.
    missingId: {
      id = R.id.lma12Chip1;
      Chip lma12Chip1 = ViewBindings.findChildViewById(rootView, id);
      if (lma12Chip1 == null) {
        break missingId;
      }

      id = R.id.lma12Chip2;
      Chip lma12Chip2 = ViewBindings.findChildViewById(rootView, id);
      if (lma12Chip2 == null) {
        break missingId;
      }

      id = R.id.lma12Chip3;
      Chip lma12Chip3 = ViewBindings.findChildViewById(rootView, id);
      if (lma12Chip3 == null) {
        break missingId;
      }

      id = R.id.lma12Chip4;
      Chip lma12Chip4 = ViewBindings.findChildViewById(rootView, id);
      if (lma12Chip4 == null) {
        break missingId;
      }

      id = R.id.lma12Chip5;
      Chip lma12Chip5 = ViewBindings.findChildViewById(rootView, id);
      if (lma12Chip5 == null) {
        break missingId;
      }

      id = R.id.lma12Help;
      ImageView lma12Help = ViewBindings.findChildViewById(rootView, id);
      if (lma12Help == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ListMeasAdd12Binding((LinearLayout) rootView, lma12Chip1, lma12Chip2, lma12Chip3, lma12Chip4, lma12Chip5, lma12Help);
    }
    // Reached only through a break, when id holds the id that was not found; getResourceName turns
    // that number into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

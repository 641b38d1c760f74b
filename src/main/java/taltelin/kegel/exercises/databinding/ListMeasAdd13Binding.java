/*
 * Binds a layout whose root is a LinearLayout holding nine Chips and one ImageView. Each inflate
 * overload inflates the layout and hands the root to bind. bind performs ten id lookups in the
 * same order as the fields and returns a new instance only if every one succeeds. A failed lookup
 * ends the search immediately and raises a NullPointerException naming that id, so callers never
 * see a partly filled object.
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
 * Has a private constructor, so instances are created only by bind after all ten views are found.
 */
public final class ListMeasAdd13Binding implements ViewBinding {
  /**
   * Root supplied to bind and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip lma13Chip1;

  @NonNull
  public final Chip lma13Chip2;

  @NonNull
  public final Chip lma13Chip3;

  @NonNull
  public final Chip lma13Chip4;

  @NonNull
  public final Chip lma13Chip5;

  @NonNull
  public final Chip lma13Chip6;

  @NonNull
  public final Chip lma13Chip7;

  @NonNull
  public final Chip lma13Chip8;

  @NonNull
  public final Chip lma13Chip9;

  @NonNull
  public final ImageView lma13Help;

  /**
   * Takes the ten children in the same order bind looks them up, after every null check has
   * passed.
   */
  private ListMeasAdd13Binding(@NonNull LinearLayout rootView, @NonNull Chip lma13Chip1, @NonNull Chip lma13Chip2, @NonNull Chip lma13Chip3, @NonNull Chip lma13Chip4, @NonNull Chip lma13Chip5, @NonNull Chip lma13Chip6, @NonNull Chip lma13Chip7, @NonNull Chip lma13Chip8, @NonNull Chip lma13Chip9, @NonNull ImageView lma13Help) {
    this.rootView = rootView;
    this.lma13Chip1 = lma13Chip1;
    this.lma13Chip2 = lma13Chip2;
    this.lma13Chip3 = lma13Chip3;
    this.lma13Chip4 = lma13Chip4;
    this.lma13Chip5 = lma13Chip5;
    this.lma13Chip6 = lma13Chip6;
    this.lma13Chip7 = lma13Chip7;
    this.lma13Chip8 = lma13Chip8;
    this.lma13Chip9 = lma13Chip9;
    this.lma13Help = lma13Help;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root exactly as it was given to bind.
    return rootView;
  }

  @NonNull
  public static ListMeasAdd13Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMeasAdd13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it, while false keeps the
    // inflater from attaching. Attaching happens only through addView below, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_meas_add13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMeasAdd13Binding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it holds the id that failed.
    int id;
    // The ten lookups below run in field order; with lma13Chip4 missing, for instance, the checks
    // for lma13Chip5 to lma13Help never run.
    missingId: {
      id = R.id.lma13Chip1;
      Chip lma13Chip1 = ViewBindings.findChildViewById(rootView, id);
      if (lma13Chip1 == null) {
        break missingId;
      }

      id = R.id.lma13Chip2;
      Chip lma13Chip2 = ViewBindings.findChildViewById(rootView, id);
      if (lma13Chip2 == null) {
        break missingId;
      }

      id = R.id.lma13Chip3;
      Chip lma13Chip3 = ViewBindings.findChildViewById(rootView, id);
      if (lma13Chip3 == null) {
        break missingId;
      }

      id = R.id.lma13Chip4;
      Chip lma13Chip4 = ViewBindings.findChildViewById(rootView, id);
      if (lma13Chip4 == null) {
        break missingId;
      }

      id = R.id.lma13Chip5;
      Chip lma13Chip5 = ViewBindings.findChildViewById(rootView, id);
      if (lma13Chip5 == null) {
        break missingId;
      }

      id = R.id.lma13Chip6;
      Chip lma13Chip6 = ViewBindings.findChildViewById(rootView, id);
      if (lma13Chip6 == null) {
        break missingId;
      }

      id = R.id.lma13Chip7;
      Chip lma13Chip7 = ViewBindings.findChildViewById(rootView, id);
      if (lma13Chip7 == null) {
        break missingId;
      }

      id = R.id.lma13Chip8;
      Chip lma13Chip8 = ViewBindings.findChildViewById(rootView, id);
      if (lma13Chip8 == null) {
        break missingId;
      }

      id = R.id.lma13Chip9;
      Chip lma13Chip9 = ViewBindings.findChildViewById(rootView, id);
      if (lma13Chip9 == null) {
        break missingId;
      }

      id = R.id.lma13Help;
      ImageView lma13Help = ViewBindings.findChildViewById(rootView, id);
      if (lma13Help == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ListMeasAdd13Binding((LinearLayout) rootView, lma13Chip1, lma13Chip2, lma13Chip3, lma13Chip4, lma13Chip5, lma13Chip6, lma13Chip7, lma13Chip8, lma13Chip9, lma13Help);
    }
    // Reached only through a break; getResourceName converts the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, matching the @NonNull return
    // type of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

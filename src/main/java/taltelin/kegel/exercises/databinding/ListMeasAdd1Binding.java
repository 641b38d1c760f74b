/*
 * Gives typed access to a layout whose root is a LinearLayout with seven Chips and one ImageView.
 * The layout is either inflated by one of the inflate overloads or supplied as an existing view to
 * bind. bind searches for the eight children by id in the same order as the fields and stops at
 * the first that is missing. It throws a NullPointerException with that view's resource name, so a
 * returned binding always has all eight references.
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
 * The private constructor means every instance passes through bind's checks.
 */
public final class ListMeasAdd1Binding implements ViewBinding {
  /**
   * Root that bind received; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip lma1Chip1;

  @NonNull
  public final Chip lma1Chip2;

  @NonNull
  public final Chip lma1Chip3;

  @NonNull
  public final Chip lma1Chip4;

  @NonNull
  public final Chip lma1Chip5;

  @NonNull
  public final Chip lma1Chip6;

  @NonNull
  public final Chip lma1Chip7;

  @NonNull
  public final ImageView lma1Help;

  /**
   * Takes the eight children in lookup order, each already verified non-null.
   */
  private ListMeasAdd1Binding(@NonNull LinearLayout rootView, @NonNull Chip lma1Chip1, @NonNull Chip lma1Chip2, @NonNull Chip lma1Chip3, @NonNull Chip lma1Chip4, @NonNull Chip lma1Chip5, @NonNull Chip lma1Chip6, @NonNull Chip lma1Chip7, @NonNull ImageView lma1Help) {
    this.rootView = rootView;
    this.lma1Chip1 = lma1Chip1;
    this.lma1Chip2 = lma1Chip2;
    this.lma1Chip3 = lma1Chip3;
    this.lma1Chip4 = lma1Chip4;
    this.lma1Chip5 = lma1Chip5;
    this.lma1Chip6 = lma1Chip6;
    this.lma1Chip7 = lma1Chip7;
    this.lma1Help = lma1Help;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMeasAdd1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMeasAdd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching gives the root layout parameters suited to
    // that parent. The explicit addView below then attaches it, so a true attachToParent needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.list_meas_add1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMeasAdd1Binding bind(@NonNull View rootView) {
    // Updated before every lookup so it names the view whose search failed.
    int id;
    // Lookups run from lma1Chip1 to lma1Help; with both lma1Chip6 and lma1Chip7 absent, only
    // lma1Chip6 is reported, since the search stops there.
    missingId: {
      id = R.id.lma1Chip1;
      Chip lma1Chip1 = ViewBindings.findChildViewById(rootView, id);
      if (lma1Chip1 == null) {
        break missingId;
      }

      id = R.id.lma1Chip2;
      Chip lma1Chip2 = ViewBindings.findChildViewById(rootView, id);
      if (lma1Chip2 == null) {
        break missingId;
      }

      id = R.id.lma1Chip3;
      Chip lma1Chip3 = ViewBindings.findChildViewById(rootView, id);
      if (lma1Chip3 == null) {
        break missingId;
      }

      id = R.id.lma1Chip4;
      Chip lma1Chip4 = ViewBindings.findChildViewById(rootView, id);
      if (lma1Chip4 == null) {
        break missingId;
      }

      id = R.id.lma1Chip5;
      Chip lma1Chip5 = ViewBindings.findChildViewById(rootView, id);
      if (lma1Chip5 == null) {
        break missingId;
      }

      id = R.id.lma1Chip6;
      Chip lma1Chip6 = ViewBindings.findChildViewById(rootView, id);
      if (lma1Chip6 == null) {
        break missingId;
      }

      id = R.id.lma1Chip7;
      Chip lma1Chip7 = ViewBindings.findChildViewById(rootView, id);
      if (lma1Chip7 == null) {
        break missingId;
      }

      id = R.id.lma1Help;
      ImageView lma1Help = ViewBindings.findChildViewById(rootView, id);
      if (lma1Help == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ListMeasAdd1Binding((LinearLayout) rootView, lma1Chip1, lma1Chip2, lma1Chip3, lma1Chip4, lma1Chip5, lma1Chip6, lma1Chip7, lma1Help);
    }
    // Only reached through a break; turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

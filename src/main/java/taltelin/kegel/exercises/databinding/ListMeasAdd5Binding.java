/*
 * Binds a layout whose root is a LinearLayout with three Chips and one ImageView. The inflate
 * overloads inflate the layout, optionally add it to a parent, and pass the root to bind. bind
 * looks up the four children by id in a fixed order and returns a binding only if all are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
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
 * Instances exist only through bind, since the constructor is private.
 */
public final class ListMeasAdd5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip lma5Chip1;

  @NonNull
  public final Chip lma5Chip2;

  @NonNull
  public final Chip lma5Chip3;

  @NonNull
  public final ImageView lma5Help;

  /**
   * Receives the four children already found by bind.
   */
  private ListMeasAdd5Binding(@NonNull LinearLayout rootView, @NonNull Chip lma5Chip1, @NonNull Chip lma5Chip2, @NonNull Chip lma5Chip3, @NonNull ImageView lma5Help) {
    this.rootView = rootView;
    this.lma5Chip1 = lma5Chip1;
    this.lma5Chip2 = lma5Chip2;
    this.lma5Chip3 = lma5Chip3;
    this.lma5Help = lma5Help;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMeasAdd5Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMeasAdd5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_meas_add5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMeasAdd5Binding bind(@NonNull View rootView) {
    // Set before each lookup so a failed search can be reported by its id.
    int id;
    // A null lookup breaks out here; reaching the return means every child was found.
    missingId: {
      id = R.id.lma5Chip1;
      Chip lma5Chip1 = ViewBindings.findChildViewById(rootView, id);
      if (lma5Chip1 == null) {
        break missingId;
      }

      id = R.id.lma5Chip2;
      Chip lma5Chip2 = ViewBindings.findChildViewById(rootView, id);
      if (lma5Chip2 == null) {
        break missingId;
      }

      id = R.id.lma5Chip3;
      Chip lma5Chip3 = ViewBindings.findChildViewById(rootView, id);
      if (lma5Chip3 == null) {
        break missingId;
      }

      id = R.id.lma5Help;
      ImageView lma5Help = ViewBindings.findChildViewById(rootView, id);
      if (lma5Help == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ListMeasAdd5Binding((LinearLayout) rootView, lma5Chip1, lma5Chip2, lma5Chip3, lma5Help);
    }
    // For example, a missing lma5Chip2 leaves its id here, and getResourceName turns it into the
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

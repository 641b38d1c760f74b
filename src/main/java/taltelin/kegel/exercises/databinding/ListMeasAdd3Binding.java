/*
 * Gives typed access to a layout whose root is a LinearLayout containing three Chips and one
 * ImageView. Both inflate overloads inflate the layout and hand its root to bind, with the option
 * of attaching it to a parent first. bind finds the four children by id in a fixed order. It
 * throws a NullPointerException with the resource name of the first one not found, so a returned
 * binding has every field non-null.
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
 * Only bind creates instances, because the constructor is private.
 */
public final class ListMeasAdd3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip lma3Chip1;

  @NonNull
  public final Chip lma3Chip2;

  @NonNull
  public final Chip lma3Chip3;

  @NonNull
  public final ImageView lma3Help;

  /**
   * Stores the four views that bind has already resolved.
   */
  private ListMeasAdd3Binding(@NonNull LinearLayout rootView, @NonNull Chip lma3Chip1, @NonNull Chip lma3Chip2, @NonNull Chip lma3Chip3, @NonNull ImageView lma3Help) {
    this.rootView = rootView;
    this.lma3Chip1 = lma3Chip1;
    this.lma3Chip2 = lma3Chip2;
    this.lma3Chip3 = lma3Chip3;
    this.lma3Help = lma3Help;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMeasAdd3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMeasAdd3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching happens through addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_meas_add3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMeasAdd3Binding bind(@NonNull View rootView) {
    // Reassigned before each lookup so a failure can be reported by its id.
    int id;
    // The first null result breaks out of this block, so later lookups never run.
    missingId: {
      id = R.id.lma3Chip1;
      Chip lma3Chip1 = ViewBindings.findChildViewById(rootView, id);
      if (lma3Chip1 == null) {
        break missingId;
      }

      id = R.id.lma3Chip2;
      Chip lma3Chip2 = ViewBindings.findChildViewById(rootView, id);
      if (lma3Chip2 == null) {
        break missingId;
      }

      id = R.id.lma3Chip3;
      Chip lma3Chip3 = ViewBindings.findChildViewById(rootView, id);
      if (lma3Chip3 == null) {
        break missingId;
      }

      id = R.id.lma3Help;
      ImageView lma3Help = ViewBindings.findChildViewById(rootView, id);
      if (lma3Help == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ListMeasAdd3Binding((LinearLayout) rootView, lma3Chip1, lma3Chip2, lma3Chip3, lma3Help);
    }
    // Reached only through a break; for example, a missing lma3Help leaves its id here, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

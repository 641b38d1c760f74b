/*
 * Wraps a layout whose root is a LinearLayout with three Chips and one ImageView in typed fields.
 * inflate creates the view tree, optionally attaches it to a parent, and calls bind. bind resolves
 * the four children by id in field order. When one is missing, it throws a NullPointerException
 * whose message carries that id's resource name instead of returning a partly filled binding.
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
 * The private constructor means bind's null checks run before any instance exists.
 */
public final class ListMeasAdd4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip lma4Chip1;

  @NonNull
  public final Chip lma4Chip2;

  @NonNull
  public final Chip lma4Chip3;

  @NonNull
  public final ImageView lma4Help;

  /**
   * Takes the four children that bind has verified to be non-null.
   */
  private ListMeasAdd4Binding(@NonNull LinearLayout rootView, @NonNull Chip lma4Chip1, @NonNull Chip lma4Chip2, @NonNull Chip lma4Chip3, @NonNull ImageView lma4Help) {
    this.rootView = rootView;
    this.lma4Chip1 = lma4Chip1;
    this.lma4Chip2 = lma4Chip2;
    this.lma4Chip3 = lma4Chip3;
    this.lma4Help = lma4Help;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMeasAdd4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMeasAdd4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does that when asked, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_meas_add4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMeasAdd4Binding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so it can be named if that lookup fails.
    int id;
    // Leaving this block through break jumps over the return to the exception code below.
    missingId: {
      id = R.id.lma4Chip1;
      Chip lma4Chip1 = ViewBindings.findChildViewById(rootView, id);
      if (lma4Chip1 == null) {
        break missingId;
      }

      id = R.id.lma4Chip2;
      Chip lma4Chip2 = ViewBindings.findChildViewById(rootView, id);
      if (lma4Chip2 == null) {
        break missingId;
      }

      id = R.id.lma4Chip3;
      Chip lma4Chip3 = ViewBindings.findChildViewById(rootView, id);
      if (lma4Chip3 == null) {
        break missingId;
      }

      id = R.id.lma4Help;
      ImageView lma4Help = ViewBindings.findChildViewById(rootView, id);
      if (lma4Help == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListMeasAdd4Binding((LinearLayout) rootView, lma4Chip1, lma4Chip2, lma4Chip3, lma4Help);
    }
    // If both lma4Chip1 and lma4Help are missing, for example, the search stops at lma4Chip1, and
    // only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

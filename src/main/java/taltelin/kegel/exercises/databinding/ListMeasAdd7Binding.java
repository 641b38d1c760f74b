/*
 * Gives typed access to the list_meas_add7 layout: a LinearLayout root holding three Chip views
 * and an ImageView. A caller either inflates a fresh tree through one of the inflate overloads or
 * hands an existing tree to bind. Either way every lookup must succeed before the private
 * constructor runs, so each public field is non-null.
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

public final class ListMeasAdd7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip lma7Chip1;

  @NonNull
  public final Chip lma7Chip2;

  @NonNull
  public final Chip lma7Chip3;

  @NonNull
  public final ImageView lma7Help;

  private ListMeasAdd7Binding(@NonNull LinearLayout rootView, @NonNull Chip lma7Chip1, @NonNull Chip lma7Chip2, @NonNull Chip lma7Chip3, @NonNull ImageView lma7Help) {
    this.rootView = rootView;
    this.lma7Chip1 = lma7Chip1;
    this.lma7Chip2 = lma7Chip2;
    this.lma7Chip3 = lma7Chip3;
    this.lma7Help = lma7Help;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMeasAdd7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMeasAdd7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // adding the view. The addView call below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.list_meas_add7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMeasAdd7Binding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so breaking out leaves id pointing at the first
    // view not found, checked in the order lma7Chip1, lma7Chip2, lma7Chip3, lma7Help. That id is
    // turned into a resource name for the exception message.
    missingId: {
      id = R.id.lma7Chip1;
      Chip lma7Chip1 = ViewBindings.findChildViewById(rootView, id);
      if (lma7Chip1 == null) {
        break missingId;
      }

      id = R.id.lma7Chip2;
      Chip lma7Chip2 = ViewBindings.findChildViewById(rootView, id);
      if (lma7Chip2 == null) {
        break missingId;
      }

      id = R.id.lma7Chip3;
      Chip lma7Chip3 = ViewBindings.findChildViewById(rootView, id);
      if (lma7Chip3 == null) {
        break missingId;
      }

      id = R.id.lma7Help;
      ImageView lma7Help = ViewBindings.findChildViewById(rootView, id);
      if (lma7Help == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ListMeasAdd7Binding((LinearLayout) rootView, lma7Chip1, lma7Chip2, lma7Chip3, lma7Help);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

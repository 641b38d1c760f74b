/*
 * Builds a typed holder for a layout whose root is a LinearLayout with three Chips and one
 * ImageView. The inflate overloads inflate that layout, optionally add it to a parent, and pass
 * the root to bind. bind looks up the four children by id in field order. It returns a new binding
 * only when all are found, and otherwise throws a NullPointerException naming the first missing
 * id.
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
 * Instances come only from bind, as the constructor is private.
 */
public final class ListMeasAdd2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip lma2Chip1;

  @NonNull
  public final Chip lma2Chip2;

  @NonNull
  public final Chip lma2Chip3;

  @NonNull
  public final ImageView lma2Help;

  /**
   * Receives the four children that bind has found and checked for null.
   */
  private ListMeasAdd2Binding(@NonNull LinearLayout rootView, @NonNull Chip lma2Chip1, @NonNull Chip lma2Chip2, @NonNull Chip lma2Chip3, @NonNull ImageView lma2Help) {
    this.rootView = rootView;
    this.lma2Chip1 = lma2Chip1;
    this.lma2Chip2 = lma2Chip2;
    this.lma2Chip3 = lma2Chip3;
    this.lma2Help = lma2Help;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMeasAdd2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMeasAdd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false for the inflater and done by addView below, so passing true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.list_meas_add2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMeasAdd2Binding bind(@NonNull View rootView) {
    // Holds the id under search, so that after a break it identifies the missing view.
    int id;
    // Any null result breaks out of this block and skips the remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.lma2Chip1;
      Chip lma2Chip1 = ViewBindings.findChildViewById(rootView, id);
      if (lma2Chip1 == null) {
        break missingId;
      }

      id = R.id.lma2Chip2;
      Chip lma2Chip2 = ViewBindings.findChildViewById(rootView, id);
      if (lma2Chip2 == null) {
        break missingId;
      }

      id = R.id.lma2Chip3;
      Chip lma2Chip3 = ViewBindings.findChildViewById(rootView, id);
      if (lma2Chip3 == null) {
        break missingId;
      }

      id = R.id.lma2Help;
      ImageView lma2Help = ViewBindings.findChildViewById(rootView, id);
      if (lma2Help == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListMeasAdd2Binding((LinearLayout) rootView, lma2Chip1, lma2Chip2, lma2Chip3, lma2Help);
    }
    // If lma2Chip3 is the first absent view, for example, id holds it here, and its resource name
    // is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout whose root is a LinearLayout with five Chips and one ImageView as typed fields.
 * inflate inflates the layout, optionally adds it to a parent, and passes the root to bind. bind
 * looks up each child by id in a fixed order and constructs the binding only if all six exist.
 * Otherwise it throws a NullPointerException whose message carries the resource name of the first
 * absent id.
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
 * Only bind can create instances, because the constructor is private.
 */
public final class ListMeasAdd14Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip lma14Chip1;

  @NonNull
  public final Chip lma14Chip2;

  @NonNull
  public final Chip lma14Chip3;

  @NonNull
  public final Chip lma14Chip4;

  @NonNull
  public final Chip lma14Chip5;

  @NonNull
  public final ImageView lma14Help;

  /**
   * Stores the six children that bind has already found and checked.
   */
  private ListMeasAdd14Binding(@NonNull LinearLayout rootView, @NonNull Chip lma14Chip1, @NonNull Chip lma14Chip2, @NonNull Chip lma14Chip3, @NonNull Chip lma14Chip4, @NonNull Chip lma14Chip5, @NonNull ImageView lma14Help) {
    this.rootView = rootView;
    this.lma14Chip1 = lma14Chip1;
    this.lma14Chip2 = lma14Chip2;
    this.lma14Chip3 = lma14Chip3;
    this.lma14Chip4 = lma14Chip4;
    this.lma14Chip5 = lma14Chip5;
    this.lma14Help = lma14Help;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMeasAdd14Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the parent supplies no layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMeasAdd14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by addView below, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_meas_add14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMeasAdd14Binding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a failure can be reported by name.
    int id;
    // Breaking out of this labelled block is how a missing view jumps past the return to the
    // exception.
    missingId: {
      id = R.id.lma14Chip1;
      Chip lma14Chip1 = ViewBindings.findChildViewById(rootView, id);
      if (lma14Chip1 == null) {
        break missingId;
      }

      id = R.id.lma14Chip2;
      Chip lma14Chip2 = ViewBindings.findChildViewById(rootView, id);
      if (lma14Chip2 == null) {
        break missingId;
      }

      id = R.id.lma14Chip3;
      Chip lma14Chip3 = ViewBindings.findChildViewById(rootView, id);
      if (lma14Chip3 == null) {
        break missingId;
      }

      id = R.id.lma14Chip4;
      Chip lma14Chip4 = ViewBindings.findChildViewById(rootView, id);
      if (lma14Chip4 == null) {
        break missingId;
      }

      id = R.id.lma14Chip5;
      Chip lma14Chip5 = ViewBindings.findChildViewById(rootView, id);
      if (lma14Chip5 == null) {
        break missingId;
      }

      id = R.id.lma14Help;
      ImageView lma14Help = ViewBindings.findChildViewById(rootView, id);
      if (lma14Help == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListMeasAdd14Binding((LinearLayout) rootView, lma14Chip1, lma14Chip2, lma14Chip3, lma14Chip4, lma14Chip5, lma14Help);
    }
    // For example, if lma14Chip3 is the first view not found, id still holds it here, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated list_meas_add_weight layout and holds typed references to its help and icon
 * images, its title text, and the weight input with its surrounding TextInputLayout. Callers
 * either inflate the layout with one of the two inflate methods or pass an existing view to bind.
 * Both paths end in bind, which looks up each required child by id and throws if any is absent.
 * The constructor is private, so every instance comes from bind with all fields set.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import taltelin.kegel.exercises.R;

public final class ListMeasAddWeightBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to LinearLayout, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lma10Help;

  @NonNull
  public final ImageView lma10Icon;

  @NonNull
  public final TextView lma10Title;

  @NonNull
  public final TextInputLayout lma10TitleWeightL;

  @NonNull
  public final TextInputEditText lma10Weight;

  private ListMeasAddWeightBinding(@NonNull LinearLayout rootView, @NonNull ImageView lma10Help,
      @NonNull ImageView lma10Icon, @NonNull TextView lma10Title,
      @NonNull TextInputLayout lma10TitleWeightL, @NonNull TextInputEditText lma10Weight) {
    this.rootView = rootView;
    this.lma10Help = lma10Help;
    this.lma10Icon = lma10Icon;
    this.lma10Title = lma10Title;
    this.lma10TitleWeightL = lma10TitleWeightL;
    this.lma10Weight = lma10Weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMeasAddWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMeasAddWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new layout root, which bind needs; passing
    // parent still supplies layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.list_meas_add_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMeasAddWeightBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so on a break it names the first missing view: if lma10Title
    // is absent, lma10Help and lma10Icon are found, id holds R.id.lma10Title, and the two later
    // lookups are skipped.
    missingId: {
      id = R.id.lma10Help;
      ImageView lma10Help = ViewBindings.findChildViewById(rootView, id);
      if (lma10Help == null) {
        break missingId;
      }

      id = R.id.lma10Icon;
      ImageView lma10Icon = ViewBindings.findChildViewById(rootView, id);
      if (lma10Icon == null) {
        break missingId;
      }

      id = R.id.lma10Title;
      TextView lma10Title = ViewBindings.findChildViewById(rootView, id);
      if (lma10Title == null) {
        break missingId;
      }

      id = R.id.lma10TitleWeightL;
      TextInputLayout lma10TitleWeightL = ViewBindings.findChildViewById(rootView, id);
      if (lma10TitleWeightL == null) {
        break missingId;
      }

      id = R.id.lma10Weight;
      TextInputEditText lma10Weight = ViewBindings.findChildViewById(rootView, id);
      if (lma10Weight == null) {
        break missingId;
      }

      return new ListMeasAddWeightBinding((LinearLayout) rootView, lma10Help, lma10Icon, lma10Title,
          lma10TitleWeightL, lma10Weight);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

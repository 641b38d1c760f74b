/*
 * Builds a typed holder for a layout whose root is a LinearLayout containing three Chips and one
 * ImageView, either by inflating the layout or by wrapping an existing view. Both inflate
 * overloads end in bind. bind finds the four children by id in a fixed order and throws on the
 * first one that is absent, so any instance has every field set.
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

public final class ListMeasAdd11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip lma11Chip1;

  @NonNull
  public final Chip lma11Chip2;

  @NonNull
  public final Chip lma11Chip3;

  @NonNull
  public final ImageView lma11Help;

  /**
   * Keeps the views already resolved by bind; because it is private, bind is the only caller.
   */
  private ListMeasAdd11Binding(@NonNull LinearLayout rootView, @NonNull Chip lma11Chip1, @NonNull Chip lma11Chip2, @NonNull Chip lma11Chip3, @NonNull ImageView lma11Help) {
    this.rootView = rootView;
    this.lma11Chip1 = lma11Chip1;
    this.lma11Chip2 = lma11Chip2;
    this.lma11Chip3 = lma11Chip3;
    this.lma11Help = lma11Help;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMeasAdd11Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMeasAdd11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than done by the inflater; passing true with a
    // null parent would fail at that call.
    View root = inflater.inflate(R.layout.list_meas_add11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMeasAdd11Binding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block with id still set to the failed lookup; reaching
    // the return means all four views were found.
    missingId: {
      id = R.id.lma11Chip1;
      Chip lma11Chip1 = ViewBindings.findChildViewById(rootView, id);
      if (lma11Chip1 == null) {
        break missingId;
      }

      id = R.id.lma11Chip2;
      Chip lma11Chip2 = ViewBindings.findChildViewById(rootView, id);
      if (lma11Chip2 == null) {
        break missingId;
      }

      id = R.id.lma11Chip3;
      Chip lma11Chip3 = ViewBindings.findChildViewById(rootView, id);
      if (lma11Chip3 == null) {
        break missingId;
      }

      id = R.id.lma11Help;
      ImageView lma11Help = ViewBindings.findChildViewById(rootView, id);
      if (lma11Help == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListMeasAdd11Binding((LinearLayout) rootView, lma11Chip1, lma11Chip2, lma11Chip3, lma11Help);
    }
    // For example, if lma11Chip2 and lma11Help are both absent, the lookup stops at lma11Chip2,
    // and only that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the list_meas_add6 layout to typed fields: a LinearLayout root, three Chip views and one
 * ImageView. Both inflate overloads build the view tree and pass it to bind. bind finds every
 * child by id before the private constructor runs, so an instance exists only when all four
 * children were found.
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

public final class ListMeasAdd6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip lma6Chip1;

  @NonNull
  public final Chip lma6Chip2;

  @NonNull
  public final Chip lma6Chip3;

  @NonNull
  public final ImageView lma6Help;

  private ListMeasAdd6Binding(@NonNull LinearLayout rootView, @NonNull Chip lma6Chip1, @NonNull Chip lma6Chip2, @NonNull Chip lma6Chip3, @NonNull ImageView lma6Help) {
    this.rootView = rootView;
    this.lma6Chip1 = lma6Chip1;
    this.lma6Chip2 = lma6Chip2;
    this.lma6Chip3 = lma6Chip3;
    this.lma6Help = lma6Help;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMeasAdd6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMeasAdd6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, so parent only supplies layout params. It is added by hand
    // below, which means parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_meas_add6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMeasAdd6Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of the labelled block leaves it holding the
    // first missing view in the order lma6Chip1, lma6Chip2, lma6Chip3, lma6Help. Its resource name
    // then goes into the NullPointerException message.
    missingId: {
      id = R.id.lma6Chip1;
      Chip lma6Chip1 = ViewBindings.findChildViewById(rootView, id);
      if (lma6Chip1 == null) {
        break missingId;
      }

      id = R.id.lma6Chip2;
      Chip lma6Chip2 = ViewBindings.findChildViewById(rootView, id);
      if (lma6Chip2 == null) {
        break missingId;
      }

      id = R.id.lma6Chip3;
      Chip lma6Chip3 = ViewBindings.findChildViewById(rootView, id);
      if (lma6Chip3 == null) {
        break missingId;
      }

      id = R.id.lma6Help;
      ImageView lma6Help = ViewBindings.findChildViewById(rootView, id);
      if (lma6Help == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ListMeasAdd6Binding((LinearLayout) rootView, lma6Chip1, lma6Chip2, lma6Chip3, lma6Help);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

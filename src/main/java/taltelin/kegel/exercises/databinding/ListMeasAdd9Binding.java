/*
 * Wraps the list_meas_add9 layout in typed fields: a LinearLayout root, three Chip views and an
 * ImageView. The inflate overloads create the tree and bind checks it. bind resolves each child by
 * id and calls the private constructor only after all four are found, so callers never see a
 * partly filled instance.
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

public final class ListMeasAdd9Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip lma9Chip1;

  @NonNull
  public final Chip lma9Chip2;

  @NonNull
  public final Chip lma9Chip3;

  @NonNull
  public final ImageView lma9Help;

  private ListMeasAdd9Binding(@NonNull LinearLayout rootView, @NonNull Chip lma9Chip1, @NonNull Chip lma9Chip2, @NonNull Chip lma9Chip3, @NonNull ImageView lma9Help) {
    this.rootView = rootView;
    this.lma9Chip1 = lma9Chip1;
    this.lma9Chip2 = lma9Chip2;
    this.lma9Chip3 = lma9Chip3;
    this.lma9Help = lma9Help;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMeasAdd9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMeasAdd9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only shapes the layout params. When attachToParent
    // is true, addView attaches the root and parent must be non-null.
    View root = inflater.inflate(R.layout.list_meas_add9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMeasAdd9Binding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each search, a break leaves it naming the first absent view,
    // checked as lma9Chip1, lma9Chip2, lma9Chip3, then lma9Help. That view's resource name is
    // reported in the NullPointerException.
    missingId: {
      id = R.id.lma9Chip1;
      Chip lma9Chip1 = ViewBindings.findChildViewById(rootView, id);
      if (lma9Chip1 == null) {
        break missingId;
      }

      id = R.id.lma9Chip2;
      Chip lma9Chip2 = ViewBindings.findChildViewById(rootView, id);
      if (lma9Chip2 == null) {
        break missingId;
      }

      id = R.id.lma9Chip3;
      Chip lma9Chip3 = ViewBindings.findChildViewById(rootView, id);
      if (lma9Chip3 == null) {
        break missingId;
      }

      id = R.id.lma9Help;
      ImageView lma9Help = ViewBindings.findChildViewById(rootView, id);
      if (lma9Help == null) {
        break missingId;
      }

      // Binding a root of any type other than LinearLayout throws ClassCastException here.
      return new ListMeasAdd9Binding((LinearLayout) rootView, lma9Chip1, lma9Chip2, lma9Chip3, lma9Help);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

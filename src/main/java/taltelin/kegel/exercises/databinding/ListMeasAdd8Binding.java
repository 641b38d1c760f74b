/*
 * Binds the list_meas_add8 layout, a LinearLayout root with five Chip views and one ImageView, to
 * final fields. The inflate overloads create the tree and delegate to bind. bind looks up all six
 * children by id and builds the instance only when every one is present, so no field is ever null.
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

public final class ListMeasAdd8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip lma8Chip1;

  @NonNull
  public final Chip lma8Chip2;

  @NonNull
  public final Chip lma8Chip3;

  @NonNull
  public final Chip lma8Chip4;

  @NonNull
  public final Chip lma8Chip5;

  @NonNull
  public final ImageView lma8Help;

  private ListMeasAdd8Binding(@NonNull LinearLayout rootView, @NonNull Chip lma8Chip1, @NonNull Chip lma8Chip2, @NonNull Chip lma8Chip3, @NonNull Chip lma8Chip4, @NonNull Chip lma8Chip5, @NonNull ImageView lma8Help) {
    this.rootView = rootView;
    this.lma8Chip1 = lma8Chip1;
    this.lma8Chip2 = lma8Chip2;
    this.lma8Chip3 = lma8Chip3;
    this.lma8Chip4 = lma8Chip4;
    this.lma8Chip5 = lma8Chip5;
    this.lma8Help = lma8Help;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMeasAdd8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMeasAdd8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params. The view is attached
    // separately when attachToParent is true, which fails if parent is null.
    View root = inflater.inflate(R.layout.list_meas_add8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMeasAdd8Binding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in order from lma8Chip1 through lma8Chip5 and then lma8Help. Any null
    // result breaks out with id still set to that view's id. For example, if lma8Chip4 is absent,
    // the first three succeed and the exception names lma8Chip4 through getResourceName.
    missingId: {
      id = R.id.lma8Chip1;
      Chip lma8Chip1 = ViewBindings.findChildViewById(rootView, id);
      if (lma8Chip1 == null) {
        break missingId;
      }

      id = R.id.lma8Chip2;
      Chip lma8Chip2 = ViewBindings.findChildViewById(rootView, id);
      if (lma8Chip2 == null) {
        break missingId;
      }

      id = R.id.lma8Chip3;
      Chip lma8Chip3 = ViewBindings.findChildViewById(rootView, id);
      if (lma8Chip3 == null) {
        break missingId;
      }

      id = R.id.lma8Chip4;
      Chip lma8Chip4 = ViewBindings.findChildViewById(rootView, id);
      if (lma8Chip4 == null) {
        break missingId;
      }

      id = R.id.lma8Chip5;
      Chip lma8Chip5 = ViewBindings.findChildViewById(rootView, id);
      if (lma8Chip5 == null) {
        break missingId;
      }

      id = R.id.lma8Help;
      ImageView lma8Help = ViewBindings.findChildViewById(rootView, id);
      if (lma8Help == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other view type throws ClassCastException at this
      // cast.
      return new ListMeasAdd8Binding((LinearLayout) rootView, lma8Chip1, lma8Chip2, lma8Chip3, lma8Chip4, lma8Chip5, lma8Help);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

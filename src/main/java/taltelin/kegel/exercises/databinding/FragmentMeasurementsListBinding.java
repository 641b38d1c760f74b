/*
 * Gives typed access to the views of the fragment_measurements_list layout, so callers never look
 * up ids themselves. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up the four required child views in turn and stops with an exception at the first one that
 * is absent. Otherwise it hands them, with the LinearLayout root, to the private constructor, and
 * the final fields keep them for the object's life.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class FragmentMeasurementsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fmlList;

  @NonNull
  public final LinearLayout fmlND;

  @NonNull
  public final Button fmlNDAdd;

  @NonNull
  public final ImageView fmlNDIcon;

  private FragmentMeasurementsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fmlList, @NonNull LinearLayout fmlND, @NonNull Button fmlNDAdd,
      @NonNull ImageView fmlNDIcon) {
    this.rootView = rootView;
    this.fmlList = fmlList;
    this.fmlND = fmlND;
    this.fmlNDAdd = fmlNDAdd;
    this.fmlNDIcon = fmlNDIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasurementsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasurementsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view, and the parent only supplies layout
    // parameters for the root; attaching is done below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_measurements_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasurementsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fmlList;
      RecyclerView fmlList = ViewBindings.findChildViewById(rootView, id);
      if (fmlList == null) {
        break missingId;
      }

      id = R.id.fmlND;
      LinearLayout fmlND = ViewBindings.findChildViewById(rootView, id);
      if (fmlND == null) {
        break missingId;
      }

      id = R.id.fmlNDAdd;
      Button fmlNDAdd = ViewBindings.findChildViewById(rootView, id);
      if (fmlNDAdd == null) {
        break missingId;
      }

      id = R.id.fmlNDIcon;
      ImageView fmlNDIcon = ViewBindings.findChildViewById(rootView, id);
      if (fmlNDIcon == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentMeasurementsListBinding((LinearLayout) rootView, fmlList, fmlND, fmlNDAdd,
          fmlNDIcon);
    }
    // Example: if fmlList and fmlND are found but fmlNDAdd is not, id still holds R.id.fmlNDAdd,
    // so the message names that view and fmlNDIcon is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

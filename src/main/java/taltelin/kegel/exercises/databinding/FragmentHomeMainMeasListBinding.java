/*
 * Holds direct references to the six child views of the fragment_home_main_meas_list layout, whose
 * root is a ConstraintLayout. The inflate overloads create the view tree and delegate to bind, and
 * bind can also wrap a tree inflated elsewhere. bind succeeds only when all six children are
 * present. Otherwise it throws with the resource name of the first one missing in its lookup
 * order. Fields are final and assigned once by the private constructor.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import taltelin.kegel.exercises.R;

public final class FragmentHomeMainMeasListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fhMeasListBaseline;

  @NonNull
  public final TextView fhMeasListDate;

  @NonNull
  public final ImageView fhMeasListIcon;

  @NonNull
  public final TextView fhMeasListName;

  @NonNull
  public final TextView fhMeasListValue;

  @NonNull
  public final Chip fhMeasListValueChip;

  private FragmentHomeMainMeasListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fhMeasListBaseline, @NonNull TextView fhMeasListDate,
      @NonNull ImageView fhMeasListIcon, @NonNull TextView fhMeasListName,
      @NonNull TextView fhMeasListValue, @NonNull Chip fhMeasListValueChip) {
    this.rootView = rootView;
    this.fhMeasListBaseline = fhMeasListBaseline;
    this.fhMeasListDate = fhMeasListDate;
    this.fhMeasListIcon = fhMeasListIcon;
    this.fhMeasListName = fhMeasListName;
    this.fhMeasListValue = fhMeasListValue;
    this.fhMeasListValueChip = fhMeasListValueChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the ConstraintLayout passed to bind, the object that should be added to a parent
    // or returned as the item's view.
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainMeasListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainMeasListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning this layout's own root, which bind then casts;
    // attaching is handled by the next step.
    View root = inflater.inflate(R.layout.fragment_home_main_meas_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainMeasListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and id is updated before each one, so the exception names
    // whichever view fails first; with fhMeasListBaseline and fhMeasListDate present but
    // fhMeasListIcon absent, the message names fhMeasListIcon.
    missingId: {
      id = R.id.fhMeasListBaseline;
      TextView fhMeasListBaseline = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasListBaseline == null) {
        break missingId;
      }

      id = R.id.fhMeasListDate;
      TextView fhMeasListDate = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasListDate == null) {
        break missingId;
      }

      id = R.id.fhMeasListIcon;
      ImageView fhMeasListIcon = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasListIcon == null) {
        break missingId;
      }

      id = R.id.fhMeasListName;
      TextView fhMeasListName = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasListName == null) {
        break missingId;
      }

      id = R.id.fhMeasListValue;
      TextView fhMeasListValue = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasListValue == null) {
        break missingId;
      }

      id = R.id.fhMeasListValueChip;
      Chip fhMeasListValueChip = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasListValueChip == null) {
        break missingId;
      }

      // Succeeds only when rootView is a ConstraintLayout; a different root class fails the cast
      // with ClassCastException.
      return new FragmentHomeMainMeasListBinding((ConstraintLayout) rootView,
          fhMeasListBaseline, fhMeasListDate, fhMeasListIcon, fhMeasListName, fhMeasListValue,
          fhMeasListValueChip);
    }
    // Only reached by breaking out of the labeled block, with id still set to the view that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

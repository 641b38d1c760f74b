/*
 * Binds the list_meas_param layout, a ConstraintLayout holding a name text, a description text and
 * a SwitchCompat. inflate creates the view tree and delegates to bind, which resolves the three
 * children by id in the order description, switch, name and builds the instance only when all
 * three are found.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ListMeasParamBinding implements ViewBinding {
  /**
   * Cast from the root inside bind, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lmpDescription;

  @NonNull
  public final SwitchCompat lmpIsOn;

  @NonNull
  public final TextView lmpName;

  private ListMeasParamBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lmpDescription, @NonNull SwitchCompat lmpIsOn, @NonNull TextView lmpName) {
    this.rootView = rootView;
    this.lmpDescription = lmpDescription;
    this.lmpIsOn = lmpIsOn;
    this.lmpName = lmpName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMeasParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMeasParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than parent; attaching is
    // then done by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_meas_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMeasParamBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error message.
    int id;
    // The lookups stop at the first miss: with lmpIsOn absent, id ends as R.id.lmpIsOn and lmpName
    // is never searched.
    missingId: {
      id = R.id.lmpDescription;
      TextView lmpDescription = ViewBindings.findChildViewById(rootView, id);
      if (lmpDescription == null) {
        break missingId;
      }

      id = R.id.lmpIsOn;
      SwitchCompat lmpIsOn = ViewBindings.findChildViewById(rootView, id);
      if (lmpIsOn == null) {
        break missingId;
      }

      id = R.id.lmpName;
      TextView lmpName = ViewBindings.findChildViewById(rootView, id);
      if (lmpName == null) {
        break missingId;
      }

      return new ListMeasParamBinding((ConstraintLayout) rootView, lmpDescription, lmpIsOn,
          lmpName);
    }
    // Only reached after a break; the exception carries the resource name of the missing id rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

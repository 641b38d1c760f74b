/*
 * Binds the fragment_home_main_personal layout, exposing its ConstraintLayout child, its ImageView
 * and its TextView under a LinearLayout root. inflate creates the tree and hands it to bind, which
 * checks the three children in order and throws if any is missing. The resulting object just holds
 * the final references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class FragmentHomeMainPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout fhPersonal;

  @NonNull
  public final ImageView fhPersonalIcon;

  @NonNull
  public final TextView fhPersonalT;

  private FragmentHomeMainPersonalBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout fhPersonal, @NonNull ImageView fhPersonalIcon,
      @NonNull TextView fhPersonalT) {
    this.rootView = rootView;
    this.fhPersonal = fhPersonal;
    this.fhPersonalIcon = fhPersonalIcon;
    this.fhPersonalT = fhPersonalT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the LinearLayout cast in bind, the outermost view of the layout.
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only provides layout params, and the returned view is this layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home_main_personal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainPersonalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out with id set to the failed lookup makes the message below name it; a missing
    // fhPersonalIcon reports that ID, and fhPersonalT is then never looked up.
    missingId: {
      id = R.id.fhPersonal;
      ConstraintLayout fhPersonal = ViewBindings.findChildViewById(rootView, id);
      if (fhPersonal == null) {
        break missingId;
      }

      id = R.id.fhPersonalIcon;
      ImageView fhPersonalIcon = ViewBindings.findChildViewById(rootView, id);
      if (fhPersonalIcon == null) {
        break missingId;
      }

      id = R.id.fhPersonalT;
      TextView fhPersonalT = ViewBindings.findChildViewById(rootView, id);
      if (fhPersonalT == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentHomeMainPersonalBinding((LinearLayout) rootView, fhPersonal,
          fhPersonalIcon, fhPersonalT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

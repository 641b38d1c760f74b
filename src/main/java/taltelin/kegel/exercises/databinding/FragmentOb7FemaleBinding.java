/*
 * Inflates or wraps the fragment_ob7_female layout and exposes its two ConstraintLayout rows and
 * their ImageViews as final fields, with the ConstraintLayout root returned by getRoot. Both
 * inflate overloads end in bind, which looks up each required child by id and then either builds
 * the holder or throws, naming the first id it could not find.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class FragmentOb7FemaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ob7fL1;

  @NonNull
  public final ImageView ob7fL1c;

  @NonNull
  public final ConstraintLayout ob7fL2;

  @NonNull
  public final ImageView ob7fL2c;

  private FragmentOb7FemaleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ob7fL1, @NonNull ImageView ob7fL1c, @NonNull ConstraintLayout ob7fL2, @NonNull ImageView ob7fL2c) {
    this.rootView = rootView;
    this.ob7fL1 = ob7fL1;
    this.ob7fL1c = ob7fL1c;
    this.ob7fL2 = ob7fL2;
    this.ob7fL2c = ob7fL2c;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb7FemaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb7FemaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is left
    // to addView, which throws a NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_ob7_female, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb7FemaleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it still holds the id that failed. With
    // ob7fL1 present and ob7fL1c absent, the message names ob7fL1c and ob7fL2 is never searched.
    missingId: {
      id = R.id.ob7fL1;
      ConstraintLayout ob7fL1 = ViewBindings.findChildViewById(rootView, id);
      if (ob7fL1 == null) {
        break missingId;
      }

      id = R.id.ob7fL1c;
      ImageView ob7fL1c = ViewBindings.findChildViewById(rootView, id);
      if (ob7fL1c == null) {
        break missingId;
      }

      id = R.id.ob7fL2;
      ConstraintLayout ob7fL2 = ViewBindings.findChildViewById(rootView, id);
      if (ob7fL2 == null) {
        break missingId;
      }

      id = R.id.ob7fL2c;
      ImageView ob7fL2c = ViewBindings.findChildViewById(rootView, id);
      if (ob7fL2c == null) {
        break missingId;
      }

      // This cast is reached only after all four children are found, so a root of another type
      // surfaces as a ClassCastException, not as the missing-id message.
      return new FragmentOb7FemaleBinding((ConstraintLayout) rootView, ob7fL1, ob7fL1c, ob7fL2, ob7fL2c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

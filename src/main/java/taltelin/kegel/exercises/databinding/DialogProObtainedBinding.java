/*
 * Binds the dialog_pro_obtained layout, a ConstraintLayout with an image, two TextViews and a save
 * button. inflate creates the view tree and optionally adds it to a parent before bind checks the
 * four required ids. A binding is returned only when all four exist, so its fields can be used
 * without null checks. getRoot is the view shown as the dialog body.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class DialogProObtainedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dpoI;

  @NonNull
  public final Button dpoSave;

  @NonNull
  public final TextView dpoT1;

  @NonNull
  public final TextView dpoT2;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees every
   * argument is non-null.
   */
  private DialogProObtainedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dpoI,
      @NonNull Button dpoSave, @NonNull TextView dpoT1, @NonNull TextView dpoT2) {
    this.rootView = rootView;
    this.dpoI = dpoI;
    this.dpoSave = dpoSave;
    this.dpoT1 = dpoT1;
    this.dpoT2 = dpoT2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProObtainedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. The root therefore has no container layout params,
    // and the missing parent is never used for addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProObtainedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pro_obtained, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProObtainedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first. If dpoT1 is absent, the break leaves id as R.id.dpoT1, and
    // dpoT2 is never searched.
    missingId: {
      id = R.id.dpoI;
      ImageView dpoI = ViewBindings.findChildViewById(rootView, id);
      if (dpoI == null) {
        break missingId;
      }

      id = R.id.dpoSave;
      Button dpoSave = ViewBindings.findChildViewById(rootView, id);
      if (dpoSave == null) {
        break missingId;
      }

      id = R.id.dpoT1;
      TextView dpoT1 = ViewBindings.findChildViewById(rootView, id);
      if (dpoT1 == null) {
        break missingId;
      }

      id = R.id.dpoT2;
      TextView dpoT2 = ViewBindings.findChildViewById(rootView, id);
      if (dpoT2 == null) {
        break missingId;
      }

      // Reached only when the image, button and both texts were found. The cast needs a
      // ConstraintLayout root.
      return new DialogProObtainedBinding((ConstraintLayout) rootView, dpoI, dpoSave, dpoT1, dpoT2);
    }
    // Turns the int id left at exit into its resource name, so the exception says which of the
    // four views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

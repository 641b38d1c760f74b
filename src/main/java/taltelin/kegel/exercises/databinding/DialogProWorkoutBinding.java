/*
 * Wraps the dialog_pro_workout layout in typed, non-null references to its root LinearLayout and
 * three child views. Both inflate overloads end in bind, which must find every child before the
 * private constructor runs, so a built instance never has a missing field.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class DialogProWorkoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dpwAds;

  @NonNull
  public final ImageView dpwClose;

  @NonNull
  public final Button dpwPro;

  private DialogProWorkoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dpwAds,
      @NonNull ImageView dpwClose, @NonNull Button dpwPro) {
    this.rootView = rootView;
    this.dpwAds = dpwAds;
    this.dpwClose = dpwClose;
    this.dpwPro = dpwPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here and the view is added by hand below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_pro_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProWorkoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it holds the first missing one: if dpwAds
    // is found but dpwClose is not, the error names dpwClose and dpwPro is never searched.
    int id;
    missingId: {
      id = R.id.dpwAds;
      LinearLayout dpwAds = ViewBindings.findChildViewById(rootView, id);
      if (dpwAds == null) {
        break missingId;
      }

      id = R.id.dpwClose;
      ImageView dpwClose = ViewBindings.findChildViewById(rootView, id);
      if (dpwClose == null) {
        break missingId;
      }

      id = R.id.dpwPro;
      Button dpwPro = ViewBindings.findChildViewById(rootView, id);
      if (dpwPro == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a LinearLayout.
      return new DialogProWorkoutBinding((LinearLayout) rootView, dpwAds, dpwClose, dpwPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

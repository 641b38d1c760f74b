/*
 * Holds the views of a list_exercises_spinner row under a LinearLayout root: two LinearLayouts,
 * ssNext and sspExercise, an image sspI1, and texts sspT1 and sspT2. inflate creates the tree and
 * bind fills the fields. Each field is checked for null before the private constructor runs.
 * ssNext's prefix differs from the other ssp names, but it is resolved the same way, by its own id
 * under the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ListExercisesSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ssNext;

  @NonNull
  public final LinearLayout sspExercise;

  @NonNull
  public final ImageView sspI1;

  @NonNull
  public final TextView sspT1;

  @NonNull
  public final TextView sspT2;

  private ListExercisesSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ssNext, @NonNull LinearLayout sspExercise, @NonNull ImageView sspI1,
      @NonNull TextView sspT1, @NonNull TextView sspT2) {
    this.rootView = rootView;
    this.ssNext = ssNext;
    this.sspExercise = sspExercise;
    this.sspI1 = sspI1;
    this.sspT1 = sspT1;
    this.sspT2 = sspT2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListExercisesSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListExercisesSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated LinearLayout itself, which bind casts;
    // passing true would return parent instead.
    View root = inflater.inflate(R.layout.list_exercises_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListExercisesSpinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup jumps past the return to the throw below, carrying its id. For
    // example, if sspI1 is missing, sspT1 and sspT2 are never searched.
    missingId: {
      id = R.id.ssNext;
      LinearLayout ssNext = ViewBindings.findChildViewById(rootView, id);
      if (ssNext == null) {
        break missingId;
      }

      id = R.id.sspExercise;
      LinearLayout sspExercise = ViewBindings.findChildViewById(rootView, id);
      if (sspExercise == null) {
        break missingId;
      }

      id = R.id.sspI1;
      ImageView sspI1 = ViewBindings.findChildViewById(rootView, id);
      if (sspI1 == null) {
        break missingId;
      }

      id = R.id.sspT1;
      TextView sspT1 = ViewBindings.findChildViewById(rootView, id);
      if (sspT1 == null) {
        break missingId;
      }

      id = R.id.sspT2;
      TextView sspT2 = ViewBindings.findChildViewById(rootView, id);
      if (sspT2 == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new ListExercisesSpinnerBinding((LinearLayout) rootView, ssNext, sspExercise, sspI1,
          sspT1, sspT2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

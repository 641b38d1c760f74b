/*
 * Binds a list_exercise_edit row under a CardView root, keeping breathe, name and repeat texts
 * plus icon, question and sort images. It holds the same four views as the list_exercise row plus
 * the question and sort images, so the two bindings cannot stand in for each other. inflate builds
 * the view tree and bind resolves all six children. A missing child stops bind with a
 * NullPointerException naming it, and no partial binding is returned.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ListExerciseEditBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView leeBreathe;

  @NonNull
  public final ImageView leeIcon;

  @NonNull
  public final TextView leeName;

  @NonNull
  public final ImageView leeQuestion;

  @NonNull
  public final TextView leeRepeat;

  @NonNull
  public final ImageView leeSort;

  private ListExerciseEditBinding(@NonNull CardView rootView, @NonNull TextView leeBreathe,
      @NonNull ImageView leeIcon, @NonNull TextView leeName, @NonNull ImageView leeQuestion,
      @NonNull TextView leeRepeat, @NonNull ImageView leeSort) {
    this.rootView = rootView;
    this.leeBreathe = leeBreathe;
    this.leeIcon = leeIcon;
    this.leeName = leeName;
    this.leeQuestion = leeQuestion;
    this.leeRepeat = leeRepeat;
    this.leeSort = leeSort;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListExerciseEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so a caller that wants the row shown must
    // add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListExerciseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attachment happens through addView only when requested,
    // and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_exercise_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListExerciseEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is leeBreathe, leeIcon, leeName, leeQuestion, leeRepeat, leeSort. id is
    // overwritten before each one, so after a break it holds the id that failed.
    missingId: {
      id = R.id.leeBreathe;
      TextView leeBreathe = ViewBindings.findChildViewById(rootView, id);
      if (leeBreathe == null) {
        break missingId;
      }

      id = R.id.leeIcon;
      ImageView leeIcon = ViewBindings.findChildViewById(rootView, id);
      if (leeIcon == null) {
        break missingId;
      }

      id = R.id.leeName;
      TextView leeName = ViewBindings.findChildViewById(rootView, id);
      if (leeName == null) {
        break missingId;
      }

      id = R.id.leeQuestion;
      ImageView leeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (leeQuestion == null) {
        break missingId;
      }

      id = R.id.leeRepeat;
      TextView leeRepeat = ViewBindings.findChildViewById(rootView, id);
      if (leeRepeat == null) {
        break missingId;
      }

      id = R.id.leeSort;
      ImageView leeSort = ViewBindings.findChildViewById(rootView, id);
      if (leeSort == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null; the cast requires the root to be a
      // CardView.
      return new ListExerciseEditBinding((CardView) rootView, leeBreathe, leeIcon, leeName,
          leeQuestion, leeRepeat, leeSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_exercise layout: a ConstraintLayout root holding a Barrier, three ImageViews
 * and six TextViews, exposed as public final fields. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and passes the root to bind. bind looks up the ten
 * required children in a fixed order and either builds the binding or throws naming the first
 * absent id. Callers fill in the text and images through the fields, and show getRoot in their
 * dialog.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class DialogExerciseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a required field even though a Barrier only positions sibling views, so the layout
   * must still declare it under this id or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView deBreatheIcon;

  @NonNull
  public final TextView deBreatheText;

  @NonNull
  public final TextView deClose;

  @NonNull
  public final TextView deDescr;

  @NonNull
  public final ImageView deHard;

  @NonNull
  public final TextView deHardText;

  @NonNull
  public final ImageView deIcon;

  @NonNull
  public final TextView deParams;

  @NonNull
  public final TextView dsaName;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private DialogExerciseBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView deBreatheIcon, @NonNull TextView deBreatheText,
      @NonNull TextView deClose, @NonNull TextView deDescr, @NonNull ImageView deHard,
      @NonNull TextView deHardText, @NonNull ImageView deIcon, @NonNull TextView deParams,
      @NonNull TextView dsaName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.deBreatheIcon = deBreatheIcon;
    this.deBreatheText = deBreatheText;
    this.deClose = deClose;
    this.deDescr = deDescr;
    this.deHard = deHard;
    this.deHardText = deHardText;
    this.deIcon = deIcon;
    this.deParams = deParams;
    this.dsaName = dsaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attachment is a separate addView
   * call, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExerciseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if both deHard and
    // dsaName are absent, the loop exits at the sixth lookup with id equal to R.id.deHard, and
    // only that name is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.deBreatheIcon;
      ImageView deBreatheIcon = ViewBindings.findChildViewById(rootView, id);
      if (deBreatheIcon == null) {
        break missingId;
      }

      id = R.id.deBreatheText;
      TextView deBreatheText = ViewBindings.findChildViewById(rootView, id);
      if (deBreatheText == null) {
        break missingId;
      }

      id = R.id.deClose;
      TextView deClose = ViewBindings.findChildViewById(rootView, id);
      if (deClose == null) {
        break missingId;
      }

      id = R.id.deDescr;
      TextView deDescr = ViewBindings.findChildViewById(rootView, id);
      if (deDescr == null) {
        break missingId;
      }

      id = R.id.deHard;
      ImageView deHard = ViewBindings.findChildViewById(rootView, id);
      if (deHard == null) {
        break missingId;
      }

      id = R.id.deHardText;
      TextView deHardText = ViewBindings.findChildViewById(rootView, id);
      if (deHardText == null) {
        break missingId;
      }

      id = R.id.deIcon;
      ImageView deIcon = ViewBindings.findChildViewById(rootView, id);
      if (deIcon == null) {
        break missingId;
      }

      id = R.id.deParams;
      TextView deParams = ViewBindings.findChildViewById(rootView, id);
      if (deParams == null) {
        break missingId;
      }

      id = R.id.dsaName;
      TextView dsaName = ViewBindings.findChildViewById(rootView, id);
      if (dsaName == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new DialogExerciseBinding((ConstraintLayout) rootView, barrier, deBreatheIcon,
          deBreatheText, deClose, deDescr, deHard, deHardText, deIcon, deParams, dsaName);
    }
    // getResourceName turns the int id held at exit into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

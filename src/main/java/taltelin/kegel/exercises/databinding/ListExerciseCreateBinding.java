/*
 * Gives typed access to the seventeen child views of a list_exercise_create row under a
 * LinearLayout root. These are the name and breathe texts, the icon, delete, question and sort
 * images, and three groups matched by name (lecRepeat, lecW1, lecW2), each a text view with minus
 * and plus images; the W1 and W2 groups also have their own ConstraintLayout. inflate builds the
 * layout and passes its root to bind. bind resolves every child before it constructs the object,
 * so a constructed binding never holds a null field. If the inflated tree lacks any of these ids,
 * bind throws instead of returning a partial binding.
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

public final class ListExerciseCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lecBreathe;

  @NonNull
  public final ImageView lecDelete;

  @NonNull
  public final ImageView lecIcon;

  @NonNull
  public final TextView lecName;

  @NonNull
  public final ImageView lecQuestion;

  @NonNull
  public final TextView lecRepeatC;

  @NonNull
  public final ImageView lecRepeatMinus;

  @NonNull
  public final ImageView lecRepeatPlus;

  @NonNull
  public final ImageView lecSort;

  /**
   * Container for the W1 group. It and lecW1C, lecW1Minus and lecW1Plus are each looked up from
   * the row root, not from this container, so if an id repeats in the row, the first match in the
   * search wins.
   */
  @NonNull
  public final ConstraintLayout lecW1;

  @NonNull
  public final TextView lecW1C;

  @NonNull
  public final ImageView lecW1Minus;

  @NonNull
  public final ImageView lecW1Plus;

  /**
   * Same structure as lecW1 under different ids. It, lecW2C, lecW2Minus and lecW2Plus are the last
   * views resolved in bind.
   */
  @NonNull
  public final ConstraintLayout lecW2;

  @NonNull
  public final TextView lecW2C;

  @NonNull
  public final ImageView lecW2Minus;

  @NonNull
  public final ImageView lecW2Plus;

  /**
   * Private, so bind is the only way to build a binding; it only stores references and does no
   * checks of its own.
   */
  private ListExerciseCreateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lecBreathe, @NonNull ImageView lecDelete, @NonNull ImageView lecIcon,
      @NonNull TextView lecName, @NonNull ImageView lecQuestion, @NonNull TextView lecRepeatC,
      @NonNull ImageView lecRepeatMinus, @NonNull ImageView lecRepeatPlus,
      @NonNull ImageView lecSort, @NonNull ConstraintLayout lecW1, @NonNull TextView lecW1C,
      @NonNull ImageView lecW1Minus, @NonNull ImageView lecW1Plus, @NonNull ConstraintLayout lecW2,
      @NonNull TextView lecW2C, @NonNull ImageView lecW2Minus, @NonNull ImageView lecW2Plus) {
    this.rootView = rootView;
    this.lecBreathe = lecBreathe;
    this.lecDelete = lecDelete;
    this.lecIcon = lecIcon;
    this.lecName = lecName;
    this.lecQuestion = lecQuestion;
    this.lecRepeatC = lecRepeatC;
    this.lecRepeatMinus = lecRepeatMinus;
    this.lecRepeatPlus = lecRepeatPlus;
    this.lecSort = lecSort;
    this.lecW1 = lecW1;
    this.lecW1C = lecW1C;
    this.lecW1Minus = lecW1Minus;
    this.lecW1Plus = lecW1Plus;
    this.lecW2 = lecW2;
    this.lecW2C = lecW2C;
    this.lecW2Minus = lecW2Minus;
    this.lecW2Plus = lecW2Plus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListExerciseCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: without a parent, the root's layout attributes are not turned into
    // layout params at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListExerciseCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the LinearLayout root's layout params from it. The
    // actual add happens below only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.list_exercise_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListExerciseCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the same order as the fields, and the first null breaks out with id naming
    // that child. When several are missing, only the earliest in this order is reported. For
    // example, a row lacking both lecSort and lecW2C fails with lecSort's name.
    missingId: {
      id = R.id.lecBreathe;
      TextView lecBreathe = ViewBindings.findChildViewById(rootView, id);
      if (lecBreathe == null) {
        break missingId;
      }

      id = R.id.lecDelete;
      ImageView lecDelete = ViewBindings.findChildViewById(rootView, id);
      if (lecDelete == null) {
        break missingId;
      }

      id = R.id.lecIcon;
      ImageView lecIcon = ViewBindings.findChildViewById(rootView, id);
      if (lecIcon == null) {
        break missingId;
      }

      id = R.id.lecName;
      TextView lecName = ViewBindings.findChildViewById(rootView, id);
      if (lecName == null) {
        break missingId;
      }

      id = R.id.lecQuestion;
      ImageView lecQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lecQuestion == null) {
        break missingId;
      }

      id = R.id.lecRepeatC;
      TextView lecRepeatC = ViewBindings.findChildViewById(rootView, id);
      if (lecRepeatC == null) {
        break missingId;
      }

      id = R.id.lecRepeatMinus;
      ImageView lecRepeatMinus = ViewBindings.findChildViewById(rootView, id);
      if (lecRepeatMinus == null) {
        break missingId;
      }

      id = R.id.lecRepeatPlus;
      ImageView lecRepeatPlus = ViewBindings.findChildViewById(rootView, id);
      if (lecRepeatPlus == null) {
        break missingId;
      }

      id = R.id.lecSort;
      ImageView lecSort = ViewBindings.findChildViewById(rootView, id);
      if (lecSort == null) {
        break missingId;
      }

      id = R.id.lecW1;
      ConstraintLayout lecW1 = ViewBindings.findChildViewById(rootView, id);
      if (lecW1 == null) {
        break missingId;
      }

      id = R.id.lecW1C;
      TextView lecW1C = ViewBindings.findChildViewById(rootView, id);
      if (lecW1C == null) {
        break missingId;
      }

      id = R.id.lecW1Minus;
      ImageView lecW1Minus = ViewBindings.findChildViewById(rootView, id);
      if (lecW1Minus == null) {
        break missingId;
      }

      id = R.id.lecW1Plus;
      ImageView lecW1Plus = ViewBindings.findChildViewById(rootView, id);
      if (lecW1Plus == null) {
        break missingId;
      }

      id = R.id.lecW2;
      ConstraintLayout lecW2 = ViewBindings.findChildViewById(rootView, id);
      if (lecW2 == null) {
        break missingId;
      }

      id = R.id.lecW2C;
      TextView lecW2C = ViewBindings.findChildViewById(rootView, id);
      if (lecW2C == null) {
        break missingId;
      }

      id = R.id.lecW2Minus;
      ImageView lecW2Minus = ViewBindings.findChildViewById(rootView, id);
      if (lecW2Minus == null) {
        break missingId;
      }

      id = R.id.lecW2Plus;
      ImageView lecW2Plus = ViewBindings.findChildViewById(rootView, id);
      if (lecW2Plus == null) {
        break missingId;
      }

      // Every argument here is non-null, because any null lookup above has already left the block.
      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new ListExerciseCreateBinding((LinearLayout) rootView, lecBreathe, lecDelete, lecIcon,
          lecName, lecQuestion, lecRepeatC, lecRepeatMinus, lecRepeatPlus, lecSort, lecW1, lecW1C,
          lecW1Minus, lecW1Plus, lecW2, lecW2C, lecW2Minus, lecW2Plus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

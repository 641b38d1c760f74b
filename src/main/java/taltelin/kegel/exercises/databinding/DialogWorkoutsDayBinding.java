/*
 * Binds the dialog_workouts_day view tree to typed fields: a LinearLayout root, the ImageViews
 * dwdMinus and dwdPlus, the TextView dwdNumber and the Button dwdSave. The inflate overloads
 * create the tree and delegate to bind, which checks the four children in declaration order before
 * building the instance. A returned binding therefore has no null fields, and callers read views
 * through it instead of searching the tree again.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class DialogWorkoutsDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dwdMinus;

  @NonNull
  public final TextView dwdNumber;

  @NonNull
  public final ImageView dwdPlus;

  @NonNull
  public final Button dwdSave;

  private DialogWorkoutsDayBinding(@NonNull LinearLayout rootView, @NonNull ImageView dwdMinus, @NonNull TextView dwdNumber, @NonNull ImageView dwdPlus, @NonNull Button dwdSave) {
    this.rootView = rootView;
    this.dwdMinus = dwdMinus;
    this.dwdNumber = dwdNumber;
    this.dwdPlus = dwdPlus;
    this.dwdSave = dwdSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkoutsDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkoutsDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_workouts_day, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly;
    // the one-argument inflate passes false and skips this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkoutsDayBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it is still in scope after a break. The first
    // statement in the block assigns it, so it is always set when the exception message is built.
    int id;
    missingId: {
      id = R.id.dwdMinus;
      ImageView dwdMinus = ViewBindings.findChildViewById(rootView, id);
      if (dwdMinus == null) {
        break missingId;
      }

      id = R.id.dwdNumber;
      TextView dwdNumber = ViewBindings.findChildViewById(rootView, id);
      if (dwdNumber == null) {
        break missingId;
      }

      id = R.id.dwdPlus;
      ImageView dwdPlus = ViewBindings.findChildViewById(rootView, id);
      if (dwdPlus == null) {
        break missingId;
      }

      id = R.id.dwdSave;
      Button dwdSave = ViewBindings.findChildViewById(rootView, id);
      if (dwdSave == null) {
        break missingId;
      }

      // Reached only once all four children exist; a root that is not a LinearLayout would throw
      // ClassCastException at this cast.
      return new DialogWorkoutsDayBinding((LinearLayout) rootView, dwdMinus, dwdNumber, dwdPlus, dwdSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

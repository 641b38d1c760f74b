/*
 * Binds the include_habit_progress_row layout, a LinearLayout root with two ImageViews and three
 * TextViews found by id. inflate builds the tree and forwards it to bind, while bind alone serves
 * a tree created elsewhere. All five lookups must succeed before the private constructor runs, so
 * no public field is ever null.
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

public final class IncludeHabitProgressRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ihprCheck;

  @NonNull
  public final ImageView ihprIcon;

  @NonNull
  public final TextView ihprPercent;

  @NonNull
  public final TextView ihprTarget;

  @NonNull
  public final TextView ihprTitle;

  private IncludeHabitProgressRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ihprCheck, @NonNull ImageView ihprIcon, @NonNull TextView ihprPercent,
      @NonNull TextView ihprTarget, @NonNull TextView ihprTitle) {
    this.rootView = rootView;
    this.ihprCheck = ihprCheck;
    this.ihprIcon = ihprIcon;
    this.ihprPercent = ihprPercent;
    this.ihprTarget = ihprTarget;
    this.ihprTitle = ihprTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHabitProgressRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is returned detached and without parent-based
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHabitProgressRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, because then the parent would be returned and bind would
    // search the wrong root; the addView below does the attaching instead.
    View root = inflater.inflate(R.layout.include_habit_progress_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHabitProgressRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order, ihprCheck first, and id is updated before each, so a break
    // leaves it holding the first missing view's id. If, say, ihprIcon is absent, ihprPercent and
    // later views are never searched.
    missingId: {
      id = R.id.ihprCheck;
      ImageView ihprCheck = ViewBindings.findChildViewById(rootView, id);
      if (ihprCheck == null) {
        break missingId;
      }

      id = R.id.ihprIcon;
      ImageView ihprIcon = ViewBindings.findChildViewById(rootView, id);
      if (ihprIcon == null) {
        break missingId;
      }

      id = R.id.ihprPercent;
      TextView ihprPercent = ViewBindings.findChildViewById(rootView, id);
      if (ihprPercent == null) {
        break missingId;
      }

      id = R.id.ihprTarget;
      TextView ihprTarget = ViewBindings.findChildViewById(rootView, id);
      if (ihprTarget == null) {
        break missingId;
      }

      id = R.id.ihprTitle;
      TextView ihprTitle = ViewBindings.findChildViewById(rootView, id);
      if (ihprTitle == null) {
        break missingId;
      }

      return new IncludeHabitProgressRowBinding((LinearLayout) rootView, ihprCheck, ihprIcon,
          ihprPercent, ihprTarget, ihprTitle);
    }
    // getResourceName yields a name like taltelin.kegel.exercises:id/ihprIcon, which is appended
    // to the fixed text of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

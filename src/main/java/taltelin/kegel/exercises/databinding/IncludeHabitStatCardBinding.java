/*
 * Binds the include_habit_stat_card layout: its LinearLayout root and the two TextViews ihscLabel
 * and ihscValue. inflate creates the tree and then calls bind, and bind also works on a tree
 * inflated elsewhere, returning a binding only when both views are found.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class IncludeHabitStatCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ihscLabel;

  @NonNull
  public final TextView ihscValue;

  private IncludeHabitStatCardBinding(@NonNull LinearLayout rootView, @NonNull TextView ihscLabel,
      @NonNull TextView ihscValue) {
    this.rootView = rootView;
    this.ihscLabel = ihscLabel;
    this.ihscValue = ihscValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHabitStatCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHabitStatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for the root's layout parameters; attachToRoot is false so the
    // layout root, which bind needs, is what comes back.
    View root = inflater.inflate(R.layout.include_habit_stat_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHabitStatCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ihscLabel is missing, the break happens before ihscValue is searched, and id still holds
    // the label's id for the message below.
    missingId: {
      id = R.id.ihscLabel;
      TextView ihscLabel = ViewBindings.findChildViewById(rootView, id);
      if (ihscLabel == null) {
        break missingId;
      }

      id = R.id.ihscValue;
      TextView ihscValue = ViewBindings.findChildViewById(rootView, id);
      if (ihscValue == null) {
        break missingId;
      }

      // A root other than a LinearLayout causes ClassCastException.
      return new IncludeHabitStatCardBinding((LinearLayout) rootView, ihscLabel, ihscValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

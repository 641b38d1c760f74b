/*
 * Wraps the habit list header layout, exposing its LinearLayout root and a single title TextView.
 * Both inflate overloads funnel into bind, which requires that title to be present.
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

public final class ItemHabitListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hlhTitle;

  private ItemHabitListHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView hlhTitle) {
    this.rootView = rootView;
    this.hlhTitle = hlhTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHabitListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only. The addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_habit_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The title is the only lookup, so this block either returns a binding or leaves id set to the
    // title for the error below.
    missingId: {
      id = R.id.hlhTitle;
      TextView hlhTitle = ViewBindings.findChildViewById(rootView, id);
      if (hlhTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after the lookup, so a root of another type fails with
      // ClassCastException.
      return new ItemHabitListHeaderBinding((LinearLayout) rootView, hlhTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

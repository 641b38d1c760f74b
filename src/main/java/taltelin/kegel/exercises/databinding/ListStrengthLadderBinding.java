/*
 * Binds the list_strength_ladder layout, a LinearLayout root containing a container LinearLayout,
 * a note TextView and a title TextView. Both inflate overloads build the tree and pass it to bind.
 * bind finds the three children, stops at the first one missing, and otherwise creates the
 * binding, whose getRoot returns the outer LinearLayout.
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

public final class ListStrengthLadderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout distinct from the root; bind finds it by id among the root's children.
   */
  @NonNull
  public final LinearLayout slLadderContainer;

  @NonNull
  public final TextView slLadderNote;

  @NonNull
  public final TextView slLadderTitle;

  private ListStrengthLadderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout slLadderContainer, @NonNull TextView slLadderNote,
      @NonNull TextView slLadderTitle) {
    this.rootView = rootView;
    this.slLadderContainer = slLadderContainer;
    this.slLadderNote = slLadderNote;
    this.slLadderTitle = slLadderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStrengthLadderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStrengthLadderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps root as the inflated layout; inflating with
    // true would make the inflater return parent instead.
    View root = inflater.inflate(R.layout.list_strength_ladder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStrengthLadderBinding bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left early.
    int id;
    // The order here is container, note, title, and that order decides which id is reported when
    // more than one is missing.
    missingId: {
      id = R.id.slLadderContainer;
      LinearLayout slLadderContainer = ViewBindings.findChildViewById(rootView, id);
      if (slLadderContainer == null) {
        break missingId;
      }

      id = R.id.slLadderNote;
      TextView slLadderNote = ViewBindings.findChildViewById(rootView, id);
      if (slLadderNote == null) {
        break missingId;
      }

      id = R.id.slLadderTitle;
      TextView slLadderTitle = ViewBindings.findChildViewById(rootView, id);
      if (slLadderTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so no field of the new binding is null.
      return new ListStrengthLadderBinding((LinearLayout) rootView, slLadderContainer, slLadderNote,
          slLadderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

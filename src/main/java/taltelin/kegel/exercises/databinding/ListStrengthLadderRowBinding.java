/*
 * Binds the list_strength_ladder_row layout, a LinearLayout root with three TextViews for meaning,
 * name and range. Every instance is created through bind, whether the root comes from inflate or
 * from the caller. bind returns a binding only after all three TextViews are found.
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

public final class ListStrengthLadderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView slRowMeaning;

  @NonNull
  public final TextView slRowName;

  @NonNull
  public final TextView slRowRange;

  private ListStrengthLadderRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView slRowMeaning, @NonNull TextView slRowName, @NonNull TextView slRowRange) {
    this.rootView = rootView;
    this.slRowMeaning = slRowMeaning;
    this.slRowName = slRowName;
    this.slRowRange = slRowRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStrengthLadderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not apply the layout params declared on the row's root;
    // the three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStrengthLadderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_strength_ladder_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStrengthLadderRowBinding bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left early.
    int id;
    // For example, with slRowMeaning and slRowName present and slRowRange absent, the first two
    // lookups pass, id becomes R.id.slRowRange, and the break leads to an exception naming that
    // entry.
    missingId: {
      id = R.id.slRowMeaning;
      TextView slRowMeaning = ViewBindings.findChildViewById(rootView, id);
      if (slRowMeaning == null) {
        break missingId;
      }

      id = R.id.slRowName;
      TextView slRowName = ViewBindings.findChildViewById(rootView, id);
      if (slRowName == null) {
        break missingId;
      }

      id = R.id.slRowRange;
      TextView slRowRange = ViewBindings.findChildViewById(rootView, id);
      if (slRowRange == null) {
        break missingId;
      }

      return new ListStrengthLadderRowBinding((LinearLayout) rootView, slRowMeaning, slRowName,
          slRowRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

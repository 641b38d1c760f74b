/*
 * Wraps the habit-limit banner layout, giving typed access to its LinearLayout root and its
 * upgrade button. Both inflate overloads end in bind, so an instance exists only after the button
 * lookup succeeds.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import taltelin.kegel.exercises.R;

public final class ItemHabitLimitBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton hlbUpgradeButton;

  private ItemHabitLimitBannerBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton hlbUpgradeButton) {
    this.rootView = rootView;
    this.hlbUpgradeButton = hlbUpgradeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHabitLimitBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitLimitBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The view is added to it below, so attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_habit_limit_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitLimitBannerBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block skips the return and lands on the throw, with id still naming
    // the lookup that failed.
    missingId: {
      id = R.id.hlbUpgradeButton;
      MaterialButton hlbUpgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (hlbUpgradeButton == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new ItemHabitLimitBannerBinding((LinearLayout) rootView, hlbUpgradeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

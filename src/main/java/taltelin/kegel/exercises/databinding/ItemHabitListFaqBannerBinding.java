/*
 * Wraps the habit list FAQ banner layout, exposing its LinearLayout root, an action button and a
 * close image. inflate creates the view, and bind checks for both children by id, button first,
 * before building the binding.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import taltelin.kegel.exercises.R;

public final class ItemHabitListFaqBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton hlfbButton;

  @NonNull
  public final ImageView hlfbClose;

  private ItemHabitListFaqBannerBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton hlfbButton, @NonNull ImageView hlfbClose) {
    this.rootView = rootView;
    this.hlfbButton = hlfbButton;
    this.hlfbClose = hlfbClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHabitListFaqBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitListFaqBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that bind gets the inflated root, not the parent the
    // inflater would return if it attached.
    View root = inflater.inflate(R.layout.item_habit_list_faq_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitListFaqBannerBinding bind(@NonNull View rootView) {
    int id;
    // A missing button jumps straight to the throw, so in that case the close image is never
    // looked up.
    missingId: {
      id = R.id.hlfbButton;
      MaterialButton hlfbButton = ViewBindings.findChildViewById(rootView, id);
      if (hlfbButton == null) {
        break missingId;
      }

      id = R.id.hlfbClose;
      ImageView hlfbClose = ViewBindings.findChildViewById(rootView, id);
      if (hlfbClose == null) {
        break missingId;
      }

      return new ItemHabitListFaqBannerBinding((LinearLayout) rootView, hlfbButton, hlfbClose);
    }
    // id holds whichever lookup broke out, so the message names exactly one view. For example, it
    // ends in id/hlfbClose when only the close image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

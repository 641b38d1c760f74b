/*
 * Wraps the inflated fragment_home_main_tip layout with typed references to five child views under
 * a LinearLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * checks the ids in field order and throws a NullPointerException naming the first one it cannot
 * find, so every field of a built instance is non-null and fixed.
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

import com.google.android.material.textview.MaterialTextView;

import taltelin.kegel.exercises.R;

public final class FragmentHomeMainTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View fhmtDivider;

  @NonNull
  public final LinearLayout fhmtPro;

  @NonNull
  public final TextView fhmtTag;

  @NonNull
  public final TextView fhmtTip;

  /**
   * A MaterialTextView, a TextView subclass from the Material library, so the view under this id
   * must be that class or a subclass of it.
   */
  @NonNull
  public final MaterialTextView fhmtTitle;

  private FragmentHomeMainTipBinding(@NonNull LinearLayout rootView, @NonNull View fhmtDivider,
      @NonNull LinearLayout fhmtPro, @NonNull TextView fhmtTag, @NonNull TextView fhmtTip,
      @NonNull MaterialTextView fhmtTitle) {
    this.rootView = rootView;
    this.fhmtDivider = fhmtDivider;
    this.fhmtPro = fhmtPro;
    this.fhmtTag = fhmtTag;
    this.fhmtTip = fhmtTip;
    this.fhmtTitle = fhmtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets its layout params apply while still returning the
    // inflated root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home_main_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fhmtDivider;
      // Checked first, so a layout missing both fhmtDivider and fhmtTip produces a message naming
      // fhmtDivider.
      View fhmtDivider = ViewBindings.findChildViewById(rootView, id);
      if (fhmtDivider == null) {
        break missingId;
      }

      id = R.id.fhmtPro;
      LinearLayout fhmtPro = ViewBindings.findChildViewById(rootView, id);
      if (fhmtPro == null) {
        break missingId;
      }

      id = R.id.fhmtTag;
      TextView fhmtTag = ViewBindings.findChildViewById(rootView, id);
      if (fhmtTag == null) {
        break missingId;
      }

      id = R.id.fhmtTip;
      TextView fhmtTip = ViewBindings.findChildViewById(rootView, id);
      if (fhmtTip == null) {
        break missingId;
      }

      id = R.id.fhmtTitle;
      MaterialTextView fhmtTitle = ViewBindings.findChildViewById(rootView, id);
      if (fhmtTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws
      // ClassCastException, but only once all five ids have been found.
      return new FragmentHomeMainTipBinding((LinearLayout) rootView, fhmtDivider, fhmtPro, fhmtTag,
          fhmtTip, fhmtTitle);
    }
    // Only reached through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

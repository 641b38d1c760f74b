/*
 * Wraps the list_home_programs_faq layout, exposing its ConstraintLayout root, a TextView and a
 * close ImageView. bind finds the text view first, then the close image, and builds the binding
 * only when both exist.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ListHomeProgramsFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lhpfMore;

  @NonNull
  public final ImageView lhpfClose;

  private ListHomeProgramsFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lhpfMore, @NonNull ImageView lhpfClose) {
    this.rootView = rootView;
    this.lhpfMore = lhpfMore;
    this.lhpfClose = lhpfClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHomeProgramsFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHomeProgramsFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent without adding it.
    // It also keeps the return value as the inflated root that bind needs.
    View root = inflater.inflate(R.layout.list_home_programs_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHomeProgramsFaqBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves the failing id
    // for the message below.
    missingId: {
      id = R.id.lhpfMore;
      TextView lhpfMore = ViewBindings.findChildViewById(rootView, id);
      if (lhpfMore == null) {
        break missingId;
      }

      id = R.id.lhpfClose;
      ImageView lhpfClose = ViewBindings.findChildViewById(rootView, id);
      if (lhpfClose == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root other than ConstraintLayout
      // throws ClassCastException.
      return new ListHomeProgramsFaqBinding((ConstraintLayout) rootView, lhpfMore, lhpfClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

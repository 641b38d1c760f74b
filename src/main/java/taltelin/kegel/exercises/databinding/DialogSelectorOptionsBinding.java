/*
 * Binds the dialog_selector_options layout: a ConstraintLayout root holding the dseRV RecyclerView
 * and the dseTitle TextView. Each inflate overload leads to bind, which finds both children before
 * building the object and otherwise throws NullPointerException naming the missing one.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class DialogSelectorOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dseRV;

  @NonNull
  public final TextView dseTitle;

  private DialogSelectorOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dseRV, @NonNull TextView dseTitle) {
    this.rootView = rootView;
    this.dseRV = dseRV;
    this.dseTitle = dseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no parent-derived LayoutParams and is not attached.
   */
  @NonNull
  public static DialogSelectorOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectorOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the inflated root instead of parent, which
    // bind needs; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_selector_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectorOptionsBinding bind(@NonNull View rootView) {
    int id;
    // dseRV is checked first, so if both children were missing the message would name dseRV.
    missingId: {
      id = R.id.dseRV;
      RecyclerView dseRV = ViewBindings.findChildViewById(rootView, id);
      if (dseRV == null) {
        break missingId;
      }

      id = R.id.dseTitle;
      TextView dseTitle = ViewBindings.findChildViewById(rootView, id);
      if (dseTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException.
      return new DialogSelectorOptionsBinding((ConstraintLayout) rootView, dseRV, dseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the list_selector layout, whose ConstraintLayout root contains a comment TextView, an icon
 * ImageView and a text TextView. inflate builds the tree and optionally adds it to a parent, then
 * defers to bind, which resolves the three children and builds the instance through the private
 * constructor. The root is exposed twice, through getRoot and through lssParent, and both are the
 * same object.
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

public final class ListSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lssComment;

  @NonNull
  public final ImageView lssIcon;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout lssParent;

  @NonNull
  public final TextView lssText;

  private ListSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lssComment,
      @NonNull ImageView lssIcon, @NonNull ConstraintLayout lssParent, @NonNull TextView lssText) {
    this.rootView = rootView;
    this.lssComment = lssComment;
    this.lssIcon = lssIcon;
    this.lssParent = lssParent;
    this.lssText = lssText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it only supplies layout params at this point; attachment happens
    // separately, so the view is added once and only when asked.
    View root = inflater.inflate(R.layout.list_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSelectorBinding bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left early.
    int id;
    missingId: {
      id = R.id.lssComment;
      TextView lssComment = ViewBindings.findChildViewById(rootView, id);
      if (lssComment == null) {
        break missingId;
      }

      id = R.id.lssIcon;
      ImageView lssIcon = ViewBindings.findChildViewById(rootView, id);
      if (lssIcon == null) {
        break missingId;
      }

      // No lookup or null check happens here because the root itself is this view; id is left
      // holding R.id.lssIcon, but the throw below is reached only through a break after a failed
      // lookup.
      ConstraintLayout lssParent = (ConstraintLayout) rootView;

      id = R.id.lssText;
      TextView lssText = ViewBindings.findChildViewById(rootView, id);
      if (lssText == null) {
        break missingId;
      }

      return new ListSelectorBinding((ConstraintLayout) rootView, lssComment, lssIcon, lssParent,
          lssText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

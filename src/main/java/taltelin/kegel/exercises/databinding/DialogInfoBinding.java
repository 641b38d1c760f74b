/*
 * Binds the dialog_info layout, a ConstraintLayout with a close TextView, an icon and a message
 * TextView. Callers either inflate a fresh layout or pass an existing root to bind. Both routes
 * check the same three ids and produce a binding whose fields are all non-null. getRoot yields the
 * view to set as the dialog content.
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

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dInfoClose;

  @NonNull
  public final ImageView dInfoIcon;

  @NonNull
  public final TextView dInfoText;

  /**
   * Private so that no binding can hold unchecked views. bind is the only caller.
   */
  private DialogInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dInfoClose,
      @NonNull ImageView dInfoIcon, @NonNull TextView dInfoText) {
    this.rootView = rootView;
    this.dInfoClose = dInfoClose;
    this.dInfoIcon = dInfoIcon;
    this.dInfoText = dInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView. With false, the parent, if any, only
   * shapes the root's layout params.
   */
  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in order: close, icon, then text. For example, if the icon is missing, id ends as
    // R.id.dInfoIcon and the text view is not looked up.
    missingId: {
      id = R.id.dInfoClose;
      TextView dInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (dInfoClose == null) {
        break missingId;
      }

      id = R.id.dInfoIcon;
      ImageView dInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (dInfoIcon == null) {
        break missingId;
      }

      id = R.id.dInfoText;
      TextView dInfoText = ViewBindings.findChildViewById(rootView, id);
      if (dInfoText == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast needs a ConstraintLayout root.
      return new DialogInfoBinding((ConstraintLayout) rootView, dInfoClose, dInfoIcon, dInfoText);
    }
    // The failing id is converted to its resource name so the exception message shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

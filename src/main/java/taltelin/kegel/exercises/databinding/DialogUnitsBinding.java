/*
 * Gives typed access to the dialog_units view tree: a LinearLayout root and the three TextViews
 * duTitle, duV1 and duV2. Either inflate overload builds the tree and hands it to bind. bind looks
 * up each child by id and is the only caller of the private constructor, so every instance it
 * returns holds all four references.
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

public final class DialogUnitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView duTitle;

  @NonNull
  public final TextView duV1;

  @NonNull
  public final TextView duV2;

  private DialogUnitsBinding(@NonNull LinearLayout rootView, @NonNull TextView duTitle, @NonNull TextView duV1, @NonNull TextView duV2) {
    this.rootView = rootView;
    this.duTitle = duTitle;
    this.duV1 = duV1;
    this.duV2 = duV2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and addView is called below, because LayoutInflater returns the
    // parent rather than the inflated view when it attaches. parent is still passed so the root
    // gets layout params that match that parent.
    View root = inflater.inflate(R.layout.dialog_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block past the return, and id still holds the id just
    // tried. For example, with duV1 absent the message names duV1, and duV2 is never looked up.
    missingId: {
      id = R.id.duTitle;
      TextView duTitle = ViewBindings.findChildViewById(rootView, id);
      if (duTitle == null) {
        break missingId;
      }

      id = R.id.duV1;
      TextView duV1 = ViewBindings.findChildViewById(rootView, id);
      if (duV1 == null) {
        break missingId;
      }

      id = R.id.duV2;
      TextView duV2 = ViewBindings.findChildViewById(rootView, id);
      if (duV2 == null) {
        break missingId;
      }

      return new DialogUnitsBinding((LinearLayout) rootView, duTitle, duV1, duV2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

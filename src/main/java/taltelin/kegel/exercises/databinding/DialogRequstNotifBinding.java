/*
 * Wraps the dialog_requst_notif layout: a LinearLayout root with drnNo, drnText and drnYes. The
 * inflate overloads build the view tree and pass it to bind, which finds each child by id and
 * constructs the binding only after all three are found.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class DialogRequstNotifBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers use it as the content view to display.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView drnNo;

  @NonNull
  public final TextView drnText;

  @NonNull
  public final Button drnYes;

  private DialogRequstNotifBinding(@NonNull LinearLayout rootView, @NonNull TextView drnNo,
      @NonNull TextView drnText, @NonNull Button drnYes) {
    this.rootView = rootView;
    this.drnNo = drnNo;
    this.drnText = drnText;
    this.drnYes = drnYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequstNotifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequstNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout parameters; attachToParent decides separately
    // whether the root is added to it.
    View root = inflater.inflate(R.layout.dialog_requst_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequstNotifBinding bind(@NonNull View rootView) {
    int id;
    // On a break, control lands after this block with id set to the missing view; if drnNo is
    // absent the message names drnNo and neither drnText nor drnYes is searched.
    missingId: {
      id = R.id.drnNo;
      TextView drnNo = ViewBindings.findChildViewById(rootView, id);
      if (drnNo == null) {
        break missingId;
      }

      id = R.id.drnText;
      TextView drnText = ViewBindings.findChildViewById(rootView, id);
      if (drnText == null) {
        break missingId;
      }

      id = R.id.drnYes;
      Button drnYes = ViewBindings.findChildViewById(rootView, id);
      if (drnYes == null) {
        break missingId;
      }

      return new DialogRequstNotifBinding((LinearLayout) rootView, drnNo, drnText, drnYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_rate layout to typed fields: a ConstraintLayout root plus drClose, drIcon,
 * drRate and drText2. inflate creates the views and hands them to bind, which resolves every child
 * and throws NullPointerException naming the first one it cannot find, so a returned object always
 * has all five references.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView drClose;

  @NonNull
  public final ImageView drIcon;

  @NonNull
  public final Button drRate;

  @NonNull
  public final TextView drText2;

  private DialogRateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView drClose,
      @NonNull ImageView drIcon, @NonNull Button drRate, @NonNull TextView drText2) {
    this.rootView = rootView;
    this.drClose = drClose;
    this.drIcon = drIcon;
    this.drRate = drRate;
    this.drText2 = drText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true but parent is null, the addView call below throws
    // NullPointerException; when a parent is given, the root joins it only after inflation has
    // finished.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being searched, so the code after the labeled block can
    // name it when a lookup fails.
    int id;
    missingId: {
      id = R.id.drClose;
      ImageView drClose = ViewBindings.findChildViewById(rootView, id);
      if (drClose == null) {
        break missingId;
      }

      id = R.id.drIcon;
      ImageView drIcon = ViewBindings.findChildViewById(rootView, id);
      if (drIcon == null) {
        break missingId;
      }

      id = R.id.drRate;
      Button drRate = ViewBindings.findChildViewById(rootView, id);
      if (drRate == null) {
        break missingId;
      }

      id = R.id.drText2;
      TextView drText2 = ViewBindings.findChildViewById(rootView, id);
      if (drText2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a
      // ConstraintLayout.
      return new DialogRateBinding((ConstraintLayout) rootView, drClose, drIcon, drRate, drText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

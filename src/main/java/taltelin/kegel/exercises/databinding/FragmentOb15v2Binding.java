/*
 * Binds a ConstraintLayout root and a single TextView, ob15Text2. inflate builds the views and
 * bind finds that one child, throwing if it is missing.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class FragmentOb15v2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ob15Text2;

  private FragmentOb15v2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView ob15Text2) {
    this.rootView = rootView;
    this.ob15Text2 = ob15Text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb15v2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb15v2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ob15v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb15v2Binding bind(@NonNull View rootView) {
    int id;
    // The label block holds one lookup; a null result breaks out to the error path with id set to
    // R.id.ob15Text2.
    missingId: {
      id = R.id.ob15Text2;
      TextView ob15Text2 = ViewBindings.findChildViewById(rootView, id);
      if (ob15Text2 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // raised before any binding exists.
      return new FragmentOb15v2Binding((ConstraintLayout) rootView, ob15Text2);
    }
    // Both this line and the throw run only when ob15Text2 was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the single text view of a layout rooted in a ConstraintLayout and follows the same
 * inflate-then-bind path. The inflate overloads create the tree, and bind looks up the required
 * view and builds the holder, or throws if the view is absent.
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

public final class FragmentOb15Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ob15Title;

  private FragmentOb15Binding(@NonNull ConstraintLayout rootView, @NonNull TextView ob15Title) {
    this.rootView = rootView;
    this.ob15Title = ob15Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the root is attached through addView only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ob15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb15Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ob15Title;
      // The lookup's generic result is cast to TextView on assignment, so a view of another class
      // under this id throws ClassCastException.
      TextView ob15Title = ViewBindings.findChildViewById(rootView, id);
      if (ob15Title == null) {
        break missingId;
      }

      return new FragmentOb15Binding((ConstraintLayout) rootView, ob15Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

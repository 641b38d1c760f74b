/*
 * Binds the dialog_more_features layout, a ConstraintLayout whose one required child is a
 * RecyclerView. inflate loads the layout and hands its root to bind. bind either finds the list or
 * throws naming its id. Callers attach an adapter through dmfRV and show getRoot.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class DialogMoreFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dmfRV;

  private DialogMoreFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dmfRV) {
    this.rootView = rootView;
    this.dmfRV = dmfRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_more_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the labeled block has one exit: a null RecyclerView leaves id
    // set to R.id.dmfRV for the message below.
    missingId: {
      id = R.id.dmfRV;
      RecyclerView dmfRV = ViewBindings.findChildViewById(rootView, id);
      if (dmfRV == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new DialogMoreFeaturesBinding((ConstraintLayout) rootView, dmfRV);
    }
    // Reached only when dmfRV is absent. The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_faq_element view tree: a ConstraintLayout root holding the CardView ffeCard,
 * the ImageView ffeIcon and the RecyclerView atsList. Both inflate overloads end in bind, which
 * resolves the three children by id and constructs the binding only when all are found. getRoot
 * returns the root typed as ConstraintLayout, so callers need no cast.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class FragmentFaqElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView ffeCard;

  @NonNull
  public final ImageView ffeIcon;

  @NonNull
  public final RecyclerView atsList;

  private FragmentFaqElementBinding(@NonNull ConstraintLayout rootView, @NonNull CardView ffeCard, @NonNull ImageView ffeIcon, @NonNull RecyclerView atsList) {
    this.rootView = rootView;
    this.ffeCard = ffeCard;
    this.ffeIcon = ffeIcon;
    this.atsList = atsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so root is the layout's own root view rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_faq_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqElementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ffeCard;
      CardView ffeCard = ViewBindings.findChildViewById(rootView, id);
      if (ffeCard == null) {
        break missingId;
      }

      id = R.id.ffeIcon;
      ImageView ffeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ffeIcon == null) {
        break missingId;
      }

      id = R.id.atsList;
      RecyclerView atsList = ViewBindings.findChildViewById(rootView, id);
      if (atsList == null) {
        break missingId;
      }

      return new FragmentFaqElementBinding((ConstraintLayout) rootView, ffeCard, ffeIcon, atsList);
    }
    // getResourceName yields the full package:type/entry form. The message therefore identifies
    // the missing child by its resource name, for example the atsList entry when only the list is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.activity_faq_manager to typed references. inflate builds the view tree and hands
 * its root to bind. bind finds the Toolbar and the RecyclerView by ID and packs them, with the
 * LinearLayout root, into an object whose fields never change. getRoot returns the whole tree,
 * while afqToolbar and afqRv give the two children without further lookups.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ActivityFaqManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar afqToolbar;

  @NonNull
  public final RecyclerView afqRv;

  private ActivityFaqManagerBinding(@NonNull LinearLayout rootView, @NonNull Toolbar afqToolbar, @NonNull RecyclerView afqRv) {
    this.rootView = rootView;
    this.afqToolbar = afqToolbar;
    this.afqRv = afqRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so parent only supplies layout parameters and
    // the addView below is the single attach. attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_faq_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqManagerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing ID, which the
    // code after the block turns into a resource name.
    missingId: {
      id = R.id.afqToolbar;
      Toolbar afqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (afqToolbar == null) {
        break missingId;
      }

      id = R.id.afqRv;
      RecyclerView afqRv = ViewBindings.findChildViewById(rootView, id);
      if (afqRv == null) {
        break missingId;
      }

      return new ActivityFaqManagerBinding((LinearLayout) rootView, afqToolbar, afqRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps a list item layout whose root is a ConstraintLayout and keeps direct
 * references to seven of its child views: four ImageViews and three TextViews. Both inflate
 * overloads lead into bind. bind looks up each child by id in a fixed order and builds the object
 * only when all seven are found, so every public field is non-null once an instance exists. The
 * first missing view stops the lookup, and a NullPointerException naming its id is thrown.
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

/**
 * The constructor is private, so bind is the only way to obtain an instance.
 */
public final class ListHomeProgramsStretchItemBinding implements ViewBinding {
  /**
   * The view that was passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pr3Hard;

  @NonNull
  public final ImageView pr3I;

  @NonNull
  public final ImageView pr3Lock;

  @NonNull
  public final TextView pr3Status;

  @NonNull
  public final ImageView pr3StatusCheck;

  @NonNull
  public final TextView pr3T;

  @NonNull
  public final TextView pr3Time;
  /**
   * Stores views that bind has already found and cast; it does no lookups of its own.
   */
  private ListHomeProgramsStretchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pr3Hard, @NonNull ImageView pr3I, @NonNull ImageView pr3Lock, @NonNull TextView pr3Status,
      @NonNull ImageView pr3StatusCheck, @NonNull TextView pr3T, @NonNull TextView pr3Time) {
    this.rootView = rootView;
    this.pr3Hard = pr3Hard;
    this.pr3I = pr3I;
    this.pr3Lock = pr3Lock;
    this.pr3Status = pr3Status;
    this.pr3StatusCheck = pr3StatusCheck;
    this.pr3T = pr3T;
    this.pr3Time = pr3Time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object the caller inflated or passed to bind.
    return rootView;
  }

  @NonNull
  public static ListHomeProgramsStretchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout parameters come from the
    // layout file alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHomeProgramsStretchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that fit it. Attaching is
    // left false here and done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_home_programs_stretch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHomeProgramsStretchItemBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so after a break it still names the one
    // that was not found.
    int id;
    // A break out of this block skips the constructor and falls through to the exception below.
    missingId: {
      id = R.id.pr3Hard;
      ImageView pr3Hard = ViewBindings.findChildViewById(rootView, id);
      if (pr3Hard == null) {
        break missingId;
      }

      id = R.id.pr3I;
      ImageView pr3I = ViewBindings.findChildViewById(rootView, id);
      if (pr3I == null) {
        break missingId;
      }

      id = R.id.pr3Lock;
      ImageView pr3Lock = ViewBindings.findChildViewById(rootView, id);
      if (pr3Lock == null) {
        break missingId;
      }

      id = R.id.pr3Status;
      TextView pr3Status = ViewBindings.findChildViewById(rootView, id);
      if (pr3Status == null) {
        break missingId;
      }

      id = R.id.pr3StatusCheck;
      ImageView pr3StatusCheck = ViewBindings.findChildViewById(rootView, id);
      if (pr3StatusCheck == null) {
        break missingId;
      }

      id = R.id.pr3T;
      TextView pr3T = ViewBindings.findChildViewById(rootView, id);
      if (pr3T == null) {
        break missingId;
      }

      id = R.id.pr3Time;
      TextView pr3Time = ViewBindings.findChildViewById(rootView, id);
      if (pr3Time == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ListHomeProgramsStretchItemBinding((ConstraintLayout) rootView, pr3Hard,
          pr3I, pr3Lock, pr3Status, pr3StatusCheck, pr3T, pr3Time);
    }
    // getResourceName turns the numeric id into its full resource name; for example, if pr3Time
    // was the first view not found, its entry goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds list_notifications_footer, a ConstraintLayout with an icon and a name text. bind looks up
 * only the icon and the name. lnfParent is not searched for; it is the root view itself, so
 * rootView and lnfParent always refer to the same object. inflate creates the tree and delegates
 * to bind.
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

public final class ListNotificationsFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lnfIcon;

  @NonNull
  public final TextView lnfName;

  /**
   * Same ConstraintLayout as rootView, exposed under its own id name.
   */
  @NonNull
  public final ConstraintLayout lnfParent;

  private ListNotificationsFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lnfIcon, @NonNull TextView lnfName,
      @NonNull ConstraintLayout lnfParent) {
    this.rootView = rootView;
    this.lnfIcon = lnfIcon;
    this.lnfName = lnfName;
    this.lnfParent = lnfParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNotificationsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNotificationsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the footer root itself; attaching by hand afterwards requires
    // parent non-null.
    View root = inflater.inflate(R.layout.list_notifications_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNotificationsFooterBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error message.
    int id;
    // Two lookups; a miss leaves id at lnfIcon or lnfName, whichever failed first.
    missingId: {
      id = R.id.lnfIcon;
      ImageView lnfIcon = ViewBindings.findChildViewById(rootView, id);
      if (lnfIcon == null) {
        break missingId;
      }

      id = R.id.lnfName;
      TextView lnfName = ViewBindings.findChildViewById(rootView, id);
      if (lnfName == null) {
        break missingId;
      }

      // The root is reused here instead of looked up, so the missing-view error can never name
      // lnfParent.
      ConstraintLayout lnfParent = (ConstraintLayout) rootView;

      return new ListNotificationsFooterBinding((ConstraintLayout) rootView, lnfIcon, lnfName,
          lnfParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

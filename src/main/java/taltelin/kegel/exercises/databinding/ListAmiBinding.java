/*
 * Binds the list_ami row: a LinearLayout root holding an icon and two text views. inflate builds
 * the tree and passes it to bind, which finds lamiIcon, lamiText and lamiTitle by id in that
 * order. bind throws a NullPointerException naming the first one absent; otherwise it builds the
 * binding. The root has no named field, so callers reach it only through getRoot().
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ListAmiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lamiIcon;

  @NonNull
  public final TextView lamiText;

  @NonNull
  public final TextView lamiTitle;

  private ListAmiBinding(@NonNull LinearLayout rootView, @NonNull ImageView lamiIcon,
      @NonNull TextView lamiText, @NonNull TextView lamiTitle) {
    this.rootView = rootView;
    this.lamiIcon = lamiIcon;
    this.lamiText = lamiText;
    this.lamiTitle = lamiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAmiBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent LayoutParams applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams here; when attachToParent is true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.list_ami, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAmiBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    // Breaking out leaves id on the failed lookup, so if lamiText is missing the message names
    // lamiText and lamiTitle is never searched.
    missingId: {
      id = R.id.lamiIcon;
      ImageView lamiIcon = ViewBindings.findChildViewById(rootView, id);
      if (lamiIcon == null) {
        break missingId;
      }

      id = R.id.lamiText;
      TextView lamiText = ViewBindings.findChildViewById(rootView, id);
      if (lamiText == null) {
        break missingId;
      }

      id = R.id.lamiTitle;
      TextView lamiTitle = ViewBindings.findChildViewById(rootView, id);
      if (lamiTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, but only after
      // all three children were found.
      return new ListAmiBinding((LinearLayout) rootView, lamiIcon, lamiText, lamiTitle);
    }
    // Reached only via a break; converts the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

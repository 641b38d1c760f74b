/*
 * Binds the info_page_vp layout, whose root is a ConstraintLayout, to its icon ImageView and two
 * TextViews. inflate creates the tree and forwards it to bind. bind searches for all three
 * children and builds the binding only when each exists, so every public field is non-null.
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

public final class InfoPageVpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aipIcon;

  @NonNull
  public final TextView aipText;

  @NonNull
  public final TextView aipTitle;

  private InfoPageVpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aipIcon,
      @NonNull TextView aipText, @NonNull TextView aipTitle) {
    this.rootView = rootView;
    this.aipIcon = aipIcon;
    this.aipText = aipText;
    this.aipTitle = aipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPageVpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root comes back detached, and the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPageVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching here would return the parent, and
    // bind would receive the parent instead.
    View root = inflater.inflate(R.layout.info_page_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPageVpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go aipIcon, aipText, aipTitle; each assigns id first, so a failed lookup leaves id
    // on that view for the error message.
    missingId: {
      id = R.id.aipIcon;
      ImageView aipIcon = ViewBindings.findChildViewById(rootView, id);
      if (aipIcon == null) {
        break missingId;
      }

      id = R.id.aipText;
      TextView aipText = ViewBindings.findChildViewById(rootView, id);
      if (aipText == null) {
        break missingId;
      }

      id = R.id.aipTitle;
      TextView aipTitle = ViewBindings.findChildViewById(rootView, id);
      if (aipTitle == null) {
        break missingId;
      }

      return new InfoPageVpBinding((ConstraintLayout) rootView, aipIcon, aipText, aipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name from getResourceName, for example
    // taltelin.kegel.exercises:id/aipText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

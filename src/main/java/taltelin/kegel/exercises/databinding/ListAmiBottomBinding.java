/*
 * Binds the list_ami_bottom layout, a LinearLayout holding one Button. inflate creates the tree
 * and calls bind. With a single child, bind needs no labeled block: it looks up lamiBecome
 * directly, throws a NullPointerException with that id's resource name if it is absent, and
 * otherwise returns a binding holding the root and the button.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ListAmiBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button lamiBecome;

  private ListAmiBottomBinding(@NonNull LinearLayout rootView, @NonNull Button lamiBecome) {
    this.rootView = rootView;
    this.lamiBecome = lamiBecome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAmiBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no container LayoutParams, and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAmiBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives LayoutParams only; attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_ami_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAmiBottomBinding bind(@NonNull View rootView) {
    Button lamiBecome = ViewBindings.findChildViewById(rootView, R.id.lamiBecome);
    if (lamiBecome == null) {
      // The id is known here, so R.id.lamiBecome is named directly instead of being tracked in a
      // variable.
      String missingId = rootView.getResources().getResourceName(R.id.lamiBecome);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs after the button check, so a missing button is reported before a wrong
    // root type would be.
    return new ListAmiBottomBinding((LinearLayout) rootView, lamiBecome);
  }
}

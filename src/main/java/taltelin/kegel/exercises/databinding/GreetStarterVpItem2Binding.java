/*
 * Binds the greet_starter_vp_item2 layout, whose root is a LinearLayout, to typed fields for its
 * three MaterialTextView children. Both inflate overloads end in bind, and bind can also be called
 * directly on a view that is already inflated. bind looks up each child by id in turn and throws
 * with the resource name of the first child it cannot find.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import taltelin.kegel.exercises.R;

public final class GreetStarterVpItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView gstiItem1;

  @NonNull
  public final MaterialTextView gstiItem2;

  @NonNull
  public final MaterialTextView gstiItem3;

  private GreetStarterVpItem2Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView gstiItem1, @NonNull MaterialTextView gstiItem2,
      @NonNull MaterialTextView gstiItem3) {
    this.rootView = rootView;
    this.gstiItem1 = gstiItem1;
    this.gstiItem2 = gstiItem2;
    this.gstiItem3 = gstiItem3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreetStarterVpItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root view is returned on its own, and the caller is
    // left to add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreetStarterVpItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The view is added with addView only when asked, so parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.greet_starter_vp_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreetStarterVpItem2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Any missing child breaks out of this labelled block to the error path below it. The return
    // inside the block is reached only when all three lookups succeed.
    missingId: {
      id = R.id.gstiItem1;
      MaterialTextView gstiItem1 = ViewBindings.findChildViewById(rootView, id);
      if (gstiItem1 == null) {
        break missingId;
      }

      id = R.id.gstiItem2;
      MaterialTextView gstiItem2 = ViewBindings.findChildViewById(rootView, id);
      if (gstiItem2 == null) {
        break missingId;
      }

      id = R.id.gstiItem3;
      MaterialTextView gstiItem3 = ViewBindings.findChildViewById(rootView, id);
      if (gstiItem3 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new GreetStarterVpItem2Binding((LinearLayout) rootView, gstiItem1, gstiItem2,
          gstiItem3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the full resource name to the fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

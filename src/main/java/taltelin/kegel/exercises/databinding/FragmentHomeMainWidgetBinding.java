/*
 * Wraps one inflated widget layout whose root is a LinearLayout and hands out typed references to
 * five views inside it, so callers skip repeated id lookups. Either inflate overload loads the
 * layout and passes the new root to bind, which resolves every required view once and builds the
 * holder. bind can also be called directly on a view tree inflated elsewhere. Each reference is
 * final and points into the same tree that getRoot returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class FragmentHomeMainWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fhmWidgetClose;

  @NonNull
  public final ImageView fhmWidgetIcon;

  @NonNull
  public final ConstraintLayout fhmWidgetParent;

  @NonNull
  public final TextView fhmWidgetText;

  @NonNull
  public final TextView fhmWidgetTitle;

  /**
   * Private, so instances only come from bind, which passes only views it has already found.
   */
  private FragmentHomeMainWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fhmWidgetClose, @NonNull ImageView fhmWidgetIcon,
      @NonNull ConstraintLayout fhmWidgetParent, @NonNull TextView fhmWidgetText,
      @NonNull TextView fhmWidgetTitle) {
    this.rootView = rootView;
    this.fhmWidgetClose = fhmWidgetClose;
    this.fhmWidgetIcon = fhmWidgetIcon;
    this.fhmWidgetParent = fhmWidgetParent;
    this.fhmWidgetText = fhmWidgetText;
    this.fhmWidgetTitle = fhmWidgetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params from the XML are not applied and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so parent only supplies layout params and attaching happens below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home_main_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the first missing view,
      // checked in this order.
      id = R.id.fhmWidgetClose;
      ImageView fhmWidgetClose = ViewBindings.findChildViewById(rootView, id);
      if (fhmWidgetClose == null) {
        break missingId;
      }

      id = R.id.fhmWidgetIcon;
      ImageView fhmWidgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (fhmWidgetIcon == null) {
        break missingId;
      }

      id = R.id.fhmWidgetParent;
      ConstraintLayout fhmWidgetParent = ViewBindings.findChildViewById(rootView, id);
      if (fhmWidgetParent == null) {
        break missingId;
      }

      id = R.id.fhmWidgetText;
      TextView fhmWidgetText = ViewBindings.findChildViewById(rootView, id);
      if (fhmWidgetText == null) {
        break missingId;
      }

      id = R.id.fhmWidgetTitle;
      TextView fhmWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (fhmWidgetTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given tree's root is not a LinearLayout.
      return new FragmentHomeMainWidgetBinding((LinearLayout) rootView, fhmWidgetClose,
          fhmWidgetIcon, fhmWidgetParent, fhmWidgetText, fhmWidgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

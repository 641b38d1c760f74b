/*
 * Binds the six required views of R.layout.activity_notifications, among them a
 * FloatingActionButton, a ListView and a MaterialToolbar, to final fields under a ConstraintLayout
 * root. inflate builds the layout and passes its root to bind. bind looks up the IDs in order and
 * returns a binding only if each one is present; otherwise it throws, naming the first absent ID.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import taltelin.kegel.exercises.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind casts the supplied root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton anAdd;

  @NonNull
  public final ListView anList;

  @NonNull
  public final LinearLayout anND;

  @NonNull
  public final ImageView anNDIcon;

  @NonNull
  public final AppBarLayout anoAppBar;

  @NonNull
  public final MaterialToolbar anoToolbar;

  /**
   * Private, and reached only from bind after all six lookups succeed.
   */
  private ActivityNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton anAdd, @NonNull ListView anList, @NonNull LinearLayout anND,
      @NonNull ImageView anNDIcon, @NonNull AppBarLayout anoAppBar,
      @NonNull MaterialToolbar anoToolbar) {
    this.rootView = rootView;
    this.anAdd = anAdd;
    this.anList = anList;
    this.anND = anND;
    this.anNDIcon = anNDIcon;
    this.anoAppBar = anoAppBar;
    this.anoToolbar = anoToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the layout's own root is returned; when attachToParent is true it is
    // added to parent by hand, which then must not be null.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from anAdd to anoToolbar; if anAdd is found and anList is not, id holds
    // R.id.anList when the block breaks.
    missingId: {
      id = R.id.anAdd;
      FloatingActionButton anAdd = ViewBindings.findChildViewById(rootView, id);
      if (anAdd == null) {
        break missingId;
      }

      id = R.id.anList;
      ListView anList = ViewBindings.findChildViewById(rootView, id);
      if (anList == null) {
        break missingId;
      }

      id = R.id.anND;
      LinearLayout anND = ViewBindings.findChildViewById(rootView, id);
      if (anND == null) {
        break missingId;
      }

      id = R.id.anNDIcon;
      ImageView anNDIcon = ViewBindings.findChildViewById(rootView, id);
      if (anNDIcon == null) {
        break missingId;
      }

      id = R.id.anoAppBar;
      AppBarLayout anoAppBar = ViewBindings.findChildViewById(rootView, id);
      if (anoAppBar == null) {
        break missingId;
      }

      id = R.id.anoToolbar;
      MaterialToolbar anoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (anoToolbar == null) {
        break missingId;
      }

      // A root view that is not a ConstraintLayout throws ClassCastException here, after every ID
      // has been found.
      return new ActivityNotificationsBinding((ConstraintLayout) rootView, anAdd, anList, anND,
          anNDIcon, anoAppBar, anoToolbar);
    }
    // Converts the ID saved at the break into its resource name for the message, so the exception
    // names the missing view and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

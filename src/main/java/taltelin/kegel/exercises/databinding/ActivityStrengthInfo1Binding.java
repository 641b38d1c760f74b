/*
 * Wraps R.layout.activity_strength_info1, whose root must be a ConstraintLayout. It exposes the
 * app bar, toolbar, continue button and ViewPager2 found under that root. inflate creates the tree
 * and hands it to bind, which checks the four ids in order and throws, naming the first one that
 * is missing. A caller that already has the inflated view can call bind directly and get the same
 * result.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.kegel.exercises.R;

public final class ActivityStrengthInfo1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout asi1Appbar;

  @NonNull
  public final Button asi1Continue;

  @NonNull
  public final MaterialToolbar asi1Toolbar;

  @NonNull
  public final ViewPager2 asi1VP;

  private ActivityStrengthInfo1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout asi1Appbar, @NonNull Button asi1Continue,
      @NonNull MaterialToolbar asi1Toolbar, @NonNull ViewPager2 asi1VP) {
    this.rootView = rootView;
    this.asi1Appbar = asi1Appbar;
    this.asi1Continue = asi1Continue;
    this.asi1Toolbar = asi1Toolbar;
    this.asi1VP = asi1VP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrengthInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the new root stays detached until the
    // caller adds it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrengthInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, because with attachToRoot true it would return parent
    // instead of the layout root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_strength_info1, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrengthInfo1Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's id.
    int id;
    // Four lookups guard the constructor; if asi1Toolbar is missing, id still holds
    // R.id.asi1Toolbar when the break lands below.
    missingId: {
      id = R.id.asi1Appbar;
      AppBarLayout asi1Appbar = ViewBindings.findChildViewById(rootView, id);
      if (asi1Appbar == null) {
        break missingId;
      }

      id = R.id.asi1Continue;
      Button asi1Continue = ViewBindings.findChildViewById(rootView, id);
      if (asi1Continue == null) {
        break missingId;
      }

      id = R.id.asi1Toolbar;
      MaterialToolbar asi1Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (asi1Toolbar == null) {
        break missingId;
      }

      id = R.id.asi1VP;
      ViewPager2 asi1VP = ViewBindings.findChildViewById(rootView, id);
      if (asi1VP == null) {
        break missingId;
      }

      // Cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all ids resolve.
      return new ActivityStrengthInfo1Binding((ConstraintLayout) rootView, asi1Appbar, asi1Continue,
          asi1Toolbar, asi1VP);
    }
    // The block ends in return, so control only gets here after a failed lookup; the message
    // carries the resolved resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the views of the activity_main layout: a bottom navigation view,
 * a fragment container, and a toolbar inside an AppBarLayout. Both inflate overloads go through
 * bind, which checks for all four views before constructing the instance. getRoot returns the
 * top-level LinearLayout.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import taltelin.kegel.exercises.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView amNavView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarL;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView amNavView, @NonNull FragmentContainerView navHostFragment,
      @NonNull MaterialToolbar toolbar, @NonNull AppBarLayout toolbarL) {
    this.rootView = rootView;
    this.amNavView = amNavView;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
    this.toolbarL = toolbarL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the inflated layout itself. bind needs this
    // so that its LinearLayout cast applies to the layout root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.amNavView;
      BottomNavigationView amNavView = ViewBindings.findChildViewById(rootView, id);
      if (amNavView == null) {
        break missingId;
      }

      // This id's resource name, nav_host_fragment, differs from its field name, so error messages
      // show nav_host_fragment, not navHostFragment.
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarL;
      AppBarLayout toolbarL = ViewBindings.findChildViewById(rootView, id);
      if (toolbarL == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, amNavView, navHostFragment, toolbar,
          toolbarL);
    }
    // The failing id, kept from the last assignment before the break, is turned into its
    // package:id/entry name, for example ending in id/toolbarL if only the app bar layout is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

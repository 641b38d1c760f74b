/*
 * Gives typed, non-null access to the views of the activity_history layout. Both inflate overloads
 * inflate that layout and end in bind, which looks up the app bar, toolbar, bottom navigation bar
 * and fragment container by resource id. It builds the instance only when all four exist. getRoot
 * then hands back the top-level ConstraintLayout to use as the activity's content view.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import taltelin.kegel.exercises.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ahiAppBar;

  @NonNull
  public final MaterialToolbar ahiToolbar;

  @NonNull
  public final BottomNavigationView alBar;

  @NonNull
  public final FragmentContainerView alFragment;

  private ActivityHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ahiAppBar, @NonNull MaterialToolbar ahiToolbar,
      @NonNull BottomNavigationView alBar, @NonNull FragmentContainerView alFragment) {
    this.rootView = rootView;
    this.ahiAppBar = ahiAppBar;
    this.ahiToolbar = ahiToolbar;
    this.alBar = alBar;
    this.alFragment = alFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, while
    // attachToRoot stays false. Attaching happens on the next lines, and with attachToParent true
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id still holding the resource id that was
    // not found. Lookups run in field order, so when several views are missing only the first one
    // checked is reported.
    missingId: {
      id = R.id.ahiAppBar;
      AppBarLayout ahiAppBar = ViewBindings.findChildViewById(rootView, id);
      if (ahiAppBar == null) {
        break missingId;
      }

      id = R.id.ahiToolbar;
      MaterialToolbar ahiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ahiToolbar == null) {
        break missingId;
      }

      id = R.id.alBar;
      BottomNavigationView alBar = ViewBindings.findChildViewById(rootView, id);
      if (alBar == null) {
        break missingId;
      }

      id = R.id.alFragment;
      FragmentContainerView alFragment = ViewBindings.findChildViewById(rootView, id);
      if (alFragment == null) {
        break missingId;
      }

      return new ActivityHistoryBinding((ConstraintLayout) rootView, ahiAppBar, ahiToolbar, alBar,
          alFragment);
    }
    // Converts the id to its full name of the form package:id/entry, so a missing toolbar yields a
    // message ending in id/ahiToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_strength_info2 layout: a ConstraintLayout root with an AppBarLayout, a Button
 * and a MaterialToolbar found by id under it. inflate builds the tree, attaches it only on
 * request, and hands it to bind. bind looks up asi2Appbar, asi2Continue and asi2Toolbar in that
 * order and returns a binding only when all three exist. On the first absent view it throws a
 * NullPointerException naming that id.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.kegel.exercises.R;

public final class ActivityStrengthInfo2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout asi2Appbar;

  @NonNull
  public final Button asi2Continue;

  @NonNull
  public final MaterialToolbar asi2Toolbar;

  /**
   * Private and called only from bind, so all three child fields are non-null whenever a binding
   * exists.
   */
  private ActivityStrengthInfo2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout asi2Appbar, @NonNull Button asi2Continue,
      @NonNull MaterialToolbar asi2Toolbar) {
    this.rootView = rootView;
    this.asi2Appbar = asi2Appbar;
    this.asi2Continue = asi2Continue;
    this.asi2Toolbar = asi2Toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrengthInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrengthInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent but does not attach; attaching happens only
    // through the addView below.
    View root = inflater.inflate(R.layout.activity_strength_info2, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrengthInfo2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.asi2Appbar;
      AppBarLayout asi2Appbar = ViewBindings.findChildViewById(rootView, id);
      if (asi2Appbar == null) {
        break missingId;
      }

      id = R.id.asi2Continue;
      Button asi2Continue = ViewBindings.findChildViewById(rootView, id);
      if (asi2Continue == null) {
        break missingId;
      }

      id = R.id.asi2Toolbar;
      // The search descends through nested views, so the toolbar is found at any depth below the
      // root. If it is absent, id is R.id.asi2Toolbar at the break, and the message names it even
      // though the other two views were found.
      MaterialToolbar asi2Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (asi2Toolbar == null) {
        break missingId;
      }

      // The cast of rootView requires a ConstraintLayout root; another class throws
      // ClassCastException here.
      return new ActivityStrengthInfo2Binding((ConstraintLayout) rootView, asi2Appbar, asi2Continue,
          asi2Toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

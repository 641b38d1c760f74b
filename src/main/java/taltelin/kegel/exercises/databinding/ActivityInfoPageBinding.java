/*
 * Gives typed, non-null access to the views of the activity_info_page layout: an app bar with
 * toolbar, a button, a counter TextView and a ViewPager2. Both inflate overloads end in bind,
 * which checks that all five views exist before constructing the immutable instance. getRoot
 * returns the layout's top ConstraintLayout.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.kegel.exercises.R;

public final class ActivityInfoPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout aipAppBar;

  @NonNull
  public final Button aipButton;

  @NonNull
  public final TextView aipCounter;

  @NonNull
  public final MaterialToolbar aipToolbar;

  @NonNull
  public final ViewPager2 aipVP;

  private ActivityInfoPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout aipAppBar, @NonNull Button aipButton, @NonNull TextView aipCounter,
      @NonNull MaterialToolbar aipToolbar, @NonNull ViewPager2 aipVP) {
    this.rootView = rootView;
    this.aipAppBar = aipAppBar;
    this.aipButton = aipButton;
    this.aipCounter = aipCounter;
    this.aipToolbar = aipToolbar;
    this.aipVP = aipVP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately means bind always receives
    // the inflated layout itself, never the parent. That keeps the ConstraintLayout cast in bind
    // valid.
    View root = inflater.inflate(R.layout.activity_info_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is declared outside the labeled block so that, after a break, the error path
    // below can still read which lookup failed.
    missingId: {
      id = R.id.aipAppBar;
      AppBarLayout aipAppBar = ViewBindings.findChildViewById(rootView, id);
      if (aipAppBar == null) {
        break missingId;
      }

      id = R.id.aipButton;
      Button aipButton = ViewBindings.findChildViewById(rootView, id);
      if (aipButton == null) {
        break missingId;
      }

      id = R.id.aipCounter;
      TextView aipCounter = ViewBindings.findChildViewById(rootView, id);
      if (aipCounter == null) {
        break missingId;
      }

      id = R.id.aipToolbar;
      MaterialToolbar aipToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aipToolbar == null) {
        break missingId;
      }

      id = R.id.aipVP;
      ViewPager2 aipVP = ViewBindings.findChildViewById(rootView, id);
      if (aipVP == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's root ConstraintLayout. Passing any other view
      // type to bind throws ClassCastException here, after the lookups have already succeeded.
      return new ActivityInfoPageBinding((ConstraintLayout) rootView, aipAppBar, aipButton,
          aipCounter, aipToolbar, aipVP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:id/entry form, so a missing pager is reported with a
    // message ending in id/aipVP.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

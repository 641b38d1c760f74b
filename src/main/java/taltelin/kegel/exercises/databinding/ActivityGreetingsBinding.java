/*
 * Wraps the activity_greetings layout. inflate builds it and passes the root to bind, which looks
 * up an ImageButton, a Button, a ViewPager2, an ObProgress and a TextView by ID, in that order.
 * bind returns an instance holding all five, or throws naming the first missing ID. Only
 * references are kept; no pager adapter, listener or progress value is set here.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import taltelin.kegel.exercises.R;
import taltelin.kegel.exercises.classes.progress.ObProgress;

public final class ActivityGreetingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton agBack;

  @NonNull
  public final Button agNext;

  @NonNull
  public final ViewPager2 agPager;

  /**
   * ObProgress is a view class from taltelin.kegel.exercises.classes.progress. bind accepts the
   * view under agProgress only if it has that class or a subclass.
   */
  @NonNull
  public final ObProgress agProgress;

  @NonNull
  public final TextView agProgressName;

  /**
   * agBack is an ImageButton while agNext is a Button, so the two are not interchangeable in the
   * layout; each ID must carry its declared type.
   */
  private ActivityGreetingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton agBack,
      @NonNull Button agNext, @NonNull ViewPager2 agPager, @NonNull ObProgress agProgress,
      @NonNull TextView agProgressName) {
    this.rootView = rootView;
    this.agBack = agBack;
    this.agNext = agNext;
    this.agPager = agPager;
    this.agProgress = agProgress;
    this.agProgressName = agProgressName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind searches this layout's root, not the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_greetings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetingsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so the exception below names the first view not found.
      id = R.id.agBack;
      ImageButton agBack = ViewBindings.findChildViewById(rootView, id);
      if (agBack == null) {
        break missingId;
      }

      id = R.id.agNext;
      Button agNext = ViewBindings.findChildViewById(rootView, id);
      if (agNext == null) {
        break missingId;
      }

      id = R.id.agPager;
      ViewPager2 agPager = ViewBindings.findChildViewById(rootView, id);
      if (agPager == null) {
        break missingId;
      }

      id = R.id.agProgress;
      // A view of a different class under agProgress fails this assignment with
      // ClassCastException, not with the missing-view error.
      ObProgress agProgress = ViewBindings.findChildViewById(rootView, id);
      if (agProgress == null) {
        break missingId;
      }

      id = R.id.agProgressName;
      TextView agProgressName = ViewBindings.findChildViewById(rootView, id);
      if (agProgressName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found, so a root of
      // another type fails here with ClassCastException.
      return new ActivityGreetingsBinding((ConstraintLayout) rootView, agBack, agNext, agPager,
          agProgress, agProgressName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise: callers get either all five
    // views or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

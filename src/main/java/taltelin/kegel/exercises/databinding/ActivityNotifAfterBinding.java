/*
 * Holds typed references to the views of the activity_notif_after layout, so callers can reach
 * them without repeated lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and hands its root to bind, or by calling bind directly on a root that is
 * already inflated. bind finds every required child by id, in a fixed order, and builds the object
 * only when all of them are present. Otherwise it throws, naming the first id it could not find.
 * Once built, every field points at a view inside the tree returned by getRoot, and no field is
 * ever reassigned.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.kegel.exercises.R;

/**
 * The constructor is private and is called only from bind, so every instance has passed the full
 * set of lookups and stays unchanged afterwards.
 */
public final class ActivityNotifAfterBinding implements ViewBinding {
  /**
   * The view passed to bind, stored after the cast to ConstraintLayout; getRoot returns this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final, and bind never passes null for one, so callers can use these
   * fields without null checks.
   */
  @NonNull
  public final ImageView aNotifAfterImg;

  @NonNull
  public final ConstraintLayout aNotifAfterL1;

  @NonNull
  public final TextView aNotifAfterL1Text;

  @NonNull
  public final ImageView aNotifAfterL1c;

  @NonNull
  public final ConstraintLayout aNotifAfterL2;

  @NonNull
  public final TextView aNotifAfterL2Text;

  @NonNull
  public final ImageView aNotifAfterL2c;

  @NonNull
  public final ConstraintLayout aNotifAfterL3;

  @NonNull
  public final TextView aNotifAfterL3Text;

  @NonNull
  public final ImageView aNotifAfterL3c;

  @NonNull
  public final ConstraintLayout aNotifAfterL4;

  @NonNull
  public final TextView aNotifAfterL4TextTime;

  @NonNull
  public final ImageView aNotifAfterL4c;

  @NonNull
  public final Button aNotifAfterNext;

  @NonNull
  public final TextView aNotifAfterNoReminders;

  @NonNull
  public final TextView aNotifAfterSubTitle;

  @NonNull
  public final TextView aNotifAfterTitle;

  @NonNull
  public final MaterialToolbar aNotifAfterToolbar;

  @NonNull
  public final AppBarLayout aNotifAfterToolbarL;

  /**
   * Stores the arguments in declaration order and checks nothing itself, so a view added to this
   * class must also be looked up in bind before it is passed here.
   */
  private ActivityNotifAfterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aNotifAfterImg, @NonNull ConstraintLayout aNotifAfterL1,
      @NonNull TextView aNotifAfterL1Text, @NonNull ImageView aNotifAfterL1c,
      @NonNull ConstraintLayout aNotifAfterL2, @NonNull TextView aNotifAfterL2Text,
      @NonNull ImageView aNotifAfterL2c, @NonNull ConstraintLayout aNotifAfterL3,
      @NonNull TextView aNotifAfterL3Text, @NonNull ImageView aNotifAfterL3c,
      @NonNull ConstraintLayout aNotifAfterL4, @NonNull TextView aNotifAfterL4TextTime,
      @NonNull ImageView aNotifAfterL4c, @NonNull Button aNotifAfterNext,
      @NonNull TextView aNotifAfterNoReminders, @NonNull TextView aNotifAfterSubTitle,
      @NonNull TextView aNotifAfterTitle, @NonNull MaterialToolbar aNotifAfterToolbar,
      @NonNull AppBarLayout aNotifAfterToolbarL) {
    this.rootView = rootView;
    this.aNotifAfterImg = aNotifAfterImg;
    this.aNotifAfterL1 = aNotifAfterL1;
    this.aNotifAfterL1Text = aNotifAfterL1Text;
    this.aNotifAfterL1c = aNotifAfterL1c;
    this.aNotifAfterL2 = aNotifAfterL2;
    this.aNotifAfterL2Text = aNotifAfterL2Text;
    this.aNotifAfterL2c = aNotifAfterL2c;
    this.aNotifAfterL3 = aNotifAfterL3;
    this.aNotifAfterL3Text = aNotifAfterL3Text;
    this.aNotifAfterL3c = aNotifAfterL3c;
    this.aNotifAfterL4 = aNotifAfterL4;
    this.aNotifAfterL4TextTime = aNotifAfterL4TextTime;
    this.aNotifAfterL4c = aNotifAfterL4c;
    this.aNotifAfterNext = aNotifAfterNext;
    this.aNotifAfterNoReminders = aNotifAfterNoReminders;
    this.aNotifAfterSubTitle = aNotifAfterSubTitle;
    this.aNotifAfterTitle = aNotifAfterTitle;
    this.aNotifAfterToolbar = aNotifAfterToolbar;
    this.aNotifAfterToolbarL = aNotifAfterToolbarL;
  }

  /**
   * Satisfies ViewBinding with the root captured in bind, declared as ConstraintLayout rather than
   * plain View so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false); with no parent, the inflater cannot build layout
   * parameters for the root from its XML attributes.
   */
  @NonNull
  public static ActivityNotifAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root itself rather than parent; a
    // non-null parent is still used to create the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_notif_after, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true, parent must be
    // non-null or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, such as one inflated elsewhere;
   * rootView itself must be a ConstraintLayout, or the cast before construction throws.
   */
  @NonNull
  public static ActivityNotifAfterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // The labeled block lets each failed lookup leave with break and skip the constructor call; id
    // still holds the failing id, which the code after the block turns into the message.
    missingId: {
      // The order of lookups decides which id is reported: if both aNotifAfterImg and
      // aNotifAfterNext are absent, only aNotifAfterImg is named.
      id = R.id.aNotifAfterImg;
      ImageView aNotifAfterImg = ViewBindings.findChildViewById(rootView, id);
      if (aNotifAfterImg == null) {
        break missingId;
      }

      id = R.id.aNotifAfterL1;
      ConstraintLayout aNotifAfterL1 = ViewBindings.findChildViewById(rootView, id);
      if (aNotifAfterL1 == null) {
        break missingId;
      }

      id = R.id.aNotifAfterL1Text;
      TextView aNotifAfterL1Text = ViewBindings.findChildViewById(rootView, id);
      if (aNotifAfterL1Text == null) {
        break missingId;
      }

      id = R.id.aNotifAfterL1c;
      ImageView aNotifAfterL1c = ViewBindings.findChildViewById(rootView, id);
      if (aNotifAfterL1c == null) {
        break missingId;
      }

      id = R.id.aNotifAfterL2;
      ConstraintLayout aNotifAfterL2 = ViewBindings.findChildViewById(rootView, id);
      if (aNotifAfterL2 == null) {
        break missingId;
      }

      id = R.id.aNotifAfterL2Text;
      TextView aNotifAfterL2Text = ViewBindings.findChildViewById(rootView, id);
      if (aNotifAfterL2Text == null) {
        break missingId;
      }

      id = R.id.aNotifAfterL2c;
      ImageView aNotifAfterL2c = ViewBindings.findChildViewById(rootView, id);
      if (aNotifAfterL2c == null) {
        break missingId;
      }

      id = R.id.aNotifAfterL3;
      ConstraintLayout aNotifAfterL3 = ViewBindings.findChildViewById(rootView, id);
      if (aNotifAfterL3 == null) {
        break missingId;
      }

      id = R.id.aNotifAfterL3Text;
      TextView aNotifAfterL3Text = ViewBindings.findChildViewById(rootView, id);
      if (aNotifAfterL3Text == null) {
        break missingId;
      }

      id = R.id.aNotifAfterL3c;
      ImageView aNotifAfterL3c = ViewBindings.findChildViewById(rootView, id);
      if (aNotifAfterL3c == null) {
        break missingId;
      }

      id = R.id.aNotifAfterL4;
      ConstraintLayout aNotifAfterL4 = ViewBindings.findChildViewById(rootView, id);
      if (aNotifAfterL4 == null) {
        break missingId;
      }

      id = R.id.aNotifAfterL4TextTime;
      TextView aNotifAfterL4TextTime = ViewBindings.findChildViewById(rootView, id);
      if (aNotifAfterL4TextTime == null) {
        break missingId;
      }

      id = R.id.aNotifAfterL4c;
      ImageView aNotifAfterL4c = ViewBindings.findChildViewById(rootView, id);
      if (aNotifAfterL4c == null) {
        break missingId;
      }

      id = R.id.aNotifAfterNext;
      Button aNotifAfterNext = ViewBindings.findChildViewById(rootView, id);
      if (aNotifAfterNext == null) {
        break missingId;
      }

      id = R.id.aNotifAfterNoReminders;
      TextView aNotifAfterNoReminders = ViewBindings.findChildViewById(rootView, id);
      if (aNotifAfterNoReminders == null) {
        break missingId;
      }

      id = R.id.aNotifAfterSubTitle;
      TextView aNotifAfterSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (aNotifAfterSubTitle == null) {
        break missingId;
      }

      id = R.id.aNotifAfterTitle;
      TextView aNotifAfterTitle = ViewBindings.findChildViewById(rootView, id);
      if (aNotifAfterTitle == null) {
        break missingId;
      }

      id = R.id.aNotifAfterToolbar;
      MaterialToolbar aNotifAfterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aNotifAfterToolbar == null) {
        break missingId;
      }

      id = R.id.aNotifAfterToolbarL;
      AppBarLayout aNotifAfterToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (aNotifAfterToolbarL == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the arguments must follow the
      // constructor's parameter order, because many share a type and a swap would still compile.
      return new ActivityNotifAfterBinding((ConstraintLayout) rootView, aNotifAfterImg,
          aNotifAfterL1, aNotifAfterL1Text, aNotifAfterL1c, aNotifAfterL2, aNotifAfterL2Text,
          aNotifAfterL2c, aNotifAfterL3, aNotifAfterL3Text, aNotifAfterL3c, aNotifAfterL4,
          aNotifAfterL4TextTime, aNotifAfterL4c, aNotifAfterNext, aNotifAfterNoReminders,
          aNotifAfterSubTitle, aNotifAfterTitle, aNotifAfterToolbar, aNotifAfterToolbarL);
    }
    // getResourceName returns the full package:id/name form, so the message reads like "Missing
    // required view with ID: <package>:id/aNotifAfterL2c"; an id with no resource entry makes this
    // call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a view fail when it is bound, rather than later when
    // a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_home layout, whose root is a NestedScrollView, to one typed final field per
 * required child view, so fragment code reaches those views without repeated findViewById calls.
 * inflate builds the view tree and hands its root to bind; callers that already hold an inflated
 * tree call bind directly. bind looks up 35 ids in a fixed order inside a labeled block and takes
 * the scroll view from the root itself. Only when every lookup has succeeded does it pass them all
 * to the private constructor. The first absent id ends the search and becomes the name in the
 * thrown exception.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.appodeal.ads.nativead.NativeAdViewNewsFeed;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import taltelin.kegel.exercises.R;
import taltelin.kegel.exercises.helpers.progress.DailyProgressBar;

/**
 * Instances are immutable holders: every field is final and set once by the private constructor,
 * so a binding keeps referring to the views of the tree it was built from.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView fdMeasAdd;

  /**
   * Native ad view from the ad library; bind requires it like every other child, so removing it
   * from fragment_home makes bind throw.
   */
  @NonNull
  public final NativeAdViewNewsFeed fhAds;

  @NonNull
  public final LinearLayout fhAdsL;

  @NonNull
  public final ConstraintLayout fhCal;

  /**
   * Barrier and Group are ConstraintLayout helpers that are views themselves, so they are looked
   * up and stored like any other child.
   */
  @NonNull
  public final Barrier fhCalBarrier;

  @NonNull
  public final MaterialCalendarView fhCalCal;

  @NonNull
  public final TextView fhCalComment;

  @NonNull
  public final TextView fhCalContinue;

  @NonNull
  public final ImageView fhCalContinueIcon;

  @NonNull
  public final TextView fhCalT;

  @NonNull
  public final TextView fhCalToday;

  /**
   * Typed as DailyProgressBar, so the view with this id in the layout must be of that class or
   * bind's assignment fails.
   */
  @NonNull
  public final DailyProgressBar fhCalTodayIcon;

  @NonNull
  public final TextView fhCalTodayT;

  @NonNull
  public final ImageView fhCalView;

  @NonNull
  public final ImageView fhCaltodayEdit;

  /**
   * No adapter is set here; a binding only locates views, and filling the pager is left to the
   * code that holds the binding.
   */
  @NonNull
  public final ViewPager fhDaysVP;

  @NonNull
  public final Barrier fhMeasBarrier;

  @NonNull
  public final ImageView fhMeasBg;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so hiding it hides
   * those views together.
   */
  @NonNull
  public final Group fhMeasGroup;

  @NonNull
  public final TextView fhMeasHistory;

  @NonNull
  public final ConstraintLayout fhMeasL;

  @NonNull
  public final LinearLayout fhMeasND;

  @NonNull
  public final ImageView fhMeasNDIcon;

  @NonNull
  public final TextView fhMeasParam1;

  @NonNull
  public final TextView fhMeasParam1T;

  @NonNull
  public final TextView fhMeasParam2;

  @NonNull
  public final TextView fhMeasParam2T;

  @NonNull
  public final TextView fhMeasT;

  @NonNull
  public final TextView fhMeasWeight;

  @NonNull
  public final ImageView fhMeasWeightIcon;

  @NonNull
  public final ConstraintLayout fhPersonal;

  @NonNull
  public final TextView fhPersonalS;

  @NonNull
  public final TextView fhPersonalT;

  /**
   * Not found by id: bind assigns the cast root here, so fhScroll and getRoot() are the same
   * object for every instance.
   */
  @NonNull
  public final NestedScrollView fhScroll;

  @NonNull
  public final ViewPager fhWeeksVP;

  @NonNull
  public final ImageView imageView13;

  /**
   * Private so that bind is the only way in; it stores the arguments as given and relies on bind
   * having ruled out null for each one.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull TextView fdMeasAdd,
      @NonNull NativeAdViewNewsFeed fhAds, @NonNull LinearLayout fhAdsL,
      @NonNull ConstraintLayout fhCal, @NonNull Barrier fhCalBarrier,
      @NonNull MaterialCalendarView fhCalCal, @NonNull TextView fhCalComment,
      @NonNull TextView fhCalContinue, @NonNull ImageView fhCalContinueIcon,
      @NonNull TextView fhCalT, @NonNull TextView fhCalToday, @NonNull DailyProgressBar fhCalTodayIcon,
      @NonNull TextView fhCalTodayT, @NonNull ImageView fhCalView, @NonNull ImageView fhCaltodayEdit,
      @NonNull ViewPager fhDaysVP, @NonNull Barrier fhMeasBarrier, @NonNull ImageView fhMeasBg,
      @NonNull Group fhMeasGroup, @NonNull TextView fhMeasHistory, @NonNull ConstraintLayout fhMeasL,
      @NonNull LinearLayout fhMeasND, @NonNull ImageView fhMeasNDIcon, @NonNull TextView fhMeasParam1,
      @NonNull TextView fhMeasParam1T, @NonNull TextView fhMeasParam2,
      @NonNull TextView fhMeasParam2T, @NonNull TextView fhMeasT, @NonNull TextView fhMeasWeight,
      @NonNull ImageView fhMeasWeightIcon, @NonNull ConstraintLayout fhPersonal,
      @NonNull TextView fhPersonalS, @NonNull TextView fhPersonalT,
      @NonNull NestedScrollView fhScroll, @NonNull ViewPager fhWeeksVP,
      @NonNull ImageView imageView13) {
    // Arguments are matched by position from bind's new call; swapping two arguments of the same
    // type there would still compile but would put views in the wrong fields.
    this.rootView = rootView;
    this.fdMeasAdd = fdMeasAdd;
    this.fhAds = fhAds;
    this.fhAdsL = fhAdsL;
    this.fhCal = fhCal;
    this.fhCalBarrier = fhCalBarrier;
    this.fhCalCal = fhCalCal;
    this.fhCalComment = fhCalComment;
    this.fhCalContinue = fhCalContinue;
    this.fhCalContinueIcon = fhCalContinueIcon;
    this.fhCalT = fhCalT;
    this.fhCalToday = fhCalToday;
    this.fhCalTodayIcon = fhCalTodayIcon;
    this.fhCalTodayT = fhCalTodayT;
    this.fhCalView = fhCalView;
    this.fhCaltodayEdit = fhCaltodayEdit;
    this.fhDaysVP = fhDaysVP;
    this.fhMeasBarrier = fhMeasBarrier;
    this.fhMeasBg = fhMeasBg;
    this.fhMeasGroup = fhMeasGroup;
    this.fhMeasHistory = fhMeasHistory;
    this.fhMeasL = fhMeasL;
    this.fhMeasND = fhMeasND;
    this.fhMeasNDIcon = fhMeasNDIcon;
    this.fhMeasParam1 = fhMeasParam1;
    this.fhMeasParam1T = fhMeasParam1T;
    this.fhMeasParam2 = fhMeasParam2;
    this.fhMeasParam2T = fhMeasParam2T;
    this.fhMeasT = fhMeasT;
    this.fhMeasWeight = fhMeasWeight;
    this.fhMeasWeightIcon = fhMeasWeightIcon;
    this.fhPersonal = fhPersonal;
    this.fhPersonalS = fhPersonalS;
    this.fhPersonalT = fhPersonalT;
    this.fhScroll = fhScroll;
    this.fhWeeksVP = fhWeeksVP;
    this.imageView13 = imageView13;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is inflated without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build layout params from
    // the parent yet keeps the root detached until the explicit addView below; the root stays
    // available for bind either way.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      // When attached here, the root already carries the layout params built from parent by the
      // inflate call above, so it lays out as if it had been inflated in place.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated fragment_home tree; findChildViewById searches the root's
   * descendants and not the root itself, which is why the root's own view is taken by cast rather
   * than by id.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for errors: if fhCal is missing, the three lookups before it succeed, id
      // becomes R.id.fhCal, the break fires and later ids are never checked, so only fhCal is
      // named even if others are also absent.
      id = R.id.fdMeasAdd;
      // findChildViewById is generic in its return type; a view with this id but of another class
      // makes this assignment throw ClassCastException, not the missing-view exception.
      TextView fdMeasAdd = ViewBindings.findChildViewById(rootView, id);
      if (fdMeasAdd == null) {
        break missingId;
      }

      id = R.id.fhAds;
      NativeAdViewNewsFeed fhAds = ViewBindings.findChildViewById(rootView, id);
      if (fhAds == null) {
        break missingId;
      }

      id = R.id.fhAdsL;
      LinearLayout fhAdsL = ViewBindings.findChildViewById(rootView, id);
      if (fhAdsL == null) {
        break missingId;
      }

      id = R.id.fhCal;
      ConstraintLayout fhCal = ViewBindings.findChildViewById(rootView, id);
      if (fhCal == null) {
        break missingId;
      }

      id = R.id.fhCalBarrier;
      Barrier fhCalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (fhCalBarrier == null) {
        break missingId;
      }

      id = R.id.fhCalCal;
      MaterialCalendarView fhCalCal = ViewBindings.findChildViewById(rootView, id);
      if (fhCalCal == null) {
        break missingId;
      }

      id = R.id.fhCalComment;
      TextView fhCalComment = ViewBindings.findChildViewById(rootView, id);
      if (fhCalComment == null) {
        break missingId;
      }

      id = R.id.fhCalContinue;
      TextView fhCalContinue = ViewBindings.findChildViewById(rootView, id);
      if (fhCalContinue == null) {
        break missingId;
      }

      id = R.id.fhCalContinueIcon;
      ImageView fhCalContinueIcon = ViewBindings.findChildViewById(rootView, id);
      if (fhCalContinueIcon == null) {
        break missingId;
      }

      id = R.id.fhCalT;
      TextView fhCalT = ViewBindings.findChildViewById(rootView, id);
      if (fhCalT == null) {
        break missingId;
      }

      id = R.id.fhCalToday;
      TextView fhCalToday = ViewBindings.findChildViewById(rootView, id);
      if (fhCalToday == null) {
        break missingId;
      }

      id = R.id.fhCalTodayIcon;
      DailyProgressBar fhCalTodayIcon = ViewBindings.findChildViewById(rootView, id);
      if (fhCalTodayIcon == null) {
        break missingId;
      }

      id = R.id.fhCalTodayT;
      TextView fhCalTodayT = ViewBindings.findChildViewById(rootView, id);
      if (fhCalTodayT == null) {
        break missingId;
      }

      id = R.id.fhCalView;
      ImageView fhCalView = ViewBindings.findChildViewById(rootView, id);
      if (fhCalView == null) {
        break missingId;
      }

      id = R.id.fhCaltodayEdit;
      ImageView fhCaltodayEdit = ViewBindings.findChildViewById(rootView, id);
      if (fhCaltodayEdit == null) {
        break missingId;
      }

      id = R.id.fhDaysVP;
      ViewPager fhDaysVP = ViewBindings.findChildViewById(rootView, id);
      if (fhDaysVP == null) {
        break missingId;
      }

      id = R.id.fhMeasBarrier;
      Barrier fhMeasBarrier = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasBarrier == null) {
        break missingId;
      }

      id = R.id.fhMeasBg;
      ImageView fhMeasBg = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasBg == null) {
        break missingId;
      }

      id = R.id.fhMeasGroup;
      Group fhMeasGroup = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasGroup == null) {
        break missingId;
      }

      id = R.id.fhMeasHistory;
      TextView fhMeasHistory = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasHistory == null) {
        break missingId;
      }

      id = R.id.fhMeasL;
      ConstraintLayout fhMeasL = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasL == null) {
        break missingId;
      }

      id = R.id.fhMeasND;
      LinearLayout fhMeasND = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasND == null) {
        break missingId;
      }

      id = R.id.fhMeasNDIcon;
      ImageView fhMeasNDIcon = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasNDIcon == null) {
        break missingId;
      }

      id = R.id.fhMeasParam1;
      TextView fhMeasParam1 = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasParam1 == null) {
        break missingId;
      }

      id = R.id.fhMeasParam1T;
      TextView fhMeasParam1T = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasParam1T == null) {
        break missingId;
      }

      id = R.id.fhMeasParam2;
      TextView fhMeasParam2 = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasParam2 == null) {
        break missingId;
      }

      id = R.id.fhMeasParam2T;
      TextView fhMeasParam2T = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasParam2T == null) {
        break missingId;
      }

      id = R.id.fhMeasT;
      TextView fhMeasT = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasT == null) {
        break missingId;
      }

      id = R.id.fhMeasWeight;
      TextView fhMeasWeight = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasWeight == null) {
        break missingId;
      }

      id = R.id.fhMeasWeightIcon;
      ImageView fhMeasWeightIcon = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasWeightIcon == null) {
        break missingId;
      }

      id = R.id.fhPersonal;
      ConstraintLayout fhPersonal = ViewBindings.findChildViewById(rootView, id);
      if (fhPersonal == null) {
        break missingId;
      }

      id = R.id.fhPersonalS;
      TextView fhPersonalS = ViewBindings.findChildViewById(rootView, id);
      if (fhPersonalS == null) {
        break missingId;
      }

      id = R.id.fhPersonalT;
      TextView fhPersonalT = ViewBindings.findChildViewById(rootView, id);
      if (fhPersonalT == null) {
        break missingId;
      }

      // No id is set for this step; a root that isn't a NestedScrollView fails here with
      // ClassCastException, while id still holds R.id.fhPersonalT from the previous lookup.
      NestedScrollView fhScroll = (NestedScrollView) rootView;

      id = R.id.fhWeeksVP;
      ViewPager fhWeeksVP = ViewBindings.findChildViewById(rootView, id);
      if (fhWeeksVP == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      // Reached only after all 35 lookups returned non-null; the root is cast again for the
      // rootView parameter and is also passed as fhScroll, so both fields share one object.
      return new FragmentHomeBinding((NestedScrollView) rootView, fdMeasAdd, fhAds, fhAdsL, fhCal,
          fhCalBarrier, fhCalCal, fhCalComment, fhCalContinue, fhCalContinueIcon, fhCalT,
          fhCalToday, fhCalTodayIcon, fhCalTodayT, fhCalView, fhCaltodayEdit, fhDaysVP,
          fhMeasBarrier, fhMeasBg, fhMeasGroup, fhMeasHistory, fhMeasL, fhMeasND, fhMeasNDIcon,
          fhMeasParam1, fhMeasParam1T, fhMeasParam2, fhMeasParam2T, fhMeasT, fhMeasWeight,
          fhMeasWeightIcon, fhPersonal, fhPersonalS, fhPersonalT, fhScroll, fhWeeksVP, imageView13);
    }
    // getResourceName gives "package:type/entry", for example
    // "taltelin.kegel.exercises:id/fhWeeksVP". The exception is NullPointerException even though
    // the cause is an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only when a lookup broke out of the labeled block; a normal return never reaches
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_breath_start layout. inflate builds the view tree from that layout and hands
 * its root to bind, which looks up every view the class exposes by ID, in a fixed order, and keeps
 * each one in a final public field. bind either returns a fully populated instance or throws, so a
 * caller never sees a partly filled binding, and the message names the first ID that could not be
 * found. After construction the instance holds only references and changes no view. getRoot
 * returns the top ConstraintLayout so the caller can place the whole tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.shawnlin.numberpicker.NumberPicker;

import taltelin.kegel.exercises.R;

/**
 * The class is final and its constructor private, so the static inflate and bind methods are the
 * only ways to get an instance; every field is final and set once there.
 */
public final class ActivityBreathStartBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it is given to
   * ConstraintLayout, so a layout whose root has another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container fields such as this one, absDiff, absStat and absTimeL are typed ConstraintLayout.
   * The views under those IDs must be ConstraintLayout or a subclass, or bind fails when it
   * assigns them.
   */
  @NonNull
  public final ConstraintLayout absAbout;

  /**
   * Holds the RecyclerView only. No adapter or layout manager is set by this class, so the caller
   * must attach them before any item can show.
   */
  @NonNull
  public final RecyclerView absAboutBenefits;

  @NonNull
  public final ImageView absAboutMore;

  @NonNull
  public final TextView absAboutText;

  @NonNull
  public final TextView absAboutTitle;

  @NonNull
  public final ConstraintLayout absDiff;

  /**
   * The circle images and their texts come in numbered pairs, 1 to 4, each under its own ID.
   * Renaming or removing one in the layout means changing the field, the constructor parameter and
   * the bind lookup together.
   */
  @NonNull
  public final ImageView absDiffCircle1;

  @NonNull
  public final TextView absDiffCircle1Text;

  @NonNull
  public final ImageView absDiffCircle2;

  @NonNull
  public final TextView absDiffCircle2Text;

  @NonNull
  public final ImageView absDiffCircle3;

  @NonNull
  public final TextView absDiffCircle3Text;

  @NonNull
  public final ImageView absDiffCircle4;

  @NonNull
  public final TextView absDiffCircle4Text;

  @NonNull
  public final TextView absDiffFrom;

  /**
   * Guideline fields give code access to the ConstraintLayout guidelines, so their position can be
   * changed at run time rather than only in the layout.
   */
  @NonNull
  public final Guideline absDiffGlPro;

  @NonNull
  public final TextView absDiffInc;

  @NonNull
  public final ImageView absDiffInfo;

  @NonNull
  public final TextView absDiffLevel;

  @NonNull
  public final ImageView absDiffLockIcon;

  /**
   * Typed as plain View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View absDiffLockL;

  /**
   * Material Slider; its range, step, value and listeners are all left to the caller, as this
   * class sets none of them.
   */
  @NonNull
  public final Slider absDiffSlider;

  @NonNull
  public final TextView absDiffTitle;

  /**
   * Each duration chip gets its own field, separate from absDurationChipGroup, so a caller can
   * address a chip directly without searching the group.
   */
  @NonNull
  public final Chip absDurationChip10;

  @NonNull
  public final Chip absDurationChip15;

  @NonNull
  public final Chip absDurationChip3;

  @NonNull
  public final ChipGroup absDurationChipGroup;

  @NonNull
  public final Chip absDurationChipOther;

  @NonNull
  public final ImageView absImg;

  @NonNull
  public final TextView absName;

  @NonNull
  public final TextView absName2;

  /**
   * Held so the caller can scroll it or listen to scrolling; this class sets no scroll position.
   */
  @NonNull
  public final NestedScrollView absScroll;

  /**
   * bind requires absStart to be a LinearLayout and absStartText a MaterialTextView, or a subclass
   * of each, under those IDs.
   */
  @NonNull
  public final LinearLayout absStart;

  @NonNull
  public final MaterialTextView absStartText;

  @NonNull
  public final ConstraintLayout absStat;

  @NonNull
  public final ImageView absStatImg;

  @NonNull
  public final TextView absStatText;

  @NonNull
  public final TextView absTime1;

  @NonNull
  public final TextView absTime2;

  @NonNull
  public final TextView absTime3;

  /**
   * absTimeGl1 and absTimeGl2 are bound the same way as absDiffGlPro, each under its own ID.
   */
  @NonNull
  public final Guideline absTimeGl1;

  @NonNull
  public final Guideline absTimeGl2;

  @NonNull
  public final ImageView absTimeInfo;

  @NonNull
  public final ConstraintLayout absTimeL;

  /**
   * This NumberPicker comes from the com.shawnlin.numberpicker library, not the platform
   * android.widget.NumberPicker, so its API is that library's.
   */
  @NonNull
  public final NumberPicker absTimePicker;

  @NonNull
  public final TextView absTimeTitle;

  @NonNull
  public final MaterialToolbar absToolbar;

  @NonNull
  public final AppBarLayout absToolbarL;

  /**
   * Plain View like absDiffLockL, so any view class under this ID passes bind.
   */
  @NonNull
  public final View absTopView;

  /**
   * Takes one argument per field, in the same order as the field list. Many arguments share a type
   * (TextView, ImageView), so a swapped pair in the call from bind would still compile but would
   * put views in the wrong fields.
   */
  private ActivityBreathStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout absAbout, @NonNull RecyclerView absAboutBenefits,
      @NonNull ImageView absAboutMore, @NonNull TextView absAboutText,
      @NonNull TextView absAboutTitle, @NonNull ConstraintLayout absDiff,
      @NonNull ImageView absDiffCircle1, @NonNull TextView absDiffCircle1Text,
      @NonNull ImageView absDiffCircle2, @NonNull TextView absDiffCircle2Text,
      @NonNull ImageView absDiffCircle3, @NonNull TextView absDiffCircle3Text,
      @NonNull ImageView absDiffCircle4, @NonNull TextView absDiffCircle4Text,
      @NonNull TextView absDiffFrom, @NonNull Guideline absDiffGlPro, @NonNull TextView absDiffInc,
      @NonNull ImageView absDiffInfo, @NonNull TextView absDiffLevel,
      @NonNull ImageView absDiffLockIcon, @NonNull View absDiffLockL,
      @NonNull Slider absDiffSlider, @NonNull TextView absDiffTitle,
      @NonNull Chip absDurationChip10, @NonNull Chip absDurationChip15,
      @NonNull Chip absDurationChip3, @NonNull ChipGroup absDurationChipGroup,
      @NonNull Chip absDurationChipOther, @NonNull ImageView absImg, @NonNull TextView absName,
      @NonNull TextView absName2, @NonNull NestedScrollView absScroll,
      @NonNull LinearLayout absStart, @NonNull MaterialTextView absStartText,
      @NonNull ConstraintLayout absStat, @NonNull ImageView absStatImg,
      @NonNull TextView absStatText, @NonNull TextView absTime1, @NonNull TextView absTime2,
      @NonNull TextView absTime3, @NonNull Guideline absTimeGl1, @NonNull Guideline absTimeGl2,
      @NonNull ImageView absTimeInfo, @NonNull ConstraintLayout absTimeL,
      @NonNull NumberPicker absTimePicker, @NonNull TextView absTimeTitle,
      @NonNull MaterialToolbar absToolbar, @NonNull AppBarLayout absToolbarL,
      @NonNull View absTopView) {
    // Assignments only: no view is changed, listened to or configured here.
    this.rootView = rootView;
    this.absAbout = absAbout;
    this.absAboutBenefits = absAboutBenefits;
    this.absAboutMore = absAboutMore;
    this.absAboutText = absAboutText;
    this.absAboutTitle = absAboutTitle;
    this.absDiff = absDiff;
    this.absDiffCircle1 = absDiffCircle1;
    this.absDiffCircle1Text = absDiffCircle1Text;
    this.absDiffCircle2 = absDiffCircle2;
    this.absDiffCircle2Text = absDiffCircle2Text;
    this.absDiffCircle3 = absDiffCircle3;
    this.absDiffCircle3Text = absDiffCircle3Text;
    this.absDiffCircle4 = absDiffCircle4;
    this.absDiffCircle4Text = absDiffCircle4Text;
    this.absDiffFrom = absDiffFrom;
    this.absDiffGlPro = absDiffGlPro;
    this.absDiffInc = absDiffInc;
    this.absDiffInfo = absDiffInfo;
    this.absDiffLevel = absDiffLevel;
    this.absDiffLockIcon = absDiffLockIcon;
    this.absDiffLockL = absDiffLockL;
    this.absDiffSlider = absDiffSlider;
    this.absDiffTitle = absDiffTitle;
    this.absDurationChip10 = absDurationChip10;
    this.absDurationChip15 = absDurationChip15;
    this.absDurationChip3 = absDurationChip3;
    this.absDurationChipGroup = absDurationChipGroup;
    this.absDurationChipOther = absDurationChipOther;
    this.absImg = absImg;
    this.absName = absName;
    this.absName2 = absName2;
    this.absScroll = absScroll;
    this.absStart = absStart;
    this.absStartText = absStartText;
    this.absStat = absStat;
    this.absStatImg = absStatImg;
    this.absStatText = absStatText;
    this.absTime1 = absTime1;
    this.absTime2 = absTime2;
    this.absTime3 = absTime3;
    this.absTimeGl1 = absTimeGl1;
    this.absTimeGl2 = absTimeGl2;
    this.absTimeInfo = absTimeInfo;
    this.absTimeL = absTimeL;
    this.absTimePicker = absTimePicker;
    this.absTimeTitle = absTimeTitle;
    this.absToolbar = absToolbar;
    this.absToolbarL = absToolbarL;
    this.absTopView = absTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind was given, not a new view.
    return rootView;
  }

  @NonNull
  public static ActivityBreathStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container. Use the
    // three-argument form when the root must be sized against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreathStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent only supplies layout
    // params. The view is added by hand below, which keeps the returned view the layout's own
    // root, the one bind must search, instead of the parent.
    View root = inflater.inflate(R.layout.activity_breath_start, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a missing ID still throws even though the view is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBreathStartBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so when a check fails id names exactly the view not
      // found. The IDs after it are not searched at all.
      id = R.id.absAbout;
      // findChildViewById is generic, so its result is cast to the declared local type. A view of
      // another class under this ID raises ClassCastException rather than the missing-view error.
      ConstraintLayout absAbout = ViewBindings.findChildViewById(rootView, id);
      if (absAbout == null) {
        break missingId;
      }

      id = R.id.absAboutBenefits;
      RecyclerView absAboutBenefits = ViewBindings.findChildViewById(rootView, id);
      if (absAboutBenefits == null) {
        break missingId;
      }

      id = R.id.absAboutMore;
      ImageView absAboutMore = ViewBindings.findChildViewById(rootView, id);
      if (absAboutMore == null) {
        break missingId;
      }

      id = R.id.absAboutText;
      TextView absAboutText = ViewBindings.findChildViewById(rootView, id);
      if (absAboutText == null) {
        break missingId;
      }

      id = R.id.absAboutTitle;
      TextView absAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (absAboutTitle == null) {
        break missingId;
      }

      id = R.id.absDiff;
      ConstraintLayout absDiff = ViewBindings.findChildViewById(rootView, id);
      if (absDiff == null) {
        break missingId;
      }

      id = R.id.absDiffCircle1;
      ImageView absDiffCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (absDiffCircle1 == null) {
        break missingId;
      }

      id = R.id.absDiffCircle1Text;
      TextView absDiffCircle1Text = ViewBindings.findChildViewById(rootView, id);
      if (absDiffCircle1Text == null) {
        break missingId;
      }

      id = R.id.absDiffCircle2;
      ImageView absDiffCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (absDiffCircle2 == null) {
        break missingId;
      }

      id = R.id.absDiffCircle2Text;
      TextView absDiffCircle2Text = ViewBindings.findChildViewById(rootView, id);
      if (absDiffCircle2Text == null) {
        break missingId;
      }

      id = R.id.absDiffCircle3;
      ImageView absDiffCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (absDiffCircle3 == null) {
        break missingId;
      }

      id = R.id.absDiffCircle3Text;
      TextView absDiffCircle3Text = ViewBindings.findChildViewById(rootView, id);
      if (absDiffCircle3Text == null) {
        break missingId;
      }

      id = R.id.absDiffCircle4;
      ImageView absDiffCircle4 = ViewBindings.findChildViewById(rootView, id);
      if (absDiffCircle4 == null) {
        break missingId;
      }

      id = R.id.absDiffCircle4Text;
      TextView absDiffCircle4Text = ViewBindings.findChildViewById(rootView, id);
      if (absDiffCircle4Text == null) {
        break missingId;
      }

      id = R.id.absDiffFrom;
      TextView absDiffFrom = ViewBindings.findChildViewById(rootView, id);
      if (absDiffFrom == null) {
        break missingId;
      }

      id = R.id.absDiffGlPro;
      Guideline absDiffGlPro = ViewBindings.findChildViewById(rootView, id);
      if (absDiffGlPro == null) {
        break missingId;
      }

      id = R.id.absDiffInc;
      TextView absDiffInc = ViewBindings.findChildViewById(rootView, id);
      if (absDiffInc == null) {
        break missingId;
      }

      id = R.id.absDiffInfo;
      ImageView absDiffInfo = ViewBindings.findChildViewById(rootView, id);
      if (absDiffInfo == null) {
        break missingId;
      }

      id = R.id.absDiffLevel;
      TextView absDiffLevel = ViewBindings.findChildViewById(rootView, id);
      if (absDiffLevel == null) {
        break missingId;
      }

      id = R.id.absDiffLockIcon;
      ImageView absDiffLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (absDiffLockIcon == null) {
        break missingId;
      }

      // Declared as View, this lookup fails only when nothing has the ID, never because of the
      // view's type.
      id = R.id.absDiffLockL;
      View absDiffLockL = ViewBindings.findChildViewById(rootView, id);
      if (absDiffLockL == null) {
        break missingId;
      }

      id = R.id.absDiffSlider;
      Slider absDiffSlider = ViewBindings.findChildViewById(rootView, id);
      if (absDiffSlider == null) {
        break missingId;
      }

      id = R.id.absDiffTitle;
      TextView absDiffTitle = ViewBindings.findChildViewById(rootView, id);
      if (absDiffTitle == null) {
        break missingId;
      }

      id = R.id.absDurationChip10;
      Chip absDurationChip10 = ViewBindings.findChildViewById(rootView, id);
      if (absDurationChip10 == null) {
        break missingId;
      }

      id = R.id.absDurationChip15;
      Chip absDurationChip15 = ViewBindings.findChildViewById(rootView, id);
      if (absDurationChip15 == null) {
        break missingId;
      }

      // Lookups follow the sorted order of the field names, so absDurationChip3 is checked after
      // absDurationChip15. When several views are missing, the one reported is the first in this
      // order, not necessarily the first in the layout.
      id = R.id.absDurationChip3;
      Chip absDurationChip3 = ViewBindings.findChildViewById(rootView, id);
      if (absDurationChip3 == null) {
        break missingId;
      }

      id = R.id.absDurationChipGroup;
      ChipGroup absDurationChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (absDurationChipGroup == null) {
        break missingId;
      }

      id = R.id.absDurationChipOther;
      Chip absDurationChipOther = ViewBindings.findChildViewById(rootView, id);
      if (absDurationChipOther == null) {
        break missingId;
      }

      id = R.id.absImg;
      ImageView absImg = ViewBindings.findChildViewById(rootView, id);
      if (absImg == null) {
        break missingId;
      }

      id = R.id.absName;
      TextView absName = ViewBindings.findChildViewById(rootView, id);
      if (absName == null) {
        break missingId;
      }

      id = R.id.absName2;
      TextView absName2 = ViewBindings.findChildViewById(rootView, id);
      if (absName2 == null) {
        break missingId;
      }

      id = R.id.absScroll;
      NestedScrollView absScroll = ViewBindings.findChildViewById(rootView, id);
      if (absScroll == null) {
        break missingId;
      }

      id = R.id.absStart;
      LinearLayout absStart = ViewBindings.findChildViewById(rootView, id);
      if (absStart == null) {
        break missingId;
      }

      id = R.id.absStartText;
      MaterialTextView absStartText = ViewBindings.findChildViewById(rootView, id);
      if (absStartText == null) {
        break missingId;
      }

      id = R.id.absStat;
      ConstraintLayout absStat = ViewBindings.findChildViewById(rootView, id);
      if (absStat == null) {
        break missingId;
      }

      id = R.id.absStatImg;
      ImageView absStatImg = ViewBindings.findChildViewById(rootView, id);
      if (absStatImg == null) {
        break missingId;
      }

      id = R.id.absStatText;
      TextView absStatText = ViewBindings.findChildViewById(rootView, id);
      if (absStatText == null) {
        break missingId;
      }

      id = R.id.absTime1;
      TextView absTime1 = ViewBindings.findChildViewById(rootView, id);
      if (absTime1 == null) {
        break missingId;
      }

      id = R.id.absTime2;
      TextView absTime2 = ViewBindings.findChildViewById(rootView, id);
      if (absTime2 == null) {
        break missingId;
      }

      id = R.id.absTime3;
      TextView absTime3 = ViewBindings.findChildViewById(rootView, id);
      if (absTime3 == null) {
        break missingId;
      }

      id = R.id.absTimeGl1;
      Guideline absTimeGl1 = ViewBindings.findChildViewById(rootView, id);
      if (absTimeGl1 == null) {
        break missingId;
      }

      id = R.id.absTimeGl2;
      Guideline absTimeGl2 = ViewBindings.findChildViewById(rootView, id);
      if (absTimeGl2 == null) {
        break missingId;
      }

      id = R.id.absTimeInfo;
      ImageView absTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (absTimeInfo == null) {
        break missingId;
      }

      id = R.id.absTimeL;
      ConstraintLayout absTimeL = ViewBindings.findChildViewById(rootView, id);
      if (absTimeL == null) {
        break missingId;
      }

      id = R.id.absTimePicker;
      // The view under absTimePicker must be the com.shawnlin NumberPicker or a subclass; a
      // platform NumberPicker there would fail this cast.
      NumberPicker absTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (absTimePicker == null) {
        break missingId;
      }

      id = R.id.absTimeTitle;
      TextView absTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (absTimeTitle == null) {
        break missingId;
      }

      id = R.id.absToolbar;
      MaterialToolbar absToolbar = ViewBindings.findChildViewById(rootView, id);
      if (absToolbar == null) {
        break missingId;
      }

      id = R.id.absToolbarL;
      AppBarLayout absToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (absToolbarL == null) {
        break missingId;
      }

      id = R.id.absTopView;
      View absTopView = ViewBindings.findChildViewById(rootView, id);
      if (absTopView == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast here, after all children,
      // so a root of the wrong type is reported only once every child exists.
      return new ActivityBreathStartBinding((ConstraintLayout) rootView, absAbout,
          absAboutBenefits, absAboutMore, absAboutText, absAboutTitle, absDiff, absDiffCircle1,
          absDiffCircle1Text, absDiffCircle2, absDiffCircle2Text, absDiffCircle3,
          absDiffCircle3Text, absDiffCircle4, absDiffCircle4Text, absDiffFrom, absDiffGlPro,
          absDiffInc, absDiffInfo, absDiffLevel, absDiffLockIcon, absDiffLockL, absDiffSlider,
          absDiffTitle, absDurationChip10, absDurationChip15, absDurationChip3,
          absDurationChipGroup, absDurationChipOther, absImg, absName, absName2, absScroll,
          absStart, absStartText, absStat, absStatImg, absStatText, absTime1, absTime2, absTime3,
          absTimeGl1, absTimeGl2, absTimeInfo, absTimeL, absTimePicker, absTimeTitle, absToolbar,
          absToolbarL, absTopView);
    }
    // getResourceName turns the int ID back into its full resource name. For example, if absTime2
    // was the first view absent, this is the name of R.id.absTime2. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null keeps the @NonNull promise of bind: a caller gets a
    // complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

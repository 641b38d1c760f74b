/*
 * Wraps the inflated R.layout.activity_habit_data view tree in an object whose final fields point
 * straight at its named child views, so callers never repeat the lookups. Either inflate overload
 * inflates the layout and hands the root to bind, and bind can also be called on a root that was
 * inflated elsewhere. bind resolves every required id in a fixed order and turns each included
 * card or row into its own nested binding. Only after all of that succeeds does it call the
 * private constructor, so an instance exists only when every view was found. Otherwise the first
 * absent id ends the search with a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import taltelin.kegel.exercises.R;

/**
 * Holds references and nothing else: no other state is kept, and every referenced view belongs to
 * the tree that getRoot returns, so the binding should not outlive that tree's use.
 */
public final class ActivityHabitDataBinding implements ViewBinding {
  /**
   * The very view handed to bind, narrowed to ConstraintLayout there; every public view field
   * below is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout ahdCalendarDots;

  @NonNull
  public final TextView ahdCalendarPageText;

  @NonNull
  public final ViewPager2 ahdCalendarPager;

  @NonNull
  public final LinearLayout ahdCalendarSection;

  @NonNull
  public final TextView ahdCategory;

  /**
   * A nested binding over an included stat card, not a view; the card's inner views are reached
   * through this object. Five other fields share this type, each wrapping the included view found
   * under its own id.
   */
  @NonNull
  public final IncludeHabitStatCardBinding ahdCompletionPercentCard;

  @NonNull
  public final ConstraintLayout ahdContent;

  @NonNull
  public final IncludeHabitStatCardBinding ahdCurrentStreakCard;

  @NonNull
  public final ImageView ahdDailyArrow;

  @NonNull
  public final LinearLayout ahdDailyCard;

  @NonNull
  public final TextView ahdDailyText;

  @NonNull
  public final IncludeHabitStatCardBinding ahdDaysSinceStartCard;

  @NonNull
  public final IncludeHabitStatCardBinding ahdDoneDaysCard;

  @NonNull
  public final ImageView ahdHard;

  @NonNull
  public final ImageView ahdHeroImage;

  @NonNull
  public final ImageView ahdIntimateArrow;

  @NonNull
  public final LinearLayout ahdIntimateCard;

  @NonNull
  public final TextView ahdIntimateText;

  @NonNull
  public final IncludeHabitStatCardBinding ahdMaxStreakCard;

  @NonNull
  public final LinearLayout ahdMetaRow;

  @NonNull
  public final IncludeHabitStatCardBinding ahdMissedDaysCard;

  /**
   * The first of three progress rows; the level 2 and level 3 fields use the same binding type,
   * each built on the view found under a different id.
   */
  @NonNull
  public final IncludeHabitProgressRowBinding ahdProgressLevel1Row;

  @NonNull
  public final IncludeHabitProgressRowBinding ahdProgressLevel2Row;

  @NonNull
  public final IncludeHabitProgressRowBinding ahdProgressLevel3Row;

  @NonNull
  public final LinearLayout ahdProgressSection;

  @NonNull
  public final LinearLayout ahdSections;

  @NonNull
  public final MaterialButton ahdStartButton;

  @NonNull
  public final LinearLayout ahdStatsSection;

  @NonNull
  public final TextView ahdStopTracking;

  @NonNull
  public final TextView ahdTitle;

  @NonNull
  public final MaterialToolbar ahdToolbar;

  @NonNull
  public final AppBarLayout ahdToolbarL;

  /**
   * Declared as plain View, so no narrowing cast applies to it and a view of any class under this
   * id satisfies the lookup.
   */
  @NonNull
  public final View ahdTopView;

  @NonNull
  public final TextView ahdUpgradeHint;

  @NonNull
  public final ImageView ahdWhyArrow;

  @NonNull
  public final LinearLayout ahdWhyCard;

  @NonNull
  public final TextView ahdWhyText;

  /**
   * Private, so bind is the only route to an instance; bind calls it only after every lookup
   * succeeded, so no field is ever null.
   */
  private ActivityHabitDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout ahdCalendarDots, @NonNull TextView ahdCalendarPageText,
      @NonNull ViewPager2 ahdCalendarPager, @NonNull LinearLayout ahdCalendarSection,
      @NonNull TextView ahdCategory, @NonNull IncludeHabitStatCardBinding ahdCompletionPercentCard,
      @NonNull ConstraintLayout ahdContent,
      @NonNull IncludeHabitStatCardBinding ahdCurrentStreakCard, @NonNull ImageView ahdDailyArrow,
      @NonNull LinearLayout ahdDailyCard, @NonNull TextView ahdDailyText,
      @NonNull IncludeHabitStatCardBinding ahdDaysSinceStartCard,
      @NonNull IncludeHabitStatCardBinding ahdDoneDaysCard, @NonNull ImageView ahdHard,
      @NonNull ImageView ahdHeroImage, @NonNull ImageView ahdIntimateArrow,
      @NonNull LinearLayout ahdIntimateCard, @NonNull TextView ahdIntimateText,
      @NonNull IncludeHabitStatCardBinding ahdMaxStreakCard, @NonNull LinearLayout ahdMetaRow,
      @NonNull IncludeHabitStatCardBinding ahdMissedDaysCard,
      @NonNull IncludeHabitProgressRowBinding ahdProgressLevel1Row,
      @NonNull IncludeHabitProgressRowBinding ahdProgressLevel2Row,
      @NonNull IncludeHabitProgressRowBinding ahdProgressLevel3Row,
      @NonNull LinearLayout ahdProgressSection, @NonNull LinearLayout ahdSections,
      @NonNull MaterialButton ahdStartButton, @NonNull LinearLayout ahdStatsSection,
      @NonNull TextView ahdStopTracking, @NonNull TextView ahdTitle,
      @NonNull MaterialToolbar ahdToolbar, @NonNull AppBarLayout ahdToolbarL,
      @NonNull View ahdTopView, @NonNull TextView ahdUpgradeHint, @NonNull ImageView ahdWhyArrow,
      @NonNull LinearLayout ahdWhyCard, @NonNull TextView ahdWhyText) {
    this.rootView = rootView;
    this.ahdCalendarDots = ahdCalendarDots;
    this.ahdCalendarPageText = ahdCalendarPageText;
    this.ahdCalendarPager = ahdCalendarPager;
    this.ahdCalendarSection = ahdCalendarSection;
    this.ahdCategory = ahdCategory;
    this.ahdCompletionPercentCard = ahdCompletionPercentCard;
    this.ahdContent = ahdContent;
    this.ahdCurrentStreakCard = ahdCurrentStreakCard;
    this.ahdDailyArrow = ahdDailyArrow;
    this.ahdDailyCard = ahdDailyCard;
    this.ahdDailyText = ahdDailyText;
    this.ahdDaysSinceStartCard = ahdDaysSinceStartCard;
    this.ahdDoneDaysCard = ahdDoneDaysCard;
    this.ahdHard = ahdHard;
    this.ahdHeroImage = ahdHeroImage;
    this.ahdIntimateArrow = ahdIntimateArrow;
    this.ahdIntimateCard = ahdIntimateCard;
    this.ahdIntimateText = ahdIntimateText;
    this.ahdMaxStreakCard = ahdMaxStreakCard;
    this.ahdMetaRow = ahdMetaRow;
    this.ahdMissedDaysCard = ahdMissedDaysCard;
    this.ahdProgressLevel1Row = ahdProgressLevel1Row;
    this.ahdProgressLevel2Row = ahdProgressLevel2Row;
    this.ahdProgressLevel3Row = ahdProgressLevel3Row;
    this.ahdProgressSection = ahdProgressSection;
    this.ahdSections = ahdSections;
    this.ahdStartButton = ahdStartButton;
    this.ahdStatsSection = ahdStatsSection;
    this.ahdStopTracking = ahdStopTracking;
    this.ahdTitle = ahdTitle;
    this.ahdToolbar = ahdToolbar;
    this.ahdToolbarL = ahdToolbarL;
    this.ahdTopView = ahdTopView;
    this.ahdUpgradeHint = ahdUpgradeHint;
    this.ahdWhyArrow = ahdWhyArrow;
    this.ahdWhyCard = ahdWhyCard;
    this.ahdWhyText = ahdWhyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind; this is the view to install, for example with
    // setContentView, since every other field lives inside it.
    return rootView;
  }

  @NonNull
  public static ActivityHabitDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must place it in the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHabitDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false: with true, LayoutInflater would return parent rather than
    // the inflated root, and bind needs the root itself. A non-null parent still supplies the
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_habit_data, parent, false);
    // Attaching is done by hand here, and parent is dereferenced only on this branch, so a null
    // parent is accepted only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHabitDataBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block is the single exit for failures: each null result breaks out with id still
    // holding the id being looked up. For example, if ahdCalendarDots and ahdCalendarPageText are
    // found but ahdCalendarPager is not, the break leaves id equal to R.id.ahdCalendarPager and no
    // later lookup runs. Reordering the lookups changes which id is reported when several are
    // absent.
    missingId: {
      id = R.id.ahdCalendarDots;
      // findChildViewById searches below rootView. Assigning the result to a TabLayout casts it,
      // so a view of another class under this id throws ClassCastException rather than breaking
      // out; the same holds for every typed lookup below.
      TabLayout ahdCalendarDots = ViewBindings.findChildViewById(rootView, id);
      if (ahdCalendarDots == null) {
        break missingId;
      }

      id = R.id.ahdCalendarPageText;
      TextView ahdCalendarPageText = ViewBindings.findChildViewById(rootView, id);
      if (ahdCalendarPageText == null) {
        break missingId;
      }

      id = R.id.ahdCalendarPager;
      ViewPager2 ahdCalendarPager = ViewBindings.findChildViewById(rootView, id);
      if (ahdCalendarPager == null) {
        break missingId;
      }

      id = R.id.ahdCalendarSection;
      LinearLayout ahdCalendarSection = ViewBindings.findChildViewById(rootView, id);
      if (ahdCalendarSection == null) {
        break missingId;
      }

      id = R.id.ahdCategory;
      TextView ahdCategory = ViewBindings.findChildViewById(rootView, id);
      if (ahdCategory == null) {
        break missingId;
      }

      id = R.id.ahdCompletionPercentCard;
      // Included layouts are fetched as plain View and then wrapped by their own binding's bind,
      // which resolves the card's children within that subtree. The constructor receives the
      // wrapping object, not this view.
      View ahdCompletionPercentCard = ViewBindings.findChildViewById(rootView, id);
      if (ahdCompletionPercentCard == null) {
        break missingId;
      }
      IncludeHabitStatCardBinding binding_ahdCompletionPercentCard = IncludeHabitStatCardBinding.bind(ahdCompletionPercentCard);

      id = R.id.ahdContent;
      ConstraintLayout ahdContent = ViewBindings.findChildViewById(rootView, id);
      if (ahdContent == null) {
        break missingId;
      }

      id = R.id.ahdCurrentStreakCard;
      View ahdCurrentStreakCard = ViewBindings.findChildViewById(rootView, id);
      if (ahdCurrentStreakCard == null) {
        break missingId;
      }
      IncludeHabitStatCardBinding binding_ahdCurrentStreakCard = IncludeHabitStatCardBinding.bind(ahdCurrentStreakCard);

      id = R.id.ahdDailyArrow;
      ImageView ahdDailyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ahdDailyArrow == null) {
        break missingId;
      }

      id = R.id.ahdDailyCard;
      LinearLayout ahdDailyCard = ViewBindings.findChildViewById(rootView, id);
      if (ahdDailyCard == null) {
        break missingId;
      }

      id = R.id.ahdDailyText;
      TextView ahdDailyText = ViewBindings.findChildViewById(rootView, id);
      if (ahdDailyText == null) {
        break missingId;
      }

      id = R.id.ahdDaysSinceStartCard;
      View ahdDaysSinceStartCard = ViewBindings.findChildViewById(rootView, id);
      if (ahdDaysSinceStartCard == null) {
        break missingId;
      }
      IncludeHabitStatCardBinding binding_ahdDaysSinceStartCard = IncludeHabitStatCardBinding.bind(ahdDaysSinceStartCard);

      id = R.id.ahdDoneDaysCard;
      View ahdDoneDaysCard = ViewBindings.findChildViewById(rootView, id);
      if (ahdDoneDaysCard == null) {
        break missingId;
      }
      IncludeHabitStatCardBinding binding_ahdDoneDaysCard = IncludeHabitStatCardBinding.bind(ahdDoneDaysCard);

      id = R.id.ahdHard;
      ImageView ahdHard = ViewBindings.findChildViewById(rootView, id);
      if (ahdHard == null) {
        break missingId;
      }

      id = R.id.ahdHeroImage;
      ImageView ahdHeroImage = ViewBindings.findChildViewById(rootView, id);
      if (ahdHeroImage == null) {
        break missingId;
      }

      id = R.id.ahdIntimateArrow;
      ImageView ahdIntimateArrow = ViewBindings.findChildViewById(rootView, id);
      if (ahdIntimateArrow == null) {
        break missingId;
      }

      id = R.id.ahdIntimateCard;
      LinearLayout ahdIntimateCard = ViewBindings.findChildViewById(rootView, id);
      if (ahdIntimateCard == null) {
        break missingId;
      }

      id = R.id.ahdIntimateText;
      TextView ahdIntimateText = ViewBindings.findChildViewById(rootView, id);
      if (ahdIntimateText == null) {
        break missingId;
      }

      id = R.id.ahdMaxStreakCard;
      View ahdMaxStreakCard = ViewBindings.findChildViewById(rootView, id);
      if (ahdMaxStreakCard == null) {
        break missingId;
      }
      IncludeHabitStatCardBinding binding_ahdMaxStreakCard = IncludeHabitStatCardBinding.bind(ahdMaxStreakCard);

      id = R.id.ahdMetaRow;
      LinearLayout ahdMetaRow = ViewBindings.findChildViewById(rootView, id);
      if (ahdMetaRow == null) {
        break missingId;
      }

      id = R.id.ahdMissedDaysCard;
      View ahdMissedDaysCard = ViewBindings.findChildViewById(rootView, id);
      if (ahdMissedDaysCard == null) {
        break missingId;
      }
      IncludeHabitStatCardBinding binding_ahdMissedDaysCard = IncludeHabitStatCardBinding.bind(ahdMissedDaysCard);

      id = R.id.ahdProgressLevel1Row;
      // The three progress rows share one binding type, so the same bind is applied three times,
      // each time to a different included view.
      View ahdProgressLevel1Row = ViewBindings.findChildViewById(rootView, id);
      if (ahdProgressLevel1Row == null) {
        break missingId;
      }
      IncludeHabitProgressRowBinding binding_ahdProgressLevel1Row = IncludeHabitProgressRowBinding.bind(ahdProgressLevel1Row);

      id = R.id.ahdProgressLevel2Row;
      View ahdProgressLevel2Row = ViewBindings.findChildViewById(rootView, id);
      if (ahdProgressLevel2Row == null) {
        break missingId;
      }
      IncludeHabitProgressRowBinding binding_ahdProgressLevel2Row = IncludeHabitProgressRowBinding.bind(ahdProgressLevel2Row);

      id = R.id.ahdProgressLevel3Row;
      View ahdProgressLevel3Row = ViewBindings.findChildViewById(rootView, id);
      if (ahdProgressLevel3Row == null) {
        break missingId;
      }
      IncludeHabitProgressRowBinding binding_ahdProgressLevel3Row = IncludeHabitProgressRowBinding.bind(ahdProgressLevel3Row);

      id = R.id.ahdProgressSection;
      LinearLayout ahdProgressSection = ViewBindings.findChildViewById(rootView, id);
      if (ahdProgressSection == null) {
        break missingId;
      }

      id = R.id.ahdSections;
      LinearLayout ahdSections = ViewBindings.findChildViewById(rootView, id);
      if (ahdSections == null) {
        break missingId;
      }

      id = R.id.ahdStartButton;
      MaterialButton ahdStartButton = ViewBindings.findChildViewById(rootView, id);
      if (ahdStartButton == null) {
        break missingId;
      }

      id = R.id.ahdStatsSection;
      LinearLayout ahdStatsSection = ViewBindings.findChildViewById(rootView, id);
      if (ahdStatsSection == null) {
        break missingId;
      }

      id = R.id.ahdStopTracking;
      TextView ahdStopTracking = ViewBindings.findChildViewById(rootView, id);
      if (ahdStopTracking == null) {
        break missingId;
      }

      id = R.id.ahdTitle;
      TextView ahdTitle = ViewBindings.findChildViewById(rootView, id);
      if (ahdTitle == null) {
        break missingId;
      }

      id = R.id.ahdToolbar;
      MaterialToolbar ahdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ahdToolbar == null) {
        break missingId;
      }

      id = R.id.ahdToolbarL;
      AppBarLayout ahdToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (ahdToolbarL == null) {
        break missingId;
      }

      id = R.id.ahdTopView;
      // Any view under this id is accepted here, because the local is typed as View.
      View ahdTopView = ViewBindings.findChildViewById(rootView, id);
      if (ahdTopView == null) {
        break missingId;
      }

      id = R.id.ahdUpgradeHint;
      TextView ahdUpgradeHint = ViewBindings.findChildViewById(rootView, id);
      if (ahdUpgradeHint == null) {
        break missingId;
      }

      id = R.id.ahdWhyArrow;
      ImageView ahdWhyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ahdWhyArrow == null) {
        break missingId;
      }

      id = R.id.ahdWhyCard;
      LinearLayout ahdWhyCard = ViewBindings.findChildViewById(rootView, id);
      if (ahdWhyCard == null) {
        break missingId;
      }

      id = R.id.ahdWhyText;
      TextView ahdWhyText = ViewBindings.findChildViewById(rootView, id);
      if (ahdWhyText == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView to
      // ConstraintLayout happens only at this point, so a root of another type fails with
      // ClassCastException only after all ids were found.
      return new ActivityHabitDataBinding((ConstraintLayout) rootView, ahdCalendarDots,
          ahdCalendarPageText, ahdCalendarPager, ahdCalendarSection, ahdCategory,
          binding_ahdCompletionPercentCard, ahdContent, binding_ahdCurrentStreakCard, ahdDailyArrow,
          ahdDailyCard, ahdDailyText, binding_ahdDaysSinceStartCard, binding_ahdDoneDaysCard,
          ahdHard, ahdHeroImage, ahdIntimateArrow, ahdIntimateCard, ahdIntimateText,
          binding_ahdMaxStreakCard, ahdMetaRow, binding_ahdMissedDaysCard, binding_ahdProgressLevel1Row,
          binding_ahdProgressLevel2Row, binding_ahdProgressLevel3Row, ahdProgressSection, ahdSections,
          ahdStartButton, ahdStatsSection, ahdStopTracking, ahdTitle, ahdToolbar, ahdToolbarL,
          ahdTopView, ahdUpgradeHint, ahdWhyArrow, ahdWhyCard, ahdWhyText);
    }
    // getResourceName maps the numeric id to a package:id/name string, so the message for the
    // earlier example names ahdCalendarPager rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is how a layout lacking any required id is reported. Any layout variant
    // bound through this class must keep every id looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

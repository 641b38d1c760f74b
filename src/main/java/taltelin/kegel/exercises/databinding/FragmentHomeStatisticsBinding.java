/*
 * Gives typed, direct references to the views of the fragment_home_statistics layout, so callers
 * can reach each view without looking it up again. Callers get an instance from one of the two
 * inflate overloads, which both end in bind, or by passing an already inflated root to bind. bind
 * looks up every required id under the root in a fixed order, stops at the first one that is
 * absent and throws, and only when all are found calls the private constructor. Each field is
 * therefore non-null once an instance exists, and each is final, so an instance holds no state
 * beyond these references.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.nativead.NativeAdViewNewsFeed;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;

import taltelin.kegel.exercises.R;

/**
 * Every view field is public and final and is set once in the private constructor, so a binding
 * always points at one inflated view tree. To use the same layout again, create a new binding from
 * the new root.
 */
public final class FragmentHomeStatisticsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same object that inflate produced or that bind
   * was given, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This is the only field typed as ShapeableImageView. The generic result of the lookup in bind
   * is cast to each field's declared type when it is assigned, so if a view with this id exists
   * but has a different class, bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ShapeableImageView fhsAchBg;

  @NonNull
  public final ImageView fhsAchIcon;

  @NonNull
  public final ImageView fhsAchMore;

  @NonNull
  public final TextView fhsAchName;

  /**
   * Container and children are separate fields found independently by id under the root. The
   * binding records no parent-child relation among them, so moving a view to another container in
   * the layout needs no change here as long as its id and class stay the same.
   */
  @NonNull
  public final ConstraintLayout fhsAchParent;

  @NonNull
  public final TextView fhsAchStatus;

  @NonNull
  public final TextView fhsAchStatusText;

  @NonNull
  public final TextView fhsMeasNdButton;

  @NonNull
  public final TextView fhsMeasNdDescr;

  @NonNull
  public final ConstraintLayout fhsMeasNdParent;

  @NonNull
  public final TextView fhsMeasNdTitle;

  @NonNull
  public final ConstraintLayout fhsStat;

  /**
   * The four ProgressBar fields here and the four fhsTierSeg TextViews further down are bound as
   * unrelated views. Any pairing of bar n with segment n is up to the caller.
   */
  @NonNull
  public final ProgressBar fhsTierBar1;

  @NonNull
  public final ProgressBar fhsTierBar2;

  @NonNull
  public final ProgressBar fhsTierBar3;

  @NonNull
  public final ProgressBar fhsTierBar4;

  @NonNull
  public final LinearLayout fhsTierCard;

  @NonNull
  public final TextView fhsTierHold;

  @NonNull
  public final TextView fhsTierLevelName;

  @NonNull
  public final TextView fhsTierNextChip;

  @NonNull
  public final TextView fhsTierNextLevel;

  @NonNull
  public final TextView fhsTierSeg1;

  @NonNull
  public final TextView fhsTierSeg2;

  @NonNull
  public final TextView fhsTierSeg3;

  @NonNull
  public final TextView fhsTierSeg4;

  /**
   * Both ad-related views are required like every other field. The layout must contain them even
   * where no ad is ever shown, or bind fails at fsAds.
   */
  @NonNull
  public final NativeAdViewNewsFeed fsAds;

  @NonNull
  public final LinearLayout fsAdsL;

  /**
   * The chip fields, constructor parameters, assignments and lookups all list names in string
   * order (1, 11, 12, 13, 2, … 9), not numeric order. When adding a chip, keep the position
   * consistent across all four places.
   */
  @NonNull
  public final Chip fsChartChip1;

  @NonNull
  public final Chip fsChartChip11;

  @NonNull
  public final Chip fsChartChip12;

  @NonNull
  public final Chip fsChartChip13;

  @NonNull
  public final Chip fsChartChip2;

  @NonNull
  public final Chip fsChartChip3;

  @NonNull
  public final Chip fsChartChip4;

  @NonNull
  public final Chip fsChartChip5;

  @NonNull
  public final Chip fsChartChip6;

  @NonNull
  public final Chip fsChartChip7;

  @NonNull
  public final Chip fsChartChip8;

  @NonNull
  public final Chip fsChartChip9;

  @NonNull
  public final Chip fsChartChipMorningErec;

  @NonNull
  public final Chip fsChartChipWeight;

  /**
   * ChipGroup and HorizontalScrollView are held as plain references. The binding does not
   * configure selection mode or listeners on the group or its chips; callers must do that.
   */
  @NonNull
  public final ChipGroup fsChartChipsGroup;

  @NonNull
  public final HorizontalScrollView fsChartChipsScroll;

  @NonNull
  public final Button fsMeasuresAdd;

  /**
   * The LineChart here and the BarChart below are only held, not set up. Data, axes and styling
   * are applied by whoever uses the binding after it is created.
   */
  @NonNull
  public final LineChart fsMeasuresChart;

  @NonNull
  public final TextView fsMeasuresChartInfo;

  @NonNull
  public final LinearLayout fsMeasuresChartL;

  @NonNull
  public final ImageView fsMeasuresHistoryArrow;

  @NonNull
  public final LinearLayout fsMeasuresND;

  @NonNull
  public final ImageView fsMeasuresNDIcon;

  @NonNull
  public final TextView fsMeasuresTrend;

  @NonNull
  public final BarChart fsWorkoutsChart2;

  @NonNull
  public final ImageView fsWorkoutsHistoryArrow;

  @NonNull
  public final LinearLayout fsWorkoutsND;

  @NonNull
  public final ImageView fsWorkoutsNDIcon;

  @NonNull
  public final TextView fsWorkoutsNDStart;

  @NonNull
  public final TextView fsWorkoutsTitle;

  @NonNull
  public final ImageView statIndexHeart;

  @NonNull
  public final ImageView statIndexInfo;

  @NonNull
  public final ConstraintLayout statIndexL;

  @NonNull
  public final TextView statIndexTitle;

  @NonNull
  public final TextView statIndexValue;

  @NonNull
  public final TextView statMore;

  /**
   * The RecyclerView is returned without an adapter or layout manager set by this class. Callers
   * must attach both before it can show items.
   */
  @NonNull
  public final RecyclerView statRecyclerView;

  @NonNull
  public final ImageView statStatAvatar;

  @NonNull
  public final TextView statStatSubTitle;

  @NonNull
  public final TextView statStatTitle;

  /**
   * Private, so bind is the only way to create an instance. All 68 arguments are positional and
   * many share a type (Chip, TextView, ImageView). Swapping two of them in the call in bind still
   * compiles but wires a field to the wrong view.
   */
  private FragmentHomeStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeableImageView fhsAchBg, @NonNull ImageView fhsAchIcon,
      @NonNull ImageView fhsAchMore, @NonNull TextView fhsAchName,
      @NonNull ConstraintLayout fhsAchParent, @NonNull TextView fhsAchStatus,
      @NonNull TextView fhsAchStatusText, @NonNull TextView fhsMeasNdButton,
      @NonNull TextView fhsMeasNdDescr, @NonNull ConstraintLayout fhsMeasNdParent,
      @NonNull TextView fhsMeasNdTitle, @NonNull ConstraintLayout fhsStat,
      @NonNull ProgressBar fhsTierBar1, @NonNull ProgressBar fhsTierBar2,
      @NonNull ProgressBar fhsTierBar3, @NonNull ProgressBar fhsTierBar4,
      @NonNull LinearLayout fhsTierCard, @NonNull TextView fhsTierHold,
      @NonNull TextView fhsTierLevelName, @NonNull TextView fhsTierNextChip,
      @NonNull TextView fhsTierNextLevel, @NonNull TextView fhsTierSeg1,
      @NonNull TextView fhsTierSeg2, @NonNull TextView fhsTierSeg3, @NonNull TextView fhsTierSeg4,
      @NonNull NativeAdViewNewsFeed fsAds, @NonNull LinearLayout fsAdsL,
      @NonNull Chip fsChartChip1, @NonNull Chip fsChartChip11, @NonNull Chip fsChartChip12,
      @NonNull Chip fsChartChip13, @NonNull Chip fsChartChip2, @NonNull Chip fsChartChip3,
      @NonNull Chip fsChartChip4, @NonNull Chip fsChartChip5, @NonNull Chip fsChartChip6,
      @NonNull Chip fsChartChip7, @NonNull Chip fsChartChip8, @NonNull Chip fsChartChip9,
      @NonNull Chip fsChartChipMorningErec, @NonNull Chip fsChartChipWeight,
      @NonNull ChipGroup fsChartChipsGroup, @NonNull HorizontalScrollView fsChartChipsScroll,
      @NonNull Button fsMeasuresAdd, @NonNull LineChart fsMeasuresChart,
      @NonNull TextView fsMeasuresChartInfo, @NonNull LinearLayout fsMeasuresChartL,
      @NonNull ImageView fsMeasuresHistoryArrow, @NonNull LinearLayout fsMeasuresND,
      @NonNull ImageView fsMeasuresNDIcon, @NonNull TextView fsMeasuresTrend,
      @NonNull BarChart fsWorkoutsChart2, @NonNull ImageView fsWorkoutsHistoryArrow,
      @NonNull LinearLayout fsWorkoutsND, @NonNull ImageView fsWorkoutsNDIcon,
      @NonNull TextView fsWorkoutsNDStart, @NonNull TextView fsWorkoutsTitle,
      @NonNull ImageView statIndexHeart, @NonNull ImageView statIndexInfo,
      @NonNull ConstraintLayout statIndexL, @NonNull TextView statIndexTitle,
      @NonNull TextView statIndexValue, @NonNull TextView statMore,
      @NonNull RecyclerView statRecyclerView, @NonNull ImageView statStatAvatar,
      @NonNull TextView statStatSubTitle, @NonNull TextView statStatTitle) {
    // Plain reference copies in the same order as the parameter list. No checks are done here
    // because bind has already rejected any null lookup before calling.
    this.rootView = rootView;
    this.fhsAchBg = fhsAchBg;
    this.fhsAchIcon = fhsAchIcon;
    this.fhsAchMore = fhsAchMore;
    this.fhsAchName = fhsAchName;
    this.fhsAchParent = fhsAchParent;
    this.fhsAchStatus = fhsAchStatus;
    this.fhsAchStatusText = fhsAchStatusText;
    this.fhsMeasNdButton = fhsMeasNdButton;
    this.fhsMeasNdDescr = fhsMeasNdDescr;
    this.fhsMeasNdParent = fhsMeasNdParent;
    this.fhsMeasNdTitle = fhsMeasNdTitle;
    this.fhsStat = fhsStat;
    this.fhsTierBar1 = fhsTierBar1;
    this.fhsTierBar2 = fhsTierBar2;
    this.fhsTierBar3 = fhsTierBar3;
    this.fhsTierBar4 = fhsTierBar4;
    this.fhsTierCard = fhsTierCard;
    this.fhsTierHold = fhsTierHold;
    this.fhsTierLevelName = fhsTierLevelName;
    this.fhsTierNextChip = fhsTierNextChip;
    this.fhsTierNextLevel = fhsTierNextLevel;
    this.fhsTierSeg1 = fhsTierSeg1;
    this.fhsTierSeg2 = fhsTierSeg2;
    this.fhsTierSeg3 = fhsTierSeg3;
    this.fhsTierSeg4 = fhsTierSeg4;
    this.fsAds = fsAds;
    this.fsAdsL = fsAdsL;
    this.fsChartChip1 = fsChartChip1;
    this.fsChartChip11 = fsChartChip11;
    this.fsChartChip12 = fsChartChip12;
    this.fsChartChip13 = fsChartChip13;
    this.fsChartChip2 = fsChartChip2;
    this.fsChartChip3 = fsChartChip3;
    this.fsChartChip4 = fsChartChip4;
    this.fsChartChip5 = fsChartChip5;
    this.fsChartChip6 = fsChartChip6;
    this.fsChartChip7 = fsChartChip7;
    this.fsChartChip8 = fsChartChip8;
    this.fsChartChip9 = fsChartChip9;
    this.fsChartChipMorningErec = fsChartChipMorningErec;
    this.fsChartChipWeight = fsChartChipWeight;
    this.fsChartChipsGroup = fsChartChipsGroup;
    this.fsChartChipsScroll = fsChartChipsScroll;
    this.fsMeasuresAdd = fsMeasuresAdd;
    this.fsMeasuresChart = fsMeasuresChart;
    this.fsMeasuresChartInfo = fsMeasuresChartInfo;
    this.fsMeasuresChartL = fsMeasuresChartL;
    this.fsMeasuresHistoryArrow = fsMeasuresHistoryArrow;
    this.fsMeasuresND = fsMeasuresND;
    this.fsMeasuresNDIcon = fsMeasuresNDIcon;
    this.fsMeasuresTrend = fsMeasuresTrend;
    this.fsWorkoutsChart2 = fsWorkoutsChart2;
    this.fsWorkoutsHistoryArrow = fsWorkoutsHistoryArrow;
    this.fsWorkoutsND = fsWorkoutsND;
    this.fsWorkoutsNDIcon = fsWorkoutsNDIcon;
    this.fsWorkoutsNDStart = fsWorkoutsNDStart;
    this.fsWorkoutsTitle = fsWorkoutsTitle;
    this.statIndexHeart = statIndexHeart;
    this.statIndexInfo = statIndexInfo;
    this.statIndexL = statIndexL;
    this.statIndexTitle = statIndexTitle;
    this.statIndexValue = statIndexValue;
    this.statMore = statMore;
    this.statRecyclerView = statRecyclerView;
    this.statStatAvatar = statStatAvatar;
    this.statStatSubTitle = statStatSubTitle;
    this.statStatTitle = statStatTitle;
  }

  /**
   * The return type narrows ViewBinding's View to NestedScrollView, so callers can use scrolling
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. With a null parent, LayoutInflater builds no
   * LayoutParams from the root's layout_ attributes, so those attributes only take effect once
   * whoever adds the view supplies params.
   */
  @NonNull
  public static FragmentHomeStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the code calls
   * parent.addView directly and would throw NullPointerException otherwise. A non-null parent with
   * attachToParent false is still useful, since it lets the inflater build the root's
   * LayoutParams.
   */
  @NonNull
  public static FragmentHomeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked to. With attachToRoot
    // true, LayoutInflater returns the parent rather than the inflated view, and bind needs the
    // layout's own top view to search under and to cast to NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_home_statistics, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, yields the same parent-child result as attachToRoot true
      // while keeping root as the inflated view.
      parent.addView(root);
    }
    // Binding happens after any addView, so the views are already in the parent's hierarchy when
    // the instance is returned.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all required ids, not only on views created through
   * inflate here. Lookups run in the order below, and the first absent id is the one reported. For
   * example, if both fsAds and statMore were missing, the error would name fsAds, because fsAds is
   * checked earlier.
   */
  @NonNull
  public static FragmentHomeStatisticsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the code after the block turns into a name.
    int id;
    // Each break jumps straight out of this block to the error path below. The label and the later
    // String local share the name missingId without conflict, because Java keeps statement labels
    // and variable names in separate namespaces.
    missingId: {
      // Each step sets id before searching, so if the search returns null, id already names the
      // view that was not found.
      id = R.id.fhsAchBg;
      ShapeableImageView fhsAchBg = ViewBindings.findChildViewById(rootView, id);
      if (fhsAchBg == null) {
        break missingId;
      }

      id = R.id.fhsAchIcon;
      ImageView fhsAchIcon = ViewBindings.findChildViewById(rootView, id);
      if (fhsAchIcon == null) {
        break missingId;
      }

      id = R.id.fhsAchMore;
      ImageView fhsAchMore = ViewBindings.findChildViewById(rootView, id);
      if (fhsAchMore == null) {
        break missingId;
      }

      id = R.id.fhsAchName;
      TextView fhsAchName = ViewBindings.findChildViewById(rootView, id);
      if (fhsAchName == null) {
        break missingId;
      }

      id = R.id.fhsAchParent;
      ConstraintLayout fhsAchParent = ViewBindings.findChildViewById(rootView, id);
      if (fhsAchParent == null) {
        break missingId;
      }

      id = R.id.fhsAchStatus;
      TextView fhsAchStatus = ViewBindings.findChildViewById(rootView, id);
      if (fhsAchStatus == null) {
        break missingId;
      }

      id = R.id.fhsAchStatusText;
      TextView fhsAchStatusText = ViewBindings.findChildViewById(rootView, id);
      if (fhsAchStatusText == null) {
        break missingId;
      }

      id = R.id.fhsMeasNdButton;
      TextView fhsMeasNdButton = ViewBindings.findChildViewById(rootView, id);
      if (fhsMeasNdButton == null) {
        break missingId;
      }

      id = R.id.fhsMeasNdDescr;
      TextView fhsMeasNdDescr = ViewBindings.findChildViewById(rootView, id);
      if (fhsMeasNdDescr == null) {
        break missingId;
      }

      id = R.id.fhsMeasNdParent;
      ConstraintLayout fhsMeasNdParent = ViewBindings.findChildViewById(rootView, id);
      if (fhsMeasNdParent == null) {
        break missingId;
      }

      id = R.id.fhsMeasNdTitle;
      TextView fhsMeasNdTitle = ViewBindings.findChildViewById(rootView, id);
      if (fhsMeasNdTitle == null) {
        break missingId;
      }

      id = R.id.fhsStat;
      ConstraintLayout fhsStat = ViewBindings.findChildViewById(rootView, id);
      if (fhsStat == null) {
        break missingId;
      }

      // The four tier bars are checked in ascending order. A layout missing bars 2 and 4 reports
      // fhsTierBar2.
      id = R.id.fhsTierBar1;
      ProgressBar fhsTierBar1 = ViewBindings.findChildViewById(rootView, id);
      if (fhsTierBar1 == null) {
        break missingId;
      }

      id = R.id.fhsTierBar2;
      ProgressBar fhsTierBar2 = ViewBindings.findChildViewById(rootView, id);
      if (fhsTierBar2 == null) {
        break missingId;
      }

      id = R.id.fhsTierBar3;
      ProgressBar fhsTierBar3 = ViewBindings.findChildViewById(rootView, id);
      if (fhsTierBar3 == null) {
        break missingId;
      }

      id = R.id.fhsTierBar4;
      ProgressBar fhsTierBar4 = ViewBindings.findChildViewById(rootView, id);
      if (fhsTierBar4 == null) {
        break missingId;
      }

      id = R.id.fhsTierCard;
      LinearLayout fhsTierCard = ViewBindings.findChildViewById(rootView, id);
      if (fhsTierCard == null) {
        break missingId;
      }

      id = R.id.fhsTierHold;
      TextView fhsTierHold = ViewBindings.findChildViewById(rootView, id);
      if (fhsTierHold == null) {
        break missingId;
      }

      id = R.id.fhsTierLevelName;
      TextView fhsTierLevelName = ViewBindings.findChildViewById(rootView, id);
      if (fhsTierLevelName == null) {
        break missingId;
      }

      id = R.id.fhsTierNextChip;
      TextView fhsTierNextChip = ViewBindings.findChildViewById(rootView, id);
      if (fhsTierNextChip == null) {
        break missingId;
      }

      id = R.id.fhsTierNextLevel;
      TextView fhsTierNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (fhsTierNextLevel == null) {
        break missingId;
      }

      id = R.id.fhsTierSeg1;
      TextView fhsTierSeg1 = ViewBindings.findChildViewById(rootView, id);
      if (fhsTierSeg1 == null) {
        break missingId;
      }

      id = R.id.fhsTierSeg2;
      TextView fhsTierSeg2 = ViewBindings.findChildViewById(rootView, id);
      if (fhsTierSeg2 == null) {
        break missingId;
      }

      id = R.id.fhsTierSeg3;
      TextView fhsTierSeg3 = ViewBindings.findChildViewById(rootView, id);
      if (fhsTierSeg3 == null) {
        break missingId;
      }

      id = R.id.fhsTierSeg4;
      TextView fhsTierSeg4 = ViewBindings.findChildViewById(rootView, id);
      if (fhsTierSeg4 == null) {
        break missingId;
      }

      // The ad view is checked before the chips. A layout lacking both the ad view and any chip
      // reports fsAds.
      id = R.id.fsAds;
      NativeAdViewNewsFeed fsAds = ViewBindings.findChildViewById(rootView, id);
      if (fsAds == null) {
        break missingId;
      }

      id = R.id.fsAdsL;
      LinearLayout fsAdsL = ViewBindings.findChildViewById(rootView, id);
      if (fsAdsL == null) {
        break missingId;
      }

      // From here the chips are checked in string order of their names. If fsChartChip2 and
      // fsChartChip11 are both missing, the error names fsChartChip11, because "11" sorts before
      // "2".
      id = R.id.fsChartChip1;
      Chip fsChartChip1 = ViewBindings.findChildViewById(rootView, id);
      if (fsChartChip1 == null) {
        break missingId;
      }

      id = R.id.fsChartChip11;
      Chip fsChartChip11 = ViewBindings.findChildViewById(rootView, id);
      if (fsChartChip11 == null) {
        break missingId;
      }

      id = R.id.fsChartChip12;
      Chip fsChartChip12 = ViewBindings.findChildViewById(rootView, id);
      if (fsChartChip12 == null) {
        break missingId;
      }

      id = R.id.fsChartChip13;
      Chip fsChartChip13 = ViewBindings.findChildViewById(rootView, id);
      if (fsChartChip13 == null) {
        break missingId;
      }

      id = R.id.fsChartChip2;
      Chip fsChartChip2 = ViewBindings.findChildViewById(rootView, id);
      if (fsChartChip2 == null) {
        break missingId;
      }

      id = R.id.fsChartChip3;
      Chip fsChartChip3 = ViewBindings.findChildViewById(rootView, id);
      if (fsChartChip3 == null) {
        break missingId;
      }

      id = R.id.fsChartChip4;
      Chip fsChartChip4 = ViewBindings.findChildViewById(rootView, id);
      if (fsChartChip4 == null) {
        break missingId;
      }

      id = R.id.fsChartChip5;
      Chip fsChartChip5 = ViewBindings.findChildViewById(rootView, id);
      if (fsChartChip5 == null) {
        break missingId;
      }

      id = R.id.fsChartChip6;
      Chip fsChartChip6 = ViewBindings.findChildViewById(rootView, id);
      if (fsChartChip6 == null) {
        break missingId;
      }

      id = R.id.fsChartChip7;
      Chip fsChartChip7 = ViewBindings.findChildViewById(rootView, id);
      if (fsChartChip7 == null) {
        break missingId;
      }

      id = R.id.fsChartChip8;
      Chip fsChartChip8 = ViewBindings.findChildViewById(rootView, id);
      if (fsChartChip8 == null) {
        break missingId;
      }

      id = R.id.fsChartChip9;
      Chip fsChartChip9 = ViewBindings.findChildViewById(rootView, id);
      if (fsChartChip9 == null) {
        break missingId;
      }

      // The two named chips come after all numbered ones, so their absence is reported only when
      // every numbered chip was found.
      id = R.id.fsChartChipMorningErec;
      Chip fsChartChipMorningErec = ViewBindings.findChildViewById(rootView, id);
      if (fsChartChipMorningErec == null) {
        break missingId;
      }

      id = R.id.fsChartChipWeight;
      Chip fsChartChipWeight = ViewBindings.findChildViewById(rootView, id);
      if (fsChartChipWeight == null) {
        break missingId;
      }

      id = R.id.fsChartChipsGroup;
      ChipGroup fsChartChipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (fsChartChipsGroup == null) {
        break missingId;
      }

      id = R.id.fsChartChipsScroll;
      HorizontalScrollView fsChartChipsScroll = ViewBindings.findChildViewById(rootView, id);
      if (fsChartChipsScroll == null) {
        break missingId;
      }

      // The Button's declared type must match the layout. If a view with this id is some other
      // kind of view, the assignment's cast throws ClassCastException instead of a missing-view
      // error.
      id = R.id.fsMeasuresAdd;
      Button fsMeasuresAdd = ViewBindings.findChildViewById(rootView, id);
      if (fsMeasuresAdd == null) {
        break missingId;
      }

      id = R.id.fsMeasuresChart;
      LineChart fsMeasuresChart = ViewBindings.findChildViewById(rootView, id);
      if (fsMeasuresChart == null) {
        break missingId;
      }

      id = R.id.fsMeasuresChartInfo;
      TextView fsMeasuresChartInfo = ViewBindings.findChildViewById(rootView, id);
      if (fsMeasuresChartInfo == null) {
        break missingId;
      }

      id = R.id.fsMeasuresChartL;
      LinearLayout fsMeasuresChartL = ViewBindings.findChildViewById(rootView, id);
      if (fsMeasuresChartL == null) {
        break missingId;
      }

      id = R.id.fsMeasuresHistoryArrow;
      ImageView fsMeasuresHistoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (fsMeasuresHistoryArrow == null) {
        break missingId;
      }

      id = R.id.fsMeasuresND;
      LinearLayout fsMeasuresND = ViewBindings.findChildViewById(rootView, id);
      if (fsMeasuresND == null) {
        break missingId;
      }

      id = R.id.fsMeasuresNDIcon;
      ImageView fsMeasuresNDIcon = ViewBindings.findChildViewById(rootView, id);
      if (fsMeasuresNDIcon == null) {
        break missingId;
      }

      id = R.id.fsMeasuresTrend;
      TextView fsMeasuresTrend = ViewBindings.findChildViewById(rootView, id);
      if (fsMeasuresTrend == null) {
        break missingId;
      }

      // Both chart lookups go through the same generic call as plain widgets. A chart class
      // missing from the layout under this id surfaces as the missing-view error, not as a
      // charting error.
      id = R.id.fsWorkoutsChart2;
      BarChart fsWorkoutsChart2 = ViewBindings.findChildViewById(rootView, id);
      if (fsWorkoutsChart2 == null) {
        break missingId;
      }

      id = R.id.fsWorkoutsHistoryArrow;
      ImageView fsWorkoutsHistoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (fsWorkoutsHistoryArrow == null) {
        break missingId;
      }

      id = R.id.fsWorkoutsND;
      LinearLayout fsWorkoutsND = ViewBindings.findChildViewById(rootView, id);
      if (fsWorkoutsND == null) {
        break missingId;
      }

      id = R.id.fsWorkoutsNDIcon;
      ImageView fsWorkoutsNDIcon = ViewBindings.findChildViewById(rootView, id);
      if (fsWorkoutsNDIcon == null) {
        break missingId;
      }

      id = R.id.fsWorkoutsNDStart;
      TextView fsWorkoutsNDStart = ViewBindings.findChildViewById(rootView, id);
      if (fsWorkoutsNDStart == null) {
        break missingId;
      }

      id = R.id.fsWorkoutsTitle;
      TextView fsWorkoutsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fsWorkoutsTitle == null) {
        break missingId;
      }

      // The stat views are checked last. A failure here means every fhs and fs view above was
      // found.
      id = R.id.statIndexHeart;
      ImageView statIndexHeart = ViewBindings.findChildViewById(rootView, id);
      if (statIndexHeart == null) {
        break missingId;
      }

      id = R.id.statIndexInfo;
      ImageView statIndexInfo = ViewBindings.findChildViewById(rootView, id);
      if (statIndexInfo == null) {
        break missingId;
      }

      id = R.id.statIndexL;
      ConstraintLayout statIndexL = ViewBindings.findChildViewById(rootView, id);
      if (statIndexL == null) {
        break missingId;
      }

      id = R.id.statIndexTitle;
      TextView statIndexTitle = ViewBindings.findChildViewById(rootView, id);
      if (statIndexTitle == null) {
        break missingId;
      }

      id = R.id.statIndexValue;
      TextView statIndexValue = ViewBindings.findChildViewById(rootView, id);
      if (statIndexValue == null) {
        break missingId;
      }

      id = R.id.statMore;
      TextView statMore = ViewBindings.findChildViewById(rootView, id);
      if (statMore == null) {
        break missingId;
      }

      // The RecyclerView is found like any other view. Nothing here depends on it having items or
      // an adapter.
      id = R.id.statRecyclerView;
      RecyclerView statRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statRecyclerView == null) {
        break missingId;
      }

      id = R.id.statStatAvatar;
      ImageView statStatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (statStatAvatar == null) {
        break missingId;
      }

      id = R.id.statStatSubTitle;
      TextView statStatSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (statStatSubTitle == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means all 67 locals are non-null, which is what
      // the @NonNull fields promise.
      id = R.id.statStatTitle;
      TextView statStatTitle = ViewBindings.findChildViewById(rootView, id);
      if (statStatTitle == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after every lookup has passed. If the given root is
      // some other ViewGroup that still contains all ids, this line throws ClassCastException and
      // no binding is made.
      return new FragmentHomeStatisticsBinding((NestedScrollView) rootView, fhsAchBg, fhsAchIcon,
          fhsAchMore, fhsAchName, fhsAchParent, fhsAchStatus, fhsAchStatusText, fhsMeasNdButton,
          fhsMeasNdDescr, fhsMeasNdParent, fhsMeasNdTitle, fhsStat, fhsTierBar1, fhsTierBar2,
          fhsTierBar3, fhsTierBar4, fhsTierCard, fhsTierHold, fhsTierLevelName, fhsTierNextChip,
          fhsTierNextLevel, fhsTierSeg1, fhsTierSeg2, fhsTierSeg3, fhsTierSeg4, fsAds, fsAdsL,
          fsChartChip1, fsChartChip11, fsChartChip12, fsChartChip13, fsChartChip2, fsChartChip3,
          fsChartChip4, fsChartChip5, fsChartChip6, fsChartChip7, fsChartChip8, fsChartChip9,
          fsChartChipMorningErec, fsChartChipWeight, fsChartChipsGroup, fsChartChipsScroll,
          fsMeasuresAdd, fsMeasuresChart, fsMeasuresChartInfo, fsMeasuresChartL,
          fsMeasuresHistoryArrow, fsMeasuresND, fsMeasuresNDIcon, fsMeasuresTrend, fsWorkoutsChart2,
          fsWorkoutsHistoryArrow, fsWorkoutsND, fsWorkoutsNDIcon, fsWorkoutsNDStart,
          fsWorkoutsTitle, statIndexHeart, statIndexInfo, statIndexL, statIndexTitle,
          statIndexValue, statMore, statRecyclerView, statStatAvatar, statStatSubTitle,
          statStatTitle);
    }
    // Reached only through a break, because the block ends in a return. The id always comes from
    // R.id, so getResourceName resolves it to the full "package:id/name" form, for example
    // "taltelin.kegel.exercises:id/fsMeasuresChart".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor the inflate overloads need to declare it. A
    // layout missing any required view fails here on first bind rather than later when a field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

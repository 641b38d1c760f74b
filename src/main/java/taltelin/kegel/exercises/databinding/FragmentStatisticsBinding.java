/*
 * Binds the fragment_statistics layout, whose root is a NestedScrollView, to 47 typed view
 * references, so code using the screen never calls findViewById itself. Inflation goes through
 * inflate, which hands the new tree to bind. bind looks up every required id one after another and
 * gives up at the first absent one with a NullPointerException naming it. Otherwise it passes all
 * views to the private constructor in the same order. The object keeps no other state; each
 * reference is final and set once. Any id removed from the layout, even one for a view no code
 * reads, makes bind fail.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.nativead.NativeAdViewNewsFeed;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import taltelin.kegel.exercises.R;

/**
 * Instances come only from bind, since the constructor is private; getRoot returns the scroll view
 * under which every other field was found.
 */
public final class FragmentStatisticsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three atdL3V TextViews are required like every other view; when several views are missing,
   * atdL3V1 is reported first because the lookups follow the names' character order.
   */
  @NonNull
  public final TextView atdL3V1;

  @NonNull
  public final TextView atdL3V2;

  @NonNull
  public final TextView atdL3V3;

  /**
   * barrier3 and guideline are ConstraintLayout positioning helpers, yet they are bound and
   * checked like visible views, so deleting either from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier3;

  /**
   * fsAds is an Appodeal NativeAdViewNewsFeed found in the same tree as the rest; it is a required
   * lookup, so the layout must keep it for bind to succeed.
   */
  @NonNull
  public final NativeAdViewNewsFeed fsAds;

  @NonNull
  public final LinearLayout fsAdsL;

  @NonNull
  public final TextView fsHistory;

  @NonNull
  public final ImageView fsHistoryIcon;

  @NonNull
  public final ConstraintLayout fsHistoryL;

  @NonNull
  public final ImageView fsMeasuresAdd;

  /**
   * fsMeasuresChart is an MPAndroidChart LineChart and fsWorkoutsChart2 a BarChart; bind only
   * finds them and does no chart setup, which is left to the code holding the binding.
   */
  @NonNull
  public final LineChart fsMeasuresChart;

  @NonNull
  public final ConstraintLayout fsMeasuresChartL;

  @NonNull
  public final CardView fsMeasuresL;

  @NonNull
  public final LinearLayout fsMeasuresND;

  @NonNull
  public final ImageView fsMeasuresNDIcon;

  @NonNull
  public final TextView fsMeasuresT;

  /**
   * fsT1, fsT2 and fsT3 are CardViews, and each comes with a Data TextView, an Icon ImageView and
   * a Title TextView of the same types; they are separate fields, not a grouped object, so code
   * handling all three repeats itself per set.
   */
  @NonNull
  public final CardView fsT1;

  @NonNull
  public final TextView fsT1Data;

  @NonNull
  public final ImageView fsT1Icon;

  @NonNull
  public final TextView fsT1Title;

  @NonNull
  public final CardView fsT2;

  @NonNull
  public final TextView fsT2Data;

  @NonNull
  public final ImageView fsT2Icon;

  @NonNull
  public final TextView fsT2Title;

  @NonNull
  public final CardView fsT3;

  @NonNull
  public final TextView fsT3Data;

  @NonNull
  public final ImageView fsT3Icon;

  @NonNull
  public final TextView fsT3Title;

  @NonNull
  public final ConstraintLayout fsWorkouts;

  @NonNull
  public final BarChart fsWorkoutsChart2;

  @NonNull
  public final TextView fsWorkoutsChartAvg;

  @NonNull
  public final TextView fsWorkoutsChartCount;

  @NonNull
  public final TextView fsWorkoutsChartMinMax;

  @NonNull
  public final TextView fsWorkoutsChartTime;

  @NonNull
  public final LinearLayout fsWorkoutsND;

  @NonNull
  public final ImageView fsWorkoutsNDIcon;

  @NonNull
  public final TextView fsWorkoutsTitle;

  @NonNull
  public final ConstraintLayout fssWorkoutsData;

  @NonNull
  public final Guideline guideline;

  /**
   * The numbered imageView and textView fields follow the same rules as the others; imageView9 is
   * declared and looked up after imageView12 because the names sort character by character.
   */
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Parameter order matches the field order and the argument order in bind's return; many
   * neighbours share a type (atdL3V1 to atdL3V3, the fsT Data and Title views), so swapped
   * arguments still compile and silently bind the wrong view.
   */
  private FragmentStatisticsBinding(@NonNull NestedScrollView rootView, @NonNull TextView atdL3V1,
      @NonNull TextView atdL3V2, @NonNull TextView atdL3V3, @NonNull Barrier barrier3,
      @NonNull NativeAdViewNewsFeed fsAds, @NonNull LinearLayout fsAdsL, @NonNull TextView fsHistory,
      @NonNull ImageView fsHistoryIcon, @NonNull ConstraintLayout fsHistoryL,
      @NonNull ImageView fsMeasuresAdd, @NonNull LineChart fsMeasuresChart,
      @NonNull ConstraintLayout fsMeasuresChartL, @NonNull CardView fsMeasuresL,
      @NonNull LinearLayout fsMeasuresND, @NonNull ImageView fsMeasuresNDIcon,
      @NonNull TextView fsMeasuresT, @NonNull CardView fsT1, @NonNull TextView fsT1Data,
      @NonNull ImageView fsT1Icon, @NonNull TextView fsT1Title, @NonNull CardView fsT2,
      @NonNull TextView fsT2Data, @NonNull ImageView fsT2Icon, @NonNull TextView fsT2Title,
      @NonNull CardView fsT3, @NonNull TextView fsT3Data, @NonNull ImageView fsT3Icon,
      @NonNull TextView fsT3Title, @NonNull ConstraintLayout fsWorkouts,
      @NonNull BarChart fsWorkoutsChart2, @NonNull TextView fsWorkoutsChartAvg,
      @NonNull TextView fsWorkoutsChartCount, @NonNull TextView fsWorkoutsChartMinMax,
      @NonNull TextView fsWorkoutsChartTime, @NonNull LinearLayout fsWorkoutsND,
      @NonNull ImageView fsWorkoutsNDIcon, @NonNull TextView fsWorkoutsTitle,
      @NonNull ConstraintLayout fssWorkoutsData, @NonNull Guideline guideline,
      @NonNull ImageView imageView10, @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull ImageView imageView9, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9) {
    // Only stores references; no null checks are needed here, because bind has already rejected
    // every missing view before calling.
    this.rootView = rootView;
    this.atdL3V1 = atdL3V1;
    this.atdL3V2 = atdL3V2;
    this.atdL3V3 = atdL3V3;
    this.barrier3 = barrier3;
    this.fsAds = fsAds;
    this.fsAdsL = fsAdsL;
    this.fsHistory = fsHistory;
    this.fsHistoryIcon = fsHistoryIcon;
    this.fsHistoryL = fsHistoryL;
    this.fsMeasuresAdd = fsMeasuresAdd;
    this.fsMeasuresChart = fsMeasuresChart;
    this.fsMeasuresChartL = fsMeasuresChartL;
    this.fsMeasuresL = fsMeasuresL;
    this.fsMeasuresND = fsMeasuresND;
    this.fsMeasuresNDIcon = fsMeasuresNDIcon;
    this.fsMeasuresT = fsMeasuresT;
    this.fsT1 = fsT1;
    this.fsT1Data = fsT1Data;
    this.fsT1Icon = fsT1Icon;
    this.fsT1Title = fsT1Title;
    this.fsT2 = fsT2;
    this.fsT2Data = fsT2Data;
    this.fsT2Icon = fsT2Icon;
    this.fsT2Title = fsT2Title;
    this.fsT3 = fsT3;
    this.fsT3Data = fsT3Data;
    this.fsT3Icon = fsT3Icon;
    this.fsT3Title = fsT3Title;
    this.fsWorkouts = fsWorkouts;
    this.fsWorkoutsChart2 = fsWorkoutsChart2;
    this.fsWorkoutsChartAvg = fsWorkoutsChartAvg;
    this.fsWorkoutsChartCount = fsWorkoutsChartCount;
    this.fsWorkoutsChartMinMax = fsWorkoutsChartMinMax;
    this.fsWorkoutsChartTime = fsWorkoutsChartTime;
    this.fsWorkoutsND = fsWorkoutsND;
    this.fsWorkoutsNDIcon = fsWorkoutsNDIcon;
    this.fsWorkoutsTitle = fsWorkoutsTitle;
    this.fssWorkoutsData = fssWorkoutsData;
    this.guideline = guideline;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView9 = imageView9;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView on every call: either the view inflate produced or the one
    // passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching, so the root receives no
    // parent layout parameters and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the view, and the parent only supplies layout
    // parameters for the root; addView below attaches it when asked, which needs a non-null parent
    // or it throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every id on the fresh tree, so a layout that lacks a bound view fails here at
    // inflation, before any field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is assigned before each lookup rather than after, because the code following the block
    // reads it to build the error message.
    missingId: {
      id = R.id.atdL3V1;
      // First of 47 lookups; each returns null when no view with the id exists under rootView, and
      // the null check right after decides whether to continue.
      TextView atdL3V1 = ViewBindings.findChildViewById(rootView, id);
      if (atdL3V1 == null) {
        break missingId;
      }

      id = R.id.atdL3V2;
      TextView atdL3V2 = ViewBindings.findChildViewById(rootView, id);
      if (atdL3V2 == null) {
        break missingId;
      }

      id = R.id.atdL3V3;
      TextView atdL3V3 = ViewBindings.findChildViewById(rootView, id);
      if (atdL3V3 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.fsAds;
      // The ad view is looked up by id like any other child, so its position in the layout does
      // not matter, only its presence and type.
      NativeAdViewNewsFeed fsAds = ViewBindings.findChildViewById(rootView, id);
      if (fsAds == null) {
        break missingId;
      }

      id = R.id.fsAdsL;
      LinearLayout fsAdsL = ViewBindings.findChildViewById(rootView, id);
      if (fsAdsL == null) {
        break missingId;
      }

      id = R.id.fsHistory;
      TextView fsHistory = ViewBindings.findChildViewById(rootView, id);
      if (fsHistory == null) {
        break missingId;
      }

      id = R.id.fsHistoryIcon;
      ImageView fsHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (fsHistoryIcon == null) {
        break missingId;
      }

      id = R.id.fsHistoryL;
      ConstraintLayout fsHistoryL = ViewBindings.findChildViewById(rootView, id);
      if (fsHistoryL == null) {
        break missingId;
      }

      id = R.id.fsMeasuresAdd;
      ImageView fsMeasuresAdd = ViewBindings.findChildViewById(rootView, id);
      if (fsMeasuresAdd == null) {
        break missingId;
      }

      id = R.id.fsMeasuresChart;
      // The variable's declared type drives the generic lookup; if the view with this id is of
      // another class, the assignment throws ClassCastException instead of reaching the null
      // check.
      LineChart fsMeasuresChart = ViewBindings.findChildViewById(rootView, id);
      if (fsMeasuresChart == null) {
        break missingId;
      }

      id = R.id.fsMeasuresChartL;
      ConstraintLayout fsMeasuresChartL = ViewBindings.findChildViewById(rootView, id);
      if (fsMeasuresChartL == null) {
        break missingId;
      }

      id = R.id.fsMeasuresL;
      CardView fsMeasuresL = ViewBindings.findChildViewById(rootView, id);
      if (fsMeasuresL == null) {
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

      id = R.id.fsMeasuresT;
      TextView fsMeasuresT = ViewBindings.findChildViewById(rootView, id);
      if (fsMeasuresT == null) {
        break missingId;
      }

      id = R.id.fsT1;
      CardView fsT1 = ViewBindings.findChildViewById(rootView, id);
      if (fsT1 == null) {
        break missingId;
      }

      id = R.id.fsT1Data;
      TextView fsT1Data = ViewBindings.findChildViewById(rootView, id);
      if (fsT1Data == null) {
        break missingId;
      }

      id = R.id.fsT1Icon;
      ImageView fsT1Icon = ViewBindings.findChildViewById(rootView, id);
      if (fsT1Icon == null) {
        break missingId;
      }

      id = R.id.fsT1Title;
      TextView fsT1Title = ViewBindings.findChildViewById(rootView, id);
      if (fsT1Title == null) {
        break missingId;
      }

      id = R.id.fsT2;
      CardView fsT2 = ViewBindings.findChildViewById(rootView, id);
      if (fsT2 == null) {
        break missingId;
      }

      id = R.id.fsT2Data;
      TextView fsT2Data = ViewBindings.findChildViewById(rootView, id);
      if (fsT2Data == null) {
        break missingId;
      }

      id = R.id.fsT2Icon;
      ImageView fsT2Icon = ViewBindings.findChildViewById(rootView, id);
      if (fsT2Icon == null) {
        break missingId;
      }

      id = R.id.fsT2Title;
      TextView fsT2Title = ViewBindings.findChildViewById(rootView, id);
      if (fsT2Title == null) {
        break missingId;
      }

      id = R.id.fsT3;
      CardView fsT3 = ViewBindings.findChildViewById(rootView, id);
      if (fsT3 == null) {
        break missingId;
      }

      id = R.id.fsT3Data;
      TextView fsT3Data = ViewBindings.findChildViewById(rootView, id);
      if (fsT3Data == null) {
        break missingId;
      }

      id = R.id.fsT3Icon;
      ImageView fsT3Icon = ViewBindings.findChildViewById(rootView, id);
      if (fsT3Icon == null) {
        break missingId;
      }

      id = R.id.fsT3Title;
      TextView fsT3Title = ViewBindings.findChildViewById(rootView, id);
      if (fsT3Title == null) {
        break missingId;
      }

      id = R.id.fsWorkouts;
      ConstraintLayout fsWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (fsWorkouts == null) {
        break missingId;
      }

      id = R.id.fsWorkoutsChart2;
      // The BarChart is checked after the fsWorkouts ConstraintLayout but before its sibling
      // TextViews, following the same name order as all other steps.
      BarChart fsWorkoutsChart2 = ViewBindings.findChildViewById(rootView, id);
      if (fsWorkoutsChart2 == null) {
        break missingId;
      }

      id = R.id.fsWorkoutsChartAvg;
      TextView fsWorkoutsChartAvg = ViewBindings.findChildViewById(rootView, id);
      if (fsWorkoutsChartAvg == null) {
        break missingId;
      }

      id = R.id.fsWorkoutsChartCount;
      TextView fsWorkoutsChartCount = ViewBindings.findChildViewById(rootView, id);
      if (fsWorkoutsChartCount == null) {
        break missingId;
      }

      id = R.id.fsWorkoutsChartMinMax;
      TextView fsWorkoutsChartMinMax = ViewBindings.findChildViewById(rootView, id);
      if (fsWorkoutsChartMinMax == null) {
        break missingId;
      }

      id = R.id.fsWorkoutsChartTime;
      TextView fsWorkoutsChartTime = ViewBindings.findChildViewById(rootView, id);
      if (fsWorkoutsChartTime == null) {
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

      id = R.id.fsWorkoutsTitle;
      TextView fsWorkoutsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fsWorkoutsTitle == null) {
        break missingId;
      }

      id = R.id.fssWorkoutsData;
      ConstraintLayout fssWorkoutsData = ViewBindings.findChildViewById(rootView, id);
      if (fssWorkoutsData == null) {
        break missingId;
      }

      id = R.id.guideline;
      // guideline sorts after fssWorkoutsData because lowercase 'g' follows 'f', which places it
      // here among the later checks.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      // Checked last of the four images: if both imageView9 and imageView10 were missing, the
      // message would name imageView10, since "imageView10" sorts first.
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      // If this final lookup succeeds, every required view exists, so the constructor below never
      // receives a null.
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view of another type, even
      // when all children were found.
      return new FragmentStatisticsBinding((NestedScrollView) rootView, atdL3V1, atdL3V2, atdL3V3,
          barrier3, fsAds, fsAdsL, fsHistory, fsHistoryIcon, fsHistoryL, fsMeasuresAdd,
          fsMeasuresChart, fsMeasuresChartL, fsMeasuresL, fsMeasuresND, fsMeasuresNDIcon,
          fsMeasuresT, fsT1, fsT1Data, fsT1Icon, fsT1Title, fsT2, fsT2Data, fsT2Icon, fsT2Title,
          fsT3, fsT3Data, fsT3Icon, fsT3Title, fsWorkouts, fsWorkoutsChart2, fsWorkoutsChartAvg,
          fsWorkoutsChartCount, fsWorkoutsChartMinMax, fsWorkoutsChartTime, fsWorkoutsND,
          fsWorkoutsNDIcon, fsWorkoutsTitle, fssWorkoutsData, guideline, imageView10, imageView11,
          imageView12, imageView9, textView6, textView7, textView8, textView9);
    }
    // Example: if fsT2Data and textView6 are both missing, fsT2Data is met first, the block breaks
    // with id set to R.id.fsT2Data, and getResourceName turns it into a name of the
    // package:id/fsT2Data form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any binding object exists, so no partly filled instance can
    // escape.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

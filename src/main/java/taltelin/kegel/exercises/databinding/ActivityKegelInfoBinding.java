/*
 * Gives typed, non-null access to the views of the activity_kegel_info layout: two RecyclerViews,
 * five Chips and a toolbar inside an AppBarLayout. Each inflate overload inflates that layout and
 * passes the root to bind. bind resolves the nine views one by one and either returns a fully
 * populated instance or throws, so no instance holds a partial set of views. The fields are final
 * and public, and getRoot exposes the CoordinatorLayout at the top of the layout for the owner to
 * display.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;

import taltelin.kegel.exercises.R;

public final class ActivityKegelInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView aKegelInfo1Rv;

  @NonNull
  public final RecyclerView aKegelInfo2Rv;

  /**
   * The five Chip fields each come from their own id lookup in bind. Removing or renaming any of
   * those ids in the layout makes bind fail at run time rather than leaving that field null.
   */
  @NonNull
  public final Chip aKegelInfoFaqChipAll;

  @NonNull
  public final Chip aKegelInfoFaqChipResults;

  @NonNull
  public final Chip aKegelInfoFaqChipRoutine;

  @NonNull
  public final Chip aKegelInfoFaqChipSafety;

  @NonNull
  public final Chip aKegelInfoFaqChipTechnique;

  @NonNull
  public final MaterialToolbar aKegelInfoToolbar;

  @NonNull
  public final AppBarLayout aKegelInfoToolbarL;

  private ActivityKegelInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView aKegelInfo1Rv, @NonNull RecyclerView aKegelInfo2Rv,
      @NonNull Chip aKegelInfoFaqChipAll, @NonNull Chip aKegelInfoFaqChipResults,
      @NonNull Chip aKegelInfoFaqChipRoutine, @NonNull Chip aKegelInfoFaqChipSafety,
      @NonNull Chip aKegelInfoFaqChipTechnique, @NonNull MaterialToolbar aKegelInfoToolbar,
      @NonNull AppBarLayout aKegelInfoToolbarL) {
    this.rootView = rootView;
    this.aKegelInfo1Rv = aKegelInfo1Rv;
    this.aKegelInfo2Rv = aKegelInfo2Rv;
    this.aKegelInfoFaqChipAll = aKegelInfoFaqChipAll;
    this.aKegelInfoFaqChipResults = aKegelInfoFaqChipResults;
    this.aKegelInfoFaqChipRoutine = aKegelInfoFaqChipRoutine;
    this.aKegelInfoFaqChipSafety = aKegelInfoFaqChipSafety;
    this.aKegelInfoFaqChipTechnique = aKegelInfoFaqChipTechnique;
    this.aKegelInfoToolbar = aKegelInfoToolbar;
    this.aKegelInfoToolbarL = aKegelInfoToolbarL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKegelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root stays unattached and receives no container-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKegelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added by addView
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_kegel_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKegelInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With nine lookups in sequence, the order decides which id is reported. If both RecyclerViews
    // are missing, the error names aKegelInfo1Rv because it is checked first and the break skips
    // the rest.
    missingId: {
      id = R.id.aKegelInfo1Rv;
      RecyclerView aKegelInfo1Rv = ViewBindings.findChildViewById(rootView, id);
      if (aKegelInfo1Rv == null) {
        break missingId;
      }

      id = R.id.aKegelInfo2Rv;
      RecyclerView aKegelInfo2Rv = ViewBindings.findChildViewById(rootView, id);
      if (aKegelInfo2Rv == null) {
        break missingId;
      }

      id = R.id.aKegelInfoFaqChipAll;
      Chip aKegelInfoFaqChipAll = ViewBindings.findChildViewById(rootView, id);
      if (aKegelInfoFaqChipAll == null) {
        break missingId;
      }

      id = R.id.aKegelInfoFaqChipResults;
      Chip aKegelInfoFaqChipResults = ViewBindings.findChildViewById(rootView, id);
      if (aKegelInfoFaqChipResults == null) {
        break missingId;
      }

      id = R.id.aKegelInfoFaqChipRoutine;
      Chip aKegelInfoFaqChipRoutine = ViewBindings.findChildViewById(rootView, id);
      if (aKegelInfoFaqChipRoutine == null) {
        break missingId;
      }

      id = R.id.aKegelInfoFaqChipSafety;
      Chip aKegelInfoFaqChipSafety = ViewBindings.findChildViewById(rootView, id);
      if (aKegelInfoFaqChipSafety == null) {
        break missingId;
      }

      id = R.id.aKegelInfoFaqChipTechnique;
      Chip aKegelInfoFaqChipTechnique = ViewBindings.findChildViewById(rootView, id);
      if (aKegelInfoFaqChipTechnique == null) {
        break missingId;
      }

      id = R.id.aKegelInfoToolbar;
      MaterialToolbar aKegelInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aKegelInfoToolbar == null) {
        break missingId;
      }

      id = R.id.aKegelInfoToolbarL;
      AppBarLayout aKegelInfoToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (aKegelInfoToolbarL == null) {
        break missingId;
      }

      // Only reached after all nine lookups returned views. rootView must be a CoordinatorLayout
      // or the cast throws ClassCastException.
      return new ActivityKegelInfoBinding((CoordinatorLayout) rootView, aKegelInfo1Rv,
          aKegelInfo2Rv, aKegelInfoFaqChipAll, aKegelInfoFaqChipResults, aKegelInfoFaqChipRoutine,
          aKegelInfoFaqChipSafety, aKegelInfoFaqChipTechnique, aKegelInfoToolbar, aKegelInfoToolbarL);
    }
    // Builds the message from the id of the failed lookup, so the NullPointerException text ends
    // in the form id/aKegelInfoFaqChipSafety when that chip is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

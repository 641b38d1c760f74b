/*
 * Binds the fragment_history_meas layout to typed view references: inflate builds the view tree
 * from that layout, and bind walks it to find fifteen Chip views, a floating action button, a
 * horizontal scroll view, a chip group, a recycler view, a linear layout and a button by id. Both
 * inflate overloads end in bind. bind either returns an instance with every field set or throws an
 * exception naming the first id it could not find, so a caller holding an instance never sees a
 * null field. The layout's root has to be a ConstraintLayout, and getRoot returns that root.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import taltelin.kegel.exercises.R;

public final class FragmentHistoryMeasBinding implements ViewBinding {
  /**
   * The layout's top view, typed as ConstraintLayout because of the cast in bind, and reachable
   * from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the constructor from a lookup in bind that was checked
   * for null, and it is final, so callers can read it without null checks.
   */
  @NonNull
  public final Chip fmChip1;

  @NonNull
  public final Chip fmChip10;

  @NonNull
  public final Chip fmChip11;

  @NonNull
  public final Chip fmChip12;

  @NonNull
  public final Chip fmChip13;

  @NonNull
  public final Chip fmChip14;

  @NonNull
  public final Chip fmChip2;

  @NonNull
  public final Chip fmChip3;

  @NonNull
  public final Chip fmChip4;

  @NonNull
  public final Chip fmChip5;

  @NonNull
  public final Chip fmChip6;

  @NonNull
  public final Chip fmChip7;

  @NonNull
  public final Chip fmChip8;

  @NonNull
  public final Chip fmChip9;

  @NonNull
  public final Chip fmChipMorningErec;

  @NonNull
  public final FloatingActionButton fmHistoryAdd;

  @NonNull
  public final HorizontalScrollView fmSelection;

  @NonNull
  public final ChipGroup fmSelectionGroup;

  @NonNull
  public final RecyclerView fmlList;

  @NonNull
  public final LinearLayout fmlND;

  @NonNull
  public final Button fmlNDAdd;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected every
   * null argument.
   */
  private FragmentHistoryMeasBinding(@NonNull ConstraintLayout rootView, @NonNull Chip fmChip1,
      @NonNull Chip fmChip10, @NonNull Chip fmChip11, @NonNull Chip fmChip12,
      @NonNull Chip fmChip13, @NonNull Chip fmChip14, @NonNull Chip fmChip2, @NonNull Chip fmChip3,
      @NonNull Chip fmChip4, @NonNull Chip fmChip5, @NonNull Chip fmChip6, @NonNull Chip fmChip7,
      @NonNull Chip fmChip8, @NonNull Chip fmChip9, @NonNull Chip fmChipMorningErec,
      @NonNull FloatingActionButton fmHistoryAdd, @NonNull HorizontalScrollView fmSelection,
      @NonNull ChipGroup fmSelectionGroup, @NonNull RecyclerView fmlList,
      @NonNull LinearLayout fmlND, @NonNull Button fmlNDAdd) {
    this.rootView = rootView;
    this.fmChip1 = fmChip1;
    this.fmChip10 = fmChip10;
    this.fmChip11 = fmChip11;
    this.fmChip12 = fmChip12;
    this.fmChip13 = fmChip13;
    this.fmChip14 = fmChip14;
    this.fmChip2 = fmChip2;
    this.fmChip3 = fmChip3;
    this.fmChip4 = fmChip4;
    this.fmChip5 = fmChip5;
    this.fmChip6 = fmChip6;
    this.fmChip7 = fmChip7;
    this.fmChip8 = fmChip8;
    this.fmChip9 = fmChip9;
    this.fmChipMorningErec = fmChipMorningErec;
    this.fmHistoryAdd = fmHistoryAdd;
    this.fmSelection = fmSelection;
    this.fmSelectionGroup = fmSelectionGroup;
    this.fmlList = fmlList;
    this.fmlND = fmlND;
    this.fmlNDAdd = fmlNDAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params for the root,
   * and the root is left unattached.
   */
  @NonNull
  public static FragmentHistoryMeasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryMeasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so the root's layout
    // params are made for it. Attaching happens through addView below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history_meas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryMeasBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id first and leaves this labeled block on a null result, so control reaches
    // the throw below with id naming the first view that was missing. The label and the String
    // local declared after the block share a name but live in separate namespaces.
    missingId: {
      // Lookups run in this order: fmChip1, fmChip10 to fmChip14, then fmChip2 to fmChip9. If both
      // fmChip2 and fmChip10 are missing, the error names fmChip10 because it is checked first.
      id = R.id.fmChip1;
      Chip fmChip1 = ViewBindings.findChildViewById(rootView, id);
      if (fmChip1 == null) {
        break missingId;
      }

      id = R.id.fmChip10;
      Chip fmChip10 = ViewBindings.findChildViewById(rootView, id);
      if (fmChip10 == null) {
        break missingId;
      }

      id = R.id.fmChip11;
      Chip fmChip11 = ViewBindings.findChildViewById(rootView, id);
      if (fmChip11 == null) {
        break missingId;
      }

      id = R.id.fmChip12;
      Chip fmChip12 = ViewBindings.findChildViewById(rootView, id);
      if (fmChip12 == null) {
        break missingId;
      }

      id = R.id.fmChip13;
      Chip fmChip13 = ViewBindings.findChildViewById(rootView, id);
      if (fmChip13 == null) {
        break missingId;
      }

      id = R.id.fmChip14;
      Chip fmChip14 = ViewBindings.findChildViewById(rootView, id);
      if (fmChip14 == null) {
        break missingId;
      }

      id = R.id.fmChip2;
      Chip fmChip2 = ViewBindings.findChildViewById(rootView, id);
      if (fmChip2 == null) {
        break missingId;
      }

      id = R.id.fmChip3;
      Chip fmChip3 = ViewBindings.findChildViewById(rootView, id);
      if (fmChip3 == null) {
        break missingId;
      }

      id = R.id.fmChip4;
      Chip fmChip4 = ViewBindings.findChildViewById(rootView, id);
      if (fmChip4 == null) {
        break missingId;
      }

      id = R.id.fmChip5;
      Chip fmChip5 = ViewBindings.findChildViewById(rootView, id);
      if (fmChip5 == null) {
        break missingId;
      }

      id = R.id.fmChip6;
      Chip fmChip6 = ViewBindings.findChildViewById(rootView, id);
      if (fmChip6 == null) {
        break missingId;
      }

      id = R.id.fmChip7;
      Chip fmChip7 = ViewBindings.findChildViewById(rootView, id);
      if (fmChip7 == null) {
        break missingId;
      }

      id = R.id.fmChip8;
      Chip fmChip8 = ViewBindings.findChildViewById(rootView, id);
      if (fmChip8 == null) {
        break missingId;
      }

      id = R.id.fmChip9;
      Chip fmChip9 = ViewBindings.findChildViewById(rootView, id);
      if (fmChip9 == null) {
        break missingId;
      }

      id = R.id.fmChipMorningErec;
      Chip fmChipMorningErec = ViewBindings.findChildViewById(rootView, id);
      if (fmChipMorningErec == null) {
        break missingId;
      }

      id = R.id.fmHistoryAdd;
      FloatingActionButton fmHistoryAdd = ViewBindings.findChildViewById(rootView, id);
      if (fmHistoryAdd == null) {
        break missingId;
      }

      id = R.id.fmSelection;
      HorizontalScrollView fmSelection = ViewBindings.findChildViewById(rootView, id);
      if (fmSelection == null) {
        break missingId;
      }

      id = R.id.fmSelectionGroup;
      ChipGroup fmSelectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (fmSelectionGroup == null) {
        break missingId;
      }

      id = R.id.fmlList;
      RecyclerView fmlList = ViewBindings.findChildViewById(rootView, id);
      if (fmlList == null) {
        break missingId;
      }

      id = R.id.fmlND;
      LinearLayout fmlND = ViewBindings.findChildViewById(rootView, id);
      if (fmlND == null) {
        break missingId;
      }

      id = R.id.fmlNDAdd;
      Button fmlNDAdd = ViewBindings.findChildViewById(rootView, id);
      if (fmlNDAdd == null) {
        break missingId;
      }

      // This line is reached only after all twenty-one lookups succeed. The cast still throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentHistoryMeasBinding((ConstraintLayout) rootView, fmChip1, fmChip10, fmChip11,
          fmChip12, fmChip13, fmChip14, fmChip2, fmChip3, fmChip4, fmChip5, fmChip6, fmChip7,
          fmChip8, fmChip9, fmChipMorningErec, fmHistoryAdd, fmSelection, fmSelectionGroup, fmlList,
          fmlND, fmlNDAdd);
    }
    // getResourceName returns the full package:type/entry form, so a missing fmChip5 gives a
    // message ending in id/fmChip5.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps bind's non-null result; the caller gets a
    // crash that names the absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

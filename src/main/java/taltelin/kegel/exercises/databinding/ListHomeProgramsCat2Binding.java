/*
 * Wraps the list_home_programs_cat2 layout: a ConstraintLayout root with a description, a
 * guideline, a title and four included rows. Each row is bound through
 * ListHomeProgramsBackItemBinding, the same row binding that ListHomeProgramsBackBinding nests
 * three times. bind resolves the three plain views first, then the four rows in order, binding
 * each row as soon as its view is found. Only then does it build the object through the private
 * constructor. A missing id at either level ends binding with a NullPointerException.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import taltelin.kegel.exercises.R;

public final class ListHomeProgramsCat2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awCat2Descr;

  @NonNull
  public final Guideline awCat2Guideline;

  @NonNull
  public final MaterialTextView awCat2Title;

  /**
   * A row binding rather than a view; callers reach the row's container through
   * awCat2View1.getRoot() and its parts through its own fields, and the other three rows work the
   * same way.
   */
  @NonNull
  public final ListHomeProgramsBackItemBinding awCat2View1;

  @NonNull
  public final ListHomeProgramsBackItemBinding awCat2View2;

  @NonNull
  public final ListHomeProgramsBackItemBinding awCat2View3;

  @NonNull
  public final ListHomeProgramsBackItemBinding awCat2View4;

  private ListHomeProgramsCat2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView awCat2Descr, @NonNull Guideline awCat2Guideline,
      @NonNull MaterialTextView awCat2Title, @NonNull ListHomeProgramsBackItemBinding awCat2View1,
      @NonNull ListHomeProgramsBackItemBinding awCat2View2,
      @NonNull ListHomeProgramsBackItemBinding awCat2View3,
      @NonNull ListHomeProgramsBackItemBinding awCat2View4) {
    this.rootView = rootView;
    this.awCat2Descr = awCat2Descr;
    this.awCat2Guideline = awCat2Guideline;
    this.awCat2Title = awCat2Title;
    this.awCat2View1 = awCat2View1;
    this.awCat2View2 = awCat2View2;
    this.awCat2View3 = awCat2View3;
    this.awCat2View4 = awCat2View4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHomeProgramsCat2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHomeProgramsCat2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the addView below, so the
    // root is added once at most.
    View root = inflater.inflate(R.layout.list_home_programs_cat2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHomeProgramsCat2Binding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the child id that was not found.
    int id;
    // If the three plain views resolve but awCat2View3 is absent, rows one and two are already
    // bound when the break happens, and id holds R.id.awCat2View3 for the message.
    missingId: {
      id = R.id.awCat2Descr;
      TextView awCat2Descr = ViewBindings.findChildViewById(rootView, id);
      if (awCat2Descr == null) {
        break missingId;
      }

      id = R.id.awCat2Guideline;
      Guideline awCat2Guideline = ViewBindings.findChildViewById(rootView, id);
      if (awCat2Guideline == null) {
        break missingId;
      }

      id = R.id.awCat2Title;
      MaterialTextView awCat2Title = ViewBindings.findChildViewById(rootView, id);
      if (awCat2Title == null) {
        break missingId;
      }

      id = R.id.awCat2View1;
      View awCat2View1 = ViewBindings.findChildViewById(rootView, id);
      if (awCat2View1 == null) {
        break missingId;
      }
      // Binding the row right after its lookup means a row with a missing inner child throws from
      // ListHomeProgramsBackItemBinding.bind before any later row is searched.
      ListHomeProgramsBackItemBinding binding_awCat2View1 = ListHomeProgramsBackItemBinding.bind(awCat2View1);

      id = R.id.awCat2View2;
      View awCat2View2 = ViewBindings.findChildViewById(rootView, id);
      if (awCat2View2 == null) {
        break missingId;
      }
      ListHomeProgramsBackItemBinding binding_awCat2View2 = ListHomeProgramsBackItemBinding.bind(awCat2View2);

      id = R.id.awCat2View3;
      View awCat2View3 = ViewBindings.findChildViewById(rootView, id);
      if (awCat2View3 == null) {
        break missingId;
      }
      ListHomeProgramsBackItemBinding binding_awCat2View3 = ListHomeProgramsBackItemBinding.bind(awCat2View3);

      id = R.id.awCat2View4;
      View awCat2View4 = ViewBindings.findChildViewById(rootView, id);
      if (awCat2View4 == null) {
        break missingId;
      }
      ListHomeProgramsBackItemBinding binding_awCat2View4 = ListHomeProgramsBackItemBinding.bind(awCat2View4);

      // Reached only when all seven ids resolve; the cast requires the root to be a
      // ConstraintLayout.
      return new ListHomeProgramsCat2Binding((ConstraintLayout) rootView, awCat2Descr,
          awCat2Guideline, awCat2Title, binding_awCat2View1, binding_awCat2View2, binding_awCat2View3,
          binding_awCat2View4);
    }
    // The failing id is turned into its resource name so the exception names the entry instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

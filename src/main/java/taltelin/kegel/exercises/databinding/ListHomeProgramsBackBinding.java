/*
 * Wraps the views of the list_home_programs_back layout: a ConstraintLayout root holding a
 * guideline, a title, a description and three rows, each bound through
 * ListHomeProgramsBackItemBinding. Both inflate overloads end in bind. bind finds each required
 * child by id in a fixed order and calls the private constructor only when all of them are
 * present. The row fields are bindings rather than views, so callers reach a row's inner views
 * through pr51, pr52 and pr53, and its root through getRoot on those bindings.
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

public final class ListHomeProgramsBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ListHomeProgramsBackItemBinding pr51;

  @NonNull
  public final ListHomeProgramsBackItemBinding pr52;

  @NonNull
  public final ListHomeProgramsBackItemBinding pr53;

  @NonNull
  public final TextView pr5Descr;

  @NonNull
  public final MaterialTextView pr5Title;

  private ListHomeProgramsBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ListHomeProgramsBackItemBinding pr51,
      @NonNull ListHomeProgramsBackItemBinding pr52, @NonNull ListHomeProgramsBackItemBinding pr53,
      @NonNull TextView pr5Descr, @NonNull MaterialTextView pr5Title) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.pr51 = pr51;
    this.pr52 = pr52;
    this.pr53 = pr53;
    this.pr5Descr = pr5Descr;
    this.pr5Title = pr5Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHomeProgramsBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHomeProgramsBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // attributes; false stops it from attaching, and the addView below does that step when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_home_programs_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHomeProgramsBackBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the child id that was not found.
    int id;
    // Each lookup sets id before searching, so a break leaves the failing id in place; for
    // example, if the guideline is found but the pr51 child is absent, id equals R.id.pr51 and the
    // exception names it.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pr51;
      View pr51 = ViewBindings.findChildViewById(rootView, id);
      if (pr51 == null) {
        break missingId;
      }
      // A row whose own children are incomplete throws here from its own bind, with that row's
      // missing id rather than one of this layout's.
      ListHomeProgramsBackItemBinding binding_pr51 = ListHomeProgramsBackItemBinding.bind(pr51);

      id = R.id.pr52;
      View pr52 = ViewBindings.findChildViewById(rootView, id);
      if (pr52 == null) {
        break missingId;
      }
      ListHomeProgramsBackItemBinding binding_pr52 = ListHomeProgramsBackItemBinding.bind(pr52);

      id = R.id.pr53;
      View pr53 = ViewBindings.findChildViewById(rootView, id);
      if (pr53 == null) {
        break missingId;
      }
      ListHomeProgramsBackItemBinding binding_pr53 = ListHomeProgramsBackItemBinding.bind(pr53);

      id = R.id.pr5Descr;
      TextView pr5Descr = ViewBindings.findChildViewById(rootView, id);
      if (pr5Descr == null) {
        break missingId;
      }

      id = R.id.pr5Title;
      MaterialTextView pr5Title = ViewBindings.findChildViewById(rootView, id);
      if (pr5Title == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new ListHomeProgramsBackBinding((ConstraintLayout) rootView, guideline, binding_pr51,
          binding_pr52, binding_pr53, pr5Descr, pr5Title);
    }
    // getResourceName turns the int id into its package:type/entry name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

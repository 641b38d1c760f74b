/*
 * Wraps the list_home_programs_stretch layout, exposing its ConstraintLayout root, a Guideline,
 * three nested ListHomeProgramsStretchItemBinding objects and two text views. bind checks the
 * guideline first. Then, for each of pr31, pr32 and pr33, it finds the child view and converts it
 * with the nested class's bind. Last, it looks up the two text views. Only when all of these
 * succeed does it build the binding.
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

public final class ListHomeProgramsStretchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Holds the binding built from the pr31 child view, not the view itself. pr32 and pr33 follow
   * the same pattern.
   */
  @NonNull
  public final ListHomeProgramsStretchItemBinding pr31;

  @NonNull
  public final ListHomeProgramsStretchItemBinding pr32;

  @NonNull
  public final ListHomeProgramsStretchItemBinding pr33;

  @NonNull
  public final TextView pr3Descr;

  @NonNull
  public final MaterialTextView pr3Title;

  private ListHomeProgramsStretchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ListHomeProgramsStretchItemBinding pr31,
      @NonNull ListHomeProgramsStretchItemBinding pr32, @NonNull ListHomeProgramsStretchItemBinding pr33,
      @NonNull TextView pr3Descr, @NonNull MaterialTextView pr3Title) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.pr31 = pr31;
    this.pr32 = pr32;
    this.pr33 = pr33;
    this.pr3Descr = pr3Descr;
    this.pr3Title = pr3Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHomeProgramsStretchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHomeProgramsStretchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_home_programs_stretch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHomeProgramsStretchBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pr31;
      // A missing pr31 stops binding here, before pr32, pr33 or either text view is searched for.
      View pr31 = ViewBindings.findChildViewById(rootView, id);
      if (pr31 == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found. Whatever it throws propagates uncaught
      // and bypasses the missing-view message.
      ListHomeProgramsStretchItemBinding binding_pr31 = ListHomeProgramsStretchItemBinding.bind(pr31);

      id = R.id.pr32;
      View pr32 = ViewBindings.findChildViewById(rootView, id);
      if (pr32 == null) {
        break missingId;
      }
      ListHomeProgramsStretchItemBinding binding_pr32 = ListHomeProgramsStretchItemBinding.bind(pr32);

      id = R.id.pr33;
      View pr33 = ViewBindings.findChildViewById(rootView, id);
      if (pr33 == null) {
        break missingId;
      }
      ListHomeProgramsStretchItemBinding binding_pr33 = ListHomeProgramsStretchItemBinding.bind(pr33);

      id = R.id.pr3Descr;
      TextView pr3Descr = ViewBindings.findChildViewById(rootView, id);
      if (pr3Descr == null) {
        break missingId;
      }

      id = R.id.pr3Title;
      MaterialTextView pr3Title = ViewBindings.findChildViewById(rootView, id);
      if (pr3Title == null) {
        break missingId;
      }
      // Every lookup and nested bind has succeeded by this point. The cast comes last, so a root
      // other than ConstraintLayout throws ClassCastException only now.
      return new ListHomeProgramsStretchBinding((ConstraintLayout) rootView, guideline, binding_pr31,
          binding_pr32, binding_pr33, pr3Descr, pr3Title);
    }
    // Only a break reaches this line. For example, a missing title gives a message ending in
    // id/pr3Title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

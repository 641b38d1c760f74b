/*
 * Wraps the list_home_programs_relax layout, exposing its ConstraintLayout root, a TextView, a
 * MaterialTextView and a RecyclerView. bind only locates these three children. Nothing in this
 * class sets an adapter or layout manager on the RecyclerView, so that is left to whoever holds
 * the binding.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import taltelin.kegel.exercises.R;

public final class ListHomeProgramsRelaxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pr8Descr;

  @NonNull
  public final MaterialTextView pr8Title;

  @NonNull
  public final RecyclerView prb8VH;

  private ListHomeProgramsRelaxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pr8Descr, @NonNull MaterialTextView pr8Title,
      @NonNull RecyclerView prb8VH) {
    this.rootView = rootView;
    this.pr8Descr = pr8Descr;
    this.pr8Title = pr8Title;
    this.prb8VH = prb8VH;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHomeProgramsRelaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent, so the caller must add it to a
    // container for it to be displayed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHomeProgramsRelaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below so that inflate's return value stays the layout
    // root, which is what bind expects.
    View root = inflater.inflate(R.layout.list_home_programs_relax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHomeProgramsRelaxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view. id then names that view for
    // the message below.
    missingId: {
      id = R.id.pr8Descr;
      TextView pr8Descr = ViewBindings.findChildViewById(rootView, id);
      if (pr8Descr == null) {
        break missingId;
      }

      id = R.id.pr8Title;
      MaterialTextView pr8Title = ViewBindings.findChildViewById(rootView, id);
      if (pr8Title == null) {
        break missingId;
      }

      id = R.id.prb8VH;
      RecyclerView prb8VH = ViewBindings.findChildViewById(rootView, id);
      if (prb8VH == null) {
        break missingId;
      }
      // The ConstraintLayout cast happens only after all three views are found.
      return new ListHomeProgramsRelaxBinding((ConstraintLayout) rootView, pr8Descr, pr8Title,
          prb8VH);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

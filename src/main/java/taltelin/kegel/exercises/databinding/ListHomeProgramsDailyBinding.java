/*
 * Wraps the list_home_programs_daily layout: a ConstraintLayout root holding a title, a
 * description and a RecyclerView. No child here is an included layout, so bind only looks up three
 * views by id in order. It throws, naming the first one that is absent.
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

public final class ListHomeProgramsDailyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView prb4Descr;

  @NonNull
  public final MaterialTextView prb4Title;

  /**
   * Held as the RecyclerView itself; this binding sets no adapter or layout manager, so those must
   * be supplied after binding.
   */
  @NonNull
  public final RecyclerView prb4VH;

  private ListHomeProgramsDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView prb4Descr, @NonNull MaterialTextView prb4Title,
      @NonNull RecyclerView prb4VH) {
    this.rootView = rootView;
    this.prb4Descr = prb4Descr;
    this.prb4Title = prb4Title;
    this.prb4VH = prb4VH;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHomeProgramsDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHomeProgramsDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params without attaching it; the
    // addView below attaches it when requested.
    View root = inflater.inflate(R.layout.list_home_programs_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHomeProgramsDailyBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the child id that was not found.
    int id;
    // On a break, id holds the id just searched; for example, if the title is missing, the
    // description has been found, the RecyclerView is never searched, and the message names
    // R.id.prb4Title.
    missingId: {
      id = R.id.prb4Descr;
      TextView prb4Descr = ViewBindings.findChildViewById(rootView, id);
      if (prb4Descr == null) {
        break missingId;
      }

      id = R.id.prb4Title;
      MaterialTextView prb4Title = ViewBindings.findChildViewById(rootView, id);
      if (prb4Title == null) {
        break missingId;
      }

      id = R.id.prb4VH;
      // Typed lookup: the view under this id must be a RecyclerView or subclass, or this
      // assignment throws ClassCastException.
      RecyclerView prb4VH = ViewBindings.findChildViewById(rootView, id);
      if (prb4VH == null) {
        break missingId;
      }

      // Reached only when all three views resolve; the cast requires a ConstraintLayout root.
      return new ListHomeProgramsDailyBinding((ConstraintLayout) rootView, prb4Descr, prb4Title,
          prb4VH);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

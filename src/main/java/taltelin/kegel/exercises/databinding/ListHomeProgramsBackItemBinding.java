/*
 * Wraps one row of the list_home_programs_back_item layout: a ConstraintLayout root holding image
 * views, text views and a card. It is used on its own through inflate and also nested, because the
 * parent bindings call its bind on each included row view they find. bind checks nine child ids in
 * declaration order and returns a binding only when all nine resolve. Otherwise it throws, naming
 * the first id that was absent.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ListHomeProgramsBackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pr5b1Hard;

  @NonNull
  public final ImageView pr5b1HardC;

  @NonNull
  public final ImageView pr5b1I;

  /**
   * The only child held as a CardView; because the lookup in bind is typed, the view under this id
   * must be a CardView or subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final CardView pr5b1IL;

  @NonNull
  public final ImageView pr5b1Lock;

  @NonNull
  public final TextView pr5b1Status;

  @NonNull
  public final ImageView pr5b1StatusCheck;

  @NonNull
  public final TextView pr5b1T;

  @NonNull
  public final TextView pr5b1Time;

  private ListHomeProgramsBackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pr5b1Hard, @NonNull ImageView pr5b1HardC, @NonNull ImageView pr5b1I,
      @NonNull CardView pr5b1IL, @NonNull ImageView pr5b1Lock, @NonNull TextView pr5b1Status,
      @NonNull ImageView pr5b1StatusCheck, @NonNull TextView pr5b1T, @NonNull TextView pr5b1Time) {
    this.rootView = rootView;
    this.pr5b1Hard = pr5b1Hard;
    this.pr5b1HardC = pr5b1HardC;
    this.pr5b1I = pr5b1I;
    this.pr5b1IL = pr5b1IL;
    this.pr5b1Lock = pr5b1Lock;
    this.pr5b1Status = pr5b1Status;
    this.pr5b1StatusCheck = pr5b1StatusCheck;
    this.pr5b1T = pr5b1T;
    this.pr5b1Time = pr5b1Time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHomeProgramsBackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHomeProgramsBackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false gives the root matching layout params without
    // attaching it; the optional addView then attaches it once.
    View root = inflater.inflate(R.layout.list_home_programs_back_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Called both from inflate and by enclosing bindings on an included row; rootView must be this
   * layout's root, because every child is searched for beneath it.
   */
  @NonNull
  public static ListHomeProgramsBackItemBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the child id that was not found.
    int id;
    // The labelled block is left by break at the first null lookup, and id then still holds the id
    // just searched; for example, with the first four views present and the lock view absent, id
    // is R.id.pr5b1Lock.
    missingId: {
      id = R.id.pr5b1Hard;
      ImageView pr5b1Hard = ViewBindings.findChildViewById(rootView, id);
      if (pr5b1Hard == null) {
        break missingId;
      }

      id = R.id.pr5b1HardC;
      ImageView pr5b1HardC = ViewBindings.findChildViewById(rootView, id);
      if (pr5b1HardC == null) {
        break missingId;
      }

      id = R.id.pr5b1I;
      ImageView pr5b1I = ViewBindings.findChildViewById(rootView, id);
      if (pr5b1I == null) {
        break missingId;
      }

      id = R.id.pr5b1IL;
      CardView pr5b1IL = ViewBindings.findChildViewById(rootView, id);
      if (pr5b1IL == null) {
        break missingId;
      }

      id = R.id.pr5b1Lock;
      ImageView pr5b1Lock = ViewBindings.findChildViewById(rootView, id);
      if (pr5b1Lock == null) {
        break missingId;
      }

      id = R.id.pr5b1Status;
      TextView pr5b1Status = ViewBindings.findChildViewById(rootView, id);
      if (pr5b1Status == null) {
        break missingId;
      }

      id = R.id.pr5b1StatusCheck;
      ImageView pr5b1StatusCheck = ViewBindings.findChildViewById(rootView, id);
      if (pr5b1StatusCheck == null) {
        break missingId;
      }

      id = R.id.pr5b1T;
      TextView pr5b1T = ViewBindings.findChildViewById(rootView, id);
      if (pr5b1T == null) {
        break missingId;
      }

      id = R.id.pr5b1Time;
      TextView pr5b1Time = ViewBindings.findChildViewById(rootView, id);
      if (pr5b1Time == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast requires a ConstraintLayout, as
      // getRoot promises that type.
      return new ListHomeProgramsBackItemBinding((ConstraintLayout) rootView, pr5b1Hard, pr5b1HardC,
          pr5b1I, pr5b1IL, pr5b1Lock, pr5b1Status, pr5b1StatusCheck, pr5b1T, pr5b1Time);
    }
    // The numeric id is turned into its package:type/entry name so the message points at the
    // layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

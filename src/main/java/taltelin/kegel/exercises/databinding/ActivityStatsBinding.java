/*
 * Inflates or wraps the stats screen layout, R.layout.activity_stats, and keeps typed references
 * to thirteen of its views so callers need no repeated lookups. Both inflate overloads end in
 * bind. bind looks up each required id under the root in a fixed order and throws on the first one
 * that is absent. Otherwise it passes every view to the private constructor, which stores them
 * once. The root must be a CoordinatorLayout, because bind casts it to that type before building
 * the object.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import taltelin.kegel.exercises.R;

public final class ActivityStatsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot with the narrower CoordinatorLayout type, so
   * callers can use it without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar aStToolbar;

  @NonNull
  public final RecyclerView astCat1List;

  @NonNull
  public final RecyclerView astCat2List;

  @NonNull
  public final RecyclerView astCat3List;

  @NonNull
  public final RecyclerView astCat4List;

  @NonNull
  public final TextView astProDescr;

  @NonNull
  public final ConstraintLayout astProL;

  @NonNull
  public final MaterialTextView astProTitle;

  @NonNull
  public final ImageView indexHeart;

  @NonNull
  public final ImageView indexInfo;

  @NonNull
  public final ConstraintLayout indexL;

  @NonNull
  public final TextView indexTitle;

  @NonNull
  public final TextView indexValue;

  private ActivityStatsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar aStToolbar, @NonNull RecyclerView astCat1List,
      @NonNull RecyclerView astCat2List, @NonNull RecyclerView astCat3List,
      @NonNull RecyclerView astCat4List, @NonNull TextView astProDescr,
      @NonNull ConstraintLayout astProL, @NonNull MaterialTextView astProTitle,
      @NonNull ImageView indexHeart, @NonNull ImageView indexInfo, @NonNull ConstraintLayout indexL,
      @NonNull TextView indexTitle, @NonNull TextView indexValue) {
    this.rootView = rootView;
    this.aStToolbar = aStToolbar;
    this.astCat1List = astCat1List;
    this.astCat2List = astCat2List;
    this.astCat3List = astCat3List;
    this.astCat4List = astCat4List;
    this.astProDescr = astProDescr;
    this.astProL = astProL;
    this.astProTitle = astProTitle;
    this.indexHeart = indexHeart;
    this.indexInfo = indexInfo;
    this.indexL = indexL;
    this.indexTitle = indexTitle;
    this.indexValue = indexValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent without attaching, so the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. The parent still lets the inflater build matching LayoutParams. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_stats, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent throws a
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's id.
    int id;
    // Lookups run in field order, so the first absent id decides the error. For example, if both
    // indexInfo and indexValue are missing, the message names indexInfo.
    missingId: {
      id = R.id.aStToolbar;
      // findChildViewById searches the views below rootView, not rootView itself; the generic
      // result is cast to MaterialToolbar when assigned, so a view of another class with this id
      // raises ClassCastException.
      MaterialToolbar aStToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aStToolbar == null) {
        break missingId;
      }

      id = R.id.astCat1List;
      RecyclerView astCat1List = ViewBindings.findChildViewById(rootView, id);
      if (astCat1List == null) {
        break missingId;
      }

      id = R.id.astCat2List;
      RecyclerView astCat2List = ViewBindings.findChildViewById(rootView, id);
      if (astCat2List == null) {
        break missingId;
      }

      id = R.id.astCat3List;
      RecyclerView astCat3List = ViewBindings.findChildViewById(rootView, id);
      if (astCat3List == null) {
        break missingId;
      }

      id = R.id.astCat4List;
      RecyclerView astCat4List = ViewBindings.findChildViewById(rootView, id);
      if (astCat4List == null) {
        break missingId;
      }

      id = R.id.astProDescr;
      TextView astProDescr = ViewBindings.findChildViewById(rootView, id);
      if (astProDescr == null) {
        break missingId;
      }

      id = R.id.astProL;
      ConstraintLayout astProL = ViewBindings.findChildViewById(rootView, id);
      if (astProL == null) {
        break missingId;
      }

      id = R.id.astProTitle;
      MaterialTextView astProTitle = ViewBindings.findChildViewById(rootView, id);
      if (astProTitle == null) {
        break missingId;
      }

      id = R.id.indexHeart;
      ImageView indexHeart = ViewBindings.findChildViewById(rootView, id);
      if (indexHeart == null) {
        break missingId;
      }

      id = R.id.indexInfo;
      ImageView indexInfo = ViewBindings.findChildViewById(rootView, id);
      if (indexInfo == null) {
        break missingId;
      }

      id = R.id.indexL;
      ConstraintLayout indexL = ViewBindings.findChildViewById(rootView, id);
      if (indexL == null) {
        break missingId;
      }

      id = R.id.indexTitle;
      TextView indexTitle = ViewBindings.findChildViewById(rootView, id);
      if (indexTitle == null) {
        break missingId;
      }

      id = R.id.indexValue;
      TextView indexValue = ViewBindings.findChildViewById(rootView, id);
      if (indexValue == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; a root that is not a CoordinatorLayout fails
      // this cast with ClassCastException.
      return new ActivityStatsBinding((CoordinatorLayout) rootView, aStToolbar, astCat1List,
          astCat2List, astCat3List, astCat4List, astProDescr, astProL, astProTitle, indexHeart,
          indexInfo, indexL, indexTitle, indexValue);
    }
    // Reachable only through a break, because the labelled block always ends in return.
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the achievements layout to typed view fields: five numbered categories, each with a list,
 * a progress text and a title, plus a header count, a header subtitle and a toolbar. inflate
 * builds the tree from R.layout.activity_ach and passes it to bind, which resolves every child by
 * id in field order. The binding is built only if all nineteen children exist; otherwise bind
 * throws a NullPointerException naming the first missing id.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import taltelin.kegel.exercises.R;

public final class ActivityAchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Fields for categories 1 to 5 follow one pattern: a RecyclerView list, a progress TextView and
   * a title TextView.
   */
  @NonNull
  public final RecyclerView aAchCat1List;

  @NonNull
  public final TextView aAchCat1Progress;

  @NonNull
  public final TextView aAchCat1Title;

  @NonNull
  public final RecyclerView aAchCat2List;

  @NonNull
  public final TextView aAchCat2Progress;

  @NonNull
  public final TextView aAchCat2Title;

  @NonNull
  public final RecyclerView aAchCat3List;

  @NonNull
  public final TextView aAchCat3Progress;

  @NonNull
  public final TextView aAchCat3Title;

  @NonNull
  public final RecyclerView aAchCat4List;

  @NonNull
  public final TextView aAchCat4Progress;

  @NonNull
  public final TextView aAchCat4Title;

  @NonNull
  public final RecyclerView aAchCat5List;

  @NonNull
  public final TextView aAchCat5Progress;

  @NonNull
  public final TextView aAchCat5Title;

  /**
   * Header texts and the toolbar belong to no category.
   */
  @NonNull
  public final TextView aAchHeaderCount;

  @NonNull
  public final TextView aAchHeaderSubtitle;

  @NonNull
  public final MaterialToolbar aAchToolbar;

  private ActivityAchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView aAchCat1List, @NonNull TextView aAchCat1Progress,
      @NonNull TextView aAchCat1Title, @NonNull RecyclerView aAchCat2List,
      @NonNull TextView aAchCat2Progress, @NonNull TextView aAchCat2Title,
      @NonNull RecyclerView aAchCat3List, @NonNull TextView aAchCat3Progress,
      @NonNull TextView aAchCat3Title, @NonNull RecyclerView aAchCat4List,
      @NonNull TextView aAchCat4Progress, @NonNull TextView aAchCat4Title,
      @NonNull RecyclerView aAchCat5List, @NonNull TextView aAchCat5Progress,
      @NonNull TextView aAchCat5Title, @NonNull TextView aAchHeaderCount,
      @NonNull TextView aAchHeaderSubtitle, @NonNull MaterialToolbar aAchToolbar) {
    this.rootView = rootView;
    this.aAchCat1List = aAchCat1List;
    this.aAchCat1Progress = aAchCat1Progress;
    this.aAchCat1Title = aAchCat1Title;
    this.aAchCat2List = aAchCat2List;
    this.aAchCat2Progress = aAchCat2Progress;
    this.aAchCat2Title = aAchCat2Title;
    this.aAchCat3List = aAchCat3List;
    this.aAchCat3Progress = aAchCat3Progress;
    this.aAchCat3Title = aAchCat3Title;
    this.aAchCat4List = aAchCat4List;
    this.aAchCat4Progress = aAchCat4Progress;
    this.aAchCat4Title = aAchCat4Title;
    this.aAchCat5List = aAchCat5List;
    this.aAchCat5Progress = aAchCat5Progress;
    this.aAchCat5Title = aAchCat5Title;
    this.aAchHeaderCount = aAchHeaderCount;
    this.aAchHeaderSubtitle = aAchHeaderSubtitle;
    this.aAchToolbar = aAchToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then adds the view to parent by hand when asked, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_ach, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it holds the id of the first view that
    // was not found, and later missing views go unreported.
    missingId: {
      id = R.id.aAchCat1List;
      RecyclerView aAchCat1List = ViewBindings.findChildViewById(rootView, id);
      if (aAchCat1List == null) {
        break missingId;
      }

      id = R.id.aAchCat1Progress;
      TextView aAchCat1Progress = ViewBindings.findChildViewById(rootView, id);
      if (aAchCat1Progress == null) {
        break missingId;
      }

      id = R.id.aAchCat1Title;
      TextView aAchCat1Title = ViewBindings.findChildViewById(rootView, id);
      if (aAchCat1Title == null) {
        break missingId;
      }

      id = R.id.aAchCat2List;
      RecyclerView aAchCat2List = ViewBindings.findChildViewById(rootView, id);
      if (aAchCat2List == null) {
        break missingId;
      }

      id = R.id.aAchCat2Progress;
      TextView aAchCat2Progress = ViewBindings.findChildViewById(rootView, id);
      if (aAchCat2Progress == null) {
        break missingId;
      }

      id = R.id.aAchCat2Title;
      TextView aAchCat2Title = ViewBindings.findChildViewById(rootView, id);
      if (aAchCat2Title == null) {
        break missingId;
      }

      id = R.id.aAchCat3List;
      RecyclerView aAchCat3List = ViewBindings.findChildViewById(rootView, id);
      if (aAchCat3List == null) {
        break missingId;
      }

      id = R.id.aAchCat3Progress;
      TextView aAchCat3Progress = ViewBindings.findChildViewById(rootView, id);
      if (aAchCat3Progress == null) {
        break missingId;
      }

      id = R.id.aAchCat3Title;
      TextView aAchCat3Title = ViewBindings.findChildViewById(rootView, id);
      if (aAchCat3Title == null) {
        break missingId;
      }

      id = R.id.aAchCat4List;
      RecyclerView aAchCat4List = ViewBindings.findChildViewById(rootView, id);
      if (aAchCat4List == null) {
        break missingId;
      }

      id = R.id.aAchCat4Progress;
      TextView aAchCat4Progress = ViewBindings.findChildViewById(rootView, id);
      if (aAchCat4Progress == null) {
        break missingId;
      }

      id = R.id.aAchCat4Title;
      TextView aAchCat4Title = ViewBindings.findChildViewById(rootView, id);
      if (aAchCat4Title == null) {
        break missingId;
      }

      id = R.id.aAchCat5List;
      RecyclerView aAchCat5List = ViewBindings.findChildViewById(rootView, id);
      if (aAchCat5List == null) {
        break missingId;
      }

      id = R.id.aAchCat5Progress;
      TextView aAchCat5Progress = ViewBindings.findChildViewById(rootView, id);
      if (aAchCat5Progress == null) {
        break missingId;
      }

      id = R.id.aAchCat5Title;
      TextView aAchCat5Title = ViewBindings.findChildViewById(rootView, id);
      if (aAchCat5Title == null) {
        break missingId;
      }

      id = R.id.aAchHeaderCount;
      TextView aAchHeaderCount = ViewBindings.findChildViewById(rootView, id);
      if (aAchHeaderCount == null) {
        break missingId;
      }

      id = R.id.aAchHeaderSubtitle;
      TextView aAchHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (aAchHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.aAchToolbar;
      MaterialToolbar aAchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aAchToolbar == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout, so binding a view of a different class fails with
      // ClassCastException.
      return new ActivityAchBinding((CoordinatorLayout) rootView, aAchCat1List, aAchCat1Progress,
          aAchCat1Title, aAchCat2List, aAchCat2Progress, aAchCat2Title, aAchCat3List,
          aAchCat3Progress, aAchCat3Title, aAchCat4List, aAchCat4Progress, aAchCat4Title,
          aAchCat5List, aAchCat5Progress, aAchCat5Title, aAchHeaderCount, aAchHeaderSubtitle,
          aAchToolbar);
    }
    // Turns the numeric id into its resource name so the exception message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

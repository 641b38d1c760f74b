/*
 * Wraps the activity_new_meas layout, exposing its ten required child views as public fields next
 * to a CoordinatorLayout root. inflate builds the tree and passes its root to bind. bind looks up
 * each child by id in declaration order and throws naming the first id it cannot find. Otherwise
 * it builds the binding through the private constructor, so a returned instance never holds a null
 * view.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import taltelin.kegel.exercises.R;

public final class ActivityNewMeasBinding implements ViewBinding {
  /**
   * Same object bind received, cast to CoordinatorLayout, and returned by getRoot with that
   * narrowed type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView anmAdapter;

  @NonNull
  public final MaterialTextView anmDate;

  @NonNull
  public final TextView anmHeadline;

  @NonNull
  public final Button anmSave;

  @NonNull
  public final LinearLayout anmScrollParent;

  @NonNull
  public final TextView anmSetParams;

  @NonNull
  public final TextView anmTime;

  @NonNull
  public final LinearLayout anmTimeL;

  @NonNull
  public final MaterialToolbar awnToolbar;

  @NonNull
  public final AppBarLayout awnToolbarL;

  /**
   * Only bind calls this, after every lookup has succeeded; the references are stored as passed,
   * without further checks.
   */
  private ActivityNewMeasBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView anmAdapter, @NonNull MaterialTextView anmDate,
      @NonNull TextView anmHeadline, @NonNull Button anmSave,
      @NonNull LinearLayout anmScrollParent, @NonNull TextView anmSetParams,
      @NonNull TextView anmTime, @NonNull LinearLayout anmTimeL,
      @NonNull MaterialToolbar awnToolbar, @NonNull AppBarLayout awnToolbarL) {
    this.rootView = rootView;
    this.anmAdapter = anmAdapter;
    this.anmDate = anmDate;
    this.anmHeadline = anmHeadline;
    this.anmSave = anmSave;
    this.anmScrollParent = anmScrollParent;
    this.anmSetParams = anmSetParams;
    this.anmTime = anmTime;
    this.anmTimeL = anmTimeL;
    this.awnToolbar = awnToolbar;
    this.awnToolbarL = awnToolbarL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMeasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMeasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not parent, is returned; a non-null
    // parent still supplies layout params for the root. With attachToParent true and parent null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_meas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMeasBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out with id still set to that view, skipping construction. For
    // example, if anmSave is missing, the three earlier lookups succeed, id is R.id.anmSave at the
    // break, and that name goes into the message.
    missingId: {
      id = R.id.anmAdapter;
      RecyclerView anmAdapter = ViewBindings.findChildViewById(rootView, id);
      if (anmAdapter == null) {
        break missingId;
      }

      id = R.id.anmDate;
      MaterialTextView anmDate = ViewBindings.findChildViewById(rootView, id);
      if (anmDate == null) {
        break missingId;
      }

      id = R.id.anmHeadline;
      TextView anmHeadline = ViewBindings.findChildViewById(rootView, id);
      if (anmHeadline == null) {
        break missingId;
      }

      id = R.id.anmSave;
      Button anmSave = ViewBindings.findChildViewById(rootView, id);
      if (anmSave == null) {
        break missingId;
      }

      id = R.id.anmScrollParent;
      LinearLayout anmScrollParent = ViewBindings.findChildViewById(rootView, id);
      if (anmScrollParent == null) {
        break missingId;
      }

      id = R.id.anmSetParams;
      TextView anmSetParams = ViewBindings.findChildViewById(rootView, id);
      if (anmSetParams == null) {
        break missingId;
      }

      id = R.id.anmTime;
      TextView anmTime = ViewBindings.findChildViewById(rootView, id);
      if (anmTime == null) {
        break missingId;
      }

      id = R.id.anmTimeL;
      LinearLayout anmTimeL = ViewBindings.findChildViewById(rootView, id);
      if (anmTimeL == null) {
        break missingId;
      }

      id = R.id.awnToolbar;
      MaterialToolbar awnToolbar = ViewBindings.findChildViewById(rootView, id);
      if (awnToolbar == null) {
        break missingId;
      }

      id = R.id.awnToolbarL;
      AppBarLayout awnToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (awnToolbarL == null) {
        break missingId;
      }

      // All ten views were found. A root that is not a CoordinatorLayout fails this cast with
      // ClassCastException.
      return new ActivityNewMeasBinding((CoordinatorLayout) rootView, anmAdapter, anmDate,
          anmHeadline, anmSave, anmScrollParent, anmSetParams, anmTime, anmTimeL, awnToolbar,
          awnToolbarL);
    }
    // A resource name ending in id/anmSave makes the failure readable. The NullPointerException
    // keeps bind from ever returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

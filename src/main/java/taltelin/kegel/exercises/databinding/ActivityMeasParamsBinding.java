/*
 * Binds the views of the activity_meas_params layout to typed fields, so an activity can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which hands the new tree to bind, or passes an already inflated root straight to bind.
 * bind looks up each of the eight child views by id. It builds an instance only when all of them
 * are found; otherwise it throws, naming the first id it failed to find.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.kegel.exercises.R;

public final class ActivityMeasParamsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to CoordinatorLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ampAppBar;

  @NonNull
  public final Barrier ampHeaderBarrier;

  @NonNull
  public final ImageView ampInfoImage;

  @NonNull
  public final TextView ampInfoTitle;

  @NonNull
  public final RecyclerView ampRV;

  @NonNull
  public final Button ampSave;

  @NonNull
  public final LinearLayout ampScrollParent;

  @NonNull
  public final MaterialToolbar ampToolbar;

  private ActivityMeasParamsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ampAppBar, @NonNull Barrier ampHeaderBarrier,
      @NonNull ImageView ampInfoImage, @NonNull TextView ampInfoTitle, @NonNull RecyclerView ampRV,
      @NonNull Button ampSave, @NonNull LinearLayout ampScrollParent,
      @NonNull MaterialToolbar ampToolbar) {
    this.rootView = rootView;
    this.ampAppBar = ampAppBar;
    this.ampHeaderBarrier = ampHeaderBarrier;
    this.ampInfoImage = ampInfoImage;
    this.ampInfoTitle = ampInfoTitle;
    this.ampRV = ampRV;
    this.ampSave = ampSave;
    this.ampScrollParent = ampScrollParent;
    this.ampToolbar = ampToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller has to place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which always gets false; passing parent still lets
    // it build matching layout params. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_meas_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasParamsBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id still in "id".
    int id;
    // The lookups run in a fixed order, so when several views are missing, the one earliest in
    // this sequence is the one reported.
    missingId: {
      id = R.id.ampAppBar;
      AppBarLayout ampAppBar = ViewBindings.findChildViewById(rootView, id);
      if (ampAppBar == null) {
        break missingId;
      }

      id = R.id.ampHeaderBarrier;
      Barrier ampHeaderBarrier = ViewBindings.findChildViewById(rootView, id);
      if (ampHeaderBarrier == null) {
        break missingId;
      }

      id = R.id.ampInfoImage;
      ImageView ampInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (ampInfoImage == null) {
        break missingId;
      }

      id = R.id.ampInfoTitle;
      TextView ampInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (ampInfoTitle == null) {
        break missingId;
      }

      id = R.id.ampRV;
      RecyclerView ampRV = ViewBindings.findChildViewById(rootView, id);
      if (ampRV == null) {
        break missingId;
      }

      id = R.id.ampSave;
      Button ampSave = ViewBindings.findChildViewById(rootView, id);
      if (ampSave == null) {
        break missingId;
      }

      id = R.id.ampScrollParent;
      LinearLayout ampScrollParent = ViewBindings.findChildViewById(rootView, id);
      if (ampScrollParent == null) {
        break missingId;
      }

      id = R.id.ampToolbar;
      MaterialToolbar ampToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ampToolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast throws ClassCastException
      // if rootView is not a CoordinatorLayout.
      return new ActivityMeasParamsBinding((CoordinatorLayout) rootView, ampAppBar,
          ampHeaderBarrier, ampInfoImage, ampInfoTitle, ampRV, ampSave, ampScrollParent,
          ampToolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // exception message names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

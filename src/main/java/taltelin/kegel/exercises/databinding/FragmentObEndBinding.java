/*
 * Binds a layout rooted in a ConstraintLayout that holds nineteen required views. Among them are a
 * TrainProgress, a NestedScrollView, two LinearLayouts, and three groups with L1, L2 and L3
 * prefixes, each an ImageView and two TextViews. The inflate overloads create the tree and hand
 * its root to bind. bind looks each view up once in a fixed order and either builds the holder or
 * throws, naming the first id it could not find. All fields are final, so the references stay tied
 * to the tree from that single bind.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;
import taltelin.kegel.exercises.classes.progress.TrainProgress;

public final class FragmentObEndBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's TrainProgress, so bind's assignment fails with ClassCastException if
   * the layout puts a different view class under this id.
   */
  @NonNull
  public final TrainProgress obEndCountdown;

  @NonNull
  public final TextView obEndGoals;

  @NonNull
  public final LinearLayout obEndPrepare;

  @NonNull
  public final TextView obEndProgressNumber;

  @NonNull
  public final ConstraintLayout obEndPros;

  /**
   * The L11 to L33 fields form three groups of an ImageView followed by two TextViews, and bind
   * runs their nine lookups in that same order.
   */
  @NonNull
  public final ImageView obEndProsL11;

  @NonNull
  public final TextView obEndProsL12;

  @NonNull
  public final TextView obEndProsL13;

  @NonNull
  public final ImageView obEndProsL21;

  @NonNull
  public final TextView obEndProsL22;

  @NonNull
  public final TextView obEndProsL23;

  @NonNull
  public final ImageView obEndProsL31;

  @NonNull
  public final TextView obEndProsL32;

  @NonNull
  public final TextView obEndProsL33;

  @NonNull
  public final NestedScrollView obEndReady;

  @NonNull
  public final LinearLayout obEndSchedule;

  @NonNull
  public final ConstraintLayout obEndTopL;

  @NonNull
  public final ImageView obPerson;

  @NonNull
  public final TextView onEndTitle;

  /**
   * Private; bind is the only caller and passes views already checked as non-null, in field
   * declaration order.
   */
  private FragmentObEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull TrainProgress obEndCountdown, @NonNull TextView obEndGoals,
      @NonNull LinearLayout obEndPrepare, @NonNull TextView obEndProgressNumber,
      @NonNull ConstraintLayout obEndPros, @NonNull ImageView obEndProsL11,
      @NonNull TextView obEndProsL12, @NonNull TextView obEndProsL13,
      @NonNull ImageView obEndProsL21, @NonNull TextView obEndProsL22,
      @NonNull TextView obEndProsL23, @NonNull ImageView obEndProsL31,
      @NonNull TextView obEndProsL32, @NonNull TextView obEndProsL33,
      @NonNull NestedScrollView obEndReady, @NonNull LinearLayout obEndSchedule,
      @NonNull ConstraintLayout obEndTopL, @NonNull ImageView obPerson,
      @NonNull TextView onEndTitle) {
    this.rootView = rootView;
    this.obEndCountdown = obEndCountdown;
    this.obEndGoals = obEndGoals;
    this.obEndPrepare = obEndPrepare;
    this.obEndProgressNumber = obEndProgressNumber;
    this.obEndPros = obEndPros;
    this.obEndProsL11 = obEndProsL11;
    this.obEndProsL12 = obEndProsL12;
    this.obEndProsL13 = obEndProsL13;
    this.obEndProsL21 = obEndProsL21;
    this.obEndProsL22 = obEndProsL22;
    this.obEndProsL23 = obEndProsL23;
    this.obEndProsL31 = obEndProsL31;
    this.obEndProsL32 = obEndProsL32;
    this.obEndProsL33 = obEndProsL33;
    this.obEndReady = obEndReady;
    this.obEndSchedule = obEndSchedule;
    this.obEndTopL = obEndTopL;
    this.obPerson = obPerson;
    this.onEndTitle = onEndTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObEndBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when asked to attach, then adds the root itself; a true flag
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_ob_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentObEndBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id before searching, so breaking out leaves id on the view that was
      // missing; with nineteen checks, the message names the first absent one in this order.
      id = R.id.obEndCountdown;
      TrainProgress obEndCountdown = ViewBindings.findChildViewById(rootView, id);
      if (obEndCountdown == null) {
        break missingId;
      }

      id = R.id.obEndGoals;
      TextView obEndGoals = ViewBindings.findChildViewById(rootView, id);
      if (obEndGoals == null) {
        break missingId;
      }

      id = R.id.obEndPrepare;
      LinearLayout obEndPrepare = ViewBindings.findChildViewById(rootView, id);
      if (obEndPrepare == null) {
        break missingId;
      }

      id = R.id.obEndProgressNumber;
      TextView obEndProgressNumber = ViewBindings.findChildViewById(rootView, id);
      if (obEndProgressNumber == null) {
        break missingId;
      }

      id = R.id.obEndPros;
      ConstraintLayout obEndPros = ViewBindings.findChildViewById(rootView, id);
      if (obEndPros == null) {
        break missingId;
      }

      id = R.id.obEndProsL11;
      ImageView obEndProsL11 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL11 == null) {
        break missingId;
      }

      id = R.id.obEndProsL12;
      TextView obEndProsL12 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL12 == null) {
        break missingId;
      }

      id = R.id.obEndProsL13;
      TextView obEndProsL13 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL13 == null) {
        break missingId;
      }

      id = R.id.obEndProsL21;
      ImageView obEndProsL21 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL21 == null) {
        break missingId;
      }

      id = R.id.obEndProsL22;
      TextView obEndProsL22 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL22 == null) {
        break missingId;
      }

      id = R.id.obEndProsL23;
      TextView obEndProsL23 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL23 == null) {
        break missingId;
      }

      id = R.id.obEndProsL31;
      ImageView obEndProsL31 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL31 == null) {
        break missingId;
      }

      id = R.id.obEndProsL32;
      TextView obEndProsL32 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL32 == null) {
        break missingId;
      }

      id = R.id.obEndProsL33;
      TextView obEndProsL33 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL33 == null) {
        break missingId;
      }

      // Container views are required just like leaf views, so a layout without this
      // NestedScrollView makes bind throw.
      id = R.id.obEndReady;
      NestedScrollView obEndReady = ViewBindings.findChildViewById(rootView, id);
      if (obEndReady == null) {
        break missingId;
      }

      id = R.id.obEndSchedule;
      LinearLayout obEndSchedule = ViewBindings.findChildViewById(rootView, id);
      if (obEndSchedule == null) {
        break missingId;
      }

      id = R.id.obEndTopL;
      ConstraintLayout obEndTopL = ViewBindings.findChildViewById(rootView, id);
      if (obEndTopL == null) {
        break missingId;
      }

      id = R.id.obPerson;
      ImageView obPerson = ViewBindings.findChildViewById(rootView, id);
      if (obPerson == null) {
        break missingId;
      }

      id = R.id.onEndTitle;
      TextView onEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (onEndTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a tree whose root is not a
      // ConstraintLayout, even after all nineteen lookups have succeeded.
      return new FragmentObEndBinding((ConstraintLayout) rootView, obEndCountdown, obEndGoals,
          obEndPrepare, obEndProgressNumber, obEndPros, obEndProsL11, obEndProsL12, obEndProsL13,
          obEndProsL21, obEndProsL22, obEndProsL23, obEndProsL31, obEndProsL32, obEndProsL33,
          obEndReady, obEndSchedule, obEndTopL, obPerson, onEndTitle);
    }
    // getResourceName turns the int id into its resource name for the message, so the failure
    // names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

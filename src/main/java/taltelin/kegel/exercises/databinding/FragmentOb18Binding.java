/*
 * Binds the fragment_ob18 layout to typed references for fourteen views: fSchComment, fSchTitle
 * and three numbered groups, each made of a card, a SwitchCompat, a time text and a title. Callers
 * can inflate through either inflate overload or pass an existing root to bind. Every path ends in
 * bind, which checks the views one by one in a fixed order and only then builds the object through
 * the private constructor. A missing view stops construction with an exception naming its id, so a
 * caller never receives a partly filled binding.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import taltelin.kegel.exercises.R;

/**
 * Instances come only from bind; each holds final references, so the same object keeps addressing
 * one view tree.
 */
public final class FragmentOb18Binding implements ViewBinding {
  /**
   * The root handed to bind, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fSchComment;

  @NonNull
  public final TextView fSchTitle;

  @NonNull
  public final ConstraintLayout fSchWorkout1Card;

  /**
   * Declared as the AppCompat SwitchCompat, so the lookup in bind casts to that class and a view
   * of an unrelated switch class with this id fails there.
   */
  @NonNull
  public final SwitchCompat fSchWorkout1Switch;

  @NonNull
  public final MaterialTextView fSchWorkout1Time;

  @NonNull
  public final TextView fSchWorkout1Title;

  @NonNull
  public final ConstraintLayout fSchWorkout2Card;

  @NonNull
  public final SwitchCompat fSchWorkout2Switch;

  @NonNull
  public final MaterialTextView fSchWorkout2Time;

  @NonNull
  public final TextView fSchWorkout2Title;

  @NonNull
  public final ConstraintLayout fSchWorkout3Card;

  @NonNull
  public final SwitchCompat fSchWorkout3Switch;

  @NonNull
  public final MaterialTextView fSchWorkout3Time;

  @NonNull
  public final TextView fSchWorkout3Title;

  /**
   * Assigns the fourteen looked-up views plus the root; it performs no checks of its own because
   * bind has done them.
   */
  private FragmentOb18Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fSchComment, @NonNull TextView fSchTitle,
      @NonNull ConstraintLayout fSchWorkout1Card, @NonNull SwitchCompat fSchWorkout1Switch,
      @NonNull MaterialTextView fSchWorkout1Time, @NonNull TextView fSchWorkout1Title,
      @NonNull ConstraintLayout fSchWorkout2Card, @NonNull SwitchCompat fSchWorkout2Switch,
      @NonNull MaterialTextView fSchWorkout2Time, @NonNull TextView fSchWorkout2Title,
      @NonNull ConstraintLayout fSchWorkout3Card, @NonNull SwitchCompat fSchWorkout3Switch,
      @NonNull MaterialTextView fSchWorkout3Time, @NonNull TextView fSchWorkout3Title) {
    this.rootView = rootView;
    this.fSchComment = fSchComment;
    this.fSchTitle = fSchTitle;
    this.fSchWorkout1Card = fSchWorkout1Card;
    this.fSchWorkout1Switch = fSchWorkout1Switch;
    this.fSchWorkout1Time = fSchWorkout1Time;
    this.fSchWorkout1Title = fSchWorkout1Title;
    this.fSchWorkout2Card = fSchWorkout2Card;
    this.fSchWorkout2Switch = fSchWorkout2Switch;
    this.fSchWorkout2Time = fSchWorkout2Time;
    this.fSchWorkout2Title = fSchWorkout2Title;
    this.fSchWorkout3Card = fSchWorkout3Card;
    this.fSchWorkout3Switch = fSchWorkout3Switch;
    this.fSchWorkout3Time = fSchWorkout3Time;
    this.fSchWorkout3Title = fSchWorkout3Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is built without container layout
   * params and left unattached.
   */
  @NonNull
  public static FragmentOb18Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb18Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root itself, which bind needs;
    // the parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_ob18, parent, false);
    // Attaching is done separately; a true flag with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root of type ConstraintLayout because of the cast at construction; the views are
   * searched for beneath rootView.
   */
  @NonNull
  public static FragmentOb18Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Any break from this block lands on the error lines after it, with id still equal to the
    // lookup that failed.
    missingId: {
      id = R.id.fSchComment;
      ConstraintLayout fSchComment = ViewBindings.findChildViewById(rootView, id);
      if (fSchComment == null) {
        break missingId;
      }

      id = R.id.fSchTitle;
      TextView fSchTitle = ViewBindings.findChildViewById(rootView, id);
      if (fSchTitle == null) {
        break missingId;
      }

      id = R.id.fSchWorkout1Card;
      ConstraintLayout fSchWorkout1Card = ViewBindings.findChildViewById(rootView, id);
      if (fSchWorkout1Card == null) {
        break missingId;
      }

      id = R.id.fSchWorkout1Switch;
      // The generic lookup casts to SwitchCompat on assignment, so a wrong view type throws
      // ClassCastException rather than being treated as missing.
      SwitchCompat fSchWorkout1Switch = ViewBindings.findChildViewById(rootView, id);
      if (fSchWorkout1Switch == null) {
        break missingId;
      }

      id = R.id.fSchWorkout1Time;
      MaterialTextView fSchWorkout1Time = ViewBindings.findChildViewById(rootView, id);
      if (fSchWorkout1Time == null) {
        break missingId;
      }

      id = R.id.fSchWorkout1Title;
      TextView fSchWorkout1Title = ViewBindings.findChildViewById(rootView, id);
      if (fSchWorkout1Title == null) {
        break missingId;
      }

      id = R.id.fSchWorkout2Card;
      ConstraintLayout fSchWorkout2Card = ViewBindings.findChildViewById(rootView, id);
      if (fSchWorkout2Card == null) {
        break missingId;
      }

      id = R.id.fSchWorkout2Switch;
      SwitchCompat fSchWorkout2Switch = ViewBindings.findChildViewById(rootView, id);
      if (fSchWorkout2Switch == null) {
        break missingId;
      }

      id = R.id.fSchWorkout2Time;
      MaterialTextView fSchWorkout2Time = ViewBindings.findChildViewById(rootView, id);
      if (fSchWorkout2Time == null) {
        break missingId;
      }

      id = R.id.fSchWorkout2Title;
      TextView fSchWorkout2Title = ViewBindings.findChildViewById(rootView, id);
      if (fSchWorkout2Title == null) {
        break missingId;
      }

      id = R.id.fSchWorkout3Card;
      ConstraintLayout fSchWorkout3Card = ViewBindings.findChildViewById(rootView, id);
      if (fSchWorkout3Card == null) {
        break missingId;
      }

      id = R.id.fSchWorkout3Switch;
      SwitchCompat fSchWorkout3Switch = ViewBindings.findChildViewById(rootView, id);
      if (fSchWorkout3Switch == null) {
        break missingId;
      }

      id = R.id.fSchWorkout3Time;
      MaterialTextView fSchWorkout3Time = ViewBindings.findChildViewById(rootView, id);
      if (fSchWorkout3Time == null) {
        break missingId;
      }

      id = R.id.fSchWorkout3Title;
      TextView fSchWorkout3Title = ViewBindings.findChildViewById(rootView, id);
      if (fSchWorkout3Title == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups returned non-null views.
      return new FragmentOb18Binding((ConstraintLayout) rootView, fSchComment, fSchTitle,
          fSchWorkout1Card, fSchWorkout1Switch, fSchWorkout1Time, fSchWorkout1Title,
          fSchWorkout2Card, fSchWorkout2Switch, fSchWorkout2Time, fSchWorkout2Title,
          fSchWorkout3Card, fSchWorkout3Switch, fSchWorkout3Time, fSchWorkout3Title);
    }
    // Example: with fSchComment, fSchTitle and the whole first group present but fSchWorkout2Card
    // absent, id holds R.id.fSchWorkout2Card, the nine lookups after it never run, and the message
    // names that id as package:id/fSchWorkout2Card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

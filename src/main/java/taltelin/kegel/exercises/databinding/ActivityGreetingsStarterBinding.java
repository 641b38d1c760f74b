/*
 * Binds the activity_greetings_starter layout's root ConstraintLayout and its seven required child
 * views to typed final fields. inflate inflates the layout, adds it to a parent when asked, and
 * passes the root to bind. bind then finds each id in field order and either calls the private
 * constructor or throws, naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ActivityGreetingsStarterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agStartAgrem;

  @NonNull
  public final LinearLayout agsBenefits;

  @NonNull
  public final LinearLayout agsData;

  @NonNull
  public final TextView agsText;

  @NonNull
  public final Button gaStart;

  @NonNull
  public final LinearLayout obStartRating;

  @NonNull
  public final LinearLayout obStartUsers;

  /**
   * Private, and reached only from bind after all seven lookups succeed, so no field is ever null.
   */
  private ActivityGreetingsStarterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agStartAgrem, @NonNull LinearLayout agsBenefits,
      @NonNull LinearLayout agsData, @NonNull TextView agsText, @NonNull Button gaStart,
      @NonNull LinearLayout obStartRating, @NonNull LinearLayout obStartUsers) {
    this.rootView = rootView;
    this.agStartAgrem = agStartAgrem;
    this.agsBenefits = agsBenefits;
    this.agsData = agsData;
    this.agsText = agsText;
    this.gaStart = gaStart;
    this.obStartRating = obStartRating;
    this.obStartUsers = obStartUsers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no params until the caller adds the root
   * somewhere.
   */
  @NonNull
  public static ActivityGreetingsStarterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetingsStarterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not the parent; the parent
    // only supplies layout params. When attachToParent is true the parent must be non-null, and
    // the root is added before bind can throw.
    View root = inflater.inflate(R.layout.activity_greetings_starter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be a ConstraintLayout for the final cast. A view of another class at any id
   * throws ClassCastException at that lookup rather than the missing-view exception.
   */
  @NonNull
  public static ActivityGreetingsStarterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      id = R.id.agStartAgrem;
      TextView agStartAgrem = ViewBindings.findChildViewById(rootView, id);
      if (agStartAgrem == null) {
        break missingId;
      }

      id = R.id.agsBenefits;
      LinearLayout agsBenefits = ViewBindings.findChildViewById(rootView, id);
      if (agsBenefits == null) {
        break missingId;
      }

      id = R.id.agsData;
      LinearLayout agsData = ViewBindings.findChildViewById(rootView, id);
      if (agsData == null) {
        break missingId;
      }

      id = R.id.agsText;
      TextView agsText = ViewBindings.findChildViewById(rootView, id);
      if (agsText == null) {
        break missingId;
      }

      id = R.id.gaStart;
      Button gaStart = ViewBindings.findChildViewById(rootView, id);
      if (gaStart == null) {
        break missingId;
      }

      id = R.id.obStartRating;
      LinearLayout obStartRating = ViewBindings.findChildViewById(rootView, id);
      if (obStartRating == null) {
        break missingId;
      }

      id = R.id.obStartUsers;
      LinearLayout obStartUsers = ViewBindings.findChildViewById(rootView, id);
      if (obStartUsers == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. Lookups run in field order, so with agsData
      // and gaStart both absent the exception names agsData.
      return new ActivityGreetingsStarterBinding((ConstraintLayout) rootView, agStartAgrem,
          agsBenefits, agsData, agsText, gaStart, obStartRating, obStartUsers);
    }
    // id holds the first missing id, e.g. "taltelin.kegel.exercises:id/gaStart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated fragment_home_main_meas layout and keeps direct references to seven of its
 * child views, so callers can reach them without repeated lookups. Callers get an instance from
 * one of the inflate overloads, which inflate the layout and pass its root to bind, or they call
 * bind directly on a view tree that already exists. bind looks up each required child in a fixed
 * order. It either builds the binding from all of them or throws, naming the first one that was
 * absent. The root and every field are set once in the private constructor and never reassigned.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import taltelin.kegel.exercises.R;

public final class FragmentHomeMainMeasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fdMeasAdd;

  @NonNull
  public final Barrier fhMeasBarrier;

  @NonNull
  public final RecyclerView fhMeasData;

  @NonNull
  public final TextView fhMeasExpand;

  @NonNull
  public final ImageView fhMeasMore;

  @NonNull
  public final MaterialTextView fhMeasReminderText;

  @NonNull
  public final TextView fhMeasT;

  private FragmentHomeMainMeasBinding(@NonNull LinearLayout rootView, @NonNull TextView fdMeasAdd,
      @NonNull Barrier fhMeasBarrier, @NonNull RecyclerView fhMeasData,
      @NonNull TextView fhMeasExpand, @NonNull ImageView fhMeasMore,
      @NonNull MaterialTextView fhMeasReminderText, @NonNull TextView fhMeasT) {
    this.rootView = rootView;
    this.fdMeasAdd = fdMeasAdd;
    this.fhMeasBarrier = fhMeasBarrier;
    this.fhMeasData = fhMeasData;
    this.fhMeasExpand = fhMeasExpand;
    this.fhMeasMore = fhMeasMore;
    this.fhMeasReminderText = fhMeasReminderText;
    this.fhMeasT = fhMeasT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast, which is the top of the inflated
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainMeasBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainMeasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply only layout params, so inflate returns the layout root
    // itself rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_home_main_meas, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainMeasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup just attempted, so a break leaves it naming the first
    // missing view; if fdMeasAdd and fhMeasBarrier are found but fhMeasData is absent, id is
    // R.id.fhMeasData when the throw below runs.
    missingId: {
      id = R.id.fdMeasAdd;
      TextView fdMeasAdd = ViewBindings.findChildViewById(rootView, id);
      if (fdMeasAdd == null) {
        break missingId;
      }

      id = R.id.fhMeasBarrier;
      Barrier fhMeasBarrier = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasBarrier == null) {
        break missingId;
      }

      id = R.id.fhMeasData;
      RecyclerView fhMeasData = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasData == null) {
        break missingId;
      }

      id = R.id.fhMeasExpand;
      TextView fhMeasExpand = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasExpand == null) {
        break missingId;
      }

      id = R.id.fhMeasMore;
      ImageView fhMeasMore = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasMore == null) {
        break missingId;
      }

      id = R.id.fhMeasReminderText;
      MaterialTextView fhMeasReminderText = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasReminderText == null) {
        break missingId;
      }

      id = R.id.fhMeasT;
      TextView fhMeasT = ViewBindings.findChildViewById(rootView, id);
      if (fhMeasT == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new FragmentHomeMainMeasBinding((LinearLayout) rootView, fdMeasAdd, fhMeasBarrier,
          fhMeasData, fhMeasExpand, fhMeasMore, fhMeasReminderText, fhMeasT);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

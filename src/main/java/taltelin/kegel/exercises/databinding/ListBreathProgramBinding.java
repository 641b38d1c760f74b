/*
 * Binds the list_breath_program row: a LinearLayout root with two image views and three text
 * views. inflate builds the tree and hands it to bind. bind finds lbpDescr, lbpImg, lbpInfo,
 * lbpLocked and lbpName by id in that order, and throws a NullPointerException naming the first
 * one absent. If all are present, it returns a binding whose fields are all non-null; the root is
 * reachable only through getRoot().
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class ListBreathProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lbpDescr;

  @NonNull
  public final ImageView lbpImg;

  @NonNull
  public final TextView lbpInfo;

  @NonNull
  public final ImageView lbpLocked;

  @NonNull
  public final TextView lbpName;

  /**
   * Private; bind is the only caller, after every child has been checked for null.
   */
  private ListBreathProgramBinding(@NonNull LinearLayout rootView, @NonNull TextView lbpDescr,
      @NonNull ImageView lbpImg, @NonNull TextView lbpInfo, @NonNull ImageView lbpLocked,
      @NonNull TextView lbpName) {
    this.rootView = rootView;
    this.lbpDescr = lbpDescr;
    this.lbpImg = lbpImg;
    this.lbpInfo = lbpInfo;
    this.lbpLocked = lbpLocked;
    this.lbpName = lbpName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBreathProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is detached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBreathProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_breath_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBreathProgramBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    // id is set before each lookup and left unchanged by a break, so the throw reports that
    // lookup. A missing lbpImg, for instance, is named even if lbpName is missing too.
    missingId: {
      id = R.id.lbpDescr;
      TextView lbpDescr = ViewBindings.findChildViewById(rootView, id);
      if (lbpDescr == null) {
        break missingId;
      }

      id = R.id.lbpImg;
      ImageView lbpImg = ViewBindings.findChildViewById(rootView, id);
      if (lbpImg == null) {
        break missingId;
      }

      id = R.id.lbpInfo;
      TextView lbpInfo = ViewBindings.findChildViewById(rootView, id);
      if (lbpInfo == null) {
        break missingId;
      }

      id = R.id.lbpLocked;
      ImageView lbpLocked = ViewBindings.findChildViewById(rootView, id);
      if (lbpLocked == null) {
        break missingId;
      }

      id = R.id.lbpName;
      TextView lbpName = ViewBindings.findChildViewById(rootView, id);
      if (lbpName == null) {
        break missingId;
      }

      // The LinearLayout cast runs last; a root of another type throws ClassCastException only
      // after all five children were found.
      return new ListBreathProgramBinding((LinearLayout) rootView, lbpDescr, lbpImg, lbpInfo,
          lbpLocked, lbpName);
    }
    // Reached only after a break; converts id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_param_info layout, a NestedScrollView with a title, a description and a
 * continue button. Both inflate overloads end in bind, which resolves the three children by id.
 * Callers set the texts and the button listener through the public fields, then show getRoot. A
 * missing child stops construction with an exception instead of leaving a null field.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.kegel.exercises.R;

public final class DialogParamInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as Button, so the view under this id must be a Button or a subclass for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final Button dpiContinue;

  @NonNull
  public final TextView dpiDescription;

  @NonNull
  public final TextView dpiTitle;

  private DialogParamInfoBinding(@NonNull NestedScrollView rootView, @NonNull Button dpiContinue,
      @NonNull TextView dpiDescription, @NonNull TextView dpiTitle) {
    this.rootView = rootView;
    this.dpiContinue = dpiContinue;
    this.dpiDescription = dpiDescription;
    this.dpiTitle = dpiTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params sized for that
    // container. Adding it is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_param_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParamInfoBinding bind(@NonNull View rootView) {
    int id;
    // Order is continue, description, title. If the description and title are both missing, id
    // ends at R.id.dpiDescription and only that name is reported.
    missingId: {
      id = R.id.dpiContinue;
      Button dpiContinue = ViewBindings.findChildViewById(rootView, id);
      if (dpiContinue == null) {
        break missingId;
      }

      id = R.id.dpiDescription;
      TextView dpiDescription = ViewBindings.findChildViewById(rootView, id);
      if (dpiDescription == null) {
        break missingId;
      }

      id = R.id.dpiTitle;
      TextView dpiTitle = ViewBindings.findChildViewById(rootView, id);
      if (dpiTitle == null) {
        break missingId;
      }

      // Runs only once all three views are found. The cast requires a NestedScrollView root.
      return new DialogParamInfoBinding((NestedScrollView) rootView, dpiContinue, dpiDescription,
          dpiTitle);
    }
    // Reached through any break. It reports the id held at that moment as a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the dialog_review layout through typed fields: a ScrollView root, the drvCheckBoxes
 * container, an image, a send button, an editable text, a title and four MaterialCheckBoxes, drvV1
 * to drvV4. inflate builds the tree and calls bind, which looks up all nine children in field
 * order and constructs the binding only if none is missing. A failure throws NullPointerException
 * naming the first absent id, so any instance handed out has every field set.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import taltelin.kegel.exercises.R;

public final class DialogReviewBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout drvCheckBoxes;

  @NonNull
  public final ImageView drvImage;

  @NonNull
  public final Button drvSend;

  @NonNull
  public final EditText drvText;

  @NonNull
  public final TextView drvTitle;

  /**
   * drvV1 to drvV4 are each looked up by their own id starting from the root, so they are
   * reachable through these fields wherever they sit below it.
   */
  @NonNull
  public final MaterialCheckBox drvV1;

  @NonNull
  public final MaterialCheckBox drvV2;

  @NonNull
  public final MaterialCheckBox drvV3;

  @NonNull
  public final MaterialCheckBox drvV4;

  private DialogReviewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout drvCheckBoxes, @NonNull ImageView drvImage, @NonNull Button drvSend,
      @NonNull EditText drvText, @NonNull TextView drvTitle, @NonNull MaterialCheckBox drvV1,
      @NonNull MaterialCheckBox drvV2, @NonNull MaterialCheckBox drvV3,
      @NonNull MaterialCheckBox drvV4) {
    this.rootView = rootView;
    this.drvCheckBoxes = drvCheckBoxes;
    this.drvImage = drvImage;
    this.drvSend = drvSend;
    this.drvText = drvText;
    this.drvTitle = drvTitle;
    this.drvV1 = drvV1;
    this.drvV2 = drvV2;
    this.drvV3 = drvV3;
    this.drvV4 = drvV4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the ScrollView itself;
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup; if drvV1 to drvV3 are found but drvV4 is not, the chain
    // of checks stops at drvV4 and the exception text carries its resource name.
    missingId: {
      id = R.id.drvCheckBoxes;
      LinearLayout drvCheckBoxes = ViewBindings.findChildViewById(rootView, id);
      if (drvCheckBoxes == null) {
        break missingId;
      }

      id = R.id.drvImage;
      ImageView drvImage = ViewBindings.findChildViewById(rootView, id);
      if (drvImage == null) {
        break missingId;
      }

      id = R.id.drvSend;
      Button drvSend = ViewBindings.findChildViewById(rootView, id);
      if (drvSend == null) {
        break missingId;
      }

      id = R.id.drvText;
      EditText drvText = ViewBindings.findChildViewById(rootView, id);
      if (drvText == null) {
        break missingId;
      }

      id = R.id.drvTitle;
      TextView drvTitle = ViewBindings.findChildViewById(rootView, id);
      if (drvTitle == null) {
        break missingId;
      }

      id = R.id.drvV1;
      MaterialCheckBox drvV1 = ViewBindings.findChildViewById(rootView, id);
      if (drvV1 == null) {
        break missingId;
      }

      id = R.id.drvV2;
      MaterialCheckBox drvV2 = ViewBindings.findChildViewById(rootView, id);
      if (drvV2 == null) {
        break missingId;
      }

      id = R.id.drvV3;
      MaterialCheckBox drvV3 = ViewBindings.findChildViewById(rootView, id);
      if (drvV3 == null) {
        break missingId;
      }

      id = R.id.drvV4;
      MaterialCheckBox drvV4 = ViewBindings.findChildViewById(rootView, id);
      if (drvV4 == null) {
        break missingId;
      }

      // Only reached after nine non-null lookups; the cast throws ClassCastException if the root
      // is not a ScrollView.
      return new DialogReviewBinding((ScrollView) rootView, drvCheckBoxes, drvImage, drvSend,
          drvText, drvTitle, drvV1, drvV2, drvV3, drvV4);
    }
    // getResourceName resolves the int id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

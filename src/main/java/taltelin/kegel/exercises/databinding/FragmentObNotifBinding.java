/*
 * Gives typed references to the fourteen named child views of the fragment_ob_notif layout plus
 * its NestedScrollView root. An instance comes either from inflate, which builds the view tree and
 * hands it to bind, or from bind alone on a tree that already exists. bind looks up every child by
 * id and calls the private constructor only after all of them are found, so each public field is
 * assigned exactly once and is never null. A single missing view ends the call with an exception
 * instead of returning a partly filled binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import taltelin.kegel.exercises.R;

public final class FragmentObNotifBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView cardNotifMock;

  @NonNull
  public final MaterialCardView cardVideo;

  @NonNull
  public final ShapeableImageView ivNotifIcon;

  @NonNull
  public final ImageView ivPlayButton;

  @NonNull
  public final ImageView ivVideoNg;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final MaterialButton obNotifEnable;

  @NonNull
  public final TextView obNotifSkip;

  @NonNull
  public final TextView obNotifText;

  @NonNull
  public final TextView tvNotifDesc;

  @NonNull
  public final TextView tvNotifTime;

  @NonNull
  public final TextView tvNotifTitle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, which has already checked every argument for null, so the constructor
   * stores them without further checks.
   */
  private FragmentObNotifBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardNotifMock, @NonNull MaterialCardView cardVideo,
      @NonNull ShapeableImageView ivNotifIcon, @NonNull ImageView ivPlayButton,
      @NonNull ImageView ivVideoNg, @NonNull LinearLayout llTags,
      @NonNull MaterialButton obNotifEnable, @NonNull TextView obNotifSkip,
      @NonNull TextView obNotifText, @NonNull TextView tvNotifDesc, @NonNull TextView tvNotifTime,
      @NonNull TextView tvNotifTitle, @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardNotifMock = cardNotifMock;
    this.cardVideo = cardVideo;
    this.ivNotifIcon = ivNotifIcon;
    this.ivPlayButton = ivPlayButton;
    this.ivVideoNg = ivVideoNg;
    this.llTags = llTags;
    this.obNotifEnable = obNotifEnable;
    this.obNotifSkip = obNotifSkip;
    this.obNotifText = obNotifText;
    this.tvNotifDesc = tvNotifDesc;
    this.tvNotifTime = tvNotifTime;
    this.tvNotifTitle = tvNotifTitle;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObNotifBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to create the root's layout parameters
    // for, and the returned root is not attached anywhere; adding getRoot to a container is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, because with true the inflater
    // would return the parent instead of the layout root, and bind needs the layout root. The
    // parent is still passed so the root gets layout parameters that fit it.
    View root = inflater.inflate(R.layout.fragment_ob_notif, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObNotifBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so when a lookup returns null and the break jumps past the
    // return, id still holds that view's id and no later lookups run. The views are tried in the
    // order written, cardNotifMock first.
    missingId: {
      id = R.id.cardNotifMock;
      MaterialCardView cardNotifMock = ViewBindings.findChildViewById(rootView, id);
      if (cardNotifMock == null) {
        break missingId;
      }

      id = R.id.card_video;
      MaterialCardView cardVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardVideo == null) {
        break missingId;
      }

      id = R.id.iv_notif_icon;
      ShapeableImageView ivNotifIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifIcon == null) {
        break missingId;
      }

      id = R.id.iv_play_button;
      ImageView ivPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayButton == null) {
        break missingId;
      }

      id = R.id.ivVideoNg;
      ImageView ivVideoNg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoNg == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.obNotifEnable;
      MaterialButton obNotifEnable = ViewBindings.findChildViewById(rootView, id);
      if (obNotifEnable == null) {
        break missingId;
      }

      id = R.id.obNotifSkip;
      TextView obNotifSkip = ViewBindings.findChildViewById(rootView, id);
      if (obNotifSkip == null) {
        break missingId;
      }

      id = R.id.obNotifText;
      TextView obNotifText = ViewBindings.findChildViewById(rootView, id);
      if (obNotifText == null) {
        break missingId;
      }

      id = R.id.tvNotifDesc;
      TextView tvNotifDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifDesc == null) {
        break missingId;
      }

      id = R.id.tv_notif_time;
      TextView tvNotifTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifTime == null) {
        break missingId;
      }

      id = R.id.tv_notif_title;
      TextView tvNotifTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a NestedScrollView, even if
      // all child ids were found.
      return new FragmentObNotifBinding((NestedScrollView) rootView, cardNotifMock, cardVideo,
          ivNotifIcon, ivPlayButton, ivVideoNg, llTags, obNotifEnable, obNotifSkip, obNotifText,
          tvNotifDesc, tvNotifTime, tvNotifTitle, tvProgress, tvTitle);
    }
    // Converts the numeric id into its resource name, for example
    // taltelin.kegel.exercises:id/tv_title if tvTitle was the first view not found, so the message
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

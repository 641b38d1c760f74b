/*
 * Holds typed references to the views of the activity_breath_done layout: a LinearLayout root with
 * result texts, a pro block, a quest block, streak, track and week cards, and a win image. inflate
 * builds the view tree and hands its root to bind. bind looks up every required child by id and
 * either returns a filled-in instance or throws. The constructor only stores the references, so
 * every field refers to a view that bind found, and none is null once an instance exists.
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
import com.google.android.material.button.MaterialButton;
import taltelin.kegel.exercises.R;

public final class ActivityBreathDoneBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's root element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four circle texts, numbered 1 to 4, are separate fields rather than an array, so code that
   * fills them has to address each one by name.
   */
  @NonNull
  public final TextView bDoneCircle1Text;

  @NonNull
  public final TextView bDoneCircle2Text;

  @NonNull
  public final TextView bDoneCircle3Text;

  @NonNull
  public final TextView bDoneCircle4Text;

  /**
   * Like every field here, it is final and set once in the constructor, so it cannot later be
   * swapped for another view.
   */
  @NonNull
  public final TextView bDoneCycles;

  /**
   * bind assigns the found view to a MaterialButton variable, so a view of another type under this
   * id fails there with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MaterialButton bDoneFinish;

  /**
   * bDoneInfo, bDoneNotifCard and bDoneProL are typed as LinearLayout, so callers reach each
   * section container itself and can change its visibility or children as a unit.
   */
  @NonNull
  public final LinearLayout bDoneInfo;

  @NonNull
  public final LinearLayout bDoneNotifCard;

  @NonNull
  public final LinearLayout bDoneProL;

  /**
   * The pro section's button, text and title are held alongside its container, bDoneProL.
   */
  @NonNull
  public final MaterialButton bDoneProMore;

  @NonNull
  public final TextView bDoneProText;

  @NonNull
  public final TextView bDoneProTitle;

  /**
   * There are three quest texts, numbered from 1, next to their container bDoneQuestBlock and a
   * separate result text.
   */
  @NonNull
  public final TextView bDoneQuest1;

  @NonNull
  public final TextView bDoneQuest2;

  @NonNull
  public final TextView bDoneQuest3;

  @NonNull
  public final LinearLayout bDoneQuestBlock;

  @NonNull
  public final TextView bDoneQuestResult;

  /**
   * The streak card fields are its container plus header, number and sub texts.
   */
  @NonNull
  public final LinearLayout bDoneStreakCard;

  @NonNull
  public final TextView bDoneStreakHeader;

  @NonNull
  public final TextView bDoneStreakNumber;

  @NonNull
  public final TextView bDoneStreakSub;

  /**
   * Subtitle, time and title are found like all the other views, by searching the root's
   * descendants, however deeply they sit.
   */
  @NonNull
  public final TextView bDoneSubtitle;

  @NonNull
  public final TextView bDoneTime;

  @NonNull
  public final TextView bDoneTitle;

  /**
   * The track card has its own container, button, description and title, each required.
   */
  @NonNull
  public final LinearLayout bDoneTrackCard;

  @NonNull
  public final MaterialButton bDoneTrackCardButton;

  @NonNull
  public final TextView bDoneTrackCardDescr;

  @NonNull
  public final TextView bDoneTrackCardTitle;

  /**
   * The week card holds seven day slots numbered 0 to 6, each a circle and a label. Code that
   * walks the days by index has to map each index to these named fields.
   */
  @NonNull
  public final LinearLayout bDoneWeekCard;

  /**
   * Each day circle is typed only as View, so any view class is accepted under these ids, while
   * each label must be a TextView.
   */
  @NonNull
  public final View bDoneWeekDay0Circle;

  @NonNull
  public final TextView bDoneWeekDay0Label;

  @NonNull
  public final View bDoneWeekDay1Circle;

  @NonNull
  public final TextView bDoneWeekDay1Label;

  @NonNull
  public final View bDoneWeekDay2Circle;

  @NonNull
  public final TextView bDoneWeekDay2Label;

  @NonNull
  public final View bDoneWeekDay3Circle;

  @NonNull
  public final TextView bDoneWeekDay3Label;

  @NonNull
  public final View bDoneWeekDay4Circle;

  @NonNull
  public final TextView bDoneWeekDay4Label;

  @NonNull
  public final View bDoneWeekDay5Circle;

  @NonNull
  public final TextView bDoneWeekDay5Label;

  @NonNull
  public final View bDoneWeekDay6Circle;

  @NonNull
  public final TextView bDoneWeekDay6Label;

  /**
   * The win image is the last field and the last view that bind checks.
   */
  @NonNull
  public final ImageView bDoneWinImage;

  /**
   * Takes every view already resolved by bind. It is private, so instances come only from bind or
   * from the inflate methods that call it.
   */
  private ActivityBreathDoneBinding(@NonNull LinearLayout rootView, @NonNull TextView bDoneCircle1Text, @NonNull TextView bDoneCircle2Text, @NonNull TextView bDoneCircle3Text, @NonNull TextView bDoneCircle4Text, @NonNull TextView bDoneCycles, @NonNull MaterialButton bDoneFinish, @NonNull LinearLayout bDoneInfo, @NonNull LinearLayout bDoneNotifCard, @NonNull LinearLayout bDoneProL, @NonNull MaterialButton bDoneProMore, @NonNull TextView bDoneProText, @NonNull TextView bDoneProTitle, @NonNull TextView bDoneQuest1, @NonNull TextView bDoneQuest2, @NonNull TextView bDoneQuest3, @NonNull LinearLayout bDoneQuestBlock, @NonNull TextView bDoneQuestResult, @NonNull LinearLayout bDoneStreakCard, @NonNull TextView bDoneStreakHeader, @NonNull TextView bDoneStreakNumber, @NonNull TextView bDoneStreakSub, @NonNull TextView bDoneSubtitle, @NonNull TextView bDoneTime, @NonNull TextView bDoneTitle, @NonNull LinearLayout bDoneTrackCard, @NonNull MaterialButton bDoneTrackCardButton, @NonNull TextView bDoneTrackCardDescr, @NonNull TextView bDoneTrackCardTitle, @NonNull LinearLayout bDoneWeekCard, @NonNull View bDoneWeekDay0Circle, @NonNull TextView bDoneWeekDay0Label, @NonNull View bDoneWeekDay1Circle, @NonNull TextView bDoneWeekDay1Label, @NonNull View bDoneWeekDay2Circle, @NonNull TextView bDoneWeekDay2Label, @NonNull View bDoneWeekDay3Circle, @NonNull TextView bDoneWeekDay3Label, @NonNull View bDoneWeekDay4Circle, @NonNull TextView bDoneWeekDay4Label, @NonNull View bDoneWeekDay5Circle, @NonNull TextView bDoneWeekDay5Label, @NonNull View bDoneWeekDay6Circle, @NonNull TextView bDoneWeekDay6Label, @NonNull ImageView bDoneWinImage) {
    this.rootView = rootView;
    this.bDoneCircle1Text = bDoneCircle1Text;
    this.bDoneCircle2Text = bDoneCircle2Text;
    this.bDoneCircle3Text = bDoneCircle3Text;
    this.bDoneCircle4Text = bDoneCircle4Text;
    this.bDoneCycles = bDoneCycles;
    this.bDoneFinish = bDoneFinish;
    this.bDoneInfo = bDoneInfo;
    this.bDoneNotifCard = bDoneNotifCard;
    this.bDoneProL = bDoneProL;
    this.bDoneProMore = bDoneProMore;
    this.bDoneProText = bDoneProText;
    this.bDoneProTitle = bDoneProTitle;
    this.bDoneQuest1 = bDoneQuest1;
    this.bDoneQuest2 = bDoneQuest2;
    this.bDoneQuest3 = bDoneQuest3;
    this.bDoneQuestBlock = bDoneQuestBlock;
    this.bDoneQuestResult = bDoneQuestResult;
    this.bDoneStreakCard = bDoneStreakCard;
    this.bDoneStreakHeader = bDoneStreakHeader;
    this.bDoneStreakNumber = bDoneStreakNumber;
    this.bDoneStreakSub = bDoneStreakSub;
    this.bDoneSubtitle = bDoneSubtitle;
    this.bDoneTime = bDoneTime;
    this.bDoneTitle = bDoneTitle;
    this.bDoneTrackCard = bDoneTrackCard;
    this.bDoneTrackCardButton = bDoneTrackCardButton;
    this.bDoneTrackCardDescr = bDoneTrackCardDescr;
    this.bDoneTrackCardTitle = bDoneTrackCardTitle;
    this.bDoneWeekCard = bDoneWeekCard;
    this.bDoneWeekDay0Circle = bDoneWeekDay0Circle;
    this.bDoneWeekDay0Label = bDoneWeekDay0Label;
    this.bDoneWeekDay1Circle = bDoneWeekDay1Circle;
    this.bDoneWeekDay1Label = bDoneWeekDay1Label;
    this.bDoneWeekDay2Circle = bDoneWeekDay2Circle;
    this.bDoneWeekDay2Label = bDoneWeekDay2Label;
    this.bDoneWeekDay3Circle = bDoneWeekDay3Circle;
    this.bDoneWeekDay3Label = bDoneWeekDay3Label;
    this.bDoneWeekDay4Circle = bDoneWeekDay4Circle;
    this.bDoneWeekDay4Label = bDoneWeekDay4Label;
    this.bDoneWeekDay5Circle = bDoneWeekDay5Circle;
    this.bDoneWeekDay5Label = bDoneWeekDay5Label;
    this.bDoneWeekDay6Circle = bDoneWeekDay6Circle;
    this.bDoneWeekDay6Label = bDoneWeekDay6Label;
    this.bDoneWinImage = bDoneWinImage;
  }

  /**
   * Returns the root LinearLayout, which is the view to pass to setContentView or to add to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's own layout_ attributes are
   * ignored.
   */
  @NonNull
  public static ActivityBreathDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but with attach set to false lets the parent supply layout
   * parameters. The root is added by hand only when attachToParent is true, and bind runs in both
   * cases.
   */
  @NonNull
  public static ActivityBreathDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_breath_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreathDoneBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so after a break it names the
    // view that was not found.
    int id;
    // Every lookup breaks out of this labeled block on its first null, which skips the constructor
    // call at the block's end.
    missingId: {
      id = R.id.bDoneCircle1Text;
      // findChildViewById searches the root's descendants, not the root itself.
      TextView bDoneCircle1Text = ViewBindings.findChildViewById(rootView, id);
      if (bDoneCircle1Text == null) {
        break missingId;
      }

      id = R.id.bDoneCircle2Text;
      TextView bDoneCircle2Text = ViewBindings.findChildViewById(rootView, id);
      if (bDoneCircle2Text == null) {
        break missingId;
      }

      id = R.id.bDoneCircle3Text;
      TextView bDoneCircle3Text = ViewBindings.findChildViewById(rootView, id);
      if (bDoneCircle3Text == null) {
        break missingId;
      }

      id = R.id.bDoneCircle4Text;
      TextView bDoneCircle4Text = ViewBindings.findChildViewById(rootView, id);
      if (bDoneCircle4Text == null) {
        break missingId;
      }

      // Lookups run in field declaration order, so when several views are absent, only the first
      // one in that order is reported.
      id = R.id.bDoneCycles;
      TextView bDoneCycles = ViewBindings.findChildViewById(rootView, id);
      if (bDoneCycles == null) {
        break missingId;
      }

      id = R.id.bDoneFinish;
      MaterialButton bDoneFinish = ViewBindings.findChildViewById(rootView, id);
      if (bDoneFinish == null) {
        break missingId;
      }

      id = R.id.bDoneInfo;
      LinearLayout bDoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (bDoneInfo == null) {
        break missingId;
      }

      // Each container is required in the same way as the text views; no view in this layout is
      // optional.
      id = R.id.bDoneNotifCard;
      LinearLayout bDoneNotifCard = ViewBindings.findChildViewById(rootView, id);
      if (bDoneNotifCard == null) {
        break missingId;
      }

      id = R.id.bDoneProL;
      LinearLayout bDoneProL = ViewBindings.findChildViewById(rootView, id);
      if (bDoneProL == null) {
        break missingId;
      }

      // bDoneProMore, and later bDoneTrackCardButton, are typed as MaterialButton in the same way
      // as bDoneFinish, with the same type rule.
      id = R.id.bDoneProMore;
      MaterialButton bDoneProMore = ViewBindings.findChildViewById(rootView, id);
      if (bDoneProMore == null) {
        break missingId;
      }

      id = R.id.bDoneProText;
      TextView bDoneProText = ViewBindings.findChildViewById(rootView, id);
      if (bDoneProText == null) {
        break missingId;
      }

      id = R.id.bDoneProTitle;
      TextView bDoneProTitle = ViewBindings.findChildViewById(rootView, id);
      if (bDoneProTitle == null) {
        break missingId;
      }

      id = R.id.bDoneQuest1;
      TextView bDoneQuest1 = ViewBindings.findChildViewById(rootView, id);
      if (bDoneQuest1 == null) {
        break missingId;
      }

      id = R.id.bDoneQuest2;
      TextView bDoneQuest2 = ViewBindings.findChildViewById(rootView, id);
      if (bDoneQuest2 == null) {
        break missingId;
      }

      id = R.id.bDoneQuest3;
      TextView bDoneQuest3 = ViewBindings.findChildViewById(rootView, id);
      if (bDoneQuest3 == null) {
        break missingId;
      }

      id = R.id.bDoneQuestBlock;
      LinearLayout bDoneQuestBlock = ViewBindings.findChildViewById(rootView, id);
      if (bDoneQuestBlock == null) {
        break missingId;
      }

      id = R.id.bDoneQuestResult;
      TextView bDoneQuestResult = ViewBindings.findChildViewById(rootView, id);
      if (bDoneQuestResult == null) {
        break missingId;
      }

      // From here the streak card views are checked, then subtitle, time and title.
      id = R.id.bDoneStreakCard;
      LinearLayout bDoneStreakCard = ViewBindings.findChildViewById(rootView, id);
      if (bDoneStreakCard == null) {
        break missingId;
      }

      id = R.id.bDoneStreakHeader;
      TextView bDoneStreakHeader = ViewBindings.findChildViewById(rootView, id);
      if (bDoneStreakHeader == null) {
        break missingId;
      }

      id = R.id.bDoneStreakNumber;
      TextView bDoneStreakNumber = ViewBindings.findChildViewById(rootView, id);
      if (bDoneStreakNumber == null) {
        break missingId;
      }

      id = R.id.bDoneStreakSub;
      TextView bDoneStreakSub = ViewBindings.findChildViewById(rootView, id);
      if (bDoneStreakSub == null) {
        break missingId;
      }

      id = R.id.bDoneSubtitle;
      TextView bDoneSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bDoneSubtitle == null) {
        break missingId;
      }

      id = R.id.bDoneTime;
      TextView bDoneTime = ViewBindings.findChildViewById(rootView, id);
      if (bDoneTime == null) {
        break missingId;
      }

      id = R.id.bDoneTitle;
      TextView bDoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (bDoneTitle == null) {
        break missingId;
      }

      // The track card's container, button, description and title are checked next, in that order.
      id = R.id.bDoneTrackCard;
      LinearLayout bDoneTrackCard = ViewBindings.findChildViewById(rootView, id);
      if (bDoneTrackCard == null) {
        break missingId;
      }

      id = R.id.bDoneTrackCardButton;
      MaterialButton bDoneTrackCardButton = ViewBindings.findChildViewById(rootView, id);
      if (bDoneTrackCardButton == null) {
        break missingId;
      }

      id = R.id.bDoneTrackCardDescr;
      TextView bDoneTrackCardDescr = ViewBindings.findChildViewById(rootView, id);
      if (bDoneTrackCardDescr == null) {
        break missingId;
      }

      id = R.id.bDoneTrackCardTitle;
      TextView bDoneTrackCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (bDoneTrackCardTitle == null) {
        break missingId;
      }

      id = R.id.bDoneWeekCard;
      LinearLayout bDoneWeekCard = ViewBindings.findChildViewById(rootView, id);
      if (bDoneWeekCard == null) {
        break missingId;
      }

      // The fourteen week-day lookups alternate circle and label for days 0 through 6, and a gap
      // in any pair stops the whole bind.
      id = R.id.bDoneWeekDay0Circle;
      View bDoneWeekDay0Circle = ViewBindings.findChildViewById(rootView, id);
      if (bDoneWeekDay0Circle == null) {
        break missingId;
      }

      id = R.id.bDoneWeekDay0Label;
      TextView bDoneWeekDay0Label = ViewBindings.findChildViewById(rootView, id);
      if (bDoneWeekDay0Label == null) {
        break missingId;
      }

      id = R.id.bDoneWeekDay1Circle;
      View bDoneWeekDay1Circle = ViewBindings.findChildViewById(rootView, id);
      if (bDoneWeekDay1Circle == null) {
        break missingId;
      }

      id = R.id.bDoneWeekDay1Label;
      TextView bDoneWeekDay1Label = ViewBindings.findChildViewById(rootView, id);
      if (bDoneWeekDay1Label == null) {
        break missingId;
      }

      id = R.id.bDoneWeekDay2Circle;
      View bDoneWeekDay2Circle = ViewBindings.findChildViewById(rootView, id);
      if (bDoneWeekDay2Circle == null) {
        break missingId;
      }

      id = R.id.bDoneWeekDay2Label;
      TextView bDoneWeekDay2Label = ViewBindings.findChildViewById(rootView, id);
      if (bDoneWeekDay2Label == null) {
        break missingId;
      }

      id = R.id.bDoneWeekDay3Circle;
      View bDoneWeekDay3Circle = ViewBindings.findChildViewById(rootView, id);
      if (bDoneWeekDay3Circle == null) {
        break missingId;
      }

      id = R.id.bDoneWeekDay3Label;
      TextView bDoneWeekDay3Label = ViewBindings.findChildViewById(rootView, id);
      if (bDoneWeekDay3Label == null) {
        break missingId;
      }

      id = R.id.bDoneWeekDay4Circle;
      View bDoneWeekDay4Circle = ViewBindings.findChildViewById(rootView, id);
      if (bDoneWeekDay4Circle == null) {
        break missingId;
      }

      id = R.id.bDoneWeekDay4Label;
      TextView bDoneWeekDay4Label = ViewBindings.findChildViewById(rootView, id);
      if (bDoneWeekDay4Label == null) {
        break missingId;
      }

      id = R.id.bDoneWeekDay5Circle;
      View bDoneWeekDay5Circle = ViewBindings.findChildViewById(rootView, id);
      if (bDoneWeekDay5Circle == null) {
        break missingId;
      }

      id = R.id.bDoneWeekDay5Label;
      TextView bDoneWeekDay5Label = ViewBindings.findChildViewById(rootView, id);
      if (bDoneWeekDay5Label == null) {
        break missingId;
      }

      id = R.id.bDoneWeekDay6Circle;
      View bDoneWeekDay6Circle = ViewBindings.findChildViewById(rootView, id);
      if (bDoneWeekDay6Circle == null) {
        break missingId;
      }

      id = R.id.bDoneWeekDay6Label;
      TextView bDoneWeekDay6Label = ViewBindings.findChildViewById(rootView, id);
      if (bDoneWeekDay6Label == null) {
        break missingId;
      }

      // The win image is the final required view; once this check passes, every constructor
      // argument is non-null.
      id = R.id.bDoneWinImage;
      ImageView bDoneWinImage = ViewBindings.findChildViewById(rootView, id);
      if (bDoneWinImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type fails with a
      // ClassCastException even when every child is found.
      return new ActivityBreathDoneBinding((LinearLayout) rootView, bDoneCircle1Text, bDoneCircle2Text, bDoneCircle3Text, bDoneCircle4Text, bDoneCycles, bDoneFinish, bDoneInfo, bDoneNotifCard, bDoneProL, bDoneProMore, bDoneProText, bDoneProTitle, bDoneQuest1, bDoneQuest2, bDoneQuest3, bDoneQuestBlock, bDoneQuestResult, bDoneStreakCard, bDoneStreakHeader, bDoneStreakNumber, bDoneStreakSub, bDoneSubtitle, bDoneTime, bDoneTitle, bDoneTrackCard, bDoneTrackCardButton, bDoneTrackCardDescr, bDoneTrackCardTitle, bDoneWeekCard, bDoneWeekDay0Circle, bDoneWeekDay0Label, bDoneWeekDay1Circle, bDoneWeekDay1Label, bDoneWeekDay2Circle, bDoneWeekDay2Label, bDoneWeekDay3Circle, bDoneWeekDay3Label, bDoneWeekDay4Circle, bDoneWeekDay4Label, bDoneWeekDay5Circle, bDoneWeekDay5Label, bDoneWeekDay6Circle, bDoneWeekDay6Label, bDoneWinImage);
    }
    // Reached only through a break. getResourceName turns the saved id into its full name for the
    // message, in the form taltelin.kegel.exercises:id/bDoneWinImage.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds list_native_ads_margin: a LinearLayout root holding one Appodeal NativeAdViewNewsFeed
 * under id fhmAds. Callers get an instance from inflate or bind. inflate creates and optionally
 * attaches the tree, then both paths go through bind, which requires the ad view to be present.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.nativead.NativeAdViewNewsFeed;

import taltelin.kegel.exercises.R;

public final class ListNativeAdsMarginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.fhmAds, not the fhAds8 id that ListNativeAdsBinding uses.
   */
  @NonNull
  public final NativeAdViewNewsFeed fhmAds;

  private ListNativeAdsMarginBinding(@NonNull LinearLayout rootView,
      @NonNull NativeAdViewNewsFeed fhmAds) {
    this.rootView = rootView;
    this.fhmAds = fhmAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNativeAdsMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNativeAdsMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root instead of parent because attachToRoot is false; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_native_ads_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNativeAdsMarginBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error message.
    int id;
    // A single lookup, so any break leaves id at R.id.fhmAds.
    missingId: {
      id = R.id.fhmAds;
      NativeAdViewNewsFeed fhmAds = ViewBindings.findChildViewById(rootView, id);
      if (fhmAds == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new ListNativeAdsMarginBinding((LinearLayout) rootView, fhmAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

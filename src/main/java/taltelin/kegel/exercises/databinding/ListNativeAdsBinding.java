/*
 * Binds list_native_ads, a LinearLayout containing one NativeAdViewNewsFeed from the Appodeal SDK.
 * The inflate methods create the tree and pass its root to bind. bind finds the ad view by id and
 * either returns a binding holding root and ad view or throws naming the missing id.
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

public final class ListNativeAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.fhAds8; bind never returns a binding with it unset.
   */
  @NonNull
  public final NativeAdViewNewsFeed fhAds8;

  private ListNativeAdsBinding(@NonNull LinearLayout rootView,
      @NonNull NativeAdViewNewsFeed fhAds8) {
    this.rootView = rootView;
    this.fhAds8 = fhAds8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root; attachToParent then adds it
    // by hand and needs parent non-null.
    View root = inflater.inflate(R.layout.list_native_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNativeAdsBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error message.
    int id;
    // With one required view, a break here always leaves id at R.id.fhAds8.
    missingId: {
      id = R.id.fhAds8;
      NativeAdViewNewsFeed fhAds8 = ViewBindings.findChildViewById(rootView, id);
      if (fhAds8 == null) {
        break missingId;
      }

      return new ListNativeAdsBinding((LinearLayout) rootView, fhAds8);
    }
    // getResourceName resolves the id through the root's Resources for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

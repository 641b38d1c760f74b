/*
 * Wraps the fragment_home_faq layout, whose root is a NestedScrollView, and exposes nine views
 * found below that root as final fields, so callers do not repeat lookups. Both inflate overloads
 * turn the layout into a view tree and pass its root to bind. bind finds each required view by id
 * in a fixed order and calls the private constructor only after all of them are found. A binding
 * therefore has every field set or is never created: the first absent id stops bind with a
 * NullPointerException that names that id.
 */
package taltelin.kegel.exercises.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.nativead.NativeAdViewNewsFeed;
import com.google.android.material.textview.MaterialTextView;

import taltelin.kegel.exercises.R;

public final class FragmentHomeFaqBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final NativeAdViewNewsFeed fhfAds;

    @NonNull
    public final LinearLayout fhfAdsL;

    @NonNull
    public final RecyclerView fhfInfo1;

    @NonNull
    public final TextView fhfInfo1Counter;

    @NonNull
    public final MaterialTextView fhfInfo1Title;

    @NonNull
    public final RecyclerView fhfInfo2;

    @NonNull
    public final TextView fhfInfo2Counter;

    @NonNull
    public final RecyclerView fhfInfo4;

    @NonNull
    public final TextView fhfInfo4Counter;

    private FragmentHomeFaqBinding(@NonNull NestedScrollView rootView,
            @NonNull NativeAdViewNewsFeed fhfAds, @NonNull LinearLayout fhfAdsL,
            @NonNull RecyclerView fhfInfo1, @NonNull TextView fhfInfo1Counter,
            @NonNull MaterialTextView fhfInfo1Title, @NonNull RecyclerView fhfInfo2,
            @NonNull TextView fhfInfo2Counter, @NonNull RecyclerView fhfInfo4,
            @NonNull TextView fhfInfo4Counter) {
        this.rootView = rootView;
        this.fhfAds = fhfAds;
        this.fhfAdsL = fhfAdsL;
        this.fhfInfo1 = fhfInfo1;
        this.fhfInfo1Counter = fhfInfo1Counter;
        this.fhfInfo1Title = fhfInfo1Title;
        this.fhfInfo2 = fhfInfo2;
        this.fhfInfo2Counter = fhfInfo2Counter;
        this.fhfInfo4 = fhfInfo4;
        this.fhfInfo4Counter = fhfInfo4Counter;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeFaqBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a detached root whose layout_* attributes get no parent to
        // build layout params from. The caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false and adds the view afterwards, so inflate returns the
        // layout root itself rather than the parent, which bind needs for its cast. Passing parent
        // still sizes the root for that container.
        View root = inflater.inflate(R.layout.fragment_home_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeFaqBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in the shared variable before searching. A break therefore
        // leaves id naming exactly the view that was not found, and later ids are never checked.
        missingId: {
            id = R.id.fhfAds;
            NativeAdViewNewsFeed fhfAds = ViewBindings.findChildViewById(rootView, id);
            if (fhfAds == null) {
                break missingId;
            }

            id = R.id.fhfAdsL;
            LinearLayout fhfAdsL = ViewBindings.findChildViewById(rootView, id);
            if (fhfAdsL == null) {
                break missingId;
            }

            id = R.id.fhfInfo1;
            RecyclerView fhfInfo1 = ViewBindings.findChildViewById(rootView, id);
            if (fhfInfo1 == null) {
                break missingId;
            }

            id = R.id.fhfInfo1Counter;
            TextView fhfInfo1Counter = ViewBindings.findChildViewById(rootView, id);
            if (fhfInfo1Counter == null) {
                break missingId;
            }

            id = R.id.fhfInfo1Title;
            MaterialTextView fhfInfo1Title = ViewBindings.findChildViewById(rootView, id);
            if (fhfInfo1Title == null) {
                break missingId;
            }

            id = R.id.fhfInfo2;
            RecyclerView fhfInfo2 = ViewBindings.findChildViewById(rootView, id);
            if (fhfInfo2 == null) {
                break missingId;
            }

            id = R.id.fhfInfo2Counter;
            TextView fhfInfo2Counter = ViewBindings.findChildViewById(rootView, id);
            if (fhfInfo2Counter == null) {
                break missingId;
            }

            id = R.id.fhfInfo4;
            RecyclerView fhfInfo4 = ViewBindings.findChildViewById(rootView, id);
            if (fhfInfo4 == null) {
                break missingId;
            }

            id = R.id.fhfInfo4Counter;
            TextView fhfInfo4Counter = ViewBindings.findChildViewById(rootView, id);
            if (fhfInfo4Counter == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed. The cast assumes the layout root is a
            // NestedScrollView and throws ClassCastException otherwise.
            return new FragmentHomeFaqBinding((NestedScrollView) rootView, fhfAds, fhfAdsL,
                    fhfInfo1, fhfInfo1Counter, fhfInfo1Title, fhfInfo2, fhfInfo2Counter, fhfInfo4,
                    fhfInfo4Counter);
        }
        // getResourceName returns the full package:type/entry form. For example, if fhfInfo2 were
        // absent, the five checks before it pass, id stays at R.id.fhfInfo2, and the message ends
        // in ":id/fhfInfo2".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

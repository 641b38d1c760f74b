/*
 * Resolves the user's ad and data-collection consent and applies it to the ad SDK and Firebase.
 * The constructor starts a consent info request at once. Its callback either registers two custom
 * vendors and shows the consent form, or works out the answer from the stored consent status.
 * Every outcome, including a failed request or a form error, ends in result(), which stores the
 * decision and switches Appodeal, Crashlytics and Analytics collection to match it. The static
 * accessors wrap three boolean flags in the default SharedPreferences so other code can read them.
 */
package taltelin.kegel.exercises.helpers.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.appodeal.ads.Appodeal;
import com.explorestack.consent.Consent;
import com.explorestack.consent.ConsentForm;
import com.explorestack.consent.ConsentFormListener;
import com.explorestack.consent.ConsentInfoUpdateListener;
import com.explorestack.consent.ConsentManager;
import com.explorestack.consent.Vendor;
import com.explorestack.consent.exception.ConsentManagerException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import taltelin.kegel.exercises.helpers.MUtils;
import taltelin.kegel.exercises.helpers.money.FALogEvent;

public class MConcent {
    private ConsentForm consentForm;
    private Activity activity;
    /**
     * needRestart restarts the app after the form is closed; isShouldShowFromSettings forces the
     * form even when the SDK says it need not be shown.
     */
    private boolean needRestart, isShouldShowFromSettings;

    public MConcent(final Activity activity, final boolean needRestart, final boolean isShouldShowFromSettings) {
        this.activity = activity;
        this.needRestart = needRestart;
        this.isShouldShowFromSettings = isShouldShowFromSettings;
        final ConsentManager consentManager = ConsentManager.getInstance(activity);
        consentManager.requestConsentInfoUpdate("YOUR_APPODEAL_APP_KEY", new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(@NonNull Consent consent) {
                // The form is shown when the SDK asks for it or the caller forces it. The vendors
                // are registered before showConsentForm builds the form, and in this branch the
                // wasConcentRequested flag is set only later, when the form opens or closes.
                if (consentManager.shouldShowConsentDialog() == Consent.ShouldShow.TRUE || isShouldShowFromSettings) {
                    ArrayList<Integer> allowedPurposeIds = new ArrayList<>();
                    allowedPurposeIds.add(1);
                    allowedPurposeIds.add(4);
                    allowedPurposeIds.add(5);
                    Vendor googleVendor = new Vendor.Builder("Google Analytics for Firebase", "customvendor1", "https://firebase.google.com/policies/analytics")
                            .setPurposeIds(allowedPurposeIds).build();
                    consentManager.setCustomVendor(googleVendor);
                    Vendor googleCrashlytics = new Vendor.Builder("Firebase Crashlytics", "customvendor2", "https://firebase.google.com/terms/crashlytics")
                            .setPurposeIds(allowedPurposeIds).build();
                    consentManager.setCustomVendor(googleCrashlytics);
                    // Consent counts as required whenever the form is shown.
                    setConcentRequered(activity, true);
                    Log.d("sosco", "cd show");
                    showConsentForm();
                } else {
                    setConcentRequested(activity, true);
                    // No dialog is needed here. An UNKNOWN status marks consent as not required
                    // yet still grants it, so result(true) turns collection on; any other status
                    // grants consent only for PERSONALIZED.
                    if (consent.getStatus() == Consent.Status.UNKNOWN) {
                        setConcentRequered(activity, false);
                        Log.d("sosco", "UNKNOWN");
                        result(true);
                    } else {
                        setConcentRequered(activity, true);
                        Log.d("sosco", "con" + (consent.getStatus() == Consent.Status.PERSONALIZED));
                        result(consent.getStatus() == Consent.Status.PERSONALIZED);
                    }
                }
            }
            @Override
            public void onFailedToUpdateConsentInfo(@NonNull ConsentManagerException errorDescription) {
                // A failed update is treated as a refusal, so collection is switched off.
                result(false);
            }
        });
    }
    /**
     * pref_ads holds the last value passed to result(). All three flags read false until something
     * is written, and apply() writes asynchronously.
     */
    public static boolean getConcent(Context context){return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_ads", false);}
    public static void setConcent(Context context, boolean consent) {PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_ads", consent).apply();}
    public static boolean getConcentRequered(Context context){return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("getConcentRequered", false);}
    public static void setConcentRequered(Context context, boolean consent) {PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("getConcentRequered", consent).apply();}
    public static boolean wasConcentRequested(Context context){return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("wasConcentRequested", false);}
    public static void setConcentRequested(Context context, boolean consent) {PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("wasConcentRequested", consent).apply();}


    private void showConsentForm(){
        // The form is built once and kept in the field, so a repeated call reuses the same form
        // and listener.
        if (consentForm == null) {
            Log.d("sosco", "start show");
            consentForm = new ConsentForm.Builder(activity)
                    .withListener(new ConsentFormListener() {
                        @Override
                        public void onConsentFormLoaded() {
                            Log.d("sosc1", "loaded");
                            // Loading is asynchronous. The dialog is shown here only if the
                            // activity is still alive; otherwise it never opens, so no close
                            // callback and no result follow.
                            if (activity != null && !activity.isFinishing()) consentForm.showAsDialog();
                        }

                        @Override
                        public void onConsentFormError(ConsentManagerException errorDescription) {
                            Log.d("sosco", "cf error");
                            result(false);
                        }

                        @Override
                        public void onConsentFormOpened() {
                            Log.d("sosco", "cf opened");
                            if (activity != null && !activity.isFinishing()) setConcentRequested(activity, true);
                        }

                        @Override
                        public void onConsentFormClosed(@NonNull Consent consent) {
                            // Closing grants consent only for PERSONALIZED. The restart runs after
                            // result(), so the stored choice is already saved when the app
                            // restarts. A finishing activity skips all of this.
                            if (activity != null && !activity.isFinishing()) {
                                setConcentRequested(activity, true);
                                boolean hasConsent = consent.getStatus() == Consent.Status.PERSONALIZED;
                                result(hasConsent);
                                if (needRestart) MUtils.restart(activity);
                            }
                        }
                    })
                    .build();
        }
        if (activity != null && !activity.isFinishing()) {
            // A form that has already loaded is shown directly; otherwise load() leads to
            // onConsentFormLoaded, which shows it.
            if (consentForm.isLoaded()) consentForm.showAsDialog();
            else {
                Log.d("sosco", "load");
                consentForm.load();
            }
        }
    }
    /**
     * Nothing is stored or applied once the activity is gone or finishing, so a late callback has
     * no effect.
     */
    private void result(boolean hasConsent){
        if (activity!= null && !activity.isFinishing()){
            setConcent(activity, hasConsent);
            Appodeal.updateConsent(hasConsent);
            // Only a grant calls FALogEvent; a refusal relies on the Crashlytics and Analytics
            // calls below, which take the flag in both directions.
            if (hasConsent) FALogEvent.INSTANCE.setCollectionEnabled(activity);
            //Crashlytics
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(hasConsent);
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            mFirebaseAnalytics.setAnalyticsCollectionEnabled(hasConsent);
            mFirebaseAnalytics.setUserProperty("allow_personalized_ads", String.valueOf(hasConsent));
        }
    }
}

/*
 * Reads and writes one boolean under a single key in the app's default shared preferences; it
 * reads false until setAdsPersonal writes a value, and writes are applied asynchronously.
 */
package taltelin.kegel.exercises.classes.ads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class MConcent {

    public static boolean isAdsPersonal(Context context){
        SharedPreferences prefad = PreferenceManager.getDefaultSharedPreferences(context);
        return prefad.getBoolean("getConcentRequered", false);
    }

    public static void setAdsPersonal(Context context, boolean isPersonal){
        SharedPreferences prefad = PreferenceManager.getDefaultSharedPreferences(context);
        prefad.edit().putBoolean("getConcentRequered", isPersonal).apply();
    }
}

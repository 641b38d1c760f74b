/*
 * Supplies three FAQ pages to a ViewPager, one FaqElement per position, with tab titles taken from
 * string resources.
 */
package taltelin.kegel.exercises.helpers;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import taltelin.kegel.exercises.FaqElement;
import taltelin.kegel.exercises.R;

public class FaqAdapter2 extends FragmentStatePagerAdapter {
    ArrayList<String> titles;
    public FaqAdapter2(Context mContext, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        titles = new ArrayList<>();
        titles.add(mContext.getString(R.string.faqTabs1));
        titles.add(mContext.getString(R.string.faqTabs2));
        // The third title adds a female or male suffix, chosen from the stored sex setting when
        // the adapter is built. A later change to that setting appears only once a new adapter is
        // created.
        titles.add(String.format("%s %s", mContext.getString(R.string.faqTabs3),
                mContext.getString(MSetting.INSTANCE.getSex(mContext) ? R.string.forFemale : R.string.forMale)));
    }

    @Override
    public Fragment getItem(int position) {
        return FaqElement.Companion.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        // Fixed at 3 to match the three titles; a larger count would run past the end of titles in
        // getPageTitle.
        return 3;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged recreate every page.
        return POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 92% of the pager width, leaving part of the next page visible.
        return 0.92f;
    }
}

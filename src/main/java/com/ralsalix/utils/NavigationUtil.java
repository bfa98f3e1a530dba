/*
 * Maps bottom-menu item ids to tab indexes 0 to 2 and back. It switches the visible tab by hiding
 * every fragment the manager holds, then adding or showing the fragment for the chosen index.
 * Fragments are tagged with their simple class name, so each tab is created once and reused on
 * later switches. replaceFragment also shows the floating action button on the first two tabs and
 * hides it on settings. A separate helper opens a URL in an external viewer and shows a toast when
 * no app can handle it.
 */
package com.ralsalix.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ralsalix.R;
import com.ralsalix.tabs.home.HomeFragment;
import com.ralsalix.tabs.letters.LettersFragment;
import com.ralsalix.tabs.settings.SettingsFragment;

public class NavigationUtil {

    /**
     * An unknown menu id falls back to index 0, the home tab.
     */
    public static int getFragmentIndex(int menuId) {
        if (menuId == R.id.menu_home) {
            return 0;
        } else if (menuId == R.id.menu_letters) {
            return 1;
        } else if (menuId == R.id.menu_settings) {
            return 2;
        }
        return 0;
    }

    /**
     * Any index other than 1 or 2 maps to the home menu id.
     */
    public static int getFragmentId(int index) {
        if (index == 0) {
            return R.id.menu_home;
        } else if (index == 1) {
            return R.id.menu_letters;
        } else if (index == 2) {
            return R.id.menu_settings;
        }
        return R.id.menu_home;
    }

    /**
     * Reuses the fragment tagged with the class's simple name, which is the same tag
     * replaceFragment adds with. Otherwise it creates one through the public no-argument
     * constructor, returning null if that throws InstantiationException or IllegalAccessException.
     */
    public static Fragment getFragment(Class<? extends Fragment> cls, FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(cls.getSimpleName());
        if (fragment == null) {
            try {
                fragment = cls.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return fragment;
    }

    // Replace Fragment Content
    public static void replaceFragment(int fragmentIndex, FragmentManager fragmentManager, ExtendedFloatingActionButton fab) {

        Fragment newFragment = null;

        switch (fragmentIndex) {
            case 0:
                newFragment = getFragment(HomeFragment.class, fragmentManager);
                break;
            case 1:
                newFragment = getFragment(LettersFragment.class, fragmentManager);
                break;
            case 2:
                newFragment = getFragment(SettingsFragment.class, fragmentManager);
                break;
        }

        // An index outside 0 to 2 leaves newFragment null, so no transaction runs and the button
        // is left as it was.
        if (newFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Hiding every fragment, including the target, is fine because the target is shown or
            // added later in the same transaction.
            for (Fragment f : fragmentManager.getFragments()) {
                transaction.hide(f);
            }

            if (!newFragment.isAdded()) {
                transaction.add(R.id.fragment_container, newFragment, newFragment.getClass().getSimpleName());
            } else {
                transaction.show(newFragment);
            }

            transaction.commit();
        }

        switch (fragmentIndex) {
            case 0:
            case 1:
                fab.show();
                break;
            case 2:
                fab.hide();
                break;

        }

    }

    public static void openExternalLink(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No browser application installed", Toast.LENGTH_SHORT).show();
        }
    }
}

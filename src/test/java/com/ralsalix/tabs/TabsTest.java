/*
 * Robolectric tests for the main screen's tabs. Home lists an ad row above five lesson cards, and
 * Letters lists eight cards, each card pairing a title with the best speed read from HomePrefs.
 * The Settings tab's switches and checkbox write through SharedPrefs, and a new MainActivity reads
 * them back. Preferences are seeded with commit before the activity starts, so the cards show them
 * from the first bind.
 */
package com.ralsalix.tabs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.ralsalix.MainActivity;
import com.ralsalix.R;
import com.ralsalix.Ui;
import com.ralsalix.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) Ui.holder(list, position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListsTheAdAndFiveCardsWithTheirBestSpeeds() {
        // commit writes synchronously, so the value is there when MainActivity builds the cards.
        RuntimeEnvironment.getApplication().getSharedPreferences("HomePrefs", Context.MODE_PRIVATE).edit()
                .putString("textLessonNumbers", "31").commit();
        MainActivity main = Ui.startMain();
        RecyclerView cards = Ui.cards(main);
        // Six items: the ad row at 0 and five lesson cards.
        assertEquals(6, cards.getAdapter().getItemCount());

        View ad = Ui.holder(cards, 0).itemView;
        assertEquals("Ad stand-in: no ad service in this build", ((TextView) ad.findViewById(R.id.primary)).getText().toString());
        assertEquals("Open", ((TextView) ad.findViewById(R.id.cta)).getText().toString());
        // The loaded ad has no icon, so the icon view is invisible, and no star rating, so the
        // rating bar is gone.
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.icon).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.rating_bar).getVisibility());

        String[] titles = {"Custom Practice", "Words Practice", "Characters Practice", "Numbers Practice", "Sentence Practice"};
        for (int card = 1; card <= 5; card++) {
            assertEquals(titles[card - 1], text(cards, card, R.id.title_text_view));
        }
        // A card with no stored speed shows its line with no number.
        assertEquals("Start Words | WPM", text(cards, 2, R.id.speed_text_view));
        // The seeded 31 is appended to the Numbers card's line.
        assertEquals("Start Numbers | WPM 31", text(cards, 4, R.id.speed_text_view));
        assertEquals(View.GONE, main.findViewById(R.id.shimmer).getVisibility());
    }

    @Test
    public void lettersListsEightCardsWithTheirBestSpeeds() {
        RuntimeEnvironment.getApplication().getSharedPreferences("HomePrefs", Context.MODE_PRIVATE).edit()
                .putString("lettersLesson7", "120").commit();
        MainActivity main = Ui.startMain();
        RecyclerView cards = Ui.tab(main, R.id.menu_letters, "LettersFragment").findViewById(R.id.lessons_recycler_view);
        // Eight cards: the custom lesson at 0 and Lessons 1 to 7 after it.
        assertEquals(8, cards.getAdapter().getItemCount());
        assertEquals("Custom Lesson", text(cards, 0, R.id.title_text_view));
        assertEquals("Keys: A, K, L, Y.. | CPM", text(cards, 1, R.id.speed_text_view));
        assertEquals("Lesson 7", text(cards, 7, R.id.title_text_view));
        assertEquals("Keys: A, K, L, Y.. | CPM 120", text(cards, 7, R.id.speed_text_view));
    }

    @Test
    public void settingsAreStoredAndReadBack() {
        MainActivity main = Ui.startMain();
        View settings = Ui.tab(main, R.id.menu_settings, "SettingsFragment");
        // The test idles until auto-scroll, which is on by default, shows checked, so the stored
        // values are bound before the switches change.
        Ui.idleUntil(() -> ((MaterialSwitch) settings.findViewById(R.id.isTxtAutoScroll)).isChecked());
        ((MaterialSwitch) settings.findViewById(R.id.isKeyboardAssistSwitch)).setChecked(false);
        ((MaterialSwitch) settings.findViewById(R.id.isCaseSensitiveSwitch)).setChecked(true);
        ((MaterialSwitch) settings.findViewById(R.id.isAutoNumPadSwitch)).setChecked(true);
        ((MaterialSwitch) settings.findViewById(R.id.isTxtAutoScroll)).setChecked(false);
        ((MaterialCheckBox) settings.findViewById(R.id.isSaveTopScore)).setChecked(false);
        // Each control writes its preference as soon as it changes, with no separate save step.
        assertEquals(false, SharedPrefs.isKeyboardAssist(main));
        assertEquals(true, SharedPrefs.isCaseSensitive(main));
        assertEquals(true, SharedPrefs.isAutoNumPad(main));
        assertEquals(false, SharedPrefs.isTxtAutoScroll(main));
        assertEquals(false, SharedPrefs.isSaveTopScore(main));

        View again = Ui.tab(Ui.startMain(), R.id.menu_settings, "SettingsFragment");
        // A new MainActivity binds the same preferences back into its controls, and case
        // sensitivity showing checked marks that the binding has happened.
        Ui.idleUntil(() -> ((MaterialSwitch) again.findViewById(R.id.isCaseSensitiveSwitch)).isChecked());
        assertEquals(false, ((MaterialSwitch) again.findViewById(R.id.isKeyboardAssistSwitch)).isChecked());
        assertEquals(true, ((MaterialSwitch) again.findViewById(R.id.isAutoNumPadSwitch)).isChecked());
        assertEquals(false, ((MaterialSwitch) again.findViewById(R.id.isTxtAutoScroll)).isChecked());
        assertEquals(false, ((MaterialCheckBox) again.findViewById(R.id.isSaveTopScore)).isChecked());
    }

    @Test
    public void aLinkWithNoBrowserToastsInstead() {
        // checkActivities(true) makes Robolectric fail a start with no activity to handle the
        // intent, as with no browser, so the privacy link shows a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        View settings = Ui.tab(Ui.startMain(), R.id.menu_settings, "SettingsFragment");
        settings.findViewById(R.id.viewOpenPrivacyPolicy).performClick();
        assertEquals("No browser application installed", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Main screen that connects a bottom navigation bar to NavigationUtil, which swaps the tab
 * fragments and is handed the floating duration button. The selected tab's index goes into the
 * saved-instance bundle and is selected again in onCreate after the listener is set, so
 * NavigationUtil shows that tab. The button opens a slider dialog whose value SharedPrefs stores,
 * and the button's label is read back from SharedPrefs after each save.
 */
package com.ralsalix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.slider.Slider;
import com.ralsalix.utils.NavigationUtil;
import com.ralsalix.utils.SharedPrefs;

/**
 * Hosts the Home, Letters and Settings tabs and the lesson duration button.
 */
public class MainActivity extends AppCompatActivity {
    private ExtendedFloatingActionButton timeFab;
    private BottomNavigationView bottomNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        timeFab = findViewById(R.id.timeFab);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        updateFabText();

        // Must be set before setSelectedItemId below, so the first selection also passes through
        // NavigationUtil.
        bottomNavigation.setOnItemSelectedListener(item -> {
            NavigationUtil.replaceFragment(NavigationUtil.getFragmentIndex(item.getItemId()),
                    getSupportFragmentManager(), timeFab);
            return true;
        });
        // The first start shows Home; a recreated activity shows its tab again, with the fragments
        // that the fragment manager gives back.
        int fragmentIndex = savedInstanceState == null ? 0 : savedInstanceState.getInt("fragmentIndex", 0);
        bottomNavigation.setSelectedItemId(NavigationUtil.getFragmentId(fragmentIndex));

        timeFab.setOnClickListener(v -> showDurationDialog());
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the tab index rather than the menu id, under the key that onCreate reads.
        outState.putInt("fragmentIndex", NavigationUtil.getFragmentIndex(bottomNavigation.getSelectedItemId()));
    }

    private void showDurationDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.ui_dialog_duration, null);
        Slider timeSlider = view.findViewById(R.id.timeSlider);
        timeSlider.setValue(getDuration());
        new MaterialAlertDialogBuilder(this)
                .setTitle("Lesson duration (minutes)")
                .setView(view)
                .setPositiveButton("OK", (dialog, which) -> {
                    // The slider's float value is truncated to whole minutes, e.g. 3.0 becomes 3;
                    // the label is then read back from SharedPrefs, not taken from the slider.
                    SharedPrefs.setDuration(this, (int) timeSlider.getValue());
                    updateFabText();
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void updateFabText() {
        timeFab.setText(getDuration() + " min");
    }

    public int getDuration() {
        // Read from SharedPrefs on each call, with no cached copy.
        return SharedPrefs.getDuration(this);
    }
}

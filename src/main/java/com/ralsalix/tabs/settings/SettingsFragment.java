/*
 * Builds the settings screen, where five toggles mirror boolean preferences and two rows open
 * external pages. The saved values are read on a single background thread and then applied to the
 * toggles on the main thread, because views may only be changed there. Each toggle's change
 * listener writes its new state straight back through SharedPrefs, so there is no separate save
 * step.
 */
package com.ralsalix.tabs.settings;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.ralsalix.R;
import com.ralsalix.utils.NavigationUtil;
import com.ralsalix.utils.SharedPrefs;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SettingsFragment extends Fragment {
    private MaterialCheckBox isSaveTopScore;
    private MaterialSwitch isCaseSensitiveSwitch, isKeyboardAssistSwitch, isAutoNumPadSwitch, isTxtAutoScroll;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        // Initialize Views
        Context context = view.getContext();
        LinearLayout appLinkLayout = view.findViewById(R.id.viewOpenAppLink);
        LinearLayout privacyPolicyLayout = view.findViewById(R.id.viewOpenPrivacyPolicy);
        isKeyboardAssistSwitch = view.findViewById(R.id.isKeyboardAssistSwitch);
        isCaseSensitiveSwitch = view.findViewById(R.id.isCaseSensitiveSwitch);
        isAutoNumPadSwitch = view.findViewById(R.id.isAutoNumPadSwitch);
        isTxtAutoScroll = view.findViewById(R.id.isTxtAutoScroll);
        isSaveTopScore = view.findViewById(R.id.isSaveTopScore);


        // Use a background thread to load the correct data related to the above views
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Only the preference reads run off the main thread; the view updates are posted back to
        // the main looper.
        executor.execute(() -> {
            boolean isKeyboardAssist = SharedPrefs.isKeyboardAssist(context);
            boolean isCaseSensitive = SharedPrefs.isCaseSensitive(context);
            boolean isAutoNumPad = SharedPrefs.isAutoNumPad(context);
            boolean isTxtAutoScroll = SharedPrefs.isTxtAutoScroll(context);
            boolean isSaveTopScore = SharedPrefs.isSaveTopScore(context);

            // The posted task runs after onCreateView returns, so the listeners set below are
            // already attached, and any setChecked that changes a toggle's state writes the value
            // just read back to its preference.
            new Handler(Looper.getMainLooper()).post(() -> {
                isKeyboardAssistSwitch.setChecked(isKeyboardAssist);
                isCaseSensitiveSwitch.setChecked(isCaseSensitive);
                isAutoNumPadSwitch.setChecked(isAutoNumPad);
                // The qualifier is needed because the local booleans isTxtAutoScroll and
                // isSaveTopScore share the field names and would otherwise shadow them.
                this.isTxtAutoScroll.setChecked(isTxtAutoScroll);
                this.isSaveTopScore.setChecked(isSaveTopScore);
            });
        });
        // Lets the submitted task finish and then ends the thread; the executor accepts no further
        // tasks.
        executor.shutdown();


        // Set listeners
        isKeyboardAssistSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                SharedPrefs.setIsKeyboardAssist(context, isChecked));
        isCaseSensitiveSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                SharedPrefs.setIsCaseSensitive(context, isChecked));
        isAutoNumPadSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                SharedPrefs.setIsAutoNumPad(context, isChecked));
        isTxtAutoScroll.setOnCheckedChangeListener((buttonView, isChecked) ->
                SharedPrefs.setIsTxtAutoScroll(context, isChecked));
        isSaveTopScore.setOnCheckedChangeListener((buttonView, isChecked) ->
                SharedPrefs.setIsSaveTopScore(context, isChecked));
        // Both rows pass a fixed address to NavigationUtil.openExternalLink when tapped.
        appLinkLayout.setOnClickListener(v -> NavigationUtil.openExternalLink(
                context,
                "https://play.google.com/store/apps/details?id=com.ralsalix"));
        privacyPolicyLayout.setOnClickListener(v -> NavigationUtil.openExternalLink(
                context,
                "https://docs.example/privacy-policy"));

        return view;
    }
}

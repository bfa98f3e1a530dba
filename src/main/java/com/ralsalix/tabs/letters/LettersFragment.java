/*
 * Shows the letter lessons as a scrolling list of cards built from saved preferences and acts on
 * card taps by position. The custom card opens an editor as a plain activity, while lesson cards
 * start the lesson screen through a result launcher with the host's duration, a lesson key and the
 * card index. When a lesson returns, its speed and index go back to the adapter, which updates
 * that card in place. The adapter, launcher and host activity sit in fields because the tap
 * handler and result callback run after view creation.
 */
package com.ralsalix.tabs.letters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsalix.MainActivity;
import com.ralsalix.R;
import com.ralsalix.activity_custom_letters.CustomLettersActivity;
import com.ralsalix.activity_letters.LettersActivity;
import com.ralsalix.tabs.letters.utils.LessonCardAdapter;
import com.ralsalix.tabs.letters.utils.PopulateSharedPrefsData;
import com.ralsalix.utils.LessonCardItem;

import java.util.ArrayList;
import java.util.List;

public class LettersFragment extends Fragment {
    Context context;
    private MainActivity mainActivity;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    private LessonCardAdapter lessonAdapter;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_letters, container, false);
        context = getContext();
        // The cast requires the host activity to be MainActivity; it supplies the duration sent
        // with both kinds of lesson launch.
        mainActivity = (MainActivity) getActivity();

        RecyclerView recyclerView = view.findViewById(R.id.lessons_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        List<LessonCardItem> itemList = new ArrayList<>();
        // Appends the custom card and then seven lesson cards, so the list index matches the
        // positions the click handler below switches on.
        PopulateSharedPrefsData.setData(context, itemList);

        lessonAdapter = new LessonCardAdapter(itemList);

        lessonAdapter.setOnItemClickListener((position) -> {
            // Position 0 is the custom card and positions 1 to 7 map to the keys lettersLesson1 to
            // lettersLesson7, the same keys the adapter sends to the results screen; any other
            // position does nothing.
            switch (position) {
                case 0:
                    // Custom Lesson
                    openCustomLessonEditor();
                    break;
                case 1:
                    // Lesson 1
                    openLesson("lettersLesson1", position);
                    break;
                case 2:
                    // Lesson 2
                    openLesson("lettersLesson2", position);
                    break;
                case 3:
                    // Lesson 3
                    openLesson("lettersLesson3", position);
                    break;
                case 4:
                    // Lesson 4
                    openLesson("lettersLesson4", position);
                    break;
                case 5:
                    // Lesson 5
                    openLesson("lettersLesson5", position);
                    break;
                case 6:
                    // Lesson 6
                    openLesson("lettersLesson6", position);
                    break;
                case 7:
                    // Lesson 7
                    openLesson("lettersLesson7", position);
                    break;
            }
        });

        recyclerView.setAdapter(lessonAdapter);

        // Registered while the view is being created, before any card tap can call launch on it.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == MainActivity.RESULT_OK) {
                        // Retrieve the resultSpeed & the corresponding clicked lesson's position from the returned data
                        Intent data = result.getData();
                        if (data != null) {
                            // A missing speed reads as 0, which updatePosition ignores, so the
                            // card keeps its old value. Example: Lesson 3 opened at position 3
                            // returns index 3 and resultSpeed 250, so the card at position 3 is
                            // updated with 250.
                            int resultSpeed = data.getIntExtra("resultSpeed", 0);
                            int clickedLessonPosition = data.getIntExtra("index", 1);

                            // Update the position on the recycler view with the speed
                            lessonAdapter.updatePosition(clickedLessonPosition, lessonAdapter, resultSpeed, context);
                        }
                    }
                });
        return view;
    }

    private void openLesson(String lessonKey, int position) {
        int duration = mainActivity.getDuration();
        Intent intent = new Intent(context, LettersActivity.class);
        intent.putExtra("duration", duration);
        intent.putExtra("lesson", lessonKey);
        intent.putExtra("index", position);
        activityResultLauncher.launch(intent);
    }

    private void openCustomLessonEditor() {
        int duration = mainActivity.getDuration();
        Intent intent = new Intent(context, CustomLettersActivity.class);
        intent.putExtra("duration", duration);
        // Started without the launcher, so closing the editor sends no speed back and no card is
        // updated.
        startActivity(intent);
    }
}

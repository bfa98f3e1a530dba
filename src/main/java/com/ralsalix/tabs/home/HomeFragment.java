/*
 * Builds the home tab's list of lesson cards on a worker thread, then attaches it to the
 * RecyclerView on the main thread and hides the shimmer placeholder. A card click maps the adapter
 * position to a lesson key and starts TextActivity through a result launcher. When that activity
 * returns RESULT_OK with a speed, the matching card is updated in place. Position 1 opens the
 * custom text editor instead and waits for no result; both activities get the duration from the
 * hosting MainActivity.
 */
package com.ralsalix.tabs.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsalix.MainActivity;
import com.ralsalix.R;
import com.ralsalix.activity_custom_text.CustomTextActivity;
import com.ralsalix.activity_text.TextActivity;
import com.ralsalix.tabs.home.utils.LessonCardAdapter;
import com.ralsalix.tabs.home.utils.PopulateSharedPrefsData;
import com.ralsalix.utils.LessonCardItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HomeFragment extends Fragment {
    private LessonCardAdapter lessonAdapter;
    private List<LessonCardItem> lessonList;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    private MainActivity mainActivity;
    private View shimmer;

    /**
     * Captured in onCreateView and read later by the worker thread and the click and result
     * callbacks.
     */
    Context context;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        context = getContext();
        // A new single-thread executor is made on each view creation and runs only the one task
        // below.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        RecyclerView recyclerView = view.findViewById(R.id.lessons_recycler_view);
        shimmer = view.findViewById(R.id.shimmer);
        // The cast requires the host activity to be a MainActivity, which supplies the lesson
        // duration.
        mainActivity = (MainActivity) getActivity();

        // lessonList and lessonAdapter are assigned here on the worker thread and read afterwards
        // on the main thread.
        executor.execute(() -> {
            lessonList = new ArrayList<>();
            PopulateSharedPrefsData.setData(context, lessonList);

            lessonAdapter = new LessonCardAdapter(lessonList);

            // Views may only be touched on the main thread, so attaching the adapter is posted to
            // the main looper.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                shimmer.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(lessonAdapter);

                lessonAdapter.setOnItemClickListener(position -> {
                    // Position 0 is the ad row and is not handled; positions 1 to 5 follow the
                    // card order set by PopulateSharedPrefsData, offset by that ad row.
                    switch(position) {
                        case 1:
                            openCustomLessonEditor();
                            break;
                        case 2:
                            openLesson("textLessonWords", position);
                            break;
                        case 3:
                            openLesson("textLessonCharacters", position);
                            break;
                        case 4:
                            openLesson("textLessonNumbers", position);
                            break;
                        case 5:
                            openLesson("textLessonSentence", position);
                            break;
                    }
                });
            });
        });
        // The thread ends once the task above has run.
        executor.shutdown();
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == AppCompatActivity.RESULT_OK) {
                        Intent data = result.getData();
                        // Before the worker has built the adapter there is no card to update; the
                        // cards it builds read the stored speed.
                        if (data != null && lessonAdapter != null) {
                            // "index" carries the adapter position sent by openLesson; the default
                            // of -1 falls outside the range that updatePosition accepts, so no
                            // card is changed.
                            int scorePerMinute = data.getIntExtra("resultSpeed", 0);
                            int position = data.getIntExtra("index", -1);
                            lessonAdapter.updatePosition(position, lessonAdapter, scorePerMinute, context);
                        }
                    }
                });
        return view;
    }

    private void openLesson(String lessonName, int position) {
        int duration = mainActivity.getDuration();
        Intent intent = new Intent(context, TextActivity.class);
        intent.putExtra("duration", duration);
        intent.putExtra("lesson", lessonName);
        // The result handler reads the card position back from this same "index" extra.
        intent.putExtra("index", position);
        activityResultLauncher.launch(intent);
    }

    private void openCustomLessonEditor() {
        int duration = mainActivity.getDuration();
        Intent intent = new Intent(context, CustomTextActivity.class);
        intent.putExtra("duration", duration);
        // Started without the launcher, so no result comes back and no card is refreshed.
        startActivity(intent);
    }
}

/*
 * Lets the user fill a five-column grid of letter cells, pick how many cells the lesson uses and
 * copy cells from a preset lesson or from the last saved grid. The grid can then be saved to
 * shared preferences or sent to LettersActivity. A single background thread builds the
 * GridAdapter, and the grid, copy menu, length spinner and start button are then wired on the UI
 * thread. The back and save buttons are wired directly in onCreate. The grid is stored as one
 * comma-and-space-joined string under "lettersLessonCustomData" in "CustomLessonPrefs", which
 * setSavedData splits back into cells.
 */
package com.ralsalix.activity_custom_letters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ralsalix.R;
import com.ralsalix.activity_custom_letters.utils.GridAdapter;
import com.ralsalix.activity_letters.LettersActivity;
import com.ralsalix.activity_letters.utils.LessonData;
import com.ralsalix.activity_letters.utils.Lessons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CustomLettersActivity extends AppCompatActivity {

    /**
     * Taken from the launching intent's "duration" extra (1 if that key is absent), stays 0 when
     * there are no extras, and is passed unchanged to LettersActivity.
     */
    private int duration;
    /**
     * Assigned inside the executor task; the copy, spinner and start listeners are registered on
     * the UI thread only after that assignment.
     */
    private GridAdapter gridAdapter;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_letters);

        context = CustomLettersActivity.this;

        // A one-thread executor builds the adapter and layout manager away from the UI thread, and
        // runOnUiThread posts the view setup back, because views may only be touched on the UI
        // thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();

        //viewsObject
        final ImageButton backButton = findViewById(R.id.btnBack);
        final Button startLesson = findViewById(R.id.btnStartLesson);
        final MaterialButton copyData = findViewById(R.id.btnCopyData);
        final MaterialButton saveData = findViewById(R.id.btnSaveData);
        final RecyclerView recyclerView = findViewById(R.id.data_recycler_view);
        final Spinner spinner_lesson_length = findViewById(R.id.spinner_lesson_length);

        //get intents
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            duration = extras.getInt("duration", 1);
        }

        executor.execute(() -> {
            gridAdapter = new GridAdapter();
            GridLayoutManager layoutManager = new GridLayoutManager(context, 5);

            runOnUiThread(() -> {
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(gridAdapter);
                recyclerView.setHasFixedSize(true);

                copyData.setOnClickListener(v -> {
                    PopupMenu popupMenu = new PopupMenu(context, copyData);
                    popupMenu.getMenuInflater().inflate(R.menu.custom_letters_popup_menu, popupMenu.getMenu());

                    popupMenu.setOnMenuItemClickListener(menuItem -> {
                        // Cells are chosen by the clicked item's title, so these case strings must
                        // match the titles in the popup menu resource; a title with no case does
                        // nothing.
                        switch (String.valueOf(menuItem.getTitle())){
                            case "Saved from Previous":
                                setSavedData();
                                break;
                            case "Lesson 1":
                                // Lesson presets replace the cell contents but keep the current
                                // item count, whereas the saved option also resizes the grid.
                                gridAdapter.setData(LessonData.getRemovedResultBoxData(Lessons.Lesson1));
                                break;
                            case "Lesson 2":
                                gridAdapter.setData(LessonData.getRemovedResultBoxData(Lessons.Lesson2));
                                break;
                            case "Lesson 3":
                                gridAdapter.setData(LessonData.getRemovedResultBoxData(Lessons.Lesson3));
                                break;
                            case "Lesson 4":
                                gridAdapter.setData(LessonData.getRemovedResultBoxData(Lessons.Lesson4));
                                break;
                            case "Lesson 5":
                                gridAdapter.setData(LessonData.getRemovedResultBoxData(Lessons.Lesson5));
                                break;
                        }
                        return true;});
                    popupMenu.show();

                });

                spinner_lesson_length.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Spinner positions 0 to 6 map to 160 down to 40 cells in steps of 20,
                        // that is 32 down to 8 rows of five; any other position leaves the count
                        // unchanged.
                        switch (position){
                            case 0:
                                gridAdapter.setItemCount(160);
                                break;
                            case 1:
                                gridAdapter.setItemCount(140);
                                break;
                            case 2:
                                gridAdapter.setItemCount(120);
                                break;
                            case 3:
                                gridAdapter.setItemCount(100);
                                break;
                            case 4:
                                gridAdapter.setItemCount(80);
                                break;
                            case 5:
                                gridAdapter.setItemCount(60);
                                break;
                            case 6:
                                gridAdapter.setItemCount(40);
                                break;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }

                });

                startLesson.setOnClickListener(v -> {
                    // Saving first means "Saved from Previous" can restore this lesson later; the
                    // cast holds because getAllDataWithResultBox builds an ArrayList, and finish
                    // closes this screen once LettersActivity starts.
                    saveData();
                    Intent intent = new Intent(CustomLettersActivity.this, LettersActivity.class);
                    intent.putExtra("duration", duration);
                    intent.putExtra("lesson", "lettersLessonCustom");
                    intent.putStringArrayListExtra("data", (ArrayList<String>) gridAdapter.getAllDataWithResultBox());
                    startActivity(intent);
                    finish();
                });

            });

        });
        // shutdown still lets the already submitted task run to completion but accepts no new
        // tasks, so the thread ends after the grid is set up.
        executor.shutdown();

        //back button action
        backButton.setOnClickListener(v -> finish());

        //save button action
        saveData.setOnClickListener(v -> {
            saveData();
            finish();
        });
    }

    /**
     * Joins the first itemCount cells with ", " and then drops the last separator; for example,
     * cells A, B and an empty one give "A, B, , ", which is trimmed to "A, B, ".
     */
    private void saveData(){
        List<String> savedDataList = gridAdapter.getAllData();
        StringBuilder dataTemp = new StringBuilder();
        for (String data : savedDataList)
            dataTemp.append(data).append(", ");

        if (dataTemp.toString().length() > 2)
            dataTemp = new StringBuilder(dataTemp.toString().substring(0, dataTemp.toString().length() - 2));

        // Results of five characters or fewer are not written, so any earlier saved value stays;
        // because separators count toward the length, even a grid of empty cells passes this
        // check.
        if (dataTemp.toString().length() > 5){
            SharedPreferences customLessonPrefs = context.getSharedPreferences("CustomLessonPrefs", MODE_PRIVATE);
            SharedPreferences.Editor customLessonPrefsEditor = customLessonPrefs.edit();

            customLessonPrefsEditor.putString("lettersLessonCustomData", dataTemp.toString());
            customLessonPrefsEditor.apply();
        }
    }

    private void setSavedData(){
        // String.split drops trailing empty strings, so trailing blank cells are not restored; for
        // example, "A, B, " becomes [A, B]. An empty stored value becomes a single empty element.
        List<String> savedData =
                Arrays.asList(context.getSharedPreferences("CustomLessonPrefs", MODE_PRIVATE)
                        .getString("lettersLessonCustomData", "").split(", "));

        // Removes that single empty element left by splitting an empty stored string, so "nothing
        // saved" reaches the toast below.
        if (savedData.size() > 0)
            if (savedData.get(savedData.size() - 1).isEmpty())
                savedData = savedData.subList(0, savedData.size() - 1);

        if (savedData.size() > 0){
            // The grid is resized to the number of restored cells; for example, "A, , C" gives
            // three cells, and setData pads the rest of the backing list with empty strings.
            gridAdapter.setData(savedData);
            gridAdapter.setItemCount(savedData.size());
        }else{
            Toast.makeText(context, "No Data Yet !", Toast.LENGTH_SHORT).show();
        }
    }
}

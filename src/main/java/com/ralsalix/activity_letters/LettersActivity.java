/*
 * Runs a timed typing drill: it reads the duration and lesson from the launching intent, splits
 * the lesson into sets with LessonSet, and shows one set at a time in a grid. A text watcher
 * compares each newly typed character with the highlighted item, moves the highlight, counts
 * correct and wrong keystrokes, and loads the next set when one ends. The first keystroke starts
 * the countdown, and showResult stops it and shows the result dialog. Adapters are built on a
 * small executor and attached on the UI thread. finish returns the reported speed and the lesson
 * index to the caller.
 */
package com.ralsalix.activity_letters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.ralsalix.R;
import com.ralsalix.activity_letters.utils.LessonData;
import com.ralsalix.activity_letters.utils.LessonSet;
import com.ralsalix.activity_letters.utils.TypingAdapter;
import com.ralsalix.activity_results.Utils;
import com.ralsalix.utils.Dialogs;
import com.ralsalix.utils.EditTextControl;
import com.ralsalix.utils.ImeEditText;
import com.ralsalix.utils.KeyboardAdapter;
import com.ralsalix.utils.SharedPrefs;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Typing drill screen. The lesson is split into sets of 24 items that are typed one after another.
 * The timer starts on the first keystroke, and the result dialog opens when the last set is done,
 * the time runs out or the lesson is stopped.
 */
public class LettersActivity extends AppCompatActivity implements Dialogs.stopLessonDialogCallback {
    Context context;
    ViewGroup rootView;
    private ExecutorService executor;
    private LessonSet lessonSet;
    private TypingAdapter adapter;
    private volatile KeyboardAdapter keyboardAdapter;
    /**
     * currentSet indexes lessonSet and currentActivePosition indexes letters; positionError holds
     * the last position typed wrongly (-1 for none); typedCountPerMin counts correct keystrokes
     * since the last minute mark.
     */
    private int currentSet = 0, currentActivePosition, totalSets = 4, finalSpeed = 0, positionError = -1, countSuccess, countError, typedCountPerMin,orientation;
    private String valueSummary = "", lessonName;
    /**
     * Both are in milliseconds; the one-minute defaults are replaced from the duration extra.
     */
    private long timeLeftInMillis = 60000, initialTimeInMillis = 60000;
    private boolean timerRunning, isLessonStarted, isOrientationChanged;
    private MaterialButton btnSubmit;
    private ImeEditText editTextInput;
    private TextView timerTextView;
    private Button btnTimerControl;
    private TextWatcher editTextWatcher;
    private List<String> letters;
    private CountDownTimer countDownTimer;
    private Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letters);

        context = this;
        orientation = getResources().getConfiguration().orientation;
        rootView = findViewById(android.R.id.content);
        btnSubmit = findViewById(R.id.btnSubmit);
        editTextInput = findViewById(R.id.editText);
        ImageButton btnBack = findViewById(R.id.btnBack);
        timerTextView = findViewById(R.id.timerTextView);
        btnTimerControl = findViewById(R.id.btnTimerControl);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Disable item animator
        recyclerView.setItemAnimator(null);

        executor = Executors.newFixedThreadPool(2);

        // A saved state means the activity is being recreated, so the first text change afterwards
        // is not treated as typing.
        isOrientationChanged = savedInstanceState != null;

        extras = getIntent().getExtras();
        if (extras != null) {
            // Set up timer duration and lesson
            int duration = extras.getInt("duration", 1);
            lessonName = extras.getString("lesson", "lettersLesson1");
            timeLeftInMillis = initialTimeInMillis = duration * 60000L;
            timerTextView.setText(getString(R.string.timer_format, duration));
            if (Objects.equals(lessonName, "lettersLessonCustom")) {
                // A custom lesson takes its items from the "data" string-list extra, and
                // requireNonNull throws if that extra is absent.
                lessonSet = new LessonSet(Objects.requireNonNull(getIntent().getStringArrayListExtra("data")));
            } else {
                // Retrieve the corresponding lesson data based on the selected lesson name
                lessonSet = LessonData.getLessonData(lessonName);
            }
            // totalSets tells handleEditTextAction when the last set has been finished.
            totalSets = lessonSet.getDataSetCount();
        } else {
            finish();
            return;
        }

        // Set up RecyclerView asynchronously
        executor.execute(() -> {
            // Get data for the lesson
            letters = lessonSet.getDataSet(0);

            // letters is assigned on the worker thread before the adapter that displays it is
            // created.
            adapter = new TypingAdapter(context, letters);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
            // RecyclerView and layout manager wiring has to happen on the UI thread.
            runOnUiThread(() -> {
                recyclerView.setAdapter(adapter);
                layoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
                recyclerView.setLayoutManager(layoutManager);
            });
        });

        // Set up button listeners
        btnTimerControl.setOnClickListener(v -> {
            // The same button pauses and resumes, and its "Resume" label is also checked in
            // onResume.
            if (timerRunning) {
                pauseTimer();
                btnTimerControl.setText("Resume");
            } else {
                startTimer();
                btnTimerControl.setText("Pause");
            }
        });

        // Back here calls finish directly, so the speed returned is whatever showResult last
        // stored, or 0.
        btnBack.setOnClickListener(v -> finish());

        btnSubmit.setOnClickListener(v -> showResult());

        // Set up EditText listener for input validation
        editTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Consumes the flag so only the first change after recreation is skipped, such as
                // the clearing in onRestoreInstanceState.
                if (isOrientationChanged) {
                    isOrientationChanged = false;
                    return;
                }
                handleEditTextAction(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editTextInput.addTextChangedListener(editTextWatcher);

        // Update UI after layout change
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so the keyboard setup runs only after the first
                // layout.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The on-screen keyboard and its input-control checkbox are set up only in
                // landscape.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setKeyboardView();
                    MaterialCheckBox controlInputCheckBox = findViewById(R.id.controlInputCheckbox);
                    EditTextControl.setInputControlKeyboard(editTextInput, controlInputCheckBox);
                }
            }
        });
    }

    private void handleEditTextAction(CharSequence s) {
        if (s.length() > 0) {
            // Any non-empty change marks the lesson as started, even a wrong character.
            if (!isLessonStarted) {
                isLessonStarted = true;
            }
            // Only the last typed character is checked against the item at currentActivePosition.
            char currentChar = s.charAt(s.length() - 1);
            // A "Space" item expects a space; any other item expects its first character.
            char expectedChar = letters.get(currentActivePosition).equals("Space") ? ' ' : letters.get(currentActivePosition).charAt(0);

            // Without case sensitivity both sides are uppercased, so typing "a" matches an "A"
            // item.
            if (!SharedPrefs.isCaseSensitive(context)) {
                currentChar = Character.toUpperCase(currentChar);
                expectedChar = Character.toUpperCase(expectedChar);
            }

            if (expectedChar == currentChar) {
                // A position already typed wrongly does not count as a success when it is later
                // typed right.
                if (currentActivePosition != positionError) {
                    countSuccess++;
                }

                typedCountPerMin++;

                // Indices 5, 11, 17 and 23 are skipped: after typing index 4 the highlight moves
                // to 6, and after 22 it moves to 24, which ends a 24-item set.
                if (currentActivePosition == 4 || currentActivePosition == 10 || currentActivePosition == 16 || currentActivePosition == 22) {
                    currentActivePosition += 2; // Move to the next position with a gap for these positions
                } else {
                    currentActivePosition++; // Move to the next position normally
                }

                // Running past the end of the list means the current set is finished.
                if (currentActivePosition < letters.size()) {
                    adapter.setActivePosition(currentActivePosition);
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE && keyboardAdapter != null) {
                        keyboardAdapter.setActiveAlphabet(letters.get(currentActivePosition));
                    }
                } else {
                    if (currentSet < totalSets - 1) {
                        currentSet++;
                        currentActivePosition = 0;
                        // Clearing the text fires the watcher again with empty text, which the
                        // length check ignores.
                        editTextInput.getText().clear();
                        letters = lessonSet.getDataSet(currentSet);
                        adapter.updateData(letters);
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE && keyboardAdapter != null) {
                            keyboardAdapter.setActiveAlphabet(letters.get(currentActivePosition));
                        }
                    } else {
                        // After the last set the lesson ends at once, with time possibly still
                        // left.
                        showResult();
                    }
                }
            } else {
                // Only the first wrong keystroke at a position is counted and highlighted; further
                // mistakes there are ignored.
                if (currentActivePosition != positionError) {
                    countError++;
                    positionError = currentActivePosition;
                    adapter.setActiveRowError(currentActivePosition);
                }
            }

            // The countdown starts on the first keystroke, and submitting is enabled only then.
            if (!timerRunning && isLessonStarted) {
                startTimer();
                btnSubmit.setEnabled(true);
                btnTimerControl.setText("Pause");
            }
        }
    }

    private void startTimer() {
        // Each new timer counts down from timeLeftInMillis, which is how a pause followed by a
        // restart continues where it stopped.
        countDownTimer = new CountDownTimer(timeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Keeping the remaining time on every tick lets showResult work out the elapsed
                // time.
                timeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // Running out ends the lesson with its results.
                timerRunning = false;
                showResult();
            }
        }.start();

        timerRunning = true;
        btnTimerControl.setEnabled(true);
    }

    private void updateCountDownText() {
        // For 125000 ms remaining this gives 2 minutes and 5 seconds.
        int minutes = (int) ((timeLeftInMillis / 1000) / 60);
        int seconds = (int) ((timeLeftInMillis / 1000) % 60);

        timerTextView.setText(getString(R.string.timer_format_double, minutes, seconds));

        // On a tick whose seconds read 0, the count typed in that minute is added to the summary
        // and the counter starts again.
        if (seconds == 0) {
            valueSummary += typedCountPerMin + " CPM / 60 Seconds\n";
            typedCountPerMin = 0;
        }
    }

    private void pauseTimer() {
        // Cancelling stops the ticks, and timeLeftInMillis keeps the last ticked value.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        timerRunning = false;
    }

    private void setKeyboardView() {
        // Initialize RecyclerView for the keyboard
        RecyclerView recyclerViewKeyboard = findViewById(R.id.keyboardRecyclerView);
        executor.execute(() -> {
            // The adapter is created off the UI thread; keyboardAdapter is volatile and is
            // null-checked where it is used in handleEditTextAction.
            keyboardAdapter = new KeyboardAdapter(this);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 10);
            runOnUiThread(() -> {
                recyclerViewKeyboard.setAdapter(keyboardAdapter);
                layoutManager.setSpanSizeLookup(keyboardAdapter.getSpanSizeLookup());
                recyclerViewKeyboard.setLayoutManager(layoutManager);
                // The current item is highlighted at once, so a keyboard created mid-set still
                // matches the grid.
                keyboardAdapter.setActiveAlphabet(letters.get(currentActivePosition));
            });
        });
    }

    private void showResult() {
        pauseTimer();
        // Elapsed time is the initial time minus what remains, so 60000 with 15000 left gives
        // 45000 ms.
        long millis = initialTimeInMillis - timeLeftInMillis;
        // Clearing the flag lets the back button close the screen without asking again.
        isLessonStarted = false;
        Utils.hideSoftKeyboard(this, editTextInput);
        // Show the results dialog
        valueSummary += Utils.getSummaryString(typedCountPerMin, millis, "CPM");
        // The speed returned by the dialog is kept so that finish can return it.
        finalSpeed = Utils.showResultDialog(this, countSuccess, countError, valueSummary, millis, lessonName, "CPM");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen during a running lesson stops the countdown.
        if (timerRunning && isLessonStarted) {
            pauseTimer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer restarts only for a started lesson that has used some time and that the user
        // did not pause with the button.
        if (!timerRunning && timeLeftInMillis < initialTimeInMillis && isLessonStarted && !"Resume".contentEquals(btnTimerControl.getText())) {
            startTimer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled, the watcher is detached and worker tasks are interrupted, so
        // nothing touches the destroyed views.
        if (timerRunning) {
            pauseTimer();
        }
        if (editTextWatcher != null) {
            editTextInput.removeTextChangedListener(editTextWatcher);
        }
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
        // Clearing the restored text fires the watcher, whose first call after recreation is
        // skipped.
        editTextInput.setText("");
    }

    @Override
    public void onStopLessonBtnClicked() {
        // Stopping from the dialog ends the lesson with its results so far.
        showResult();
    }

    @Override
    public void onBackPressed() {
        // During a lesson, back asks for confirmation through the stop dialog instead of closing.
        if (isLessonStarted) {
            Dialogs.showStopLessonDialog(this, this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        Intent data = new Intent();

        // Extract the index from extras
        int index = getIntent().getIntExtra("index", 1);

        // Put the result data
        data.putExtra("resultSpeed", finalSpeed);
        data.putExtra("index", index);
        // The result is always RESULT_OK, even when onCreate finishes because there are no extras.
        setResult(Activity.RESULT_OK, data);
        // Call the super implementation
        super.finish();
    }
}

/*
 * Runs a timed typing lesson: random words from LessonData, or one custom text, are shown one at a
 * time, and each character typed is checked against the highlighted character of the current word.
 * The first keystroke starts a countdown, and the correct and wrong counters go to
 * Utils.showResultDialog when time runs out, the custom text is done, submit is pressed or the
 * stop dialog is confirmed. Lifecycle callbacks pause and resume the countdown, and finish returns
 * the saved speed and the caller's item index.
 */
package com.ralsalix.activity_text;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.ralsalix.R;
import com.ralsalix.activity_results.Utils;
import com.ralsalix.activity_text.utils.LessonData;
import com.ralsalix.utils.Dialogs;
import com.ralsalix.utils.EditTextControl;
import com.ralsalix.utils.ImeEditText;
import com.ralsalix.utils.KeyboardAdapter;
import com.ralsalix.utils.SharedPrefs;

import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TextActivity extends AppCompatActivity implements Dialogs.stopLessonDialogCallback {
    private int orientation;
    private String lessonName;
    private String currentWord;
    private String valueSummary = "";
    /**
     * Characters that fit in the visible scroll area, measured once after first layout;
     * autoScrollText scrolls once the position passes it.
     */
    private int totalCharsVisible;
    private int currentActivePosition = 0;
    private int finalSpeed = 0;
    /**
     * Position whose error was already counted, or -1; repeated wrong keys there count one error,
     * and the eventual correct key there counts no success.
     */
    private int positionError = -1;
    /**
     * A one-element array so the custom path can put its text in slot 0, which getRandomWord then
     * always returns.
     */
    private String[] words = {""};
    private boolean timerRunning;
    /**
     * Set on recreation from saved state; the text watcher then skips exactly one change.
     */
    private boolean isOrientationChanged;
    public TextView textView;
    ViewGroup rootView;
    private boolean isAutoScroll;
    /**
     * True from the first keystroke until showResult; gates the timer start, the pause in onPause
     * and the back-press dialog.
     */
    private boolean isLessonStarted;
    private TextWatcher editTextWatcher;
    Context context;
    private Bundle extras;
    private SpannableString spannableString;
    private ForegroundColorSpan colorSpanCurrent;
    private ForegroundColorSpan colorSpanSuccess;
    private CountDownTimer countDownTimer;
    private long timeLeftInMillis = 60000;
    /**
     * Remaining time is updated on each tick, so initial minus remaining is the elapsed time used
     * for results.
     */
    private long initialTimeInMillis = 60000;
    private ExecutorService executor;
    /**
     * Written on an executor thread in setKeyboardView and read on the UI thread, hence volatile;
     * it stays null until that task finishes, so uses outside setKeyboardView check for null.
     */
    private volatile KeyboardAdapter keyboardAdapter;
    private int countSuccess;
    private int countError;
    /**
     * Correct keys since the last full-minute mark; appended to the summary and reset each
     * completed minute.
     */
    int typedCountPerMin;
    private MaterialButton btnSubmit;
    private ImeEditText editTextInput;
    private TextView timerTextView;
    private ScrollView scrollTextView;
    private Button btnTimerControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        context = this;

        colorSpanSuccess = new ForegroundColorSpan(Color.GRAY);
        colorSpanCurrent = new ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.md_theme_primary));
        orientation = context.getResources().getConfiguration().orientation;
        rootView = findViewById(android.R.id.content);
        textView = findViewById(R.id.textView);
        btnSubmit = findViewById(R.id.btnSubmit);
        editTextInput = findViewById(R.id.editText);
        ImageButton btnBack = findViewById(R.id.btnBack);
        timerTextView = findViewById(R.id.timerTextView);
        scrollTextView = findViewById(R.id.scrollTextView);
        btnTimerControl = findViewById(R.id.btnTimerControl);
        executor = Executors.newFixedThreadPool(2);

        if (savedInstanceState != null) {
            isOrientationChanged = true;
        }

        extras = getIntent().getExtras();

        if (extras != null) {
            // Minutes, defaulting to 1; e.g. 3 gives a 180000 ms countdown.
            int duration = extras.getInt("duration", 1);
            lessonName = extras.getString("lesson", "textLessonWords");
            initialTimeInMillis = duration * 60000L;
            timeLeftInMillis = initialTimeInMillis;
            timerTextView.setText(getString(R.string.timer_format, duration));

            if (Objects.equals(lessonName, "textLessonSentenceCustom")) {
                words[0] = extras.getString("data", "textLessonSentenceCustom");
                LessonData.setTextAlignDefault(textView);
                isAutoScroll = SharedPrefs.isTxtAutoScroll(context);
            } else {
                words = LessonData.getLessonData(lessonName);
            }

            if (Objects.equals(lessonName, "textLessonNumbers")
                    && SharedPrefs.isAutoNumPad(context)) {
                editTextInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
            }

            LessonData.setLessonTextSize(lessonName, textView, context);

        } else finish();

        btnTimerControl.setOnClickListener(v -> {
            if (timerRunning) {
                pauseTimer();
                btnTimerControl.setText("Resume");
            } else {
                startTimer();
                btnTimerControl.setText("Pause");
            }
        });

        btnBack.setOnClickListener(v -> finish());
        btnSubmit.setOnClickListener(view -> showResult());

        editTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The first change after recreation is dropped instead of being scored as a
                // keystroke.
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

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing itself makes this run once, after layout, so the visible
                        // characters are counted on measured views.
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        setupFirstWord();

                        // The on-screen keyboard exists only in landscape, so every
                        // keyboardAdapter call is guarded by the same check.
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            setKeyboardView();
                            MaterialCheckBox controlInputCheckbox =
                                    findViewById(R.id.controlInputCheckbox);

                            EditTextControl.setInputControlKeyboard(
                                    editTextInput, controlInputCheckbox);
                        }

                        totalCharsVisible = LessonData.countVisibleChars(textView, scrollTextView);
                    }
                }
        );

    }

    private void setupFirstWord() {
        currentWord = getRandomWord();
        currentActivePosition = 0;
        setTextData(currentWord);
    }

    private void setupNextWord() {
        if (Objects.equals(lessonName, "textLessonSentenceCustom")) {
            showResult();
        } else {
            currentWord = getRandomWord();
            currentActivePosition = 0;
            positionError = -1;
            setTextData(currentWord);

            if (orientation == Configuration.ORIENTATION_LANDSCAPE && keyboardAdapter != null) {
                keyboardAdapter.setActiveAlphabet(
                        Character.toString(currentWord.charAt(0)));
            }
        }
    }

    private String getRandomWord() {
        Random random = new Random();
        int randomIndex = random.nextInt(words.length);
        return words[randomIndex];
    }

    private void handleEditTextAction(CharSequence s) {
        // Only the field's last character is checked, so each change counts as one keystroke; an
        // empty field, as after the clear below, is ignored.
        if (s.length() > 0) {
            if (!isLessonStarted) {
                isLessonStarted = true;
            }

            char inputChar = s.charAt(s.length() - 1);
            char currentChar = currentWord.charAt(currentActivePosition);

            if (!SharedPrefs.isCaseSensitive(context)) {
                inputChar = Character.toUpperCase(inputChar);
                currentChar = Character.toUpperCase(currentChar);
            }

            if (currentChar == inputChar) {
                // correct input
                if (currentActivePosition != positionError) {
                    countSuccess++;
                }

                typedCountPerMin++;
                currentActivePosition++;

                if (currentActivePosition < currentWord.length()) {
                    updateTextData();


                    if (orientation == Configuration.ORIENTATION_LANDSCAPE && keyboardAdapter != null) {
                        keyboardAdapter.setActiveAlphabet(
                                Character.toString(currentWord.charAt(currentActivePosition)));
                    }
                } else {
                    setupNextWord();
                }
            } else {
                // wrong input
                if (currentActivePosition != positionError) {
                    countError++;
                    positionError = currentActivePosition;
                }
            }

            // Starts on the first keystroke, and also on any keystroke while paused, since
            // timerRunning is then false.
            if (!timerRunning && isLessonStarted) {
                startTimer();
                btnSubmit.setEnabled(true);
                btnTimerControl.setText("Pause");
            }

            // After 24 characters the field is emptied; the resulting empty change is ignored
            // above.
            if (editTextInput.length() > 24) {
                editTextInput.setText("");
            }
            autoScrollText();
        }
    }

    public void setTextData(String text) {
        if (text != null && !text.isEmpty()) {
            // A fresh SpannableString per word drops the previous word's spans; null or empty text
            // keeps the current text.
            spannableString = new SpannableString(text);
            spannableString.setSpan(colorSpanCurrent, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }

    public void updateTextData() {
        // The same two span objects are reused, and setting an attached span moves it, so there is
        // one gray prefix and one highlight: at position 2, gray covers 0–2 and the highlight 2–3.
        spannableString.setSpan(colorSpanSuccess, 0, currentActivePosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(colorSpanCurrent, currentActivePosition,
                currentActivePosition + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }

    private void startTimer() {
        // Each start counts down from the remaining time, so pause and resume continue where they
        // stopped. Reaching zero ends the lesson with its results.
        countDownTimer = new CountDownTimer(timeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                timerRunning = false;
                showResult();
            }
        }.start();

        timerRunning = true;
        btnTimerControl.setEnabled(true);
    }

    private void updateCountDownText() {
        int minutes = (int) (timeLeftInMillis / 1000) / 60;
        int seconds = (int) (timeLeftInMillis / 1000) % 60;
        timerTextView.setText(getString(R.string.timer_format_double, minutes, seconds));

        // A zero seconds reading marks a completed minute with time left, e.g. 1:00 in a 2-minute
        // lesson, closing that minute's summary line.
        if (seconds == 0) {
            valueSummary += typedCountPerMin + " CPM / 60 Seconds\n";
            typedCountPerMin = 0;
        }
    }

    private void pauseTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        timerRunning = false;
    }

    private void setKeyboardView() {
        RecyclerView recyclerView = findViewById(R.id.keyboardRecyclerView);

        // Adapter and layout manager are built on the executor, then attached on the UI thread,
        // highlighting the character at the position typing has reached.
        executor.execute(() -> {
            keyboardAdapter = new KeyboardAdapter(TextActivity.this);
            GridLayoutManager layoutManager = new GridLayoutManager(TextActivity.this, 10);

            runOnUiThread(() -> {
                recyclerView.setAdapter(keyboardAdapter);
                layoutManager.setSpanSizeLookup(keyboardAdapter.getSpanSizeLookup());
                recyclerView.setLayoutManager(layoutManager);
                String currentChar = Character.toString(currentWord.charAt(currentActivePosition));
                keyboardAdapter.setActiveAlphabet(currentChar);
            });
        });
    }


    private void autoScrollText() {
        // Only for the custom text with auto-scroll on, once the position passes the visible
        // character count.
        if (totalCharsVisible < currentActivePosition
                && Objects.equals(lessonName, "textLessonSentenceCustom")
                && isAutoScroll) {

            LessonData.scrollToNext(scrollTextView);
        }
    }

    private void showResult() {
        pauseTimer();
        // timeLeftInMillis holds the last tick's value, so elapsed time can trail real time by up
        // to one tick; the result helpers add one second.
        long timePassedInMillis = initialTimeInMillis - timeLeftInMillis;
        isLessonStarted = false;
        Utils.hideSoftKeyboard(context, editTextInput);

        // The leftover partial minute is appended before the summary is shown and saved.
        valueSummary += Utils.getSummaryString(
                typedCountPerMin, timePassedInMillis, "WPM");

        finalSpeed = Utils.showResultDialog(context, countSuccess, countError,
                valueSummary, timePassedInMillis, lessonName, "WPM");

    }

    @Override
    protected void onPause() {
        super.onPause();

        if (timerRunning && isLessonStarted) {
            pauseTimer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resumes only a started lesson that has ticked, and not when the button reads "Resume",
        // meaning the user paused it.
        if (!timerRunning && timeLeftInMillis < initialTimeInMillis && isLessonStarted) {
            if (!"Resume".contentEquals(btnTimerControl.getText())) startTimer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (timerRunning) pauseTimer();

        if (editTextWatcher != null) {
            editTextInput.removeTextChangedListener(editTextWatcher);
        }

        if (executor != null) {
            executor.shutdownNow();
        }

    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        editTextInput.setText("");
    }

    @Override
    public void onStopLessonBtnClicked() {
        showResult();
    }

    @Override
    public void onBackPressed() {
        if (isLessonStarted) {
            // Confirming the dialog calls onStopLessonBtnClicked, which shows the result.
            Dialogs.showStopLessonDialog(context, this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // Every exit, including back and the dialog's exit button, passes here and returns
        // finalSpeed (0 when not saved) and the caller's index, -1 if none was given.
        Intent resultIntent = new Intent();
        int itemPosition = getIntent().getIntExtra("index", -1);

        resultIntent.putExtra("resultSpeed", finalSpeed);
        resultIntent.putExtra("index", itemPosition);
        setResult(RESULT_OK, resultIntent);
        super.finish();
    }
}

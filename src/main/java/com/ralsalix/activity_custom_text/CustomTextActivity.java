/*
 * Lets the user type free text for a custom sentence lesson, restore the last saved text from a
 * popup menu, and start TextActivity with it. The start button is switched on only while the text
 * is longer than five characters. Starting first stores the text under "sentenceLessonCustomData"
 * in "CustomLessonPrefs", the same preferences file the letters screen uses. The received
 * "duration" extra is forwarded unchanged.
 */
package com.ralsalix.activity_custom_text;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ralsalix.R;
import com.ralsalix.activity_text.TextActivity;

import java.util.Objects;

public class CustomTextActivity extends AppCompatActivity {

    /**
     * Taken from the "duration" extra (1 if that key is absent), stays 0 when there are no extras,
     * and is forwarded to TextActivity.
     */
    private int duration;
    private Button btnStartLesson;
    private TextInputEditText textArea;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_text);

        context = CustomTextActivity.this;

        //viewsObject
        final ImageButton backButton = findViewById(R.id.btnBack);
        btnStartLesson = findViewById(R.id.btnStartLesson);
        textArea = findViewById(R.id.textArea);
        final MaterialButton copyData = findViewById(R.id.btnCopyData);

        //intents
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            duration = extras.getInt("duration", 1);
        }

        textArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same threshold as saveData, so any text that can start a lesson is also
                // saved when the lesson starts.
                if (s.length() > 5){
                    btnStartLesson.setEnabled(true);
                } else {
                    btnStartLesson.setEnabled(false);
                }
            }
        });

        copyData.setOnClickListener(v -> {
            final PopupMenu popupMenu = new PopupMenu(context, copyData);
            popupMenu.getMenuInflater().inflate(R.menu.custom_text_popup_menu, popupMenu.getMenu());

            popupMenu.setOnMenuItemClickListener(menuItem -> {

                // Only the item titled "Saved from Previous" acts; other titles are consumed
                // without effect.
                if (String.valueOf(menuItem.getTitle()).equals("Saved from Previous"))
                    setSavedData();

                return true;
            });

            popupMenu.show();
        });


        //back button action
        backButton.setOnClickListener(v -> finish());

        btnStartLesson.setOnClickListener(v -> {
            // Saved before the intent is built, so the menu can restore this text next time;
            // finish then closes this screen.
            saveData(Objects.requireNonNull(textArea.getText()).toString());
            Intent intent = new Intent(CustomTextActivity.this, TextActivity.class);
            intent.putExtra("duration", duration);
            intent.putExtra("lesson", "textLessonSentenceCustom");
            intent.putExtra("data", Objects.requireNonNull(textArea.getText()).toString());
            startActivity(intent);
            finish();
        });
    }


    /**
     * Text of five characters or fewer is not written, leaving any earlier saved text in place.
     */
    private void saveData(String data){
        if (data.length() > 5){
            SharedPreferences customLessonPrefs = context.getSharedPreferences("CustomLessonPrefs", MODE_PRIVATE);
            SharedPreferences.Editor customLessonPrefsEditor = customLessonPrefs.edit();

            customLessonPrefsEditor.putString("sentenceLessonCustomData", data);
            customLessonPrefsEditor.apply();
        }
    }

    private void setSavedData(){
        // An empty string, the default when nothing was saved, shows a toast instead. Setting the
        // text also fires the watcher, so restored text longer than five characters enables the
        // start button.
        String savedData = context.getSharedPreferences("CustomLessonPrefs", MODE_PRIVATE)
                        .getString("sentenceLessonCustomData", "");

        if (savedData.length() > 0){
            textArea.setText(savedData);
        }else{
            Toast.makeText(context, "No Data Yet !", Toast.LENGTH_SHORT).show();
        }
    }
}

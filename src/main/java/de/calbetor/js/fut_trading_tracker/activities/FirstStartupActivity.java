/*
 * Lets the user choose a club start date and hands it back to the activity that started this
 * screen. onCreate fills the date field with today's date, and tapping the field opens a date
 * picker whose choice overwrites both the field text and the day, month and year fields. Confirm
 * packs those three fields into the result intent and finishes the activity. The view binding is
 * inflated through StartupBindingFactory the first time getBinding is called.
 */
package de.calbetor.js.fut_trading_tracker.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import ui.binding.FirstStartupBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.Calendar;
import java.util.Locale;

/**
 * Activity that opens when the App is opened the first time.
 * Asks the user for the date he would like to start the club on.
 */
public final class FirstStartupActivity extends AppCompatActivity {

    /**
     * The lazy with NONE mode has no synchronization, so the binding must only be read from the
     * main thread, as onCreate does.
     */
    private final Lazy bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StartupBindingFactory(this));
    private EditText dateField;

    /**
     * These fields hold the selected date, with month zero-based as Calendar gives it (0 is
     * January), so each displayed text adds 1 while the result carries the raw value.
     */
    private int day;
    private int month;
    private int year;

    /**
     * -- onCreate() --
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        dateField = getBinding().startDatePicker;
        Button confirm = getBinding().confirmStartDateButton;

        Calendar calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);

        // For example, day 5 and month 2 are shown as "05.03." followed by the four-digit year.
        String date = String.format(
                Locale.getDefault(), "%02d.%02d.%04d", day, month + 1, year
        );

        if (dateField != null) {
            dateField.setText(date);
            // With a null field there is no click listener, so confirm returns today's date.
            dateField.setOnClickListener(view -> onDateFieldClick(this, view));
        }

        confirm.setOnClickListener(view -> onConfirmClick(this, view));
    }

    /**
     * super is not called, so back only logs and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        //prevent user from going back to regular app
        Log.d("FirstStartupActivity", "Back Button Pressed in FirstStartupActivity");
    }

    /**
     * All ViewBinding related methods / objects
     */

    private FirstStartupBinding getBinding() {
        return (FirstStartupBinding) bindingLazy.getValue();
    }




    /***
     * User clicked the TextField to open a datepicker
     */
    static private void onDateFieldClick(FirstStartupActivity self, View view) {
        //open date picker
        self.showDatePicker();
    }

    static private void onConfirmClick(FirstStartupActivity self, View view) {
        //retrieve valid date and send back to MainActivity
        Intent returnIntent = new Intent();
        // MainActivity reads these keys back, and month stays zero-based as Calendar.set expects.
        returnIntent.putExtra("day", self.day);
        returnIntent.putExtra("month", self.month);
        returnIntent.putExtra("year", self.year);

        // The result must be set before finish, or the caller receives no date.
        self.setResult(RESULT_OK, returnIntent);
        self.finish();
    }


    /**
     * Opens the native Android Date picker
     */
    private void showDatePicker() {
        // The lambda parameters shadow the fields, and updateDate writes the chosen values back
        // into them.
        DatePickerDialog.OnDateSetListener dateSetListener = (datePicker, year, month, day) -> updateDate(this, datePicker, year, month, day);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month, day);
        datePickerDialog.show();
        // Dialog buttons exist only once the dialog is shown, so coloring must come after show().
        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.GREEN);
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.WHITE);
    }

    static private void updateDate(final FirstStartupActivity self, DatePicker datePicker, int year, int month, int day) {
        // The year uses %d rather than %04d, which gives the same text for four-digit years.
        self.dateField.setText(String.format(Locale.getDefault(), "%02d.%02d.%d", day, month + 1, year));
        self.day = day;
        self.month = month;
        self.year = year;
    }
}

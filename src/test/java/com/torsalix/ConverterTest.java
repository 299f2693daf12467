/*
 * Drives the converter tab through the helpers in App. convert selects a base, taps the input so
 * the in-app keyboard shows, presses Android key codes and taps the answer button. outputs then
 * reads the four result fields. HistoryTest reuses convert and outputs. The last two tests call
 * HelperFunction and DB_BaseConvert directly on the application context, with no screen.
 */
package com.torsalix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.KeyboardView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.torsalix.dbhelper.DB_BaseConvert;
import com.torsalix.design.BaseCalculator;
import com.torsalix.design.HelperFunction;
import com.torsalix.model.ListHistoryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Locale;

/** The Base Converter tab, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class ConverterTest {
    static final int KEYS = R.id.base_converter_keyboard_view;

    /**
     * The order is binary, decimal, octal, hex, and every expected array in this file follows it.
     * OperationTest.results uses a different order.
     */
    static String[] outputs(BaseCalculator a) {
        return new String[]{App.text(a, R.id.base_converter_ed_binaryvalue), App.text(a, R.id.base_converter_ed_decimalvalue),
                App.text(a, R.id.base_converter_ed_octalvalue), App.text(a, R.id.base_converter_ed_hexavalue)};
    }

    /** Picks a base, taps the input and types on the in-app keyboard, then presses the answer button. */
    static void convert(BaseCalculator a, int base, int... keys) {
        // The base is picked first because a change of base empties the input, as
        // clearAndChangingBaseEmptyTheScreen shows.
        App.select(a, R.id.base_converter_sp_base, base);
        // Focusing the input is what brings up the in-app keyboard, so that type can reach its
        // listener.
        App.tap(a, R.id.base_converter_ed_value);
        App.type(a, KEYS, keys);
        App.click(a, R.id.base_converter_btn_ans);
    }

    @Test
    public void convertsTypedNumbersInEveryBaseAndSavesEachOnce() {
        BaseCalculator a = App.launch();
        App.tap(a, R.id.base_converter_ed_value);
        assertTrue(App.shown(a, KEYS));
        // The codes are Android KeyEvent values: 9 and 12 type 2 and 5. Base 0, the one selected
        // at launch, reads 25 as decimal.
        App.type(a, KEYS, 9, 12);
        App.click(a, R.id.base_converter_btn_ans);
        assertArrayEquals(new String[]{"11001", "25", "31", "19"}, outputs(a));
        // The answer button also hides the in-app keyboard.
        assertFalse(App.shown(a, KEYS));

        // Base 1 reads binary: 8, 7, 8, the point and 8 type 101.1, which is 4 + 1 + 1/2 = 5.5.
        // The field of the input's own base keeps the number as typed, while octal and hex get
        // fraction digits padded with zeros.
        convert(a, 1, 8, 7, 8, 158, 8);
        assertArrayEquals(new String[]{"101.1", "5.5", "5.4000000", "5.80000"}, outputs(a));
        // Base 2 reads octal: 8, 14, the point and 11 type 17.4, which is 8 + 7 + 4/8 = 15.5.
        convert(a, 2, 8, 14, 158, 11);
        assertArrayEquals(new String[]{"1111.1000000", "15.5", "17.4", "F.80000"}, outputs(a));
        // Base 3 reads hex: 8 and 34 type 1F, which is 16 + 15 = 31.
        convert(a, 3, 8, 34);
        assertArrayEquals(new String[]{"11111", "31", "37", "1F"}, outputs(a));
        // A second press on the same hex 1F must not add a row, which the count of four below
        // checks.
        App.click(a, R.id.base_converter_btn_ans);

        ArrayList<ListHistoryModel> rows = new DB_BaseConvert(a).getHistoryRecord();
        // Four distinct conversions give four rows, newest first. The last one, 1F, carries the
        // string ID "4", and the first one, 25, sits at the end.
        assertEquals(4, rows.size());
        assertEquals("1F", rows.get(0).getNumber());
        assertEquals("4", rows.get(0).getID());
        assertEquals("25", rows.get(3).getNumber());
    }

    @Test
    public void keysEditTheInputWithOneDotAndCapitalLetters() {
        BaseCalculator a = App.launch();
        App.select(a, R.id.base_converter_sp_base, 3);
        App.tap(a, R.id.base_converter_ed_value);
        // In hex, the first point key gives "0." and the second point is ignored. Then 29 and 34
        // add A and F, and 67, the delete key, removes the F.
        App.type(a, KEYS, 158, 158, 29, 34, 67);
        assertEquals("0.A", App.text(a, R.id.base_converter_ed_value));
        // Three deletes empty the field. Then 8, the point and 31 type 1.C, so a point after a
        // digit adds no zero and letters appear as capitals.
        App.type(a, KEYS, 67, 67, 67, 8, 158, 31);
        assertEquals("1.C", App.text(a, R.id.base_converter_ed_value));
    }

    @Test
    public void emptyOrInvalidInputShowsNoResultAndSavesNothing() {
        BaseCalculator a = App.launch();
        // With nothing typed, the answer button opens a dialog and writes no results.
        App.click(a, R.id.base_converter_btn_ans);
        assertEquals("Please Enter Value", App.latestDialogMessage());
        assertArrayEquals(new String[]{"", "", "", ""}, outputs(a));

        EditText input = a.findViewById(R.id.base_converter_ed_value);
        // setText bypasses the keyboard's one-point rule, so a second point reaches the validity
        // check. That check marks the field with an error instead of opening a dialog.
        input.setText("1.2.3");
        App.click(a, R.id.base_converter_btn_ans);
        assertEquals("Invalid value", input.getError().toString());
        assertArrayEquals(new String[]{"", "", "", ""}, outputs(a));
        // Neither failed press saves a conversion.
        assertTrue(new DB_BaseConvert(a).getHistoryRecord().isEmpty());
    }

    @Test
    public void hexFractionConvertsWhereTheLocaleWritesACommaForThePoint() {
        Locale locale = Locale.getDefault();
        // The German locale writes a comma for the decimal point. The previous default is restored
        // in finally, so later tests in the same JVM keep their locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            BaseCalculator a = App.launch();
            // 29, the point and 15 type A.8 in hex, which is 10 + 8/16 = 10.5. Every output still
            // comes out, with a point.
            convert(a, 3, 29, 158, 15);
            assertArrayEquals(new String[]{"1010.1000000", "10.500", "12.4000000", "A.8"}, outputs(a));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void clearAndChangingBaseEmptyTheScreen() {
        BaseCalculator a = App.launch();
        convert(a, 2, 8, 14);
        App.click(a, R.id.base_converter_btn_clr);
        Spinner spinner = a.findViewById(R.id.base_converter_sp_base);
        assertEquals(0, spinner.getSelectedItemPosition());
        assertEquals("", App.text(a, R.id.base_converter_ed_value));
        assertArrayEquals(new String[]{"", "", "", ""}, outputs(a));

        convert(a, 0, 9);
        // Selecting binary after a decimal conversion empties the input and the results, changes
        // the hint and swaps in a four-key keyboard.
        App.select(a, R.id.base_converter_sp_base, 1);
        assertEquals("", App.text(a, R.id.base_converter_ed_value));
        assertArrayEquals(new String[]{"", "", "", ""}, outputs(a));
        assertEquals("Enter Binary Value", ((TextInputLayout) a.findViewById(R.id.fNameLayout)).getHint().toString());
        assertEquals(4, ((KeyboardView) a.findViewById(KEYS)).getKeyboard().getKeys().size());
        EditText input = a.findViewById(R.id.base_converter_ed_value);
        // Nineteen ones go in through setText, yet the field keeps 15 characters, so the limit
        // applies even to text set in code.
        input.setText("1111111111111111111");
        assertEquals(15, input.length());
    }

    @Test
    public void helperConversionsHandleZeroTrailingPointsAndFractions() {
        // A trailing point adds nothing, so "101." is 5. "0.101" is 1/2 + 1/8 = 0.625.
        assertEquals(5.0, HelperFunction.binaryToDecimal("101."), 0);
        assertEquals(0.625, HelperFunction.binaryToDecimal("0.101"), 0);
        assertEquals(26.5, HelperFunction.hexaToDecimal("1A.8"), 0);
        assertEquals(31.0, HelperFunction.hexaToDecimal("1F."), 0);
        // A lower-case a reads as 10: 1 + 10/16 = 1.625.
        assertEquals(1.625, HelperFunction.hexaToDecimal("1.a"), 0);
        // Zero still gets five hex fraction digits, while a negative input gives plain 0.
        assertEquals("0.00000", HelperFunction.decimal2hex(0));
        assertEquals("A.80000", HelperFunction.decimal2hex(10.5));
        assertEquals("0", HelperFunction.decimal2hex(-3));

        EditText field = new EditText(RuntimeEnvironment.getApplication());
        // OctalToDecimal returns the value and also writes its decimal text into the field: 8 + 7
        // + 4/8 = 15.5. With no fraction digits the text has no point.
        assertEquals(15.5, HelperFunction.OctalToDecimal("17.4", field), 0);
        assertEquals("15.5", field.getText().toString());
        assertEquals(15.0, HelperFunction.OctalToDecimal("17.", field), 0);
        assertEquals("15", field.getText().toString());

        field.setText("x");
        // At zero, decimaltobinary replaces the field's earlier text, x, with 0.00.
        HelperFunction.decimaltobinary(0f, field);
        assertEquals("0.00", field.getText().toString());
        // The field is emptied before each later call, so each expected text is that call's output
        // alone.
        field.setText("");
        HelperFunction.decimaltobinary(5.75f, field);
        // 5.75 is 101 plus 1/2 + 1/4, written .11 and padded to seven fraction digits.
        assertEquals("101.1100000", field.getText().toString());
        field.setText("");
        // 8.5 is octal 10 plus 4/8, again padded to seven fraction digits.
        HelperFunction.decimaltooctal(8.5f, field);
        assertEquals("10.4000000", field.getText().toString());
        field.setText("");
        HelperFunction.decimaltooctal(0.5f, field);
        assertEquals("0.4000000", field.getText().toString());
    }

    @Test
    public void sameBaseAndNumberAreStoredOnce() {
        DB_BaseConvert db = new DB_BaseConvert(RuntimeEnvironment.getApplication());
        // An empty table gives a max ID of 0, and each insert takes the current max as its
        // argument.
        assertEquals(0, db.getMaxId());
        db.insertRecord(db.getMaxId(), App.conversion("Bin", "101"));
        // The second identical insert is dropped, so exactly one Bin 101 row exists.
        db.insertRecord(db.getMaxId(), App.conversion("Bin", "101"));
        assertEquals(1, db.checkDuplicateOperationValue("Bin", "101"));
        // The same number under another base is not a duplicate. That leaves two rows and a max ID
        // of 2.
        db.insertRecord(db.getMaxId(), App.conversion("Oct", "101"));
        assertEquals(0, db.checkDuplicateOperationValue("Dec", "101"));
        assertEquals(2, db.getMaxId());
        assertEquals(2, db.getHistoryRecord().size());
    }
}

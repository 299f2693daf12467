/*
 * Drives the operation tab. operationTab moves the pager to the second page. operate selects both
 * bases, types each number into its own field on the in-app keyboard and presses an operator
 * button. results reads four result fields. HistoryTest reuses these helpers. The last test calls
 * DB_BaseOperation directly to check which five-field records count as duplicates.
 */
package com.torsalix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.torsalix.dbhelper.DB_BaseOperation;
import com.torsalix.design.BaseCalculator;
import com.torsalix.model.ListOpeartionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The Base Operation tab, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class OperationTest {
    static final int KEYS = R.id.base_operation_keyboard_view;

    /**
     * The order is binary, octal, decimal, hex, unlike ConverterTest.outputs.
     */
    static String[] results(BaseCalculator a) {
        return new String[]{App.text(a, R.id.base_operation_ed_binaryvalue), App.text(a, R.id.base_operation_ed_octalvalue),
                App.text(a, R.id.base_operation_ed_decimalvalue), App.text(a, R.id.base_operation_ed_hexavalue)};
    }

    /**
     * Page 1 of the pager is the operation tab, where every field used below lives.
     */
    static BaseCalculator operationTab() {
        BaseCalculator a = App.launch();
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        return a;
    }

    /** Picks both bases, types both numbers on the in-app keyboard and presses the operator. */
    static void operate(BaseCalculator a, int firstBase, int[] first, int secondBase, int[] second, int operator) {
        // Both bases are set before typing. The expected results in this file show each number
        // landing in an empty field.
        App.select(a, R.id.base_operation_sp_basefirst, firstBase);
        App.select(a, R.id.base_operation_sp_basesecond, secondBase);
        App.tap(a, R.id.base_operation_ed_firstvalue);
        App.type(a, KEYS, first);
        App.tap(a, R.id.base_operation_ed_secondvalue);
        App.type(a, KEYS, second);
        App.click(a, operator);
    }

    /**
     * Turns a key list into an array so operate can take two of them. keys() with no codes gives
     * an empty array.
     */
    static int[] keys(int... codes) {
        return codes;
    }

    @Test
    public void operatesOnTwoNumbersInTheirBasesAndSavesEachOnce() {
        BaseCalculator a = operationTab();
        // Decimal 12 plus binary 101 (5) is 17.
        operate(a, 0, keys(8, 9), 1, keys(8, 7, 8), R.id.base_operation_btn_plus);
        assertArrayEquals(new String[]{"10001", "21", "17", "11"}, results(a));
        // Pressing plus again on the same inputs adds no second record.
        App.click(a, R.id.base_operation_btn_plus);

        // Hex A (29) times octal 3 (10) is 30.
        operate(a, 3, keys(29), 2, keys(10), R.id.base_operation_btn_multipication);
        assertArrayEquals(new String[]{"11110", "36", "30", "1E"}, results(a));
        // Decimal 1 divided by 4 (11) is 0.25. Binary and octal get seven fraction digits and hex
        // gets five, while decimal shows 0.25.
        operate(a, 0, keys(8), 0, keys(11), R.id.base_operation_btn_divide);
        assertArrayEquals(new String[]{"0.0100000", "0.2000000", "0.25", "0.40000"}, results(a));

        ArrayList<ListOpeartionModel> rows = new DB_BaseOperation(a).getHistoryRecord();
        // There are three records, newest first, and the newest has the int ID 3.
        assertEquals(3, rows.size());
        assertEquals("1", rows.get(0).getFirstNumber());
        assertEquals("4", rows.get(0).getSecondNumber());
        assertEquals(3, rows.get(0).getID());
        assertEquals("A", rows.get(1).getFirstNumber());
        assertEquals("12", rows.get(2).getFirstNumber());
        assertEquals("101", rows.get(2).getSecondNumber());
    }

    @Test
    public void pointKeyGivesEachNumberOnePoint() {
        BaseCalculator a = operationTab();
        // 158, 158, 12 gives 0.5: the first point adds the leading zero and the second is ignored.
        // 8, 158, 12, 158 gives 1.5, with the last point ignored. 0.5 + 1.5 = 2, shown with no
        // fraction digits.
        operate(a, 0, keys(158, 158, 12), 0, keys(8, 158, 12, 158), R.id.base_operation_btn_plus);
        assertEquals("0.5", App.text(a, R.id.base_operation_ed_firstvalue));
        assertEquals("1.5", App.text(a, R.id.base_operation_ed_secondvalue));
        assertArrayEquals(new String[]{"10", "2", "2", "2"}, results(a));
    }

    @Test
    public void resultsBeyondFloatAndIntKeepEveryDigitInEveryBase() {
        BaseCalculator a = operationTab();
        // The keys type 16777216, which is 2^24. Adding 1 gives 16777217, which a float cannot
        // hold exactly. The 25-digit binary result shows no rounding, and decimal gets two
        // fraction digits.
        operate(a, 0, keys(8, 13, 14, 14, 14, 9, 8, 13), 0, keys(8), R.id.base_operation_btn_plus);
        assertArrayEquals(new String[]{"1000000000000000000000001", "100000001", "16777217.00", "1000001"}, results(a));
        // Clear first, so the next numbers start in empty fields.
        App.click(a, R.id.base_operation_btn_clr);
        // 65536 × 65536 = 2^32, past the int range. That is binary 1 followed by 32 zeros, octal
        // 4·8^10 and hex 1 followed by eight zeros.
        operate(a, 0, keys(13, 12, 12, 10, 13), 0, keys(13, 12, 12, 10, 13), R.id.base_operation_btn_multipication);
        assertArrayEquals(new String[]{"1" + "0".repeat(32), "40000000000", "4294967296.00", "100000000"}, results(a));
    }

    @Test
    public void negativeDifferenceShowsNaNOutsideDecimalAndIsNotSaved() {
        BaseCalculator a = operationTab();
        // 7 − 9 = −2. Only decimal shows it, the other three fields show NaN, and nothing is
        // saved.
        operate(a, 0, keys(14), 0, keys(16), R.id.base_operation_btn_minus);
        assertArrayEquals(new String[]{"NaN", "NaN", "-2", "NaN"}, results(a));
        assertTrue(new DB_BaseOperation(a).getHistoryRecord().isEmpty());
    }

    @Test
    public void guardsOfDivisionProductAndMissingValuesShowMessages() {
        BaseCalculator a = operationTab();
        // 9 divided by 0 (7) is refused with a dialog, and no results are written.
        operate(a, 0, keys(16), 0, keys(7), R.id.base_operation_btn_divide);
        assertEquals("Please Enter Greater Then Zero", App.latestDialogMessage());
        assertArrayEquals(new String[]{"", "", "", ""}, results(a));

        // Multiplying long runs of 9s is refused as too large, before any result or record is
        // written.
        operate(a, 0, keys(16, 16, 16, 16, 16, 16, 16, 16, 16), 0, keys(16, 16, 16, 16, 16, 16), R.id.base_operation_btn_multipication);
        assertEquals("Please Enter Small Value", App.latestDialogMessage());
        assertArrayEquals(new String[]{"", "", "", ""}, results(a));
        assertTrue(new DB_BaseOperation(a).getHistoryRecord().isEmpty());

        // Clear empties both fields, so keys() really leaves the first one empty for the
        // missing-value check.
        App.click(a, R.id.base_operation_btn_clr);
        operate(a, 0, keys(), 0, keys(8), R.id.base_operation_btn_plus);
        assertEquals("Enter First Value", App.latestDialogMessage());
        App.click(a, R.id.base_operation_btn_clr);
        operate(a, 0, keys(8), 0, keys(), R.id.base_operation_btn_minus);
        assertEquals("Enter Second Value", App.latestDialogMessage());
    }

    @Test
    public void clearEmptiesBothInputsAndResultsAndResetsBothBases() {
        BaseCalculator a = operationTab();
        operate(a, 2, keys(14), 3, keys(34), R.id.base_operation_btn_plus);
        assertArrayEquals(new String[]{"10110", "26", "22", "16"}, results(a));
        App.click(a, R.id.base_operation_btn_clr);
        assertEquals("", App.text(a, R.id.base_operation_ed_firstvalue));
        assertEquals("", App.text(a, R.id.base_operation_ed_secondvalue));
        assertArrayEquals(new String[]{"", "", "", ""}, results(a));
        assertEquals(0, ((Spinner) a.findViewById(R.id.base_operation_sp_basefirst)).getSelectedItemPosition());
        assertEquals(0, ((Spinner) a.findViewById(R.id.base_operation_sp_basesecond)).getSelectedItemPosition());
    }

    @Test
    public void sameFiveFieldsAreStoredOnce() {
        DB_BaseOperation db = new DB_BaseOperation(RuntimeEnvironment.getApplication());
        db.insertRecord(db.getMaxId(), App.operation("Dec", "12", "+", "Bin", "101"));
        db.insertRecord(db.getMaxId(), App.operation("Dec", "12", "+", "Bin", "101"));
        db.insertRecord(db.getMaxId(), App.operation("Dec", "12", "-", "Bin", "101"));
        // Only the operator differs between the second and third records, so both are kept. The
        // arguments run first base, first number, second base, second number, operator.
        assertEquals(1, db.checkDuplicateOperationValue("Dec", "12", "Bin", "101", "+"));
        assertEquals(2, db.getMaxId());
        // The newest record, the one with "-", comes first.
        assertEquals("-", db.getHistoryRecord().get(0).getOperation());
        assertEquals("Bin", db.getHistoryRecord().get(0).getSecondBase());
    }
}

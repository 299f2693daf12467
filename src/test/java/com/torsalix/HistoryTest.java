/*
 * Moves between saved entries, the history screens and the calculator. A save or history button
 * starts a list, and App.follow builds the activity that was started. Tapping a row finishes the
 * list and starts BaseCalculator with that entry filled in on the matching tab. Back from a list
 * also returns to BaseCalculator, on the tab of the list's kind. Records come either from the UI
 * helpers of ConverterTest and OperationTest or straight from the two database helpers.
 */
package com.torsalix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.torsalix.dbhelper.DB_BaseConvert;
import com.torsalix.dbhelper.DB_BaseOperation;
import com.torsalix.design.BaseCalculator;
import com.torsalix.design.HistoryActivity;
import com.torsalix.design.HistoryOpeartionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Both history lists, and reopening a saved entry. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    static int selected(BaseCalculator a, int spinnerId) {
        return ((Spinner) a.findViewById(spinnerId)).getSelectedItemPosition();
    }

    static int tab(BaseCalculator a) {
        return ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem();
    }

    /**
     * Clicks position 0, the only row in every test that calls this.
     */
    static void tapRow(android.app.Activity list, int listId) {
        shadowOf((ListView) list.findViewById(listId)).performItemClick(0);
    }

    @Test
    public void savedConversionReopensFromTheList() {
        BaseCalculator a = App.launch();
        ConverterTest.convert(a, 1, 8, 7, 8, 158, 8);
        // The save button starts HistoryActivity, and follow checks that class before building it.
        App.click(a, R.id.base_converter_btn_save);
        HistoryActivity list = App.follow(a, HistoryActivity.class);
        assertEquals(1, ((ListView) list.findViewById(R.id.rv_history_list)).getCount());
        assertEquals("Bin", App.text(list, R.id.list_history_tv_base));

        tapRow(list, R.id.rv_history_list);
        // A tapped row finishes the list, so follow destroys it before starting the reopened
        // calculator.
        assertTrue(list.isFinishing());
        BaseCalculator reopened = App.follow(list, BaseCalculator.class);
        assertEquals(0, tab(reopened));
        // The reopened screen selects binary again and recomputes all four outputs from the saved
        // number.
        assertEquals(1, selected(reopened, R.id.base_converter_sp_base));
        assertArrayEquals(new String[]{"101.1", "5.5", "5.4000000", "5.80000"}, ConverterTest.outputs(reopened));
        // Reopening an entry does not save the same conversion a second time.
        assertEquals(1, new DB_BaseConvert(reopened).getHistoryRecord().size());

        // Started without the operation extra, the list goes back to the converter tab, 0.
        HistoryActivity again = App.start(HistoryActivity.class, new Intent(reopened, HistoryActivity.class));
        again.onBackPressed();
        assertEquals(0, tab(App.follow(again, BaseCalculator.class)));
    }

    @Test
    public void savedOperationReopensFromEitherList() {
        BaseCalculator a = OperationTest.operationTab();
        // Decimal 12 plus binary 101 (5) gives 17.
        OperationTest.operate(a, 0, OperationTest.keys(8, 9), 1, OperationTest.keys(8, 7, 8), R.id.base_operation_btn_plus);
        // From the operation tab, the history button opens HistoryActivity, whose rows then show
        // the operation columns.
        App.click(a, R.id.base_operation_btn_history);
        HistoryActivity list = App.follow(a, HistoryActivity.class);
        assertEquals("+", App.text(list, R.id.list_operation_history_tv_operation));
        tapRow(list, R.id.rv_history_list);
        assertReopened(App.follow(list, BaseCalculator.class));

        // HistoryOpeartionActivity lists the same operation record, and a tap there reopens the
        // same entry.
        HistoryOpeartionActivity own = App.start(HistoryOpeartionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryOpeartionActivity.class));
        assertEquals(1, ((ListView) own.findViewById(R.id.rv_operation_history_list)).getCount());
        tapRow(own, R.id.rv_operation_history_list);
        assertReopened(App.follow(own, BaseCalculator.class));
        assertEquals(1, new DB_BaseOperation(a).getHistoryRecord().size());

        own = App.start(HistoryOpeartionActivity.class, new Intent(RuntimeEnvironment.getApplication(), HistoryOpeartionActivity.class));
        own.onBackPressed();
        assertEquals(1, tab(App.follow(own, BaseCalculator.class)));
        // With the "_Operation" extra, HistoryActivity is the operation list, and back from it
        // lands on tab 1.
        list = App.start(HistoryActivity.class, new Intent(a, HistoryActivity.class).putExtra("_Operation", "Operation"));
        list.onBackPressed();
        assertEquals(1, tab(App.follow(list, BaseCalculator.class)));
    }

    static void assertReopened(BaseCalculator reopened) {
        // Tab 1 is the operation tab, with decimal and binary selected again and both typed inputs
        // restored.
        assertEquals(1, tab(reopened));
        assertEquals(0, selected(reopened, R.id.base_operation_sp_basefirst));
        assertEquals(1, selected(reopened, R.id.base_operation_sp_basesecond));
        assertEquals("12", App.text(reopened, R.id.base_operation_ed_firstvalue));
        assertEquals("101", App.text(reopened, R.id.base_operation_ed_secondvalue));
        assertArrayEquals(new String[]{"10001", "21", "17", "11"}, OperationTest.results(reopened));
    }

    @Test
    public void emptyHistoryShowsAnEmptyList() {
        HistoryActivity list = App.start(HistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class));
        assertEquals(0, ((ListView) list.findViewById(R.id.rv_history_list)).getCount());
    }

    @Test
    public void historiesListTheTwentyNewestFirst() {
        DB_BaseConvert conversions = new DB_BaseConvert(RuntimeEnvironment.getApplication());
        DB_BaseOperation operations = new DB_BaseOperation(RuntimeEnvironment.getApplication());
        // Twenty-five records go into each table, so five of them fall outside the list.
        for (int i = 1; i <= 25; i++) {
            conversions.insertRecord(conversions.getMaxId(), App.conversion("Dec", String.valueOf(i)));
            operations.insertRecord(operations.getMaxId(), App.operation("Dec", String.valueOf(i), "+", "Dec", "1"));
        }
        // Only the 20 newest are returned, newest first: numbers 25 down to 6. Operation IDs are
        // ints, while conversion IDs are strings.
        assertEquals(20, conversions.getHistoryRecord().size());
        assertEquals("25", conversions.getHistoryRecord().get(0).getNumber());
        assertEquals("6", conversions.getHistoryRecord().get(19).getNumber());
        assertEquals(20, operations.getHistoryRecord().size());
        assertEquals(25, operations.getHistoryRecord().get(0).getID());
        assertEquals("6", operations.getHistoryRecord().get(19).getFirstNumber());
    }
}

/*
 * Lists saved history from one of two stores, chosen by the "_Operation" extra. "Operation" loads
 * operation records from DB_BaseOperation through Adapter_Operation_Log; any other value, or no
 * extra, loads conversion records from DB_BaseConvert through Adapter_Log. Tapping a row reads its
 * values back from the row's TextViews, passes them as extras to BaseCalculator and finishes this
 * screen. Back also starts BaseCalculator, adding "ScreenName" = "History" only in operation mode.
 */
package com.torsalix.design;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.torsalix.Adapter.Adapter_Log;
import com.torsalix.Adapter.Adapter_Operation_Log;
import com.torsalix.R;
import com.torsalix.dbhelper.DB_BaseConvert;
import com.torsalix.dbhelper.DB_BaseOperation;
import com.torsalix.model.ListHistoryModel;
import com.torsalix.model.ListOpeartionModel;

import java.util.ArrayList;

public class HistoryActivity extends BaseActivity {
    /**
     * Mode read from the "_Operation" extra in onCreate; any value but "Operation" selects the
     * conversion list.
     */
    String operation = "";

    @Override
    public void onBackPressed() {
        // The superclass call finishes this screen, then a fresh BaseCalculator is started in its
        // place.
        super.onBackPressed();
        Intent intent;
        if (operation.equals("Operation")) {
            intent = new Intent(HistoryActivity.this, BaseCalculator.class);
            intent.putExtra("ScreenName", "History");
        } else {
            intent = new Intent(HistoryActivity.this, BaseCalculator.class);
        }
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        operation = getIntent().getStringExtra("_Operation");
        loadAdView(R.string.banner_history);

        // A missing extra becomes "NULL" so the equals checks here and in onBackPressed never run
        // on null and fall to the conversion list.
        if (operation == null) {
            operation = "NULL";
        }
        if (operation.equals("Operation")) {
            DB_BaseOperation db_baseOperation = new DB_BaseOperation(this);

            ArrayList<ListOpeartionModel> ListObj = db_baseOperation.getHistoryRecord();
            ListView lst = findViewById(R.id.rv_history_list);
            Adapter_Operation_Log objAdpter = new Adapter_Operation_Log(ListObj, this);
            lst.setAdapter(objAdpter);

            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Values are taken from the tapped row's views, not from ListObj by position,
                    // so they are exactly the text the adapter bound into those views.
                    TextView tv_id = view.findViewById(R.id.list_operation_history_tv_id);
                    TextView tv_FirstBase = view.findViewById(R.id.list_operation_history_tv_firstbase);
                    TextView tv_FirstNumber = view.findViewById(R.id.list_operation_history_tv_firstnumber);
                    TextView tv_Operation = view.findViewById(R.id.list_operation_history_tv_operation);
                    TextView tv_SecondBase = view.findViewById(R.id.list_operation_history_tv_secondbase);
                    TextView tv_SecondNumber = view.findViewById(R.id.list_operation_history_tv_secondnumber);

                    Intent intent = new Intent(HistoryActivity.this, BaseCalculator.class);
                    intent.putExtra("RecordOpeID", tv_id.getText().toString());
                    intent.putExtra("FirstBase", tv_FirstBase.getText().toString());
                    intent.putExtra("FirstNumber", tv_FirstNumber.getText().toString());
                    intent.putExtra("Operation", tv_Operation.getText().toString());
                    intent.putExtra("SecondBase", tv_SecondBase.getText().toString());
                    intent.putExtra("SecondNumber", tv_SecondNumber.getText().toString());
                    // Tells BaseCalculator the launch came from history, together with the six
                    // record extras above.
                    intent.putExtra("ScreenName", "History");
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so back from
                    // BaseCalculator does not return here.
                    finish();
                }
            });

        } else {
            DB_BaseConvert dataBaseHelper = new DB_BaseConvert(this);

            ArrayList<ListHistoryModel> ListObj = dataBaseHelper.getHistoryRecord();
            ListView lst = findViewById(R.id.rv_history_list);
            Adapter_Log objAdpter = new Adapter_Log(ListObj, this);
            lst.setAdapter(objAdpter);

            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    TextView tv_id = view.findViewById(R.id.list_history_tv_id);
                    TextView tv_base = view.findViewById(R.id.list_history_tv_base);
                    TextView tv_number = view.findViewById(R.id.list_history_tv_number);

                    Intent intent = new Intent(HistoryActivity.this, BaseCalculator.class);
                    // Conversion records travel under different keys ("RecordID", "Base",
                    // "Number") and carry no "ScreenName" extra.
                    intent.putExtra("RecordID", tv_id.getText().toString());
                    intent.putExtra("Base", tv_base.getText().toString());
                    intent.putExtra("Number", tv_number.getText().toString());
                    startActivity(intent);
                    finish();
                }
            });
        }
    }
}

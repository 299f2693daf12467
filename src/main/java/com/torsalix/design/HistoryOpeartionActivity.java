/*
 * Shows only the operation history: records from DB_BaseOperation are bound to a ListView through
 * Adapter_Operation_Log. Tapping a row sends its values to BaseCalculator under the same extra
 * keys as HistoryActivity's operation mode and finishes this screen. It extends AppCompatActivity
 * directly and loads no banner.
 */
package com.torsalix.design;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torsalix.Adapter.Adapter_Operation_Log;
import com.torsalix.R;
import com.torsalix.dbhelper.DB_BaseOperation;
import com.torsalix.model.ListOpeartionModel;

import java.util.ArrayList;

public class HistoryOpeartionActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        // After the superclass finishes this screen, a new BaseCalculator is started with
        // "ScreenName" = "History", as back does in HistoryActivity's operation mode.
        super.onBackPressed();
        Intent intent = new Intent(HistoryOpeartionActivity.this, BaseCalculator.class);
        intent.putExtra("ScreenName", "History");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_history);

        DB_BaseOperation db_baseOperation = new DB_BaseOperation(this);

        ArrayList<ListOpeartionModel> ListObj = db_baseOperation.getHistoryRecord();
        // This screen uses its own layout and list id, but the row views share the
        // list_operation_history ids that the click handler reads.
        ListView lst = findViewById(R.id.rv_operation_history_list);
        Adapter_Operation_Log objAdpter = new Adapter_Operation_Log(ListObj, this);
        lst.setAdapter(objAdpter);

        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each extra is read from the tapped row's TextView text, so it holds whatever the
                // adapter bound there for that record.
                TextView tv_id = view.findViewById(R.id.list_operation_history_tv_id);
                TextView tv_FirstBase = view.findViewById(R.id.list_operation_history_tv_firstbase);
                TextView tv_FirstNumber = view.findViewById(R.id.list_operation_history_tv_firstnumber);
                TextView tv_Operation = view.findViewById(R.id.list_operation_history_tv_operation);
                TextView tv_SecondBase = view.findViewById(R.id.list_operation_history_tv_secondbase);
                TextView tv_SecondNumber = view.findViewById(R.id.list_operation_history_tv_secondnumber);

                Intent intent = new Intent(HistoryOpeartionActivity.this, BaseCalculator.class);
                intent.putExtra("RecordOpeID", tv_id.getText().toString());
                intent.putExtra("FirstBase", tv_FirstBase.getText().toString());
                intent.putExtra("FirstNumber", tv_FirstNumber.getText().toString());
                intent.putExtra("Operation", tv_Operation.getText().toString());
                intent.putExtra("SecondBase", tv_SecondBase.getText().toString());
                intent.putExtra("SecondNumber", tv_SecondNumber.getText().toString());
                intent.putExtra("ScreenName", "History");
                startActivity(intent);
                // Finishing keeps this screen off the back stack once BaseCalculator opens.
                finish();
            }
        });
    }
}

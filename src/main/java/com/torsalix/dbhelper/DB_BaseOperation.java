/*
 * Keeps a history of arithmetic operations between two numbers in given bases, in the
 * MST_BaseOperation table of the asset-packaged database it shares with DB_BaseConvert. A caller
 * reads getMaxId and passes it to insertRecord, which adds a row with ID one higher unless
 * checkDuplicateOperationValue finds a row with the same two bases, two values and operation.
 * getHistoryRecord maps up to 20 of the newest rows, highest ID first, into ListOpeartionModel
 * objects, and each query opens and closes its own database handle.
 */
package com.torsalix.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torsalix.Constant.Constant_Variable;
import com.torsalix.model.ListOpeartionModel;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DB_BaseOperation extends SQLiteAssetHelper {

    public DB_BaseOperation(Context context) {
        super(context, Constant_Variable.db_name, null, Constant_Variable.db_version);
    }
    public ArrayList<ListOpeartionModel> getHistoryRecord() {
        ArrayList<ListOpeartionModel> operationModelList = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        // Rows come back newest first because IDs grow by one per insert; the model's number
        // fields are filled from the FirstValue and SecondValue columns.
        String selectQuery = "select * from MST_BaseOperation ORDER BY MST_BaseOperation.ID DESC limit 20;";
        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ListOpeartionModel operationModel = new ListOpeartionModel();
                // ID is read as an int here, unlike the string ID of the conversion history.
                operationModel.setID(cursor.getInt(cursor.getColumnIndex("ID")));
                operationModel.setFirstBase(cursor.getString(cursor.getColumnIndex("FirstBase")));
                operationModel.setFirstNumber(cursor.getString(cursor.getColumnIndex("FirstValue")));
                operationModel.setSecondBase(cursor.getString(cursor.getColumnIndex("SecondBase")));
                operationModel.setSecondNumber(cursor.getString(cursor.getColumnIndex("SecondValue")));
                operationModel.setOperation(cursor.getString(cursor.getColumnIndex("Operation")));
                operationModelList.add(operationModel);
            } while (cursor.moveToNext());
        }
        database.close();
        cursor.close();
        return operationModelList;
    }
    public int getMaxId() {
        int id = 0;
        SQLiteDatabase database = getReadableDatabase();
        // An empty table still gives one row holding NULL, so the loop runs once either way.
        String selectQuery = "select MAX(ID) as total from MST_BaseOperation";
        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                id = cursor.getInt(cursor.getColumnIndex("total"));
            } while (cursor.moveToNext());
        }
        database.close();
        cursor.close();
        return id;
    }
    public void insertRecord(int maxId, ListOpeartionModel model){
        // All five fields must match for a row to count as a duplicate; swapping the two operands
        // gives a different row, so both orders can be stored.
        if (checkDuplicateOperationValue(model.getFirstBase(),model.getFirstNumber(),model.getSecondBase(),model.getSecondNumber(),model.getOperation())==0) {
            SQLiteDatabase database = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("ID", maxId + 1);
            contentValues.put("FirstBase", model.getFirstBase());
            contentValues.put("FirstValue", model.getFirstNumber());
            contentValues.put("FirstBase", model.getFirstBase());
            contentValues.put("SecondValue", model.getSecondNumber());
            contentValues.put("SecondBase", model.getSecondBase());
            contentValues.put("Operation", model.getOperation());

            database.insert("MST_BaseOperation", null, contentValues);
            database.close();
        }
    }
    public int checkDuplicateOperationValue(String firstBase,String firstValue,String secondBase,String secondValue,String Operation) {
        int totalNo = 0;

        SQLiteDatabase database = getReadableDatabase();
        // values are bound as arguments instead of being quoted into the query
        String selectTotal = "select count(1) as total from MST_BaseOperation where FirstBase=? and FirstValue=? and SecondBase=? and SecondValue=? and Operation=?";
        // String.valueOf turns a null argument into the text "null", so a missing field is
        // compared against that literal text.
        Cursor cursor = database.rawQuery(selectTotal, new String[]{String.valueOf(firstBase), String.valueOf(firstValue),
                String.valueOf(secondBase), String.valueOf(secondValue), String.valueOf(Operation)});
        if (cursor.moveToFirst()) {
            do {
                totalNo = cursor.getInt(cursor.getColumnIndex("total"));
            } while (cursor.moveToNext());
        }
        database.close();
        cursor.close();
        return totalNo;
    }


}

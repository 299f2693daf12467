/*
 * Stores and reads base-conversion history in the MST_BaseConvert table of a database that
 * SQLiteAssetHelper opens from the app's packaged assets. A caller reads getMaxId and passes it to
 * insertRecord, which writes a row with ID one higher only after checkDuplicateOperationValue
 * finds no row with the same Base and Number. getHistoryRecord returns the newest rows as
 * ListHistoryModel objects, and each query opens and closes its own database handle.
 */
package com.torsalix.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torsalix.Constant.Constant_Variable;
import com.torsalix.model.ListHistoryModel;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DB_BaseConvert extends SQLiteAssetHelper {

    /**
     * Uses the same database name and version constants as DB_BaseOperation, so both helpers open
     * one shared file.
     */
    public DB_BaseConvert(Context context) {
        super(context, Constant_Variable.db_name, null, Constant_Variable.db_version);
    }
    public ArrayList<ListHistoryModel> getHistoryRecord() {
        ArrayList<ListHistoryModel> historyModelList = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        // IDs are given out as the previous maximum plus one, so sorting by ID descending lists
        // the latest entries first; fewer than 20 rows are all returned, and an empty table gives
        // an empty list.
        String selectQuery = "select * from MST_BaseConvert ORDER BY MST_BaseConvert.ID DESC limit 20;";
        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ListHistoryModel historyModel = new ListHistoryModel();
                historyModel.setID(cursor.getString(cursor.getColumnIndex("ID")));
                historyModel.setBaseName(cursor.getString(cursor.getColumnIndex("Base")));
                historyModel.setNumber(cursor.getString(cursor.getColumnIndex("Number")));
                historyModelList.add(historyModel);
            } while (cursor.moveToNext());
        }
        database.close();
        cursor.close();
        return historyModelList;
    }
    public int getMaxId() {
        int id = 0;
        SQLiteDatabase database = getReadableDatabase();
        // MAX over the whole table yields exactly one row, even when the table is empty, so the
        // loop reads once; the caller adds one, so a maximum of 7 gives the new row ID 8.
        String selectQuery = "select MAX(ID) as total from MST_BaseConvert";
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
    public void insertRecord(int maxId, ListHistoryModel model){
        // Inserts only when no row already holds the same base and number pair, so repeating a
        // conversion leaves the table unchanged and the passed ID unused.
        if (checkDuplicateOperationValue(model.getBaseName(),model.getNumber())==0) {
            SQLiteDatabase database = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("ID", maxId + 1);
            contentValues.put("Base", model.getBaseName());
            contentValues.put("Number", model.getNumber());

            database.insert("MST_BaseConvert", null, contentValues);
            database.close();
        }
    }

    public int checkDuplicateOperationValue(String base,String number) {
        int totalNo = 0;

        SQLiteDatabase database = getReadableDatabase();
        // values are bound as arguments instead of being quoted into the query
        String selectTotal = "select count(1) as total from MST_BaseConvert where Base=? and Number=?";
        Cursor cursor = database.rawQuery(selectTotal, new String[]{String.valueOf(base), String.valueOf(number)});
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

package com.torsalix.Constant;

/**
 * Names shared by the database helpers. The database ships as assets/databases/db_name.
 */
public class Constant_Variable {
    public static final String db_name = "BaseCalculator.db";
    public static final int db_version = 1;
}

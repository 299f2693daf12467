/*
 * Holds one history entry as three strings (a number, its base name and an ID), with plain
 * accessors.
 */
package com.torsalix.model;

public class ListHistoryModel {

    private String Number,BaseName,ID;

    public String getNumber() {
        return Number;
    }

    public String getBaseName() {
        return BaseName;
    }

    public String getID() {
        return ID;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public void setBaseName(String baseName) {
        BaseName = baseName;
    }

    /**
     * this.ID is needed because the parameter has the field's name, unlike the other setters.
     */
    public void setID(String ID) {
        this.ID = ID;
    }
}

/*
 * Holds one recorded operation between two numbers: each operand's text and base, the operation as
 * a string, and an int ID. All are set and read through plain accessors with no checks.
 */
package com.torsalix.model;

public class ListOpeartionModel {

    private String FirstBase,SecondBase,FirstNumber,SecondNumber,Operation;
    /**
     * Unlike ListHistoryModel's string ID, this is an int and reads 0 until setID is called.
     */
    private int ID;

    public String getFirstBase() {
        return FirstBase;
    }

    public String getSecondBase() {
        return SecondBase;
    }

    public String getFirstNumber() {
        return FirstNumber;
    }

    public String getSecondNumber() {
        return SecondNumber;
    }

    public String getOperation() {
        return Operation;
    }

    public int getID() {
        return ID;
    }

    public void setFirstBase(String firstBase) {
        FirstBase = firstBase;
    }

    public void setSecondBase(String secondBase) {
        SecondBase = secondBase;
    }

    public void setFirstNumber(String firstNumber) {
        FirstNumber = firstNumber;
    }

    public void setSecondNumber(String secondNumber) {
        SecondNumber = secondNumber;
    }

    public void setOperation(String operation) {
        Operation = operation;
    }

    /**
     * this.ID is required because the parameter shadows the field.
     */
    public void setID(int ID) {
        this.ID = ID;
    }
}

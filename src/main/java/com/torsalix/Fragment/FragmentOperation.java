/*
 * Lets the user enter two numbers, each in binary, decimal, octal or hexadecimal, on an in-app
 * KeyboardView instead of the system keyboard, and applies +, -, * or / to them. Each base spinner
 * chooses the hint, length limit and keyboard layout for its entry field, and each key of the
 * custom keyboard is sent as a key event to the focused field. An operation button first clears
 * the four result fields, then convertValues turns both entries into double operands according to
 * their bases. The result then fills the binary, octal, decimal and hexadecimal fields, and insert
 * saves the inputs, bases and operator through DB_BaseOperation. When the hosting activity's
 * intent carries a record id, logDataFillUp restores a saved calculation and replays it by
 * clicking the matching button, so it must run after every listener is installed.
 */
package com.torsalix.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torsalix.R;
import com.torsalix.dbhelper.DB_BaseOperation;
import com.torsalix.design.HelperFunction;
import com.torsalix.design.HistoryActivity;
import com.torsalix.model.ListOpeartionModel;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;

/**
 * All state lives in instance fields that the handlers share. The spinner listeners write the base
 * names, convertValues writes the number strings and operands, and the operation handlers and
 * insert read them, so within one click convertValues must run before anything that reads them.
 */
public class FragmentOperation extends Fragment {

    Typeface iconTypeface;
    /**
     * Set by registerEditText to the field it was last called for; after the two calls in
     * onViewCreated it refers to the second entry field.
     */
    EditText focusedEditText;
    /**
     * The first two are the entry fields; the other four show results and are made non-focusable
     * in initView and non-editable by removing their key listeners.
     */
    EditText firstValueText, secondValueText, binaryValueText, decimalValueText, octalValueText, hexValueText;
    TextInputLayout firstValueLayout, secondValueLayout;
    Spinner firstBaseSpinner, secondBaseSpinner;
    Button plusButton, minusButton, multiplyButton, divideButton, clearButton, historyButton;
    /**
     * Static, so every instance of this fragment shares it and it holds the view found by the most
     * recent initView; showCustomKeyboard and hideCustomKeyboard act on that view.
     */
    public static KeyboardView keyboardView;
    /**
     * Built once in onViewCreated from XML layouts; the spinner listeners and
     * setKeyboardVisibility swap which one keyboardView shows.
     */
    private Keyboard keyboardBin, keyboardDec, keyboardOct, keyboardHex;
    KeyListener savedKeyListener;
    /**
     * Spinner item text, compared case-insensitively with "binary", "decimal", "octal" and
     * "hexadecimal"; insert saves only its first three characters.
     */
    String firstBase, secondBase;
    /**
     * Copies of the spinner text passed to setKeyboardVisibility when an entry field is clicked;
     * they stay null until a spinner listener has fired.
     */
    String firstBaseName, secondBaseName;
    /**
     * Trimmed entry text captured by convertValues or editTextValidation and read by insert, so
     * the record holds what the user typed rather than the converted operands.
     */
    String firstNumber, secondNumber;
    /**
     * Decimal values of the two entries as produced by convertValues; a branch whose parse fails
     * leaves the previous value in place.
     */
    double firstOperand, secondOperand;
    /**
     * Non-null only when the hosting activity was started with a "RecordOpeID" extra; it turns on
     * the restore path and stops the spinner listeners from clearing the entry fields.
     */
    String recordId;
    /**
     * Extras read together with recordId; logDataFillUp maps the base codes to spinner positions
     * and the operation symbol to a button.
     */
    String firstBaseFromLog, firstNumberFromLog, secondBaseFromLog, secondNumberFromLog, operationFromLog;
    DB_BaseOperation dbOperation;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment_operation layout must contain every id looked up in initView, or
        // findViewById returns null and the setup calls after it fail.
        return inflater.inflate(R.layout.fragment_operation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created per view so that insert can save each successful calculation.
        dbOperation = new DB_BaseOperation(getActivity());

        // Loaded from the app assets and applied only to the history button below.
        iconTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fontawesome-webfont.ttf");

        // The extras come from the hosting activity's intent, not from fragment arguments, so
        // every fragment in that activity sees the same record.
        recordId = getActivity().getIntent().getStringExtra("RecordOpeID");

        if (recordId != null) {

            firstBaseFromLog = getActivity().getIntent().getStringExtra("FirstBase");
            firstNumberFromLog = getActivity().getIntent().getStringExtra("FirstNumber");
            secondBaseFromLog = getActivity().getIntent().getStringExtra("SecondBase");
            secondNumberFromLog = getActivity().getIntent().getStringExtra("SecondNumber");
            operationFromLog = getActivity().getIntent().getStringExtra("Operation");

        }
        // Must run before anything below, since every listener and keyboard call uses the views it
        // looks up.
        initView(view);

        historyButton.setTypeface(iconTypeface);

        /*Binary*/
        savedKeyListener = binaryValueText.getKeyListener();
        // With no key listener these result fields cannot be edited by typing; their content is
        // only set from code.
        binaryValueText.setKeyListener(null);
        /*Decimal*/
        savedKeyListener = decimalValueText.getKeyListener();
        decimalValueText.setKeyListener(null);
        /*Octal*/
        savedKeyListener = octalValueText.getKeyListener();
        octalValueText.setKeyListener(null);
        /*Hexa*/
        savedKeyListener = hexValueText.getKeyListener();
        hexValueText.setKeyListener(null);


        // Turns off the popup preview that is otherwise shown above a pressed key.
        keyboardView.setPreviewEnabled(false);

        // Each layout is parsed once here; switching bases later only passes one of these
        // instances to setKeyboard.
        keyboardBin = new Keyboard(getContext(), R.xml.binarykeyboard);
        keyboardDec = new Keyboard(getContext(), R.xml.decimalkeyboard);
        keyboardOct = new Keyboard(getContext(), R.xml.octalkeyboard);
        keyboardHex = new Keyboard(getContext(), R.xml.hexakeyboard);


        // Routes each key of the custom keyboard to the entry field that has focus; only onKey
        // does any work, and the other callbacks are left empty.
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onPress(int primaryCode) {

            }

            @Override
            public void onRelease(int primaryCode) {

            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {

                // The key code from the keyboard XML is used directly as an Android key code in a
                // synthetic down event, which is why it is compared with KeyEvent constants below.
                long eventTime = System.currentTimeMillis();
                KeyEvent event = new KeyEvent(eventTime, eventTime,
                        KeyEvent.ACTION_DOWN, primaryCode, 0, 0,
                        0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);

                // Every key code but the dot is sent through the activity as an ACTION_DOWN event,
                // so the focused EditText inserts the character as if it were typed on a hardware
                // keyboard. The dot and capitalisation handling below runs after that insertion.
                if (primaryCode != KeyEvent.KEYCODE_NUMPAD_DOT) getActivity().dispatchKeyEvent(event);

                // Decimal point key
                if (primaryCode == KeyEvent.KEYCODE_NUMPAD_DOT) {
                    // The dot goes to the first field when that field has focus and to the second
                    // field otherwise, and only when the field has no dot yet, so pressing it
                    // again on "1.5" changes nothing.
                    if (firstValueText.hasFocus()) {
                        if (!firstValueText.getText().toString().contains(".")) {
                            containsDot(firstValueText);
                        }
                    } else {
                        if (!secondValueText.getText().toString().contains(".")) {
                            containsDot(secondValueText);
                        }
                    }
                }
                // Both checks run after the key event, so a lower-case hexadecimal letter is
                // already in the field when it is converted.
                if (firstValueText.hasFocus()) {
                    convertIntoCapital(firstValueText, primaryCode);
                }
                if (secondValueText.hasFocus()) {
                    convertIntoCapital(secondValueText, primaryCode);
                }
            }

            @Override
            public void onText(CharSequence text) {

            }

            @Override
            public void swipeLeft() {

            }

            @Override
            public void swipeRight() {

            }

            @Override
            public void swipeDown() {

            }

            @Override
            public void swipeUp() {

            }
        });


        // Installs the text, focus, click and touch listeners on both entry fields and the touch
        // listeners on the four result fields; the click listeners set there are replaced and the
        // second field's focus listener is wrapped just below.
        registerEditText(R.id.base_operation_ed_firstvalue, view);
        registerEditText(R.id.base_operation_ed_secondvalue, view);


        // A view keeps only one click listener, so this replaces the one from registerEditText; a
        // click now reapplies the hint, length limit and keyboard for the chosen base before it
        // shows the keyboard.
        firstValueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setKeyboardVisibility(v, firstBaseName, firstValueText, firstValueLayout, "First");
            }
        });

        // Same as for the first field, but with the second base and layout.
        secondValueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setKeyboardVisibility(v, secondBaseName, secondValueText, secondValueLayout, "Second");

                // Debug log of the keyboard's visibility and of whether each entry field can take
                // focus.
                Log.d("TAG_DATA", keyboardView.getVisibility() + " : " + firstValueText.hasFocusable() + " : " + secondValueText.hasFocusable());
            }
        });

        // Keeps the show/hide listener that registerEditText set on this field.
        final View.OnFocusChangeListener showOrHideKeyboard = secondValueText.getOnFocusChangeListener();
        // Calls the saved listener first so the keyboard still shows and hides with focus, then
        // logs the new focus state.
        secondValueText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                showOrHideKeyboard.onFocusChange(v, hasFocus);
                Log.d("MY_DATA", String.valueOf(hasFocus));
            }
        });

        // Choosing a first base shows and focuses the first field, then sets its hint, input
        // length and keyboard: 12 characters for binary, 9 for decimal and octal, 7 for
        // hexadecimal.
        firstBaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The branch below is chosen from the item text, not the position, so it works as
                // long as the text matches a base name in any letter case.
                firstBase = firstBaseSpinner.getSelectedItem().toString();
                firstBaseName = firstBase;
                firstValueText.setVisibility(View.VISIBLE);
                firstValueText.requestFocus();


                if (firstBase.equalsIgnoreCase("binary")) {

                    // The "First" tag only changes the hint text here, because focus was already
                    // requested above.
                    editTextKeyBord(firstValueLayout, firstValueText, keyboardBin, 12, "Binary", "First");

                } else if (firstBase.equalsIgnoreCase("decimal")) {

                    editTextKeyBord(firstValueLayout, firstValueText, keyboardDec, 9, "Decimal", "First");

                } else if (firstBase.equalsIgnoreCase("octal")) {

                    editTextKeyBord(firstValueLayout, firstValueText, keyboardOct, 9, "Octal", "First");

                } else if (firstBase.equalsIgnoreCase("hexadecimal")) {

                    editTextKeyBord(firstValueLayout, firstValueText, keyboardHex, 7, "Hexadecimal", "First");

                } else {

                    // Any other item gets a zero-length filter, so nothing can be typed until a
                    // base is chosen, and the keyboard is hidden.
                    firstValueLayout.setHint("Enter First Value");
                    firstValueText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0)});
                    hideCustomKeyboard();
                }

                // The spinner listener can fire after logDataFillUp has restored a history record.
                // The field is cleared only when no record was passed, so the restored value
                // survives.
                if (recordId == null) {
                    firstValueText.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Mirrors the first spinner, except that editTextKeyBord itself shows and focuses the
        // second field because the tag is "Second".
        secondBaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                secondBase = secondBaseSpinner.getSelectedItem().toString();
                secondBaseName = secondBase;

                if (secondBase.equalsIgnoreCase("binary")) {

                    editTextKeyBord(secondValueLayout, secondValueText, keyboardBin, 12, "Binary", "Second");

                } else if (secondBase.equalsIgnoreCase("decimal")) {

                    editTextKeyBord(secondValueLayout, secondValueText, keyboardDec, 9, "Decimal", "Second");

                } else if (secondBase.equalsIgnoreCase("octal")) {

                    editTextKeyBord(secondValueLayout, secondValueText, keyboardOct, 9, "Octal", "Second");

                } else if (secondBase.equalsIgnoreCase("hexadecimal")) {

                    editTextKeyBord(secondValueLayout, secondValueText, keyboardHex, 7, "Hexadecimal", "Second");

                } else {

                    secondValueLayout.setHint("Enter Second Value");
                    secondValueText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0)});
                    hideCustomKeyboard();
                }

                // Same guard as for the first field, so values restored from history are kept.
                if (recordId == null) {
                    secondValueText.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Opens the history screen with an "_Operation" extra and finishes the hosting activity.
        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent startHistoryPage = new Intent(getContext(), HistoryActivity.class);
                startHistoryPage.putExtra("_Operation", "Operation");
                startActivity(startHistoryPage);
                getActivity().finish();
            }
        });

        // Each operation handler follows the same order: clear the old results, hide the keyboard,
        // require both entries, convert them to operands, compute, fill the result fields, then
        // save the record.
        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing first means that a rejected or failed calculation leaves the result
                // fields empty instead of showing the previous answer.
                clear();
                hideCustomKeyboard();

                if (!firstValueText.getText().toString().isEmpty() && !secondValueText.getText().toString().isEmpty()) {

                    // Sets firstNumber, secondNumber and both operands from the entries and the
                    // selected bases; insert below reads firstNumber and secondNumber.
                    convertValues();

                    double sum = firstOperand + secondOperand;

                    // The binary and octal results are produced by HelperFunction from the double
                    // sum and the matching result field.
                    HelperFunction.decimaltobinary(sum, binaryValueText);
                    HelperFunction.decimaltooctal(sum, octalValueText);

                    DecimalFormat d = new DecimalFormat("#0.00");
                    // A whole result drops its ".0": 5.0 gives "5.0", arr[1] is "0", and "5" is
                    // shown, while 2.5 gives arr[1] "5" and is shown through the pattern as
                    // "2.50".
                    String str = sum + "";
                    if (str.contains(".")) {
                        String[] arr = str.split("\\.");
                        if (arr[1].equalsIgnoreCase("0")) {
                            decimalValueText.setText(arr[0]);
                        } else decimalValueText.setText(d.format(sum));
                    }

                    // The hexadecimal string is split at its dot; when the part after the dot is
                    // exactly "00000" only the integer part is shown, otherwise the whole string
                    // is shown.
                    String h = HelperFunction.decimal2hex(sum);
                    String sn[] = h.split("\\.");
                    if (sn[1].equalsIgnoreCase("00000")) {
                        hexValueText.setText(sn[0]);
                    } else hexValueText.setText(h);

                    // Saved only after the results are shown, and only on this path where both
                    // entries were non-empty.
                    insert("+");

                } else {
                    // Reached when an entry is empty; it shows a message that names the first
                    // empty field.
                    editTextValidation(firstValueText, secondValueText);
                }

                // Same debug log as in the second field's click handler.
                Log.d("TAG_DATA", keyboardView.getVisibility() + " : " + firstValueText.hasFocusable() + " : " + secondValueText.hasFocusable());


            }
        });

        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clear();
                hideCustomKeyboard();

                if (!firstValueText.getText().toString().isEmpty() && !secondValueText.getText().toString().isEmpty()) {

                    convertValues();
                    double difference = firstOperand - secondOperand;
                    // A negative difference is shown only in decimal; binary, octal and
                    // hexadecimal show the str_nan_value text and no record is saved. For 3 minus
                    // 5 the difference is -2.0, so the decimal field shows "-2".
                    if (difference >= 0.0) {

                        HelperFunction.decimaltobinary(difference, binaryValueText);
                        HelperFunction.decimaltooctal(difference, octalValueText);

                        DecimalFormat d = new DecimalFormat("#0.00");
                        String str = difference + "";
                        if (str.contains(".")) {
                            String[] arr = str.split("\\.");
                            if (arr[1].equalsIgnoreCase("0")) {
                                decimalValueText.setText(arr[0]);
                            } else decimalValueText.setText(d.format(difference));
                        }

                        // Any exception from the hexadecimal step is printed and skipped, which
                        // leaves the hex field empty from clear(), and the record is still saved
                        // below.
                        try {
                            String h = HelperFunction.decimal2hex(difference);
                            String sn[] = h.split("\\.");
                            if (sn[1].equalsIgnoreCase("00000")) {
                                hexValueText.setText(sn[0]);
                            } else hexValueText.setText(h);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        insert("-");

                    } else {

                        DecimalFormat d = new DecimalFormat("#0.00");
                        String str = difference + "";
                        if (str.contains(".")) {
                            String[] arr = str.split("\\.");
                            if (arr[1].equalsIgnoreCase("0")) {
                                decimalValueText.setText(arr[0]);
                            } else decimalValueText.setText(d.format(difference));
                        }

                        binaryValueText.setText(R.string.str_nan_value);
                        octalValueText.setText(R.string.str_nan_value);
                        hexValueText.setText(R.string.str_nan_value);
                    }
                } else {
                    editTextValidation(firstValueText, secondValueText);
                }
            }
        });

        multiplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clear();
                hideCustomKeyboard();

                if (!firstValueText.getText().toString().isEmpty() && !secondValueText.getText().toString().isEmpty()) {

                    convertValues();
                    double mult = 0.0;
                    // When either operand is zero or negative the product is set to 0.0 instead of
                    // being multiplied, so -2 times 3 gives 0.
                    if (firstOperand <= 0.0 || secondOperand <= 0.0) {
                        mult = 0.0;
                    } else {
                        mult = firstOperand * secondOperand;
                    }

                    DecimalFormat d = new DecimalFormat("#0.00");
                    // The product is rejected when its two-decimal form has 14 or more characters,
                    // that is 11 or more integer digits: 123456789 times 1000 formats as
                    // "123456789000.00", which is 15 characters, so only the message is shown and
                    // nothing is saved.
                    String formattedProduct = d.format(mult);
                    if (formattedProduct.length() >= 14) {

                        HelperFunction.message(getActivity(), "Base Operation", "Please Enter Small Value");

                    } else {

                        HelperFunction.decimaltobinary(mult, binaryValueText);
                        HelperFunction.decimaltooctal(mult, octalValueText);

                        // Same two-decimal pattern as the size check above.
                        d = new DecimalFormat("#0.00");
                        String doubleMult = mult + "";
                        if (doubleMult.contains(".")) {
                            String[] arr = doubleMult.split("\\.");
                            if (arr[1].equalsIgnoreCase("0")) {
                                decimalValueText.setText(arr[0]);
                            } else decimalValueText.setText(d.format(mult));
                        }

                        // As in subtraction, a failure in the hexadecimal step only leaves that
                        // field empty.
                        try {
                            String h = HelperFunction.decimal2hex(mult);
                            String sh[] = h.split("\\.");
                            if (sh[1].equalsIgnoreCase("00000")) {
                                hexValueText.setText(sh[0]);
                            } else hexValueText.setText(h);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        insert("*");
                    }
                } else {
                    editTextValidation(firstValueText, secondValueText);
                }
            }
        });

        divideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clear();
                hideCustomKeyboard();

                if (!firstValueText.getText().toString().isEmpty() && !secondValueText.getText().toString().isEmpty()) {

                    convertValues();

                    // Both operands must be greater than zero, so the quotient never divides by
                    // zero; otherwise only a message is shown.
                    if (firstOperand <= 0.0 || secondOperand <= 0.0) {
                        HelperFunction.message(getActivity(), "Base Operation", "Please Enter Greater Then Zero");
                    } else {

                        // For example, 7 divided by 2 gives 3.5, which the decimal field shows as
                        // "3.50".
                        double value = firstOperand / secondOperand;

                        HelperFunction.decimaltobinary(value, binaryValueText);
                        HelperFunction.decimaltooctal(value, octalValueText);

                        DecimalFormat d = new DecimalFormat("#0.00");
                        String str = value + "";
                        if (str.contains(".")) {
                            String[] arr = str.split("\\.");
                            if (arr[1].equalsIgnoreCase("0")) {
                                decimalValueText.setText(arr[0]);
                            } else decimalValueText.setText(d.format(value));
                        }

                        String h = HelperFunction.decimal2hex(value);
                        String sh[] = h.split("\\.");
                        if (sh[1].equalsIgnoreCase("00000")) {
                            hexValueText.setText(sh[0]);
                        } else hexValueText.setText(h);

                        // Saved with "/" so that logDataFillUp can replay it through the divide
                        // button.
                        insert("/");
                    }
                } else {
                    editTextValidation(firstValueText, secondValueText);
                }
            }
        });

        // Resets both spinners to their first item, empties all six fields and moves focus to the
        // first entry field.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                firstBaseSpinner.setSelection(0);
                firstValueText.hasFocus();
                firstValueText.requestFocus();
                firstValueText.setText("");
                secondValueText.setText("");
                secondValueText.clearFocus();
                binaryValueText.setText("");
                decimalValueText.setText("");
                secondBaseSpinner.setSelection(0);
                octalValueText.setText("");
                hexValueText.setText("");

                // Runs last because requesting focus on the first field fires its focus listener,
                // which shows the keyboard.
                hideCustomKeyboard();

            }
        });
        // Runs after every listener above is installed, because replaying a saved record calls
        // performClick on an operation button.
        logDataFillUp();
    }

    /**
     * Looks up all views from the inflated layout; the four result fields are made non-focusable
     * so they cannot take focus from the entry fields.
     */
    private void initView(View view) {
        firstValueText = view.findViewById(R.id.base_operation_ed_firstvalue);
        secondValueText = view.findViewById(R.id.base_operation_ed_secondvalue);

        binaryValueText = view.findViewById(R.id.base_operation_ed_binaryvalue); //Disable
        binaryValueText.setFocusable(false);

        decimalValueText = view.findViewById(R.id.base_operation_ed_decimalvalue); //Disable
        decimalValueText.setFocusable(false);

        octalValueText = view.findViewById(R.id.base_operation_ed_octalvalue); //Disable
        octalValueText.setFocusable(false);

        hexValueText = view.findViewById(R.id.base_operation_ed_hexavalue); //Disable
        hexValueText.setFocusable(false);

        firstValueLayout = view.findViewById(R.id.fNameLayout);
        secondValueLayout = view.findViewById(R.id.secondNameLayout);

        firstBaseSpinner = view.findViewById(R.id.base_operation_sp_basefirst);
        secondBaseSpinner = view.findViewById(R.id.base_operation_sp_basesecond);

        plusButton = view.findViewById(R.id.base_operation_btn_plus);
        minusButton = view.findViewById(R.id.base_operation_btn_minus);
        multiplyButton = view.findViewById(R.id.base_operation_btn_multipication);
        divideButton = view.findViewById(R.id.base_operation_btn_divide);
        clearButton = view.findViewById(R.id.base_operation_btn_clr);
        historyButton = view.findViewById(R.id.base_operation_btn_history);

        // Assigns the static keyboardView, so from now on it refers to this fragment's view.
        keyboardView = view.findViewById(R.id.base_operation_keyboard_view);
    }

    /*TextChange Listener*/
    public void registerEditText(int resid, View view) {
        // Get reference to the EditText
        focusedEditText = view.findViewById(resid);

        // Looks up the entry field by id and stores it in focusedEditText. It then adds a focus
        // listener that shows or hides the custom keyboard, a click listener that shows it and a
        // touch listener that keeps the system keyboard away. Each call also reinstalls the touch
        // listeners on the four result fields.
        focusedEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                s.subSequence(0, s.length());
            }
        });
        // Add a focus listener, to show or hide the keyboard
        focusedEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the custom keyboard and hides the system one, and losing
                // focus hides the custom keyboard, so moving between the entry fields hides it and
                // shows it again.
                if (hasFocus) {
                    showCustomKeyboard(view);

                } else {
                    hideCustomKeyboard();
                }
            }
        });
        // onViewCreated replaces this click listener on both entry fields right after the two
        // calls.
        focusedEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomKeyboard(view);
            }
        });

        // Disables the soft keyboard
        focusedEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the input type is TYPE_NULL the field handles the touch, such as cursor
                // placement and focus, without calling up the system keyboard; the original type
                // is then restored so the field keeps its configured type.
                EditText edittext = (EditText) v;
                int inType = edittext.getInputType();       // Backup the input type
                edittext.setInputType(InputType.TYPE_NULL); // Disable standard keyboard
                edittext.onTouchEvent(event);               // Let the EditText handle the touch
                edittext.setInputType(inType);              // Restore input type
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // and its click listener still run.
                return false;
            }
        });

        /*Binary*/
        binaryValueText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching a result field hides the custom keyboard and again makes the field
                // non-focusable with no cursor, so it cannot become an input target.
                hideCustomKeyboard();
                binaryValueText.setFocusable(false);
                binaryValueText.setCursorVisible(false);

                EditText edittext = (EditText) view;
                int inType = edittext.getInputType();       // Backup the input type
                edittext.setInputType(InputType.TYPE_NULL); // Disable standard keyboard
                edittext.onTouchEvent(motionEvent);               // Let the EditText handle the touch
                edittext.setInputType(inType);              // Restore input type
                // Returning true consumes the event, so no further touch or click handling runs
                // for this field.
                return true;
            }
        });

        /*Decimal*/
        decimalValueText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same handling as for the binary result field.
                hideCustomKeyboard();
                decimalValueText.setFocusable(false);
                decimalValueText.setCursorVisible(false);

                EditText edittext = (EditText) view;
                int inType = edittext.getInputType();       // Backup the input type
                edittext.setInputType(InputType.TYPE_NULL); // Disable standard keyboard
                edittext.onTouchEvent(motionEvent);               // Let the EditText handle the touch
                edittext.setInputType(inType);              // Restore input type
                return true;
            }
        });

        /*Octal*/
        octalValueText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same handling as for the binary result field.
                hideCustomKeyboard();
                octalValueText.setFocusable(false);
                octalValueText.setCursorVisible(false);

                EditText edittext = (EditText) view;
                int inType = edittext.getInputType();       // Backup the input type
                edittext.setInputType(InputType.TYPE_NULL); // Disable standard keyboard
                edittext.onTouchEvent(motionEvent);               // Let the EditText handle the touch
                edittext.setInputType(inType);              // Restore input type
                return true;
            }
        });

        /*Hex*/
        hexValueText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same handling as for the binary result field.
                hideCustomKeyboard();
                hexValueText.setFocusable(false);
                hexValueText.setCursorVisible(false);

                EditText edittext = (EditText) view;
                int inType = edittext.getInputType();       // Backup the input type
                edittext.setInputType(InputType.TYPE_NULL); // Disable standard keyboard
                edittext.onTouchEvent(motionEvent);               // Let the EditText handle the touch
                edittext.setInputType(inType);              // Restore input type
                return true;
            }
        });
    }

    /*Show Custom KeyBoard*/
    public void showCustomKeyboard(View view) {
        // Makes the keyboard visible and enabled; when a view is given, its window token is used
        // to close the system soft keyboard, and a null view skips that step.
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);
        if (view != null) ((InputMethodManager) getActivity()
                .getSystemService(Activity.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /*Hide Custom KeyBoard*/
    public void hideCustomKeyboard() {
        // GONE removes the keyboard from the layout, so it takes no space, and it is also
        // disabled.
        keyboardView.setVisibility(View.GONE);
        keyboardView.setEnabled(false);
    }

    /*Operation EditText*/
    private void editTextKeyBord(TextInputLayout inputLayout, EditText editText, Keyboard keyboard, int legth, String strTag, String tag) {

        // Builds hints such as "Enter Binary Value(First)"; setFilters replaces the field's filter
        // array, so switching bases also replaces the old length limit.
        inputLayout.setHint("Enter " + strTag + " Value(" + tag + ")");
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(legth)});
        keyboardView.setKeyboard(keyboard);

        // Only the second field is shown and focused here, since the first spinner's listener does
        // that itself before the call.
        if (tag.equals("Second")) {
            editText.setVisibility(View.VISIBLE);
            editText.requestFocus();

        }

    }

    /*Convert Inputs Into Decimal Operands*/
    public void convertValues() {

        //BIN IN BIN
        if ((firstBase.equalsIgnoreCase("binary")) && (secondBase.equalsIgnoreCase("binary"))) {

            // Sixteen independent blocks each handle one pair of bases, and at most one matches.
            // Binary goes through binaryToDecimal, decimal through parseDouble, octal through
            // OctalToDecimal and hexadecimal through hexaToDecimal with rounding to two decimals.
            // If a base matches no block, both operands keep their earlier values.
            firstNumber = firstValueText.getText().toString().trim();
            firstOperand = HelperFunction.binaryToDecimal(firstNumber);

            secondNumber = secondValueText.getText().toString().trim();
            secondOperand = HelperFunction.binaryToDecimal(secondNumber);
        }
        //BIN IN DEC
        if ((firstBase.equalsIgnoreCase("binary")) && (secondBase.equalsIgnoreCase("decimal"))) {

            firstNumber = firstValueText.getText().toString().trim();
            firstOperand = HelperFunction.binaryToDecimal(firstNumber);

            secondNumber = secondValueText.getText().toString().trim();
            try {
                // A value that parseDouble rejects only marks the field with "Invalid value";
                // secondOperand keeps its earlier value and the calculation goes on with it.
                secondOperand = Double.parseDouble(secondValueText.getText().toString().trim());


            } catch (NumberFormatException e) {
                secondValueText.setError("Invalid value");
            }

        }
        //BIN IN OCT
        if ((firstBase.equalsIgnoreCase("binary")) && (secondBase.equalsIgnoreCase("octal"))) {

            firstNumber = firstValueText.getText().toString().trim();
            firstOperand = HelperFunction.binaryToDecimal(firstNumber);

            secondNumber = secondValueText.getText().toString().trim();
            // The octal conversion also receives the decimal result field as an argument.
            secondOperand = HelperFunction.OctalToDecimal(secondNumber, decimalValueText);


        }
        //BIN IN HEX
        if ((firstBase.equalsIgnoreCase("binary")) && (secondBase.equalsIgnoreCase("hexadecimal"))) {

            firstNumber = firstValueText.getText().toString().trim();
            firstOperand = HelperFunction.binaryToDecimal(firstNumber);

            secondNumber = secondValueText.getText().toString().trim();
            double x = HelperFunction.hexaToDecimal(secondNumber);
            DecimalFormat df = new DecimalFormat("#0.00");

            // The hexadecimal value is rounded by formatting with "#0.00" and parsing back, so a
            // value of 0.1171875 becomes "0.12" and then 0.12.
            secondOperand = Double.parseDouble(df.format(x));
        }
        //DEC IN BIN
        if ((firstBase.equalsIgnoreCase("decimal")) && (secondBase.equalsIgnoreCase("binary"))) {

            firstNumber = firstValueText.getText().toString().trim();
            try {
                // As for the decimal second operand, a parse failure marks the first field with
                // "Invalid value" and leaves firstOperand unchanged.
                firstOperand = Double.parseDouble(firstValueText.getText().toString().trim());

            } catch (NumberFormatException e) {
                firstValueText.setError("Invalid value");
            }
            secondNumber = secondValueText.getText().toString().trim();
            secondOperand = HelperFunction.binaryToDecimal(secondNumber);
        }
        //DEC IN DEC
        if ((firstBase.equalsIgnoreCase("decimal")) && (secondBase.equalsIgnoreCase("decimal"))) {

            firstNumber = firstValueText.getText().toString().trim();
            try {
                firstOperand = Double.parseDouble(firstValueText.getText().toString().trim());

            } catch (NumberFormatException e) {
                firstValueText.setError("Invalid value");
            }

            secondNumber = secondValueText.getText().toString().trim();
            try {

                secondOperand = Double.parseDouble(secondValueText.getText().toString().trim());


            } catch (NumberFormatException e) {
                secondValueText.setError("Invalid value");
            }

        }

        //DEC IN OCT
        if ((firstBase.equalsIgnoreCase("decimal")) && (secondBase.equalsIgnoreCase("octal"))) {

            firstNumber = firstValueText.getText().toString().trim();
            try {
                firstOperand = Double.parseDouble(firstValueText.getText().toString().trim());

            } catch (NumberFormatException e) {
                firstValueText.setError("Invalid value");
            }

            secondNumber = secondValueText.getText().toString().trim();
            secondOperand = HelperFunction.OctalToDecimal(secondNumber, decimalValueText);
        }
        //DEC IN HEX
        if ((firstBase.equalsIgnoreCase("decimal")) && (secondBase.equalsIgnoreCase("hexadecimal"))) {

            firstNumber = firstValueText.getText().toString().trim();
            try {
                firstOperand = Double.parseDouble(firstValueText.getText().toString().trim());

            } catch (NumberFormatException e) {
                firstValueText.setError("Invalid value");
            }

            secondNumber = secondValueText.getText().toString().trim();
            double x = HelperFunction.hexaToDecimal(secondNumber);
            DecimalFormat df = new DecimalFormat("#0.00");

            secondOperand = Double.parseDouble(df.format(x));

        }

        //OCT IN BIN
        if ((firstBase.equalsIgnoreCase("octal")) && (secondBase.equalsIgnoreCase("binary"))) {
            firstNumber = firstValueText.getText().toString().trim();
            // Octal and binary entries are converted by HelperFunction with no error handling in
            // this method.
            firstOperand = HelperFunction.OctalToDecimal(firstNumber, decimalValueText);


            secondNumber = secondValueText.getText().toString().trim();
            secondOperand = HelperFunction.binaryToDecimal(secondNumber);
        }
        //OCT IN DEC
        if ((firstBase.equalsIgnoreCase("octal")) && (secondBase.equalsIgnoreCase("decimal"))) {

            firstNumber = firstValueText.getText().toString().trim();
            firstOperand = HelperFunction.OctalToDecimal(firstNumber, decimalValueText);

            secondNumber = secondValueText.getText().toString().trim();
            try {
                secondOperand = Double.parseDouble(secondValueText.getText().toString().trim());

            } catch (NumberFormatException e) {
                secondValueText.setError("Invalid value");
            }
        }
        //OCT IN OCT
        if ((firstBase.equalsIgnoreCase("octal")) && (secondBase.equalsIgnoreCase("octal"))) {

            firstNumber = firstValueText.getText().toString().trim();
            // Both octal operands pass the same decimal result field to OctalToDecimal.
            firstOperand = HelperFunction.OctalToDecimal(firstNumber, decimalValueText);

            secondNumber = secondValueText.getText().toString().trim();
            secondOperand = HelperFunction.OctalToDecimal(secondNumber, decimalValueText);

        }
        //OCT IN HEX
        if ((firstBase.equalsIgnoreCase("octal")) && (secondBase.equalsIgnoreCase("hexadecimal"))) {

            firstNumber = firstValueText.getText().toString().trim();
            firstOperand = HelperFunction.OctalToDecimal(firstNumber, decimalValueText);

            secondNumber = secondValueText.getText().toString().trim();
            double x = HelperFunction.hexaToDecimal(secondNumber);
            DecimalFormat df = new DecimalFormat("#0.00");

            secondOperand = Double.parseDouble(df.format(x));
        }

        //HEX IN BIN
        if ((firstBase.equalsIgnoreCase("hexadecimal")) && (secondBase.equalsIgnoreCase("binary"))) {

            firstNumber = firstValueText.getText().toString().trim();
            double x = HelperFunction.hexaToDecimal(firstNumber);
            DecimalFormat df = new DecimalFormat("#0.00");

            // A hexadecimal first operand gets the same two-decimal rounding as a hexadecimal
            // second one.
            firstOperand = Double.parseDouble(df.format(x));

            secondNumber = secondValueText.getText().toString().trim();
            secondOperand = HelperFunction.binaryToDecimal(secondNumber);
        }
        //HEX IN DEC
        if ((firstBase.equalsIgnoreCase("hexadecimal")) && (secondBase.equalsIgnoreCase("decimal"))) {

            firstNumber = firstValueText.getText().toString().trim();
            double x = HelperFunction.hexaToDecimal(firstNumber);
            DecimalFormat df = new DecimalFormat("#0.00");

            firstOperand = Double.parseDouble(df.format(x));

            secondNumber = secondValueText.getText().toString().trim();
            try {
                secondOperand = Double.parseDouble(secondValueText.getText().toString().trim());

            } catch (NumberFormatException e) {
                secondValueText.setError("Invalid value");
            }
        }
        //HEX IN OCT
        if ((firstBase.equalsIgnoreCase("hexadecimal")) && (secondBase.equalsIgnoreCase("octal"))) {

            firstNumber = firstValueText.getText().toString().trim();
            double x = HelperFunction.hexaToDecimal(firstNumber);
            DecimalFormat df = new DecimalFormat("#0.00");

            firstOperand = Double.parseDouble(df.format(x));

            secondNumber = secondValueText.getText().toString().trim();
            secondOperand = HelperFunction.OctalToDecimal(secondNumber, decimalValueText);
        }
        //HEX IN Hex
        if ((firstBase.equalsIgnoreCase("hexadecimal")) && (secondBase.equalsIgnoreCase("hexadecimal"))) {

            firstNumber = firstValueText.getText().toString().trim();

            double x = HelperFunction.hexaToDecimal(firstNumber);
            DecimalFormat df = new DecimalFormat("#0.00");
            // Each hexadecimal operand is rounded separately, with its own formatter.
            firstOperand = Double.parseDouble(df.format(x));

            secondNumber = secondValueText.getText().toString().trim();
            double x2 = HelperFunction.hexaToDecimal(secondNumber);
            DecimalFormat df2 = new DecimalFormat("#0.00");
            secondOperand = Double.parseDouble(df2.format(x2));

        }
    }

    /*Convert Into the Capitel*/
    public void convertIntoCapital(EditText et, int number) {

        // The key codes of A to F are paired here with the letters a to f. Every occurrence of that
        // letter in the field is replaced, not just the last one typed. The cursor is then moved
        // to the end, because setText resets it. Any other code leaves the text untouched.
        if (number == KeyEvent.KEYCODE_A) {

            // For example, "1a2" in the field with key A pressed becomes "1A2" with the cursor
            // after the "2".
            et.setText(et.getText().toString().replaceAll("a", "A"));
            et.setSelection(et.getText().toString().length());
        }
        if (number == KeyEvent.KEYCODE_B) {

            et.setText(et.getText().toString().replaceAll("b", "B"));
            et.setSelection(et.getText().toString().length());
        }
        if (number == KeyEvent.KEYCODE_C) {

            et.setText(et.getText().toString().replaceAll("c", "C"));
            et.setSelection(et.getText().toString().length());
        }
        if (number == KeyEvent.KEYCODE_D) {

            et.setText(et.getText().toString().replaceAll("d", "D"));
            et.setSelection(et.getText().toString().length());

        }
        if (number == KeyEvent.KEYCODE_E) {

            et.setText(et.getText().toString().replaceAll("e", "E"));
            et.setSelection(et.getText().toString().length());

        }
        if (number == KeyEvent.KEYCODE_F) {

            et.setText(et.getText().toString().replaceAll("f", "F"));
            et.setSelection(et.getText().toString().length());
        }
    }

    /*Spinner Set the Select Value*/
    public void selectBaseFromLog(String value, Spinner spinner) {

        // Maps the three-letter codes that insert saves to spinner positions, so "Hexadecimal"
        // saved as "Hex" selects position 3. An unknown code leaves the selection as it is, and a
        // null value throws NullPointerException.
        if (value.equalsIgnoreCase("Dec")) {
            spinner.setSelection(0);

        }
        if (value.equalsIgnoreCase("Bin")) {
            spinner.setSelection(1);
        }
        if (value.equalsIgnoreCase("Oct")) {
            spinner.setSelection(2);
        }
        if (value.equalsIgnoreCase("Hex")) {
            spinner.setSelection(3);
        }
    }

    /*point*/
    public void containsDot(EditText editText) {

        //Update ET
        if (editText.getText().toString().length() <= 0) {
            // An empty field becomes "0." so that a value never starts with a bare dot, while "12"
            // becomes "12."; the caller has already checked that there is no dot in the field.
            editText.setText(editText.getText() + "0.");
        } else {
            editText.setText(editText.getText() + ".");
        }

        // As in convertIntoCapital, the cursor is moved to the end after setText so the next key
        // appends.
        editText.setSelection(editText.getText().toString().length());
    }

    /*Filed Clear*/
    public void clear() {
        // Empties only the four result fields; the entries and the spinners are left as they are.
        binaryValueText.setText("");
        octalValueText.setText("");
        decimalValueText.setText("");
        hexValueText.setText("");
    }

    /*DB Insert Data*/
    public void insert(String operation) {

        // Checks the entries' current text, while firstNumber and secondNumber come from the
        // convertValues call made earlier in the same click.
        if (firstValueText.getText().length() > 0 && secondValueText.getText().length() > 0) {

            ListOpeartionModel operationModel = new ListOpeartionModel();

            String first = "";
            String firstValue = firstNumber;
            //First
            if (firstNumber.contains(".")) {
                // A trailing dot is stripped before saving. "12." splits into just ["12"], so
                // arr[1] throws, first stays empty, and "12" is stored. "12.5" is stored
                // unchanged.
                String[] arr = firstNumber.split("\\.");
                try {
                    first = arr[1];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (first.isEmpty()) {
                    firstValue = arr[0];
                }
            }
            operationModel.setFirstNumber(firstValue);


            String second = "";
            String secondValue = secondNumber;
            //Second
            if (secondNumber.contains(".")) {
                // Same trailing-dot handling as for the first number.
                String[] arrs = secondNumber.split("\\.");
                try {
                    second = arrs[1];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (second.isEmpty()) {
                    secondValue = arrs[0];
                }
            }
            operationModel.setSecondNumber(secondValue);

            // Only the first three characters of each base name are stored, so "Binary" becomes
            // "Bin", which selectBaseFromLog maps back to a spinner position.
            operationModel.setFirstBase(firstBase.substring(0, 3));
            operationModel.setSecondBase(secondBase.substring(0, 3));
            operationModel.setOperation(operation);

            // The record is saved with the value returned by getMaxId and the filled model.
            dbOperation.insertRecord(dbOperation.getMaxId(), operationModel);

        }
    }

    private void logDataFillUp() {

        if (recordId != null) {


            // Each spinner is set and its text copied into firstBase or secondBase at once,
            // because its selection listener may not have run when performClick below calls
            // convertValues.
            selectBaseFromLog(firstBaseFromLog, firstBaseSpinner);
            firstBase = firstBaseSpinner.getSelectedItem().toString();

            // The saved strings are restored as they were typed, with the cursor at the end; the
            // recordId check in the spinner listeners keeps them from being cleared.
            firstValueText.setText(firstNumberFromLog);
            firstValueText.setSelection(firstValueText.getText().toString().length());

            selectBaseFromLog(secondBaseFromLog, secondBaseSpinner);
            secondBase = secondBaseSpinner.getSelectedItem().toString();

            secondValueText.setText(secondNumberFromLog);
            secondValueText.setSelection(secondValueText.getText().toString().length());

            // Replays the saved operator by clicking the matching button, which recomputes the
            // results and, like any successful click, saves a new record.
            if (operationFromLog.equalsIgnoreCase("+")) {
                plusButton.performClick();
            }
            if (operationFromLog.equalsIgnoreCase("-")) {
                minusButton.performClick();
            }
            if (operationFromLog.equalsIgnoreCase("*")) {
                multiplyButton.performClick();
            }
            if (operationFromLog.equalsIgnoreCase("/")) {
                divideButton.performClick();
            }
        }
    }

    /**
     * The parameters hide the fields of the same name, but both call sites pass those same views.
     * One message is shown for the first empty entry, checking the first field first. A non-empty
     * entry's trimmed text is still copied into firstNumber or secondNumber.
     */
    private void editTextValidation(EditText firstValueText, EditText secondValueText) {
        if (!firstValueText.getText().toString().isEmpty()) {
            firstNumber = firstValueText.getText().toString().trim();
            if (!secondValueText.getText().toString().isEmpty()) {
                secondNumber = secondValueText.getText().toString().trim();
            } else
                HelperFunction.message(getActivity(), "Base Operation", "Enter Second Value");

        } else
            HelperFunction.message(getActivity(), "Base Operation", "Enter First Value");
    }

    /**
     * Runs on a click of an entry field and reapplies the hint, length limit and keyboard for its
     * base before showing the keyboard. Binary gets 15 characters here but 12 from the spinner
     * listener, so that limit depends on which ran last; the other lengths match.
     */
    private void setKeyboardVisibility(View v, String base, EditText editText, TextInputLayout textInputLayout, String tag) {

        if (base.equalsIgnoreCase("binary")) {
            textInputLayout.setHint("Enter Binary Value(" + tag + ")");
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            keyboardView.setKeyboard(keyboardBin);
            showCustomKeyboard(v);

        } else if (base.equalsIgnoreCase("decimal")) {
            textInputLayout.setHint("Enter Decimal Value(" + tag + ")");
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
            keyboardView.setKeyboard(keyboardDec);
            showCustomKeyboard(v);

        } else if (base.equalsIgnoreCase("octal")) {
            textInputLayout.setHint("Enter Octal Value(" + tag + ")");
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
            keyboardView.setKeyboard(keyboardOct);
            showCustomKeyboard(v);

        } else if (base.equalsIgnoreCase("hexadecimal")) {
            textInputLayout.setHint("Enter Hexadecimal Value(" + tag + ")");
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
            keyboardView.setKeyboard(keyboardHex);
            showCustomKeyboard(v);

        } else {
            // With no known base a message asks for one, a zero-length filter blocks input and the
            // keyboard is hidden.
            HelperFunction.message(getActivity(), "Base Operation", "Please Select " + tag + " Base");
            textInputLayout.setHint("Enter " + tag + " Value");
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0)});
            hideCustomKeyboard();
        }

        // In every branch the cursor goes to the end and the field requests focus, which fires its
        // focus listener if the field did not already have focus.
        editText.setSelection(editText.getText().toString().length());
        editText.requestFocus();
    }
}

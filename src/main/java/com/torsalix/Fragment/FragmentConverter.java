/*
 * Converts a number typed in binary, decimal, octal or hexadecimal into the other three bases and
 * shows each result in its own read-only field. A spinner picks the input base, which resets the
 * input's length limit, hint and the key layout of a custom KeyboardView that stands in for the
 * system keyboard; most key presses are sent back through the activity to reach the input field.
 * The answer button runs calculate, which branches on the shared selectedBase field set by the
 * spinner listener, and then writes a history record through DB_BaseConvert. When the launching
 * intent carries a RecordID, logDataFillUp replays a saved base and number by selecting the
 * spinner entry, filling the input and clicking the answer button.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torsalix.R;
import com.torsalix.dbhelper.DB_BaseConvert;
import com.torsalix.design.HelperFunction;
import com.torsalix.design.HistoryActivity;
import com.torsalix.model.ListHistoryModel;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class FragmentConverter extends Fragment {
    /**
     * Static, so every instance shares these references and each new view replaces the previous
     * ones; onViewCreated makes the four result fields non-focusable and strips their key
     * listeners so they only display results.
     */
    public static  EditText edbinaryans,eddecimalans,edoctalans,edhexaans;
    TextInputLayout inputLayout;
    Button clearButton,saveButton,answerButton;
    Typeface fontTypeface;
    /**
     * recordId is non-null only when the launching intent carried a RecordID, and only then are
     * numberExtra and baseExtra read; baseExtra holds a three-letter code such as Bin, the same
     * form the answer button stores.
     */
    String initialValue="", recordId ="",numberExtra="", baseExtra ="";
    Spinner baseSpinner;
    EditText inputValue;
    public static KeyboardView keyboardView;
    private Keyboard keyboardBin,keyboardDec,keyboardOct,keyboardHex;

    //History Table
    String selectedBase,baseName,inputNumber;
    /**
     * Created once per view in onViewCreated; the answer button writes at most one record per
     * click through it.
     */
    DB_BaseConvert baseConvertDb;
    float numericValue;
    String trimmedValue;
    KeyListener savedKeyListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_converter, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getStringExtra returns null when the extra is absent, which keeps the screen in plain
        // entry mode and makes logDataFillUp skip the replay.
        recordId = getActivity().getIntent().getStringExtra("RecordID");
        if (recordId !=null){
            baseExtra = getActivity().getIntent().getStringExtra("Base");
            numberExtra = getActivity().getIntent().getStringExtra("Number");
        }

        baseConvertDb=new DB_BaseConvert(getActivity());


        baseSpinner=view.findViewById(R.id.base_converter_sp_base);
        inputValue=view.findViewById(R.id.base_converter_ed_value);
        answerButton=view.findViewById(R.id.base_converter_btn_ans);
        saveButton=view.findViewById(R.id.base_converter_btn_save);
        fontTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fontawesome-webfont.ttf");
        saveButton.setTypeface(fontTypeface);


        //For Only Reading
        edbinaryans=view.findViewById(R.id.base_converter_ed_binaryvalue);
        // Result fields are not focusable, and their key listeners are removed below, so neither
        // taps nor key events can edit them.
        edbinaryans.setFocusable(false);
        eddecimalans=view.findViewById(R.id.base_converter_ed_decimalvalue);
        eddecimalans.setFocusable(false);
        edoctalans=view.findViewById(R.id.base_converter_ed_octalvalue);
        edoctalans.setFocusable(false);
        edhexaans=view.findViewById(R.id.base_converter_ed_hexavalue);
        edhexaans.setFocusable(false);


        inputLayout  = view.findViewById(R.id.fNameLayout);


        clearButton=view.findViewById(R.id.base_converter_btn_clr);

        inputValue.setFocusable(true);
        inputValue.setText(initialValue);

        // savedKeyListener is overwritten at each step, so after these four lines it holds only
        // the hexadecimal field's original listener.
        savedKeyListener = edbinaryans.getKeyListener();
        edbinaryans.setKeyListener(null);
        savedKeyListener = eddecimalans.getKeyListener();
        eddecimalans.setKeyListener(null);
        savedKeyListener = edoctalans.getKeyListener();
        edoctalans.setKeyListener(null);
        savedKeyListener = edhexaans.getKeyListener();
        edhexaans.setKeyListener(null);


        keyboardView = view.findViewById(R.id.base_converter_keyboard_view);
        // Key previews are off; the four layouts are built once here and swapped in by binary,
        // decimal, octal and hex when the spinner selection changes.
        keyboardView.setPreviewEnabled(false);
        keyboardBin = new Keyboard(getContext(), R.xml.binarykeyboard);
        keyboardDec = new Keyboard(getContext(), R.xml.decimalkeyboard);
        keyboardHex = new Keyboard(getContext(), R.xml.hexakeyboard);
        keyboardOct = new Keyboard(getContext(), R.xml.octalkeyboard);




        //Forward custom keyboard presses to the activity and fix up the input text
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int i, int[] ints){
                // The key's code is used directly as a KeyEvent keycode, so each key in the XML
                // layouts must carry an Android keycode for dispatchKeyEvent to insert the
                // intended character.
                long eventTime = System.currentTimeMillis();
                // Every key but the point is dispatched to the activity first, so it has already
                // reached the focused input before the fix-ups below run on the resulting text.
                KeyEvent event = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, i, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                if (i != KeyEvent.KEYCODE_NUMPAD_DOT) getActivity().dispatchKeyEvent(event);
                // The point key appends a decimal point only if the text has none yet. Empty text
                // becomes "0." so the value never starts with a bare point. The caret is then
                // moved to the end, because setText resets it.
                if(i==KeyEvent.KEYCODE_NUMPAD_DOT) {

                    if (!inputValue.getText().toString().contains(".")) {
                        if(inputValue.getText().toString().length()>0){
                            // Example: "12" becomes "12." and "1.5" is left unchanged, since the
                            // check above finds its point.
                            inputValue.setText(inputValue.getText()+".");
                        }else {
                            inputValue.setText(inputValue.getText() + "0.");
                        }
                        inputValue.setSelection(inputValue.getText().toString().length());
                    }
                }
                // Keys A to F each upper-case one letter after it has been inserted, so "1a"
                // becomes "1A". Every occurrence is replaced, not just the new one.
                if(i==KeyEvent.KEYCODE_A){
                    inputValue.setText(inputValue.getText().toString().replaceAll("a","A"));
                    // setText resets the caret, so it is put back at the end after each
                    // replacement, as the point key does.
                    inputValue.setSelection(inputValue.getText().toString().length());
                }
                if(i==KeyEvent.KEYCODE_B){
                    inputValue.setText(inputValue.getText().toString().replaceAll("b","B"));
                    inputValue.setSelection(inputValue.getText().toString().length());
                }
                if(i==KeyEvent.KEYCODE_C){
                    inputValue.setText(inputValue.getText().toString().replaceAll("c","C"));
                    inputValue.setSelection(inputValue.getText().toString().length());
                }
                if(i==KeyEvent.KEYCODE_D){
                    inputValue.setText(inputValue.getText().toString().replaceAll("d","D"));
                    inputValue.setSelection(inputValue.getText().toString().length());
                }
                if(i==KeyEvent.KEYCODE_E){
                    inputValue.setText(inputValue.getText().toString().replaceAll("e","E"));
                    inputValue.setSelection(inputValue.getText().toString().length());
                }
                if(i==KeyEvent.KEYCODE_F){
                    inputValue.setText(inputValue.getText().toString().replaceAll("f","F"));
                    inputValue.setSelection(inputValue.getText().toString().length());
                }


            }
            // Only onKey does anything; press, release, text and swipe callbacks are left empty.
            @Override
            public void onPress(int i) {
            }
            @Override
            public void onRelease(int i) {
            }
            @Override
            public void onText(CharSequence charSequence) {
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

        // Must run before the focus, click and touch listeners below, because it reassigns
        // inputValue and those listeners attach to the view it returns.
        registerEditText(R.id.base_converter_ed_value);

        inputValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The choice depends only on showKeyboardOnFocus, not on hasFocus; since
                // logDataFillUp clears the flag at setup, focus changes before the first tap keep
                // the custom keyboard hidden.
                if (showKeyboardOnFocus){
                    showCustomKeyboard(v);
                }else{
                    hideCustomKeyboard();
                }


            }
        });

        inputValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Arms the flag so later focus changes also show the custom keyboard, then puts
                // the caret at the end so new digits are appended.
                showKeyboardOnFocus=true;

                inputValue.setSelection(inputValue.getText().toString().length());
                showCustomKeyboard(view);
            }
        });


        inputValue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // TYPE_NULL is held only while the native handler processes the tap, so the caret
                // and focus still move but the system keyboard is not opened; the saved type is
                // then restored.
                EditText edittext = (EditText) v;
                int inType = edittext.getInputType();       // Backup the input type
                edittext.setInputType(InputType.TYPE_NULL); // Disable standard keyboard
                edittext.onTouchEvent(event);               // Call native handler
                edittext.setInputType(inType);              // Restore input type
                return true; // Consume touch event
            }
        });

        baseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Runs whenever the selection changes, including the programmatic setSelection
                // calls in logDataFillUp and in the clear button.
                selectedBase=baseSpinner.getSelectedItem().toString();
                // The first selection after a record is opened resets the limit, hint and keys
                // without calling clear, so the result fields keep their values; nulling recordId
                // sends every later selection through the clearing branch below.
                if (recordId!=null){
                    recordId=null;
                    if (selectedBase.equalsIgnoreCase("Binary")){
                        binary();
                        return;
                    }
                    else if (selectedBase.equalsIgnoreCase("Decimal")){
                        decimal();
                        return;
                    }
                    else if (selectedBase.equalsIgnoreCase("Octal")){
                        octal();
                        return;
                    }
                    else if (selectedBase.equalsIgnoreCase("Hexadecimal")){
                        hex();
                        return;
                    }
                    else{
                        // An unrecognised entry gets a zero-length filter, which rejects every
                        // typed character; only this fall-through reaches the keyboard hide at the
                        // end, since every known base returns first.
                        inputValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0)});
                    }

                }else{
                // Example: choosing Octal empties the input and all four results, limits input to
                // 9 characters and shows the octal keys.
                if (selectedBase.equalsIgnoreCase("Decimal")){
                    clear();
                    decimal();
                    return;
                }else {
                    if (selectedBase.equalsIgnoreCase("Binary")) {
                        clear();
                        binary();
                        return;
                    }
                    else {
                        if (selectedBase.equalsIgnoreCase("Octal")) {
                            clear();
                            octal();
                            return;
                        }
                    else {
                            if (selectedBase.equalsIgnoreCase("hexadecimal")) {
                                clear();
                                hex();
                                return;
                            }
                            else{
                                    inputValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0)});
                            }
                        }
                    }
                }
            }
                hideCustomKeyboard();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Base name and raw input are captured before calculate runs; they are used only
                // for the history record, while calculate itself branches on selectedBase.
                baseName = baseSpinner.getSelectedItem().toString();
                inputNumber = inputValue.getText().toString();

                calculate();

                // A record is written only for non-empty input that calculate did not mark
                // invalid, and this check is made after calculate has already shown its "Please
                // Enter Value" message.
                if (inputValue.getText().length()>0 && inputValue.getError()==null) {
                    // Insert Data Into The Database
                    ListHistoryModel historyModel = new ListHistoryModel();
                    String number = "" ;
                    // Java's split drops trailing empty strings, so "12." yields only ["12"];
                    // reading nos[1] then throws, dot stays empty and the record stores "12". For
                    // "12.5" dot is "5" and the full input is kept.
                    if (inputNumber.contains(".")){
                        String [] nos = inputNumber.split("\\.");
                        String dot = "";
                        try {
                            dot = nos[1];
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        if (dot.isEmpty()){
                            number = nos[0];
                        }else {
                            number = inputNumber;
                        }
                    }else {
                        number = inputNumber;
                    }
                    historyModel.setNumber(number);
                    // The first three letters give the code that logDataFillUp maps back to a
                    // spinner position: Binary to Bin, Decimal to Dec, Octal to Oct, Hexadecimal
                    // to Hex.
                    historyModel.setBaseName(baseName.substring(0, 3));
                    baseConvertDb.insertRecord(baseConvertDb.getMaxId(), historyModel);
                }

            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the history list and finishes this activity, so pressing back from the
                // list does not return to this screen.
                Intent intent=new Intent(getContext(), HistoryActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Resets the whole screen; setSelection(0) puts the spinner back on its first
                // entry, which logDataFillUp treats as Decimal, and fires the spinner listener
                // only if the selection actually changes.
                hideCustomKeyboard();
                inputValue.setHint("");
                inputValue.setText("");
                baseSpinner.setSelection(0);
                edbinaryans.setText("");
                edoctalans.setText("");
                eddecimalans.setText("");
                edhexaans.setText("");
                inputValue.requestFocus();
            }
        });

        // Runs last so that every listener, including the answer button's, is wired before a saved
        // record is replayed.
        logDataFillUp();

    }
    /**
     * Clears showKeyboardOnFocus even without a record, then, for a replay, maps the stored code
     * to spinner position 0 Dec, 1 Bin, 2 Oct or 3 Hex, fills the input and clicks the answer
     * button, which recalculates and also writes a record through the answer path. A code matching
     * none of the four leaves the spinner where it was.
     */
    private void logDataFillUp() {
        showKeyboardOnFocus = false;
        if (recordId !=null){
            if (baseExtra.equalsIgnoreCase("Dec")){
                baseSpinner.setSelection(0);
            }
            if (baseExtra.equalsIgnoreCase("Bin")){
                baseSpinner.setSelection(1);
            }
            if (baseExtra.equalsIgnoreCase("Oct")){
                baseSpinner.setSelection(2);
            }
            if (baseExtra.equalsIgnoreCase("Hex")){
                baseSpinner.setSelection(3);
            }
            // Set directly because calculate reads selectedBase inside performClick below, without
            // waiting for the spinner listener to run.
            selectedBase = baseSpinner.getSelectedItem().toString();
            // setText passes through whatever input filter is in place at this point, so the
            // stored number is subject to that length limit.
            inputValue.setText(numberExtra);
            inputValue.setSelection(inputValue.getText().toString().length());
            answerButton.performClick();
        }
    }

    /**
     * Empties the input and all four results but leaves the filter, hint and key layout as they
     * are.
     */
    public void clear(){
        inputValue.setText("");
        edbinaryans.setText("");
        eddecimalans.setText("");
        edoctalans.setText("");
        edhexaans.setText("");

    }

    /**
     * Each base method replaces the whole filter array with one length limit, empties the input,
     * sets the hint and swaps the key layout. Limits are 15 for binary, 9 for decimal and octal, 7
     * for hexadecimal; a 15-digit binary integer is at most 32767 and a 7-digit hex integer at
     * most 268435455.
     */
    public void binary() {
        inputValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        inputValue.setText("");
        inputLayout.setHint("Enter Binary Value");
        keyboardView.setKeyboard(keyboardBin);
    }


    public void decimal(){
        inputValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        inputValue.setText("");
        inputLayout.setHint("Enter Decimal Value");
        keyboardView.setKeyboard(keyboardDec);
    }

    public void octal(){
        inputValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        inputValue.setText("");
        inputLayout.setHint("Enter Octal Value");
        keyboardView.setKeyboard(keyboardOct);
    }

    /**
     * Sets the hint before emptying the text, unlike the other three methods; the end state is the
     * same.
     */
    public void hex(){
        inputValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        inputLayout.setHint("Enter Hexadecimal Value");
        inputValue.setText("");
        keyboardView.setKeyboard(keyboardHex);
    }


    /**
     * Clears all four results and hides the keyboard, then branches on selectedBase, which must
     * already be set by the spinner listener or logDataFillUp. Blank input shows a "Please Enter
     * Value" dialog instead of results, and the input is echoed into its own base's result field
     * with a trailing point removed.
     */
    public void calculate(){
        edbinaryans.setText("");
        eddecimalans.setText("");
        edoctalans.setText("");
        edhexaans.setText("");
        hideCustomKeyboard();
        if (selectedBase.equalsIgnoreCase("Decimal")) {
            if (inputValue.getText().toString().trim().length() > 0) {
                // The point key turns an empty field into "0.", so that exact text short-circuits
                // to zero in every result field.
                if(inputValue.getText().toString().equalsIgnoreCase("0.")){
                    eddecimalans.setText("0");
                    edbinaryans.setText("0");
                    edoctalans.setText("0");
                    edhexaans.setText("0");
                    numericValue=Float.parseFloat("0");
                }else{
                    double number = 0;

                    try {
                        number = Double.parseDouble(inputValue.getText().toString().trim());
                    } catch (NumberFormatException nf) {
                        // Nothing is shown, and the answer button saves nothing while the error
                        // stands.
                        inputValue.setError("Invalid value");
                        return;
                    }
                    String inputDecimal=inputValue.getText().toString().trim();
                    HelperFunction.decimaltobinary(number);
                    HelperFunction.decimaltooctal(number);
                    String h=HelperFunction.decimal2hex(number);
                    // A fraction of exactly "00000" is dropped: a result like "FF.00000" shows as
                    // "FF", while "A.80000" is shown in full.
                    if(h.contains(".")){
                        String[] nos=h.split("\\.");
                        if(nos[1].equalsIgnoreCase("00000")){
                            edhexaans.setText(nos[0]);
                        }
                        else{
                            edhexaans.setText(h);
                        }
                    }else{
                        edhexaans.setText(h);
                    }
                    // Only a trailing "." or ".0" is stripped: "12." and "12.0" show "12", while
                    // "12.50" is shown unchanged.
                    if(inputDecimal.endsWith(".") || inputDecimal.endsWith(".0")){
                        String[] splitDecValue=inputDecimal.split("\\.");
                        inputDecimal=splitDecValue[0];
                        eddecimalans.setText(inputDecimal);
                    }else{
                        eddecimalans.setText(inputValue.getText().toString().trim());
                    }
                }

            }else{
                HelperFunction.message(getActivity(),"Base Converter","Please Enter Value");
            }

        }
        else {
            if (selectedBase.equalsIgnoreCase("Binary")) {
                if (inputValue.getText().toString().trim().length() > 0) {
                    // numericValue holds the binary text read as a decimal float, so "101" gives
                    // 101.0, not 5; the converted value is d below.
                    numericValue = Float.parseFloat(inputValue.getText().toString().trim());
                    String inputBinary=inputValue.getText().toString().trim();
                    trimmedValue = inputValue.getText().toString().trim();
                    double d = HelperFunction.binaryToDecimal(trimmedValue);
                    // Double's string form always contains a point for a finite value, so deci[1]
                    // exists: 5.0 shows as "5" and 2.5 as "2.5".
                    String dec=d+"";
                    String[]deci=dec.split("\\.");
                    if(deci[1].equalsIgnoreCase("0")){
                        eddecimalans.setText(deci[0]);
                    }else {
                        eddecimalans.setText(String.valueOf(d));
                    }
                    if(inputBinary.endsWith(".") || inputBinary.endsWith(".0")){
                        String[] splitBinValue=inputBinary.split("\\.");
                        inputBinary=splitBinValue[0];
                        edbinaryans.setText(inputBinary);
                    }else{
                        edbinaryans.setText(inputValue.getText().toString().trim());
                    }
                    HelperFunction.decimaltooctal(d);
                    String h=HelperFunction.decimal2hex(d);
                    // Requires decimal2hex to return a string containing a point, since hex[1] is
                    // read without a check, unlike the decimal branch.
                    String[]hex=h.split("\\.");
                    if(hex[1].equalsIgnoreCase("00000")) {
                        edhexaans.setText(hex[0]);
                    }else{
                        edhexaans.setText(h);
                    }
                }else{
                    HelperFunction.message(getActivity(),"Base Converter","Please Enter Value");
                }
            }
            else {
                if (selectedBase.equalsIgnoreCase("Octal")) {
                    if (inputValue.getText().toString().trim().length() > 0) {
                        numericValue = Float.parseFloat(inputValue.getText().toString().trim());
                        trimmedValue = inputValue.getText().toString().trim();
                        double d = HelperFunction.OctalToDecimal(trimmedValue);
                        // Only a bare trailing point is stripped here, so "17." shows "17" while
                        // "17.0" stays "17.0".
                        if(trimmedValue.endsWith(".")){
                            String[] od=trimmedValue.split("\\.");
                            edoctalans.setText(od[0]);
                        }else {
                            edoctalans.setText(inputValue.getText().toString().trim());
                        }
                        HelperFunction.decimaltobinary(d);
                        String h=HelperFunction.decimal2hex(d);
                        Log.d("TAG", ""+h);
                        String[]hex=h.split("\\.");
                        // Same precondition as the binary branch: the hex string must contain a
                        // point for hex[1] to exist.
                        if(hex[1].equalsIgnoreCase("00000")) {
                            edhexaans.setText(hex[0]);
                        }else{
                            edhexaans.setText(h);
                        }
                    }else{
                        HelperFunction.message(getActivity(),"Base Converter","Please Enter Value");
                    }
                }
                else {
                    if (selectedBase.equalsIgnoreCase("HEXADECIMAL")) {
                        if (inputValue.getText().toString().trim().length() > 0) {
                            trimmedValue = inputValue.getText().toString().trim();
                            double hexa = HelperFunction.hexaToDecimal(trimmedValue);
                            // A non-integral decimal result is shown with exactly three places:
                            // 10.5 shows as "10.500". An integral one such as 10.0 shows as "10".
                            // The point is always ".", so the text parses in any locale.
                            NumberFormat dm =new DecimalFormat("#0.000", DecimalFormatSymbols.getInstance(Locale.US));
                            // Whole values get ".0", as Double's exponent form such as 1.6777215E7
                            // has no "0" fraction.
                            String h=hexa % 1 == 0 ? (long) hexa + ".0" : hexa+"";
                            // For an integral value h always ends in ".0", so the split leaves "0"
                            // and the decimal field shows the whole number, e.g. 255.0 shows
                            // "255"; any other value goes through dm, e.g. 2.75 shows "2.750".
                            if(h.contains("."))
                            {
                                String[] hexval=h.split("\\.");

                    if(hexval[1].equalsIgnoreCase("0"))
                    {
                        eddecimalans.setText(hexval[0]);
                    }
                    else{
                        eddecimalans.setText(dm.format(hexa));
                    }
}
                            Float.parseFloat(dm.format(hexa));
                            HelperFunction.decimaltobinary(hexa);
                            HelperFunction.decimaltooctal(hexa);
                            // A trailing "." or ".0" is stripped before echoing, so "FF." and
                            // "FF.0" both show "FF".
                            if(trimmedValue.endsWith(".") || trimmedValue.endsWith(".0")){
                                String[] lastDigit=trimmedValue.split("\\.");
                                edhexaans.setText(lastDigit[0]);
                            }else {
                                edhexaans.setText(inputValue.getText().toString().trim());
                            }

                        }else{
                            HelperFunction.message(getActivity(),"Base Converter","Please Enter Value");
                        }
                    }else{
                        // A selectedBase matching none of the four names also lands here and gets
                        // the same empty-input message.
                        HelperFunction.message(getActivity(),"Base Converter","Please Enter Value");
                    }
                }
            }
        }
    }

    //KeyBoard Show On EditText
    public void showCustomKeyboard(View v) {
        // Shows and enables the custom keys, then hides the system soft keyboard for v's window; a
        // null v skips only that last step.
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);
        if (v != null) ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    //KeyBoard Hide On EditText
    public void hideCustomKeyboard() {
        // GONE rather than INVISIBLE, so the keyboard gives up its layout space while hidden.
        keyboardView.setVisibility(View.GONE);
        keyboardView.setEnabled(false);
    }


    /**
     * Looks the field up through the activity rather than the fragment's view and stores it in
     * inputValue, so the view must already be in the activity's hierarchy; the rest wires the text
     * filter and the read-only fields' touch handling.
     */
    public void registerEditText(int resid) {
        // Find the EditText 'resid'
        inputValue = getActivity().findViewById(resid);

        inputValue.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Drop the last character while the text contains '='
                CharSequence charSequence=editable.subSequence(0,editable.length());
                // Editing the Editable inside afterTextChanged fires the watcher again, so the
                // trim repeats until no '=' is left: "1=2" becomes "1=" and then "1". The length
                // check keeps replace from running on empty text.
                if((!charSequence.toString().equals("") || charSequence.toString()!= null) && editable.length()>0 ){
                    if(charSequence.toString().contains("=")){
                       editable.replace(editable.length()-1,editable.length(),"");
                    }
                }

            }
        });


        // All four result fields share this handler: a tap hides the custom keyboard, switches
        // focusability and cursor off again, and uses the same TYPE_NULL swap so the tap is
        // handled without opening the system keyboard.
        edbinaryans.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideCustomKeyboard();
                edbinaryans.setFocusable(false);
                edbinaryans.setCursorVisible(false);
                EditText edittext = (EditText) v;
                int inType = edittext.getInputType();       // Backup the input type
                edittext.setInputType(InputType.TYPE_NULL); // Disable standard keyboard
                edittext.onTouchEvent(event);               // Call native handler
                edittext.setInputType(inType);              // Restore input type
                return true; // Consume touch event
            }
        });

        eddecimalans.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideCustomKeyboard();
                eddecimalans.setFocusable(false);
                eddecimalans.setCursorVisible(false);
                EditText edittext = (EditText) v;
                int inType = edittext.getInputType();       // Backup the input type
                edittext.setInputType(InputType.TYPE_NULL); // Disable standard keyboard
                edittext.onTouchEvent(event);               // Call native handler
                edittext.setInputType(inType);              // Restore input type
                return true; // Consume touch event
            }
        });

        edoctalans.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideCustomKeyboard();
                edoctalans.setFocusable(false);
                edoctalans.setCursorVisible(false);
                EditText edittext = (EditText) v;
                int inType = edittext.getInputType();       // Backup the input type
                edittext.setInputType(InputType.TYPE_NULL); // Disable standard keyboard
                edittext.onTouchEvent(event);               // Call native handler
                edittext.setInputType(inType);              // Restore input type
                return true; // Consume touch event
            }
        });

         edhexaans.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideCustomKeyboard();
                edhexaans.setFocusable(false);
                edhexaans.setCursorVisible(false);
                EditText edittext = (EditText) v;
                int inType = edittext.getInputType();       // Backup the input type
                edittext.setInputType(InputType.TYPE_NULL); // Disable standard keyboard
                edittext.onTouchEvent(event);               // Call native handler
                edittext.setInputType(inType);              // Restore input type
                return true; // Consume touch event
            }
        });
    }

    /**
     * Read by the focus listener; it starts true, is cleared by logDataFillUp at the end of
     * onViewCreated and set again by each tap on the input field.
     */
    boolean showKeyboardOnFocus = true;


}

/*
 * Converts numbers among binary, octal, decimal and hexadecimal. Input with a "." is split into an
 * integer part, parsed with the radix overloads of Integer/Long.parseLong or by digit arithmetic,
 * and a fractional part, summed as digit times base to negative powers. The octal-to-decimal and
 * decimal-to-binary/octal methods write straight into text fields, either static fields of
 * FragmentConverter or an EditText passed in; each EditText overload mirrors a static-field
 * version. The decimal-to-base methods append to the field's current text, so whatever is already
 * there stays in front of the result. A separate helper shows a two-button dialog.
 */
package com.torsalix.design;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.torsalix.Fragment.FragmentConverter;

import java.math.BigDecimal;

public class HelperFunction {

    // Reads the digits as octal and shows the decimal value in the converter screen
    public static long octalfirstpart(String number) {

        // Long.parseLong reads the digit string as base 10, then the loop peels decimal digits off
        // the right and weights the i-th one by 8^i: "17" gives 7*1 + 1*8 = 15.
        long n = Long.parseLong(number);
        long dec = 0, i = 0;
        while (n != 0) {
            dec += (n % 10) * (long) Math.pow(8, i);
            n /= 10;
            i++;
        }
        // Writes the integer before returning, so when OctalToDecimal has a fraction, its own
        // setText later replaces this text.
        FragmentConverter.eddecimalans.setText(dec + "");
        return dec;
    }

    // Fractional binary digits to decimal
    public static double latterPart(String number) {

        // Digit i (counting from 0 after the point) is weighted 2^-(i+1): "101" gives 0.5 + 0 +
        // 0.125 = 0.625; a non-digit character makes Integer.parseInt throw NumberFormatException,
        // which the callers catch.
        double dec = 0;

        int len = number.length();
        for (int i = 0; i < len; i++) {

            dec = dec + Integer.parseInt(String.valueOf(number.charAt(i))) * Math.pow(2, (-i - 1));

        }
        return dec;
    }

    // Fractional hexadecimal digits to decimal
    public static double hexalatterPart(String number) {


        double dec = 0;

        int len = number.length();
        for (int i = 0; i < len; i++) {
            // Uppercasing lets lowercase a-f hit the letter branches too.
            char n = Character.toUpperCase(number.charAt(i));

            // Letters are matched as uppercase A-F. Any other character goes to Integer.parseInt,
            // and "A8" gives 10/16 + 8/256 = 0.65625.
            if (n == 'A')
                dec = dec + 10 * Math.pow(16, (-i - 1));

            else if (n == 'B')
                dec = dec + 11 * Math.pow(16, (-i - 1));

            else if (n == 'C')
                dec = dec + 12 * Math.pow(16, (-i - 1));

            else if (n == 'D')
                dec = dec + 13 * Math.pow(16, (-i - 1));

            else if (n == 'E')
                dec = dec + 14 * Math.pow(16, (-i - 1));

            else if (n == 'F')
                dec = dec + 15 * Math.pow(16, (-i - 1));

            else
                dec = dec + Integer.parseInt(String.valueOf(number.charAt(i))) * Math.pow(16, (-i - 1));

        }
        return dec;

    }

    // Fractional octal digits to decimal
    public static double octallatterPart(String number) {

        // Same weighting in base 8: "4" gives 4/8 = 0.5 and "04" gives 4/64 = 0.0625.
        double dec = 0;
        int len = number.length();
        for (int i = 0; i < len; i++) {
            dec = dec + Integer.parseInt(String.valueOf(number.charAt(i))) * Math.pow(8, (-i - 1));
        }
        return dec;
    }

    public static double binaryToDecimal(String number) {

        double r = 0.0;

        if (number.contains(".")) {

            // The dot is escaped because split takes a regex; "101." splits to one element since
            // trailing empty strings are dropped, so val[1] then throws inside the try below.
            String[] val = number.split("\\.");
            // The integer part is not inside the try, so an empty or non-binary part (".1", "2.0")
            // sends NumberFormatException to the caller; int limits it to 31 bits.
            int part1 = Integer.parseInt(val[0], 2);
            double part2 = 0.0;

            // Any failure in the fraction only prints the trace and leaves part2 at 0.0, so "1."
            // returns 1.0.
            try {

                part2 = latterPart(val[1]);

            } catch (Exception e) {
                e.printStackTrace();

            }

            // "10.11" gives 2 + 0.75 = 2.75.
            r = part1 + part2;

        } else {
            r = Integer.parseInt(number, 2);
        }

        return r;
    }

    public static double hexaToDecimal(String number) {

        double r = 0.0;
        if (number.contains(".")) {

            String[] val = number.split("\\.");

            // Parsed as long and widened to double, so integer parts up to 63 bits are accepted
            // here, unlike binaryToDecimal: "1F.8" gives 31 + 0.5 = 31.5.
            double part1 = Long.parseLong(val[0], 16);
            double part2 = 0.0;

            // As in binaryToDecimal, a bad or missing fraction leaves part2 at 0.0 and the integer
            // part is still returned.
            try {
                part2 = hexalatterPart(val[1]);

            } catch (Exception e) {
                e.printStackTrace();

            }

            r = part1 + part2;
        } else {
            r = Long.parseLong(number, 16);
        }


        return r;
    }

    /**
     * Both buttons close the dialog, because AlertDialog dismisses on a button click; Cancel also
     * cancels it, while the Ok listener does nothing more. c must be an Activity to host the
     * dialog.
     */
    public static void message(final Activity c, String title, String message) {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(c);
        alertbox.setTitle(title);
        alertbox.setMessage(message);

        alertbox.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });


        alertbox.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface arg0, int arg1) {
            }
        });


        alertbox.show();
    }

    public static String decimal2hex(double d) {
        String digits = "0123456789ABCDEF";
        long n = (long) d;
        // Negative input returns "0" with no fractional part.
        if (n < 0) return "0";
        String hex = "";
        // Repeated division by 16 prepends each remainder's digit: 255 gives "F" then "FF".
        while (n > 0) {
            int digit = (int) (n % 16);
            hex = digits.charAt(digit) + hex;
            n = n / 16;
        }
        // n is 0 once the loop ends, so decimalPart holds all of d; the per - (long) per step
        // below strips the whole part on every pass.
        double decimalPart = d - n;
        String decimalPartString = "";

        double per = decimalPart;
        int d1 = 0;
        // Each pass prepends the previous digit d1 before computing the next, so the string ends
        // in a placeholder "0" followed, in reverse, by five fraction digits; digits are
        // truncated, not rounded.
        for (int i = 0; i < 6; i++) {
            decimalPartString = digits.charAt(d1) + decimalPartString;
            per = per - (long) per;
            per *= 16;
            d1 = (int) per;
        }

        String s = hex.length() > 0 ? hex : "0";
        // Dropping the last character removes the placeholder and reversing restores digit order:
        // 10.5 ends as "00008", giving "A.80000".
        s = s + "." + reverseIt(decimalPartString.substring(0, decimalPartString.length() - 1));
        return s;
    }
    /**
     * Returns the characters in reverse order; an empty string gives "".
     */
    private static String reverseIt(String source) {
        int i, len = source.length();
        StringBuilder dest = new StringBuilder(len);

        for (i = (len - 1); i >= 0; i--)
            dest.append(source.charAt(i));
        return dest.toString();
    }

    public static double OctalToDecimal(String o) {
        double r = 0.0;

        if (o.contains(".")) {

            String[] val = o.split("\\.");

            // Displays the integer part first; the branch at the end of this block overwrites it.
            long part1 = octalfirstpart(val[0]);
            double part2 = 0.0;

            // "17." has no val[1], so the catch leaves part2 at 0.0, 15.0 is returned and "15" is
            // shown.
            try {

                part2 = octallatterPart(val[1]);

            } catch (Exception e) {
                e.printStackTrace();

            }

            // Uses the fraction's plain text form, so 0.5 from "17.4" becomes "5" and the display
            // shows "15.5". When part2 is 0.0, s[1] is "0" and only the integer is shown.
            String s[] = BigDecimal.valueOf(part2).toPlainString().split("\\.");

            // "17.4" returns 15 + 0.5 = 15.5.
            r = part1 + part2;

            String s1 = String.valueOf(part1) + "." + s[1];

            if (s[1].equalsIgnoreCase("0"))
                FragmentConverter.eddecimalans.setText(part1 + "");
            else
                FragmentConverter.eddecimalans.setText(s1 + "");
        } else
            r = octalfirstpart(o);

        return r;


    }

    public static void decimaltobinary(double dec) {
        int num = (int) dec, d = 0, j = 39;
        double fraction = (dec - num);
        double ans = fraction;
        int arr[] = new int[40];
        int b[] = new int[40];

        // Forty fractional bits come from repeated doubling, each integer part being the next bit,
        // though only the first 7 are shown: 0.625 gives 1, 0, 1, then zeros.
        for (int i = 0; i < 40; i++) {

            ans = ans - (int) ans;
            ans = ans * 2;
            arr[i] = (int) ans;

        }

        // Integer bits fill b from index 39 downward, least significant first, with d counting
        // them, so reading 40-d..39 yields most significant first: 6 fills b[37..39] with 1,1,0
        // for "110".
        while (num > 0) {
            if (num % 2 == 0)
                b[j] = 0;
            else
                b[j] = 1;

            d++;
            num /= 2;
            j--;
        }
        for (int n = (40 - d); n < 40; n++) {
            if (b[n] == 1)
                FragmentConverter.edbinaryans.setText(FragmentConverter.edbinaryans.getText().toString() + "1");
            else
                FragmentConverter.edbinaryans.setText(FragmentConverter.edbinaryans.getText().toString() + "0");
        }
        // A zero integer part writes a single "0", so 0.5 becomes "0.1000000".
        if (d == 0) {
            FragmentConverter.edbinaryans.setText(FragmentConverter.edbinaryans.getText().toString() + "0");
        }
        if (fraction > 0) {

            // Text is trimmed before each append so stray whitespace does not split the number.
            FragmentConverter.edbinaryans.setText(FragmentConverter.edbinaryans.getText().toString().trim() + ".");

            // Exactly 7 fraction digits, trailing zeros kept: 6.625 gives "110.1010000".
            for (int m = 0; m < 7; m++)
            {
                FragmentConverter.edbinaryans.setText(FragmentConverter.edbinaryans.getText().toString().trim() + arr[m]);
            }
        }

    }

    public static void decimaltooctal(double dec) {
        long i = 0, d = 0, j = 49;
        double fraction = (dec - (int) dec);
        double ans = fraction;
        long arr[] = new long[50];
        long b[] = new long[50];
        long num = (int) dec;
        // Forty octal fraction digits by repeated multiplying by 8; 0.5 gives 4 then zeros.
        for (i = 0; i < 50; i++) {

            ans = ans - (int) ans;
            ans = ans * 8;
            arr[(int) i] = (int) ans;

        }
        while (num > 0) {
            // num stays positive, so num % 8 is 0..7 and each branch stores that same digit; 100
            // stores 1,4,4 in b[47..49].
            if (num % 8 == 1)
                b[(int) j] = 1;
            else if (num % 8 == 2)
                b[(int) j] = 2;
            else if (num % 8 == 3)
                b[(int) j] = 3;
            else if (num % 8 == 4)
                b[(int) j] = 4;
            else if (num % 8 == 5)
                b[(int) j] = 5;
            else if (num % 8 == 6)
                b[(int) j] = 6;
            else if (num % 8 == 0)
                b[(int) j] = 0;
            else
                b[(int) j] = 7;

            d++;
            num /= 8;
            j--;
        }
        // Reads the d stored digits most significant first, turning 100 into "144".
        for (long n = (50 - d); n < 50; n++) {
            if (b[(int) n] == 0) {
                FragmentConverter.edoctalans.setText(FragmentConverter.edoctalans.getText().toString() + "0");
            } else if (b[(int) n] == 1) {
                FragmentConverter.edoctalans.setText(FragmentConverter.edoctalans.getText().toString() + "1");
            } else if (b[(int) n] == 2) {
                FragmentConverter.edoctalans.setText(FragmentConverter.edoctalans.getText().toString() + "2");
            } else if (b[(int) n] == 3) {
                FragmentConverter.edoctalans.setText(FragmentConverter.edoctalans.getText().toString() + "3");
            } else if (b[(int) n] == 4) {
                FragmentConverter.edoctalans.setText(FragmentConverter.edoctalans.getText().toString() + "4");
            } else if (b[(int) n] == 5) {
                FragmentConverter.edoctalans.setText(FragmentConverter.edoctalans.getText().toString() + "5");
            } else if (b[(int) n] == 6) {
                FragmentConverter.edoctalans.setText(FragmentConverter.edoctalans.getText().toString() + "6");
            } else {
                FragmentConverter.edoctalans.setText(FragmentConverter.edoctalans.getText().toString() + "7");
            }
        }
        if (d == 0) {
            FragmentConverter.edoctalans.setText(FragmentConverter.edoctalans.getText().toString() + "0");
        }
        // 0.5 ends as "0.4000000": a lone "0" for the integer part, then 7 fraction digits.
        if (fraction > 0) {
            FragmentConverter.edoctalans.setText(FragmentConverter.edoctalans.getText().toString().trim() + ".");
            for (i = 0; i < 7; i++) {
                FragmentConverter.edoctalans.setText(FragmentConverter.edoctalans.getText().toString().trim() + arr[(int) i]);
            }
        }
    }

    /**
     * Same arithmetic as the one-argument version but writes to the given field; setText replaces
     * its text rather than appending.
     */
    public static long octalfirstpart(String number, EditText e) {

        long n = Long.parseLong(number);
        long dec = 0, i = 0;
        while (n != 0) {
            dec += (n % 10) * (long) Math.pow(8, i);
            n /= 10;
            i++;
        }
        e.setText(dec + "");
        return dec;
    }

    /**
     * Mirrors OctalToDecimal(String) with every display going to et instead of the
     * FragmentConverter field.
     */
    public static double OctalToDecimal(String o, EditText et) {
        double r = 0.0;

        if (o.contains(".")) {

            String[] val = o.split("\\.");

            long part1 = octalfirstpart(val[0], et);
            double part2 = 0.0;

            try {

                part2 = octallatterPart(val[1]);

            } catch (Exception e) {
                e.printStackTrace();

            }

            String s[] = BigDecimal.valueOf(part2).toPlainString().split("\\.");

            r = part1 + part2;

            String s1 = String.valueOf(part1) + "." + s[1];

            if (s[1].equalsIgnoreCase("0"))
                et.setText(part1 + "");
            else
                et.setText(s1 + "");
        } else
            r = octalfirstpart(o, et);

        return r;


    }

    public static void decimaltobinary(double dec, EditText et) {
        int i = 0, d = 0, j = 39;
        // num is a long here, so the integer part is not cut to int range; b has 40 slots, so it
        // must stay below 2^40.
        long num = (long) dec;
        double fraction = (dec - num);
        double ans = fraction;

        int arr[] = new int[40];
        int b[] = new int[40];


        // Zero (including -0.0) replaces the text with "0.00" and skips the conversion; any other
        // value appends to what et already holds.
        if (dec == 0) {
            et.setText("0.00");
        } else {
            for (i = 0; i < 40; i++) {

                ans = ans - (int) ans;
                ans = ans * 2;
                arr[i] = (int) ans;

            }

            // Same right-aligned bit filling as decimaltobinary(double).
            while (num > 0) {
                if (num % 2 == 0)
                    b[j] = 0;
                else
                    b[j] = 1;

                d++;
                num /= 2;
                j--;
            }

            for (i = (40 - d); i < 40; i++) {
                if (b[i] == 1)
                    et.setText(et.getText().toString() + "1");
                else
                    et.setText(et.getText().toString() + "0");
            }
            if (d == 0) {
                et.setText(et.getText().toString() + "0");
            }
            // Fractions show exactly 7 bits, so 0.25 appends "0.0100000".
            if (fraction > 0) {

                et.setText(et.getText().toString().trim() + ".");

                for (i = 0; i < 7; i++) {
                    et.setText(et.getText().toString().trim() + arr[i]);
                }
            }
        }
    }

    public static void decimaltooctal(double dec, EditText et) {
        long i = 0, d = 0, j = 49;
        double fraction = (dec - (long) dec);
        double ans = fraction;
        long arr[] = new long[50];
        long b[] = new long[50];
        long num = (long) dec;
        // Zero replaces the text with "0.00", as in decimaltobinary(double, EditText). Every other
        // value appends.
        if (dec == 0) {
            et.setText("0.00");
        } else {
            // A long holds at most 21 octal digits, so the 50 slots in b are always enough.
            for (i = 0; i < 50; i++) {

                ans = ans - (int) ans;
                ans = ans * 8;
                arr[(int) i] = (int) ans;

            }
            while (num > 0) {
                if (num % 8 == 1)
                    b[(int) j] = 1;
                else if (num % 8 == 2)
                    b[(int) j] = 2;
                else if (num % 8 == 3)
                    b[(int) j] = 3;
                else if (num % 8 == 4)
                    b[(int) j] = 4;
                else if (num % 8 == 5)
                    b[(int) j] = 5;
                else if (num % 8 == 6)
                    b[(int) j] = 6;
                else if (num % 8 == 0)
                    b[(int) j] = 0;
                else
                    b[(int) j] = 7;

                d++;
                num /= 8;
                j--;

            }

            // Emits stored digits most significant first, appending each to et.
            for (long n = (50 - d); n < 50; n++) {
                if (b[(int) n] == 0) {
                    et.setText(et.getText().toString() + "0");
                } else if (b[(int) n] == 1) {
                    et.setText(et.getText().toString() + "1");
                } else if (b[(int) n] == 2) {
                    et.setText(et.getText().toString() + "2");
                } else if (b[(int) n] == 3) {
                    et.setText(et.getText().toString() + "3");
                } else if (b[(int) n] == 4) {
                    et.setText(et.getText().toString() + "4");
                } else if (b[(int) n] == 5) {
                    et.setText(et.getText().toString() + "5");
                } else if (b[(int) n] == 6) {
                    et.setText(et.getText().toString() + "6");
                } else {
                    et.setText(et.getText().toString() + "7");
                }
            }

            if (d == 0) {
                et.setText(et.getText().toString() + "0");
            }

            // Seven octal fraction digits follow the point, truncated, not rounded.
            if (fraction > 0) {
                et.setText(et.getText().toString().trim() + ".");
                for (i = 0; i < 7; i++) {
                    et.setText(et.getText().toString().trim() + arr[(int) i]);
                }
            }
        }
    }

}

package com.raltetix.rc.rcvp.core.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Provides helper methods for parsing numeric values from different sources.
 */
public class NumberParser {

    private NumberParser(){}

    /**
     * Returns the first sequence of digits found in the given input.
     *
     * @param input             Input string.
     * @return                  First sequence of numeric characters.
     * @throws NumberFormatException If no digits were found in the input.
     */
    public static String extractDigits(String input) throws NumberFormatException {
        // Only ASCII 0-9 count, and only the first run is kept. "-42" gives "42", and "v1.25"
        // gives "1".
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher matcher = pattern.matcher(input);
        // Null input throws NullPointerException from the matcher.
        if (!matcher.find()) {
            throw new NumberFormatException("Cannot find digit :: " + input);
        }
        return matcher.group();
    }

    /**
     * Extracts digits from the input and parses the result into an integer.
     *
     * @param input             Input string.
     * @return                  Parsed integer.
     * @throws NumberFormatException If no digits were found in the input.
     */
    public static Integer parseInt(String input) throws NumberFormatException {
        // Digits beyond int range, such as "99999999999", throw NumberFormatException.
        return Integer.parseInt(extractDigits(input));
    }

    /**
     * Extracts digits from the input and parses the result into an integer.
     *
     * @param input             Input string.
     * @param defaultValue      Default value.
     * @return                  Parsed integer, or the default value on failure.
     */
    public static Integer parseIntOrDefault(String input, int defaultValue) {
        try{
            return Integer.parseInt(extractDigits(input));
        }catch(Exception e){

        }
        return defaultValue;
    }

    /**
     * Extracts digits from the input and parses the result into a long.
     *
     * @param input             Input string.
     * @param defaultValue      Default value.
     * @return                  Parsed long, or the default value on failure.
     */
    public static long parseLongOrDefault(String input, long defaultValue) {
        try{
            // Overflow past the long range also falls back to the default.
            return Long.parseLong(extractDigits(input));
        }catch(Exception e){

        }
        return defaultValue;
    }

    /**
     * Extracts digits from the input and parses the result into a long.
     *
     * @param input             Input string.
     * @return                  Parsed long.
     * @throws NumberFormatException If no digits were found in the input.
     */
    public static Long parseLong(String input) throws NumberFormatException {
        return Long.parseLong(extractDigits(input));
    }
}

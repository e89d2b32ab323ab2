package com.valtato.materials.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on number strings, for prices, quantities and totals. An empty or null
 * string counts as 0; text that is not a number throws NumberFormatException.
 */
public class BigDecimalUtils {

    /**
     * v1 * v2, rounded half-up to scale decimals, e.g. mul("12.50", "3", 2) gives "37.50".
     */
    public static String mul(String v1, String v2, int scale) {
        // The exact product is rounded only once, e.g. mul("0.125", "1", 2) gives "0.13".
        return toBig(v1).multiply(toBig(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * v1 + v2, rounded half-up to scale decimals, e.g. add("0.00", "37.50", 2) gives "37.50".
     */
    public static String add(String v1, String v2, int scale) {
        return toBig(v1).add(toBig(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * True when v1 is less than or equal to v2 by value ("2.0" and "2" are equal).
     */
    public static boolean BigEtcs(String v1, String v2) {
        return toBig(v1).compareTo(toBig(v2)) <= 0;
    }

    private static BigDecimal toBig(String v) {
        // Blank or null counts as zero, so add("", "5", 2) gives "5.00". Spaces around a number
        // are trimmed before parsing.
        if (v == null || v.trim().length() == 0) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(v.trim());
    }
}

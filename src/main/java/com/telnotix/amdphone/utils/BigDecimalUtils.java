/*
 * Divides and multiplies numeric strings through BigDecimal, so the calculation itself avoids
 * binary floating-point rounding. Inputs are trimmed, and non-numeric text throws
 * NumberFormatException.
 */
package com.telnotix.amdphone.utils;

import java.math.BigDecimal;

/**
 * 精确的十进制运算（金额、提成比例），避免double的舍入误差
 */
public class BigDecimalUtils {

    /**
     * 除法 v1/v2，保留scale位小数，四舍五入
     */
    public static double div(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(v1.trim());
        BigDecimal b2 = new BigDecimal(v2.trim());
        // A zero divisor throws ArithmeticException; div("2", "3", 2) gives 0.67.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 乘法 v1*v2，结果去掉末尾的0（0.105*100 -> 10.5）
     */
    public static String mul(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1.trim());
        BigDecimal b2 = new BigDecimal(v2.trim());
        BigDecimal result = b1.multiply(b2);
        // Zero is returned as the plain string "0" directly, whatever the scales of the inputs.
        if (result.signum() == 0) {
            return "0";
        }
        return result.stripTrailingZeros().toPlainString();
    }
}

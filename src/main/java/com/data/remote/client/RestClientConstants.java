package com.data.remote.client;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The type Rest client constants.
 */
public class RestClientConstants
{

    private static char[] decodeTable = {};

    private static HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.NONE;

    /**
     * The base URL.
     */
    private static String baseUrl = decode(new byte[]{}, new int[]{}).intern();

    private static String fallbackUrl = decode(new byte[]{}, new int[]{}).intern();

    public static String getBaseUrl()
    {
        return baseUrl;
    }

    public static String getFallbackUrl()
    {
        return fallbackUrl;
    }

    /**
     * The lender decision page, a web page beside the next-steps page on the fallback host.
     */
    public static String getLenderDecisionUrl()
    {
        return fallbackUrl + "offers/decision";
    }

    public static HttpLoggingInterceptor.Level getLogLevel()
    {
        return logLevel;
    }

    public static void setBaseUrl( String baseUrl )
    {
        RestClientConstants.baseUrl = baseUrl;
    }

    public static void setFallbackUrl( String fallbackUrl )
    {
        RestClientConstants.fallbackUrl = fallbackUrl;
    }

    public static void setLogLevel( final boolean logEnabled )
    {
        logLevel = logEnabled ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
    }

    // Decodes a string from a slice of the character table: params are offset, length, shift and rotation
    private static String decode(final byte[] flags, final int[] params){
        if (decodeTable.length == 0) return "";
        int offset = params[0];
        int len = params[1];
        int shift = params[2];
        int rol = params[3];
        char[] base = new char[len];
        System.arraycopy(decodeTable, offset, base, 0, len);
        char[] out = new char[len];
        char carry = 0;
        for(int i = 0; i < len; i++) {
            if (flags[i] == 1) {
                out[i] = (char)((base[i] << 1) + 1 - carry);
            } else {
                out[i] = (char)((base[i] << 1) - carry);
            }
            carry = out[i];
        }

        if (rol > 0) {
            char[] buffer = new char[len];
            System.arraycopy(out, 0, buffer, 0, len);
            System.arraycopy(buffer, 0, out, len - rol, rol);
            System.arraycopy(buffer, rol, out, 0, len - rol);
        }

        char[] reversed = new char[len];
        for(int i = 0; i < len; i++){
            reversed[i] = out[len - i - 1];
        }

        if (shift > 0) {
            for(int i = 0; i < len; i++){
                reversed[i] -= shift;
            }
        }
        return new String(reversed);
    }
}

package com.data;

import app.codec.XteaDecipher;
import com.data.remote.client.RestClientConstants;

public class RequestBodyConstants {
    private static char primaryKeyChar = (char) 0x390;
    private static char secondaryKeyChar = 205;
    private static char tertiaryKeyChar = (char) 0x68bd;
    private static char quaternaryKeyChar = (char) 0xfbac;
    private static int nextStateIndex = 1;
    private static int stateIndex = 0;


    public static String getClientId() {
        String baseUrl = RestClientConstants.getBaseUrl();
        // 0 = development, 1 = staging, 2 = user acceptance, 3 = production
        int environment = -1;
        switch (baseUrl.hashCode()) {
            case -1884336662:
                if (baseUrl.equals(decodeString(new char[]{}).intern())) {
                    environment = 0;
                }
                break;
            case -341075289:
                if (baseUrl.equals(decodeString(new char[]{}).intern())) {
                    environment = 2;
                    int i3 = nextStateIndex + 47;
                    stateIndex = i3 % 128;
                }
                break;
            case 1075141858:
                if (baseUrl.equals(decodeString(new char[]{}).intern())) {
                    environment = 3;
                }
                break;
            case 1170334772:
                if (baseUrl.equals(decodeString(new char[]{}).intern())) {
                    int i = stateIndex + 89;
                    nextStateIndex = i % 128;
                    environment = 1;
                    if (i % 2 != 0) {
                        int i2 = nextStateIndex + 25;
                        stateIndex = i2 % 128;
                    }
                }
                break;
            default:
                break;
        }

        switch (environment) {
            case 0:
                return RequestBodyConstants.Development.CLIENT_ID.value;
            case 1:
                return RequestBodyConstants.Staging.CLIENT_ID.value;
            case 2:
                return RequestBodyConstants.UserAT.CLIENT_ID.value;
            case 3:
                return RequestBodyConstants.Production.CLIENT_ID.value;
            default:
                return RequestBodyConstants.Production.CLIENT_ID.value;
        }
    }

    public static String getClientSecret() {
        String baseUrl = RestClientConstants.getBaseUrl();
        // 0 = development, 1 = staging, 2 = user acceptance, 3 = production
        int environment = -1;
        switch (baseUrl.hashCode()) {
            case -1884336662:
                if (baseUrl.equals(decodeString(new char[]{}).intern())) {
                    int i = stateIndex + 45;
                    nextStateIndex = i % 128;
                    environment = 0;
                    int i5s = nextStateIndex + 51;
                    stateIndex = i5s % 128;
                }
                break;
            case -341075289:
                if (baseUrl.equals(decodeString(new char[]{}).intern())) {
                    environment = 2;
                }
                break;
            case 1075141858:
                if (baseUrl.equals(decodeString(new char[]{}).intern())) {
                    environment = 3;
                }
                break;
            case 1170334772:
                if (baseUrl.equals(decodeString(new char[]{}).intern())) {
                    int i5 = stateIndex + 55;
                    nextStateIndex = i5 % 128;
                    environment = 1;
                    if (i5 % 2 != 0) {
                        int i6 = nextStateIndex + 83;
                        stateIndex = i6 % 128;
                    }
                }
                break;
            default:
                break;
        }

        switch (environment) {
            case 0:
                return RequestBodyConstants.Development.CLIENT_SECRET.value;
            case 1:
                return RequestBodyConstants.Staging.CLIENT_SECRET.value;
            case 2:
                return RequestBodyConstants.UserAT.CLIENT_SECRET.value;
            case 3:
                return RequestBodyConstants.Production.CLIENT_SECRET.value;
            default:
                return RequestBodyConstants.Production.CLIENT_SECRET.value;
        }
    }



    private static String decodeString(char[] data) {
        char[] tempData = new char[data.length];
        int j = 0;
        char[] charArr = new char[2];
        while (j < data.length) {
            charArr[0] = data[j];
            charArr[1] = data[j + 1];
            XteaDecipher.decipher(charArr, quaternaryKeyChar, secondaryKeyChar, primaryKeyChar, tertiaryKeyChar);
            tempData[j] = charArr[0];
            tempData[j + 1] = charArr[1];
            j += 2;
        }
        // The first deciphered char holds the length of the text that follows it.
        char length = tempData[0];
        return new String(tempData, 1, length);
    }


    public enum Production {
        CLIENT_ID(""),
        PRODUCT(""),
        GRANT_TYPE("password"),
        CLIENT_SECRET("");

        String value;

        Production(String value) {
            this.value = value;
        }
    }

    public enum Development {
        CLIENT_ID("YOUR_CLIENT_ID"),
        PRODUCT(""),
        GRANT_TYPE("password"),
        CLIENT_SECRET("");

        String value;

        Development(String value) {
            this.value = value;
        }
    }

    public enum Staging {
        CLIENT_ID(""),
        PRODUCT(""),
        GRANT_TYPE("password"),
        CLIENT_SECRET("");

        String value;

        Staging(String value) {
            this.value = value;
        }
    }

    public enum UserAT {
        CLIENT_ID("YOUR_CLIENT_ID"),
        PRODUCT(""),
        GRANT_TYPE("password"),
        CLIENT_SECRET("");

        String value;

        UserAT(String value) {
            this.value = value;
        }
    }
}

/*
 * Undoes sixteen rounds of a two-word mix over data[0] and data[1] in place, with four char key
 * words; compound assignment narrows each result back to char, so all arithmetic wraps modulo
 * 65536.
 */
package app.codec;

public class XteaDecipher {
    public static void decipher(char[] data, char key0, char key1, char key2, char key3) {
        char value0;
        char value1;
        // Equals sixteen times the step modulo 65536, so sum falls to zero after the last round.
        char sum = '\ue370';
        char key2a, key2b;
        char key0a, key0b;

        for (int i = 0; i < 16; i++) {
            value0 = data[0];
            key0a = (char)(value0 >> 5);
            key0b = (char)(value0 << 4);
            data[1] -= (value0 + sum) ^ (key0b + key2) ^ (key0a + key3);
            value1 = data[1];
            key2a = (char)(value1 >> 5);
            key2b = (char)(value1 << 4);
            data[0] -= (value1 + sum) ^ (key2b + key0) ^ (key2a + key1);
            sum -= 0x9E37;
        }
    }
}

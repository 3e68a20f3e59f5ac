/*
 * Runs one block of four chars, packed into two 32-bit halves, through sixteen Feistel rounds with
 * the subkey array read in reverse, then writes the result back into data and returns it.
 */
package app.codec;

//Blowfish used for decrypting
public class BlowfishCipher
{
    public static int[] processBlock(char[] data, int[] subkeys, boolean mode) {
        int left = (data[0] << 16) + data[1];
        int right = (data[2] << 16) + data[3];
        // Reverses the caller's array in place and restores it at the end, so with 18 entries the
        // rounds use original keys 17 down to 2 and the final XORs use keys 1 and 0; at least 18
        // entries are required.
        BlowfishCipher.reverse(subkeys);

        int temp;
        int i = 0;
        while(i < 16)
        {
              temp = subkeys[i] ^ left;
              left = right ^ BlowfishCipher.roundFunction(temp);
              right = temp;
              i++;
        }

        int outRight = left ^ subkeys[16];
        int outLeft = right ^ subkeys[17];
        int[] result = new int[] {outLeft, outRight};
        data[0] = (char)(outLeft >>> 16);
        data[1] = (char)outLeft;
        data[2] = (char)(outRight >>> 16);
        data[3] = (char)outRight;
        BlowfishCipher.reverse(subkeys);
        return result;
    }

    static void reverse(int[] array) {

        int i = 0 ;
        while (i < array.length/2){
             int temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
            ++i;
        }
    }

    static int roundFunction(int ra) {
        BlowfishTables tables = BlowfishTables.INSTANCE;
        // ra >>> 24 already lies in 0..255, so only the lower bytes need masking; the sums wrap
        // modulo 2^32.
        return (((tables.sBoxes[0][ra >>> 24] + tables.sBoxes[1][ra >>> 16 & 255])
                ^ tables.sBoxes[2][ra >>> 8 & 255]) + tables.sBoxes[3][ra & 255]);
    }
}

package app.codec;

// Reorders chars: those at positions whose key bit is set fill the first four slots, the rest follow from slot 4
public class BitPermutation {
    public static char[] permute(long key, char[] data) {
        char[] newData = new char[data.length];
        int index0 = 0;
        int index1 = 4;

        for (int i = 0; i < data.length; i++) {
            // Example: key 0b101 with six chars gives chars 0,2 in slots 0,1; chars 1,3 in slots
            // 4,5; chars 4,5 in slots 2,3, once slots from 4 up are full.
            if (((key >>> i) & 0x1) == 1 && index0 < 4 || index1 >= newData.length) {
                newData[index0++] = data[i];
            } else {
                newData[index1++] = data[i];
            }
        }

        return newData;
    }
}

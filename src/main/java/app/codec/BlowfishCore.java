package app.codec;

public class BlowfishCore {
    private BlowfishCore() {
        super();
    }

    public static void cryptBlock(int ra, int la, boolean encrypt, int rounds, int[] subkeys,
                           int[][] sBoxes, int[] block) {
        int round;
        int newL;
        int newR;
        int temp;

        // Inverse subkeys for decoding
        if (!encrypt)
            reverse(subkeys);

        for (round = 0; round < (rounds); round++) {

            // One Feistel round: mix in the subkey, apply the S-box function, swap halves
            temp = subkeys[round] ^ ra;

            newL = (int) (sBoxes[0][(temp >>> 24)] + sBoxes[1][(temp >>> 16) & (0x000000ff)]);
            newL ^= sBoxes[2][(temp >>> 8) & (0x000000ff)];
            newL += sBoxes[3][temp & (0x000000ff)];
            newL ^= la;
            newR = temp;

            ra = newL;
            la = newR;
        }
        // The last two subkeys whiten the output halves.
        newL = ra ^ subkeys[subkeys.length - 2];
        newR = la ^ subkeys[subkeys.length - 1];

        // Reverse subkeys back to its default sequence
        if (!encrypt)
            reverse(subkeys);

        // The halves are written swapped: the left result goes to block[1].
        block[1] = newL;
        block[0] = newR;
    }

    // Reverses the array in place
    private static void reverse(int[] subkeys) {
        int left;
        int right;

        for (left = 0; left < subkeys.length / 2; left++) {
            right = subkeys[left];
            subkeys[left] = subkeys[subkeys.length - left - 1];
            subkeys[subkeys.length - left - 1] = right;
        }
    }
}

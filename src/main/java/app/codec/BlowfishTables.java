package app.codec;

/**
 * The four S-boxes {@link BlowfishCipher} reads. The table data is not part of these sources, so
 * every entry is zero.
 */
public final class BlowfishTables {

    public static final BlowfishTables INSTANCE = new BlowfishTables();

    final int[][] sBoxes = new int[4][256];

    private BlowfishTables() {
    }
}

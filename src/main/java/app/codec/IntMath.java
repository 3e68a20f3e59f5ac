/*
 * Static int helpers for division, remainder, multiply-add and cyclic index stepping.
 */
package app.codec;

// Small integer arithmetic helpers
public class IntMath {
    public static int divide(int dividend, int i) {
        return (int) ((dividend) / i);
    }

    public static int remainder(int dividend, int i) {
        return (int) ((dividend) % i);
    }

    public static int multiplyAdd(int i, int j, int k) {
        {
            return (int) ((i * k) + j);
        }
    }

    /**
     * Adding i before the modulo keeps the result non-negative: previousIndex(0, 5) = (0 + 5 - 1)
     * % 5 = 4.
     */
    public static int previousIndex(int index, int i) {
        return (int) ((index + i - 1) % i);
    }

}

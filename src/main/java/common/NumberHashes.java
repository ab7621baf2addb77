/*
 * Hashes a long with Long.hashCode, which XORs its high and low 32-bit halves; for example, 1L <<
 * 32 gives 1.
 */
package common;

public final class NumberHashes {
    public static int hashLong(long value) {
        return Long.hashCode(value);
    }
}

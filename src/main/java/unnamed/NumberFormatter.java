/*
 * Shortens counts for display by dividing by 1000 until under 1000 and appending the matching
 * suffix.
 */
package unnamed;

public final class NumberFormatter {
    private static final String[] SUFFIXES = {"", "K", "M", "B", "T"};

    /**
     * A count in thousands, millions, ... with one decimal cut off, not rounded: 12345 gives
     * "12.3K". When that is longer than maxLength the decimal goes: 123456 gives "123K" for 5.
     */
    public static String formatShort(long value, int maxLength) {
        long divisor = 1;
        int unit = 0;
        // The unit stops at T: 1234567890123456 ends with divisor 10^12 and gives "1234.5T". If
        // the whole part alone exceeds maxLength, the result stays longer than maxLength.
        while (Math.abs(value / divisor) >= 1000 && unit < SUFFIXES.length - 1) {
            divisor *= 1000;
            unit++;
        }
        long whole = value / divisor;
        long tenth = Math.abs(value % divisor) * 10 / divisor;
        String text = whole + (tenth > 0 ? "." + tenth : "") + SUFFIXES[unit];
        if (text.length() > maxLength) {
            text = whole + SUFFIXES[unit];
        }
        return text;
    }
}

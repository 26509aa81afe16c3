/*
 * Stateless Kotlin one-argument function, shared through INSTANCE, that turns a Number into a
 * lowercase two-digit hexadecimal string for its low byte. A non-Number argument fails the cast
 * with a ClassCastException.
 */
package app.tracking;

public final class HexByteFormatter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
{
    public final static HexByteFormatter INSTANCE = new HexByteFormatter();

    public HexByteFormatter ()
    {
        super(1);
    }

    @Override
    public final Object invoke (Object obj)
    {
        int arg = ((Number) obj).byteValue();
        // The mask undoes sign extension: -1 becomes 255 and yields "ff", while 300 keeps only its
        // low byte 44 and yields "2c".
        int num = arg & 0xFF;
        kotlin.text.CharsKt.checkRadix(16);
        String str = Integer.toString(num, 16);
        CharSequence result;
        if (2 <= str.length())
            result = str.subSequence(0, str.length());
        else {
            // left-pad with zeros to two hex digits
            StringBuilder sb = new StringBuilder(2);
            // num is at most 255, so str has one or two digits and at most one zero is added: 10
            // gives "a" and then "0a".
            int count = 2 - str.length();

            kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, count);
            kotlin.collections.IntIterator iterator = range.iterator();
            while (iterator.hasNext()) {
                iterator.nextInt();
                sb.append('0');
            }

            sb.append((CharSequence) str);
            result = sb;
        }
        return result.toString();
    }
}

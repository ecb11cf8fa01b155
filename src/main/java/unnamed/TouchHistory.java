/*
 * Holds touch samples, starting with one default sample whose indices are -1, count 0, ratio 50
 * and enabled false.
 */
package unnamed;

public final class TouchHistory
{
    public TouchSample[] samples = {new TouchSample()};

    public static class TouchSample
    {
        boolean flagged;
        public int startIndex = -1;
        public int endIndex = -1;
        int count = 0;
        float ratio = 50.0F;

        boolean enabled = false;
    }
}

/*
 * Shortens a stack trace by collapsing back-to-back repeats of the same frame sequence, keeping at
 * most maxRepeats copies in a row. It walks the frames once and remembers where each frame last
 * appeared. When a frame recurs, the gap back to that earlier position is the candidate cycle
 * length, and the cycle counts as repeated only if every frame in it matches. Kept frames go into
 * a scratch array, which is copied down to size at the end.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.crashlytics.internal.stacktrace.TrimStrategy;

public final class StackTraceCollapser implements TrimStrategy {

    /**
     * Limit on consecutive copies of one cycle, counting the first. The constructor always
     * overwrites this default.
     */
    public int maxRepeats = 10;

    public StackTraceCollapser(int maxRepeats) {
        this.maxRepeats = maxRepeats;
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] elements) {
        int n;
        int lastHandled;
        Map<StackTraceElement, Integer> lastSeen = new HashMap<>();
        StackTraceElement[] newElements = new StackTraceElement[elements.length];
        int index = 0;
        int occurrence = 1;
        // Example with maxRepeats 2 and frames A B A B A B C. A and B are copied, the second A B
        // matches and is copied as occurrence 2, and the third is skipped. C then resets the
        // count, giving A B A B C.
        for (n = 0; n < elements.length; n = lastHandled + 1) {
            boolean isRepeat = false;
            StackTraceElement element = elements[n];
            Integer lastOccurence = lastSeen.get(element);
            if (lastOccurence != null) {
                int distance = n - lastOccurence;
                int endOfSubsequent = n + distance;
                // A cycle whose copy would run past the end of the array cannot be a full repeat.
                if (endOfSubsequent <= elements.length) {
                    int i = 0;
                    while (true) {
                        if (i >= distance) {
                            isRepeat = true;
                            break;
                        }
                        if (!elements[lastOccurence + i].equals(elements[i + n])) {
                            isRepeat = false;
                            break;
                        }
                        i++;
                    }
                }
                else {
                    isRepeat = false;
                }
            }

            if (isRepeat) {
                int length = n - lastOccurence;
                if (occurrence < maxRepeats) {
                    System.arraycopy(elements, n, newElements, index, length);
                    index += length;
                    occurrence += 1;
                }
                // A matched cycle is consumed whole, even when it is not copied, so the loop
                // resumes right after it.
                lastHandled = n + length - 1;
            } else {
                newElements[index] = elements[n];
                index += 1;
                // Any frame outside a repeated cycle resets the run count to 1.
                occurrence = 1;
                lastHandled = n;
            }
            // Only the frame at position n is recorded. Frames inside a copied or skipped cycle
            // keep their older positions.
            lastSeen.put(element, n);
        }
        StackTraceElement[] trimmed = new StackTraceElement[index];
        System.arraycopy(newElements, 0, trimmed, 0, index);
        // When nothing was dropped, the input array itself is returned rather than the copy.
        if (index < elements.length) {
            return trimmed;
        }
        return elements;
    }
}

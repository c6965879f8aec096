/*
 * Sorts (start, end) pairs so that later-starting ranges come first; TokenSpanEditor uses this to
 * edit text back to front.
 */
package editor.tokens;

import android.util.Pair;

import java.util.Comparator;

// Orders ranges by start position, highest first
public final class PositionComparator implements Comparator<Pair<Integer, Integer>> {


    public PositionComparator() {
    }

    @Override
    public int compare(Pair<Integer, Integer> o1, Pair<Integer, Integer> o2) {
        // Both starts are non-negative offsets, so the subtraction cannot overflow; starts 3 and
        // 10 give 10 - 3 = 7, which places 10 first.
        return o2.first - o1.first;
    }

}

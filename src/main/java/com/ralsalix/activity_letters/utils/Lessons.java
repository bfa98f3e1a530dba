/*
 * Holds seven fixed typing drills as flat lists of strings. Each list is a run of six-entry rows:
 * four single letters to type, the literal word "Space", and a one-space string. Every lesson has
 * 32 such rows, so 192 entries, split by blank lines into four blocks of eight rows. In row k the
 * letters sit at indexes 6k to 6k+3, "Space" at 6k+4 and the blank string at 6k+5. This is the
 * same six-cell shape that TypingAdapter's fixed positions 4, 5, 10, 11 and onward assume. The
 * class has no methods or state beyond these constants.
 */
package com.ralsalix.activity_letters.utils;

import java.util.Arrays;
import java.util.List;

/**
 * Each field is a public static final list from Arrays.asList, so its length is fixed. add or
 * remove throws UnsupportedOperationException, while set replaces an entry for every reader of
 * that shared constant.
 */
public class Lessons {

    /**
     * Lesson1 uses only A, S, D, F, H, J, K and L, the middle letter row of a QWERTY keyboard.
     * Every row is typed twice in a row, so rows 0 and 1 are identical. The first three blocks are
     * mirrored pairs such as A J J A. The last block switches to four different letters per row,
     * for example A S J K and D F H K.
     */
    public static final List<String> Lesson1 = Arrays.asList(
            "A", "J", "J", "A", "Space", " ",
            "A", "J", "J", "A", "Space", " ",
            "A", "K", "K", "A", "Space", " ",
            "A", "K", "K", "A", "Space", " ",
            "L", "A", "A", "L", "Space", " ",
            "L", "A", "A", "L", "Space", " ",
            "A", "H", "H", "A", "Space", " ",
            "A", "H", "H", "A", "Space", " ",

            "J", "A", "A", "J", "Space", " ",
            "J", "A", "A", "J", "Space", " ",
            "J", "S", "S", "J", "Space", " ",
            "J", "S", "S", "J", "Space", " ",
            "J", "D", "D", "J", "Space", " ",
            "J", "D", "D", "J", "Space", " ",
            "J", "F", "F", "J", "Space", " ",
            "J", "F", "F", "J", "Space", " ",

            "S", "K", "K", "S", "Space", " ",
            "S", "K", "K", "S", "Space", " ",
            "D", "L", "L", "D", "Space", " ",
            "D", "L", "L", "D", "Space", " ",
            "D", "J", "J", "D", "Space", " ",
            "D", "J", "J", "D", "Space", " ",
            "F", "H", "H", "F", "Space", " ",
            "F", "H", "H", "F", "Space", " ",

            "A", "S", "J", "K", "Space", " ",
            "A", "S", "J", "K", "Space", " ",
            "A", "S", "L", "K", "Space", " ",
            "A", "S", "L", "K", "Space", " ",
            "D", "F", "L", "H", "Space", " ",
            "D", "F", "L", "H", "Space", " ",
            "D", "F", "H", "K", "Space", " ",
            "D", "F", "H", "K", "Space", " "
    );

    /**
     * Lesson2 uses only Q, W, E, R, T, Y, U, I, O and P, the top letter row. It follows Lesson1's
     * pattern: each row is doubled, the first three blocks are mirrored pairs such as Q I I Q, and
     * the last block uses four different letters such as W E I O and Q R U P.
     */
    public static final List<String> Lesson2 = Arrays.asList(
            "Q", "I", "I", "Q", "Space", " ",
            "Q", "I", "I", "Q", "Space", " ",
            "Q", "P", "P", "Q", "Space", " ",
            "Q", "P", "P", "Q", "Space", " ",
            "P", "W", "W", "P", "Space", " ",
            "P", "W", "W", "P", "Space", " ",
            "E", "U", "U", "E", "Space", " ",
            "E", "U", "U", "E", "Space", " ",

            "E", "O", "O", "E", "Space", " ",
            "E", "O", "O", "E", "Space", " ",
            "U", "Q", "Q", "U", "Space", " ",
            "U", "Q", "Q", "U", "Space", " ",
            "R", "P", "P", "R", "Space", " ",
            "R", "P", "P", "R", "Space", " ",
            "Y", "Q", "Q", "Y", "Space", " ",
            "Y", "Q", "Q", "Y", "Space", " ",

            "W", "O", "O", "W", "Space", " ",
            "W", "O", "O", "W", "Space", " ",
            "I", "E", "E", "I", "Space", " ",
            "I", "E", "E", "I", "Space", " ",
            "T", "P", "P", "T", "Space", " ",
            "T", "P", "P", "T", "Space", " ",
            "Q", "Y", "Y", "Q", "Space", " ",
            "Q", "Y", "Y", "Q", "Space", " ",

            "W", "E", "I", "O", "Space", " ",
            "W", "E", "I", "O", "Space", " ",
            "R", "T", "O", "P", "Space", " ",
            "R", "T", "O", "P", "Space", " ",
            "Q", "R", "U", "P", "Space", " ",
            "Q", "R", "U", "P", "Space", " ",
            "W", "R", "I", "P", "Space", " ",
            "W", "R", "I", "P", "Space", " "
    );

    /**
     * Lesson3 uses only Z, X, C, V, B, N and M, the bottom letter row. Each row is doubled and
     * most rows are mirrored pairs, but M M Z Z repeats each letter back to back. The Z M M Z row
     * appears in both the first and third blocks, so it is typed four times. The last block mixes
     * four letters, such as Z X N M.
     */
    public static final List<String> Lesson3 = Arrays.asList(
            "Z", "N", "N", "Z", "Space", " ",
            "Z", "N", "N", "Z", "Space", " ",
            "Z", "M", "M", "Z", "Space", " ",
            "Z", "M", "M", "Z", "Space", " ",
            "M", "M", "Z", "Z", "Space", " ",
            "M", "M", "Z", "Z", "Space", " ",
            "X", "M", "M", "X", "Space", " ",
            "X", "M", "M", "X", "Space", " ",

            "C", "M", "M", "C", "Space", " ",
            "C", "M", "M", "C", "Space", " ",
            "N", "Z", "Z", "N", "Space", " ",
            "N", "Z", "Z", "N", "Space", " ",
            "N", "X", "X", "N", "Space", " ",
            "N", "X", "X", "N", "Space", " ",
            "M", "V", "V", "M", "Space", " ",
            "M", "V", "V", "M", "Space", " ",

            "Z", "V", "V", "Z", "Space", " ",
            "Z", "V", "V", "Z", "Space", " ",
            "Z", "B", "B", "Z", "Space", " ",
            "Z", "B", "B", "Z", "Space", " ",
            "X", "B", "B", "X", "Space", " ",
            "X", "B", "B", "X", "Space", " ",
            "Z", "M", "M", "Z", "Space", " ",
            "Z", "M", "M", "Z", "Space", " ",

            "Z", "X", "N", "M", "Space", " ",
            "Z", "X", "N", "M", "Space", " ",
            "X", "C", "N", "M", "Space", " ",
            "X", "C", "N", "M", "Space", " ",
            "Z", "C", "B", "M", "Space", " ",
            "Z", "C", "B", "M", "Space", " ",
            "C", "V", "N", "M", "Space", " ",
            "C", "V", "N", "M", "Space", " "
    );

    /**
     * Lesson4 mixes letters from all three rows. Unlike the first three lessons, all 16 distinct
     * rows, including the fourth block, are mirrored pairs typed twice, for example Q K K Q, O D D
     * O and V K K V.
     */
    public static final List<String> Lesson4 = Arrays.asList(
            "Q", "K", "K", "Q", "Space", " ",
            "Q", "K", "K", "Q", "Space", " ",
            "O", "D", "D", "O", "Space", " ",
            "O", "D", "D", "O", "Space", " ",
            "S", "U", "U", "S", "Space", " ",
            "S", "U", "U", "S", "Space", " ",
            "N", "D", "D", "N", "Space", " ",
            "N", "D", "D", "N", "Space", " ",

            "F", "I", "I", "F", "Space", " ",
            "F", "I", "I", "F", "Space", " ",
            "G", "W", "W", "G", "Space", " ",
            "G", "W", "W", "G", "Space", " ",
            "J", "Z", "Z", "J", "Space", " ",
            "J", "Z", "Z", "J", "Space", " ",
            "S", "P", "P", "S", "Space", " ",
            "S", "P", "P", "S", "Space", " ",

            "X", "Y", "Y", "X", "Space", " ",
            "X", "Y", "Y", "X", "Space", " ",
            "D", "B", "B", "D", "Space", " ",
            "D", "B", "B", "D", "Space", " ",
            "T", "S", "S", "T", "Space", " ",
            "T", "S", "S", "T", "Space", " ",
            "O", "C", "C", "O", "Space", " ",
            "O", "C", "C", "O", "Space", " ",

            "H", "W", "W", "H", "Space", " ",
            "H", "W", "W", "H", "Space", " ",
            "L", "E", "E", "L", "Space", " ",
            "L", "E", "E", "L", "Space", " ",
            "U", "S", "S", "U", "Space", " ",
            "U", "S", "S", "U", "Space", " ",
            "V", "K", "K", "V", "Space", " ",
            "V", "K", "K", "V", "Space", " "
    );

    /**
     * Lesson5 also mixes rows. Its third block is not doubled: each row is followed by the same
     * row with its two letters swapped, as in H A H A then A H A H, or R J J R then J R R J. The
     * other three blocks repeat each row, including two X E X L rows in the last block.
     */
    public static final List<String> Lesson5 = Arrays.asList(
            "G", "L", "L", "G", "Space", " ",
            "G", "L", "L", "G", "Space", " ",
            "S", "J", "J", "S", "Space", " ",
            "S", "J", "J", "S", "Space", " ",
            "W", "O", "O", "W", "Space", " ",
            "W", "O", "O", "W", "Space", " ",
            "V", "M", "M", "V", "Space", " ",
            "V", "M", "M", "V", "Space", " ",

            "L", "Q", "Q", "L", "Space", " ",
            "L", "Q", "Q", "L", "Space", " ",
            "D", "U", "U", "D", "Space", " ",
            "D", "U", "U", "D", "Space", " ",
            "T", "K", "K", "T", "Space", " ",
            "T", "K", "K", "T", "Space", " ",
            "S", "P", "P", "S", "Space", " ",
            "S", "P", "P", "S", "Space", " ",

            "H", "A", "H", "A", "Space", " ",
            "A", "H", "A", "H", "Space", " ",
            "S", "L", "S", "L", "Space", " ",
            "L", "S", "L", "S", "Space", " ",
            "R", "J", "J", "R", "Space", " ",
            "J", "R", "R", "J", "Space", " ",
            "F", "Q", "Q", "F", "Space", " ",
            "Q", "F", "F", "Q", "Space", " ",

            "Q", "W", "W", "Q", "Space", " ",
            "Q", "W", "W", "Q", "Space", " ",
            "X", "E", "X", "L", "Space", " ",
            "X", "E", "X", "L", "Space", " ",
            "U", "X", "X", "U", "Space", " ",
            "U", "X", "X", "U", "Space", " ",
            "V", "S", "S", "V", "Space", " ",
            "V", "S", "S", "V", "Space", " "
    );

    /**
     * Lesson6 mixes rows that spell four-letter words letter by letter, such as T I C K, S H I P,
     * B A B Y and W I S H, with letter drills such as S I I S, O X X O and S S W W. Neighbouring
     * rows usually match, but not in every case: W S W S is followed by D S D S.
     */
    public static final List<String> Lesson6 = Arrays.asList(
            "T", "I", "C", "K", "Space", " ",
            "T", "I", "C", "K", "Space", " ",
            "D", "U", "C", "K", "Space", " ",
            "D", "U", "K", "K", "Space", " ",
            "S", "I", "I", "S", "Space", " ",
            "S", "I", "I", "S", "Space", " ",
            "H", "H", "S", "S", "Space", " ",
            "H", "H", "S", "S", "Space", " ",

            "S", "H", "I", "P", "Space", " ",
            "S", "H", "I", "P", "Space", " ",
            "S", "H", "O", "W", "Space", " ",
            "S", "H", "O", "W", "Space", " ",
            "B", "A", "B", "Y", "Space", " ",
            "B", "A", "B", "Y", "Space", " ",
            "A", "R", "E", "A", "Space", " ",
            "A", "R", "E", "A", "Space", " ",

            "B", "Q", "Q", "B", "Space", " ",
            "B", "Q", "Q", "B", "Space", " ",
            "O", "X", "X", "O", "Space", " ",
            "O", "X", "X", "O", "Space", " ",
            "S", "S", "W", "W", "Space", " ",
            "S", "S", "W", "W", "Space", " ",
            "W", "S", "W", "S", "Space", " ",
            "D", "S", "D", "S", "Space", " ",

            "W", "I", "S", "H", "Space", " ",
            "W", "I", "S", "H", "Space", " ",
            "W", "I", "N", "D", "Space", " ",
            "W", "I", "N", "D", "Space", " ",
            "B", "O", "N", "E", "Space", " ",
            "B", "O", "N", "E", "Space", " ",
            "T", "A", "L", "L", "Space", " ",
            "T", "A", "L", "L", "Space", " "
    );

    /**
     * Lesson7 combines alternating drills such as D T D T and T H T H, grouped drills such as T T
     * D D and U U E E, and words such as T H A T, H E A D, V E R Y and R O A D. Every row is typed
     * twice in a row.
     */
    public static final List<String> Lesson7 = Arrays.asList(
                "D", "T", "D", "T", "Space", " ",
                "D", "T", "D", "T", "Space", " ",
                "T", "T", "D", "D", "Space", " ",
                "T", "T", "D", "D", "Space", " ",
                "T", "U", "S", "K", "Space", " ",
                "T", "U", "S", "K", "Space", " ",
                "T", "H", "A", "T", "Space", " ",
                "T", "H", "A", "T", "Space", " ",

                "H", "E", "H", "E", "Space", " ",
                "H", "E", "H", "E", "Space", " ",
                "E", "R", "N", "M", "Space", " ",
                "E", "R", "N", "M", "Space", " ",
                "H", "E", "A", "D", "Space", " ",
                "H", "E", "A", "D", "Space", " ",
                "H", "E", "R", "E", "Space", " ",
                "H", "E", "R", "E", "Space", " ",

                "T", "H", "T", "H", "Space", " ",
                "T", "H", "T", "H", "Space", " ",
                "U", "U", "E", "E", "Space", " ",
                "U", "U", "E", "E", "Space", " ",
                "T", "O", "L", "L", "Space", " ",
                "T", "O", "L", "L", "Space", " ",
                "T", "H", "I", "S", "Space", " ",
                "T", "H", "I", "S", "Space", " ",

                "V", "E", "E", "V", "Space", " ",
                "V", "E", "E", "V", "Space", " ",
                "R", "O", "O", "R", "Space", " ",
                "R", "O", "O", "R", "Space", " ",
                "V", "E", "R", "Y", "Space", " ",
                "V", "E", "R", "Y", "Space", " ",
                "R", "O", "A", "D", "Space", " ",
                "R", "O", "A", "D", "Space", " "
    );
}

package com.dradavo.mzsurvey.base.db.dictionary;

import java.nio.charset.Charset;

/**
 * The pinyin initials of Chinese text (for searching species by their initials). Common characters
 * (GB2312 level 1, ordered by pinyin) get their initial from the code ranges of that order; other
 * characters are kept as they are.
 */
public class ChineseCharacterHelper {
    private static final Charset GB2312 = Charset.forName("GB2312");
    /** First GB2312 code of each initial in level 1; the last entry ends the range. */
    private static final int[] STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
            0xD4D1, 0xD7FA};
    private static final char[] LETTERS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
            'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    public static String getAllFirstLetter(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(firstLetter(text.charAt(i)));
        }
        return sb.toString();
    }

    private static char firstLetter(char c) {
        if (c < 0x80) {
            return c;
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return c;
        }
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        for (int i = 0; i < LETTERS.length; i++) {
            if (code >= STARTS[i] && code < STARTS[i + 1]) {
                return LETTERS[i];
            }
        }
        return c;
    }
}

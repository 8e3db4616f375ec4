/*
 * Stores the text around the cursor in an EditorInfo so an input method can read it. From API 30
 * the platform method is used. On older versions the text and selection go into EditorInfo.extras
 * under three keys. For password inputs or out-of-range selections the stored text is null, and
 * text longer than 2048 chars is trimmed around the selection first.
 */
package inputmethod;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.core.util.Preconditions;

public abstract class EditorInfoCompat {
    private static final String[] EMPTY_STRING_ARRAY = new String[0];

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        editorInfo.contentMimeTypes = mimeTypes;
    }

    /**
     * Same as setInitialSurroundingSubText with offset 0, for text that starts at the field's
     * beginning.
     */
    public static void setInitialSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Api30Impl.setInitialSurroundingSubText(editorInfo, charSequence, 0);
        } else {
            setInitialSurroundingSubText(editorInfo, charSequence, 0);
        }
    }

    public static void setInitialSurroundingSubText(EditorInfo editorInfo, CharSequence charSequence, int offset) {
        Preconditions.checkNotNull(charSequence);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Api30Impl.setInitialSurroundingSubText(editorInfo, charSequence, offset);
            return;
        }
        int selStart = editorInfo.initialSelStart;
        int selEnd = editorInfo.initialSelEnd;
        // Selection bounds relative to the sub text, ordered low to high
        int relativeStart = selStart > selEnd ? selEnd - offset : selStart - offset;
        int relativeEnd = selStart > selEnd ? selStart - offset : selEnd - offset;
        int length = charSequence.length();
        // A negative offset or a selection that falls outside the given text stores null text with
        // head and end 0.
        if (offset >= 0 && relativeStart >= 0 && relativeEnd <= length) {
            if (isPasswordType(editorInfo.inputType)) {
                putSurroundingText(editorInfo, null, 0, 0);
                return;
            } else if (length <= 2048) {
                putSurroundingText(editorInfo, charSequence, relativeStart, relativeEnd);
                return;
            } else {
                putTrimmedSurroundingText(editorInfo, charSequence, relativeStart, relativeEnd);
                return;
            }
        }
        putSurroundingText(editorInfo, null, 0, 0);
    }

    /**
     * Creates the extras bundle if needed and stores a SpannableStringBuilder copy of the text, or
     * null.
     */
    private static void putSurroundingText(EditorInfo editorInfo, CharSequence charSequence, int selectionHead, int selectionEnd) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", charSequence != null ? new SpannableStringBuilder(charSequence) : null);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }

    // Keeps at most 2048 chars around the selection; a selection longer than 1024 chars is left out.
    private static void putTrimmedSurroundingText(EditorInfo editorInfo, CharSequence charSequence, int selStart, int selEnd) {
        // Example: length 5000, selection 3000..3010. Kept 10, budget 2038, text before capped at
        // 1630 (80% of budget), after = min(1990, 408) = 408, before = min(3000, 1630) = 1630,
        // trimStart 1370. The 2048 chars kept are 1370..3418, with head 1630 and end 1640.
        int selectionLength = selEnd - selStart;
        int keptSelection;
        if (selectionLength > 1024) {
            keptSelection = 0;
        } else {
            keptSelection = selectionLength;
        }
        int length = charSequence.length();
        int textAfter = length - selEnd;
        int budget = 2048 - keptSelection;
        int afterCount = Math.min(textAfter, budget - Math.min(selStart, (int) (budget * 0.8d)));
        int beforeCount = Math.min(selStart, budget - afterCount);
        int trimStart = selStart - beforeCount;
        // If the cut begins on a low surrogate, that char is skipped so no half of a pair is kept.
        if (isSurrogate(charSequence, trimStart, 0)) {
            trimStart++;
            beforeCount--;
        }
        // If the last kept char is a high surrogate, it is dropped for the same reason.
        if (isSurrogate(charSequence, (selEnd + afterCount) - 1, 1)) {
            afterCount--;
        }
        int totalCount = beforeCount + keptSelection + afterCount;
        CharSequence trimmed;
        if (keptSelection != selectionLength) {
            // When the selection was left out, the text before and after it are joined and head
            // equals end at the join.
            trimmed = TextUtils.concat(charSequence.subSequence(trimStart, beforeCount + trimStart), charSequence.subSequence(selEnd, afterCount + selEnd));
        } else {
            trimmed = charSequence.subSequence(trimStart, totalCount + trimStart);
        }
        putSurroundingText(editorInfo, trimmed, beforeCount, keptSelection + beforeCount);
    }

    /**
     * Masks to the class and variation bits and matches text password, web password and number
     * password.
     */
    private static boolean isPasswordType(int inputType) {
        int variation = inputType & 4095;
        return variation == 129 || variation == 225 || variation == 18;
    }

    /**
     * Mode 0 checks for a low surrogate and mode 1 for a high surrogate; any other mode gives
     * false.
     */
    private static boolean isSurrogate(CharSequence charSequence, int index, int mode) {
        if (mode != 0) {
            if (mode != 1) {
                return false;
            } else if (Character.isHighSurrogate(charSequence.charAt(index))) {
                return true;
            } else {
                return false;
            }
        }
        return Character.isLowSurrogate(charSequence.charAt(index));
    }

    private static abstract class Api30Impl {
        static void setInitialSurroundingSubText(EditorInfo editorInfo, CharSequence charSequence, int offset) {
            editorInfo.setInitialSurroundingSubText(charSequence, offset);
        }
    }
}

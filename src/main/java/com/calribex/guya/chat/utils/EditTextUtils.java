/*
 * Cursor-based editing for a text input.
 */
package com.calribex.guya.chat.utils;

import android.text.Editable;
import android.widget.EditText;

/**
 * 输入框光标处插入/删除
 */
public class EditTextUtils {

    public static int getEditTextCursorIndex(EditText editText) {
        // getSelectionStart is -1 when there is no selection, and that becomes 0 here.
        return Math.max(editText.getSelectionStart(), 0);
    }

    //删除光标前一个字符，表情（代理对）整体删除
    public static void deleteText(EditText editText) {
        Editable editable = editText.getText();
        int index = getEditTextCursorIndex(editText);
        if (index <= 0) return;
        // With an emoji at chars 3 and 4 and the cursor at 5, this deletes 3 to 5, both halves of
        // the pair.
        editable.delete(index - Character.charCount(Character.codePointBefore(editable, index)), index);
    }
}

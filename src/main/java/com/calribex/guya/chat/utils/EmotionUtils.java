/*
 * Builds the emoji picker list and turns a code point into its text.
 */
package com.calribex.guya.chat.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天表情（Unicode 表情码点）
 */
public class EmotionUtils {

    public static String getEmojiByUnicode(int unicode) {
        // toChars yields a surrogate pair for these code points, so each emoji is a two-char
        // String.
        return new String(Character.toChars(unicode));
    }

    /**
     * U+1F600 ~ U+1F64F 共80个表情，末尾用 -1 补满最后一行（7列），给删除键留位置
     */
    public static List<Integer> getEmojiList() {
        List<Integer> list = new ArrayList<>();
        for (int code = 0x1F600; code <= 0x1F64F; code++) {
            list.add(code);
        }
        // 80 leaves a remainder of 3, so four -1 entries are added, making 84, twelve full rows.
        while (list.size() % 7 != 0) {
            list.add(-1);
        }
        return list;
    }
}

package com.ixradex.utile;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Pinyin initials, for sorting Chinese names.
 */
public class PingYinUtil {

    /** The initial of each character: the pinyin's first letter for a Chinese one, else itself. */
    public static String[] getHeadByString(String text) {
        if (text == null) {
            return new String[0];
        }
        String[] heads = new String[text.length()];
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
            heads[i] = pinyin == null || pinyin.length == 0 ? String.valueOf(c) : pinyin[0].substring(0, 1);
        }
        return heads;
    }

    public static String stringArrayToString(String[] array) {
        StringBuilder builder = new StringBuilder();
        for (String s : array) {
            builder.append(s);
        }
        return builder.toString();
    }

    /** The first letter, upper case, or "#" when the text doesn't start with a letter. */
    public static String getAlpha(String text) {
        if (text == null || text.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(text.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}

package com.garnedor.mp.uicore.customview.contactsidebar;

import java.nio.charset.Charset;

/**
 * Turns Chinese characters into the initial of their pinyin. GB2312 orders its first-level
 * characters by pinyin, so the first character of each initial marks where that initial starts.
 */
public class CharacterParser {

    /** The first GB2312 character of each initial in LETTERS (there are no i, u and v initials). */
    private static final String FIRST_CHARS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";
    /** The last first-level character; the second level is ordered by radical, not by sound. */
    private static final int LEVEL_ONE_END = 0xD7F9;
    private static final Charset GB2312 = Charset.forName("GB2312");

    private static CharacterParser instance;
    private final int[] starts = new int[FIRST_CHARS.length()];

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    private CharacterParser() {
        for (int i = 0; i < starts.length; i++) {
            starts[i] = gbCode(FIRST_CHARS.charAt(i));
        }
    }

    private static int gbCode(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        return bytes.length == 2 ? ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff) : -1;
    }

    /**
     * The spelling used for sorting: each first-level Chinese character becomes its lower-case
     * pinyin initial, other characters stay. For example "张三abc" gives "zsabc".
     */
    public String getSelling(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder spelling = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int code = c < 0x80 ? -1 : gbCode(c);
            if (code >= starts[0] && code <= LEVEL_ONE_END) {
                int letter = starts.length - 1;
                while (code < starts[letter]) {
                    letter--;
                }
                spelling.append(LETTERS.charAt(letter));
            } else {
                spelling.append(c);
            }
        }
        return spelling.toString();
    }
}

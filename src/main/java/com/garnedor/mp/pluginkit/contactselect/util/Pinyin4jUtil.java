package com.garnedor.mp.pluginkit.contactselect.util;

/**
 * Checks on pinyin spellings (as CharacterParser gives them).
 */
public class Pinyin4jUtil {

    /** Whether the spelling starts with a Latin letter; other names are grouped under "#". */
    public static boolean isFirstLetterPinYin(String spelling) {
        return spelling != null && spelling.matches("^[A-Za-z].*");
    }
}

/*
 * Masks text by mapping each character code from 0 to 255 to '*'; characters above 255 are shown
 * as typed.
 */
package com.garnedor.mp.uicore.util;

import android.text.method.ReplacementTransformationMethod;

public class PasswordStarReplacement extends ReplacementTransformationMethod {
    String strWord = null;
    @Override
    protected char[] getOriginal() {
        // 每次重新生成，保证与替换数组一一对应
        strWord = "";
        // Builds all 256 codes in order, so original[i] lines up with replacement[i] in
        // getReplacement.
        for(char ch = 0; ch < 256; ch++){
            strWord += String.valueOf(ch);
        }

        return strWord.toCharArray();
    }

    @Override
    protected char[] getReplacement() {
        char [] replace = new char[256];
        for(int i = 0; i < 256; i++){

            replace[i] ='*';
        }
        return replace;
    }
}

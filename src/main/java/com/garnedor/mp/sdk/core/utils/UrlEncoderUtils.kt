/*
 * Checks whether a string already looks URL-encoded. It finds the first percent sign and tests the
 * two characters after it as hex digits. The class cannot be created, because its init throws, so
 * only the companion functions are used.
 */
package com.garnedor.mp.sdk.core.utils

class UrlEncoderUtils private constructor() {
    init {
        throw IllegalStateException("you can't instantiate me!")
    }

    companion object {
        /**
         * 检查字符串是否URL编码过
         * @param str 字符串
         * @return 是否URL编码过
         */
        @JvmStatic
        fun hasUrlEncoded(str: String): Boolean {
            var encode = false
            for (i in str.indices) {
                val c = str[i]
                // Only the first '%' is examined, then the loop stops. The bound rejects a '%' in
                // the last two positions. For example, "a%2F" has '%' at index 1, 3 < 4 holds, '2'
                // and 'F' pass, and the result is true.
                if (c == '%' && i + 2 < str.length) {
                    // 判断第一个'%'后紧跟的两个字符是否是十六进制。
                    val c1 = str[i + 1]
                    val c2 = str[i + 2]
                    if (isValidHexChar(c1) && isValidHexChar(c2)) {
                        encode = true
                    }
                    break
                }
            }
            return encode
        }

        /**
         * 判断字符是否为十六进制字符。
         * @param c 待判断的字符
         * @return `true` 如果是十六进制字符；`false` 否则。
         */
        private fun isValidHexChar(c: Char): Boolean {
            // ':' follows '9', and 'g' and 'G' follow 'f' and 'F', so the exclusive upper bounds
            // accept 0-9, a-f and A-F.
            return ('0' <= c && c < ':') || ('a' <= c && c < 'g') || ('A' <= c && c < 'G')
        }
    }
}

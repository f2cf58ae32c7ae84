package dorvira.com.hkbloodcenter.utils;

/**
 * 字符串工具
 */
public class CustomStringUtil {

    //是否为汉字
    public static boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
    }

    //是否只含英文字母和数字
    public static boolean isEnglishs(String str) {
        return str != null && str.matches("[A-Za-z0-9]+");
    }
}

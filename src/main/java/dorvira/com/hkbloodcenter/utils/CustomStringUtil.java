package dorvira.com.hkbloodcenter.utils;

import java.util.Locale;

/**
 * 字符串工具
 */
public class CustomStringUtil {

    //文件大小：字节数转为 KB 或 MB，如 "512.00KB"、"2.35MB"
    public static String bytes2kb(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.CHINA, "%.2fKB", kb);
        }
        return String.format(Locale.CHINA, "%.2fMB", kb / 1024);
    }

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

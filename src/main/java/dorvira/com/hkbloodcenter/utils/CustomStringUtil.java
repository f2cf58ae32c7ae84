/*
 * Formats and checks strings for display and form input. It builds full image addresses from
 * server paths, renders distances and file sizes, and masks phone and ID card numbers. It also
 * tests ID card numbers and character sets. getImgUrl(InformationBean) feeds its first image entry
 * through getImgUrl(String), and isChineseOrEnglishs tests each character with isChinese and
 * isEnglishs.
 */
package dorvira.com.hkbloodcenter.utils;

import android.widget.EditText;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;

import dorvira.com.hkbloodcenter.config.ServerConfig;
import dorvira.com.hkbloodcenter.model.info.InformationBean;

import java.util.Locale;

/**
 * 字符串工具
 */
public class CustomStringUtil {

    //图片地址：服务器返回的相对路径加上图片服务器地址，已是完整地址的不变，空路径返回 ""
    public static String getImgUrl(String path) {
        if (StringUtils.isEmpty(path)) {
            return "";
        }
        return path.startsWith("http") ? path : ServerConfig.API_IMG_SERVER + path;
    }

    //资讯的第一张图片，没有图片时返回 null
    public static String getImgUrl(InformationBean bean) {
        if (bean == null || StringUtils.isEmpty(bean.getImages())) {
            return null;
        }
        // Images is a comma-separated list: "a.jpg, b.jpg" yields "a.jpg", which then gets the
        // image server prefix; a leading empty entry yields "".
        return getImgUrl(bean.getImages().split(",")[0].trim());
    }

    //距离：不足 1 公里显示米，如 "850m"、"2.3km"
    public static String parseKM(double meters) {
        if (meters < 1000) {
            // The cast truncates, so 999.9 shows as "999m"; from 1000 on the km branch applies,
            // giving "1.0km".
            return (int) meters + "m";
        }
        return String.format(Locale.CHINA, "%.1fkm", meters / 1000);
    }

    //手机号中间四位隐藏，如 "138****0001"
    public static String hidenPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Only strings of 11 or more characters are masked; for longer input the middle part still
        // becomes exactly four stars.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    //身份证号只显示前 4 位和后 4 位
    public static String hidenCard(String card) {
        if (card == null || card.length() < 15) {
            return card;
        }
        StringBuilder hidden = new StringBuilder(card.substring(0, 4));
        // Starting at 8 makes the star count equal the length minus 8. An 18-character number
        // gives 4 characters, 10 stars and 4 characters, so the length is kept.
        for (int i = 8; i < card.length(); i++) {
            hidden.append('*');
        }
        return hidden.append(card.substring(card.length() - 4)).toString();
    }

    //是否为 15 或 18 位身份证号
    public static boolean isCardNo(String card) {
        return RegexUtils.isIDCard15(card) || RegexUtils.isIDCard18(card);
    }

    public static boolean isPersonCard(EditText editText) {
        return isCardNo(editText.getText().toString().trim());
    }

    //文件大小：字节数转为 KB 或 MB，如 "512.00KB"、"2.35MB"
    public static String bytes2kb(long bytes) {
        double kb = bytes / 1024.0;
        // 1048576 bytes gives kb of 1024, which fails this test and prints "1.00MB".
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

    //是否每个字都是汉字、英文字母或数字
    public static boolean isChineseOrEnglishs(CharSequence text) {
        // An empty sequence skips the loop and returns true.
        for (int i = 0; i < text.length(); i++) {
            if (!isChinese(text.charAt(i)) && !isEnglishs(String.valueOf(text.charAt(i)))) {
                return false;
            }
        }
        return true;
    }

    //是否只含英文字母、数字和点
    public static boolean isEnglishNumberPoint(String str) {
        return str != null && str.matches("[A-Za-z0-9.]+");
    }
}

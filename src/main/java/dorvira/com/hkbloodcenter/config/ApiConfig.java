package dorvira.com.hkbloodcenter.config;

import android.os.Environment;

import java.io.File;

/**
 * 本地文件路径
 */
public class ApiConfig {

    //更新安装包的下载目录
    public static final String CLIENT_APK_PATH = Environment.getExternalStorageDirectory() + File.separator + "hkblood" + File.separator;
}

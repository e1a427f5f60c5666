package cn.seltalio.gaokao;

public final class BuildConfig {
    public static final String APPLICATION_ID = "cn.seltalio.gaokao";
    public static final String APP_NAME = "阳光高志愿网";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "defaultChannel";
    public static final int VERSION_CODE = 1314;
    public static final String VERSION_NAME = "2.4.1";
}

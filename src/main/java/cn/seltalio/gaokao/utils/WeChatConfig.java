/*
 * Holds WeChat app constants. As literal static final strings they are inlined into callers when
 * compiled, and INSTANCE is the only object of the class.
 */
package cn.seltalio.gaokao.utils;

/**
 * 微信配置类
 */
public final class WeChatConfig {

    /**
     * 微信 AppID
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * 微信 AppSecret
     */
    public static final String APP_SECRET = "";

    public static final WeChatConfig INSTANCE = new WeChatConfig();

    private WeChatConfig() {}
}

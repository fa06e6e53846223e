/*
 * Collects the relative request paths of the backend endpoints and the parameter key names each
 * one sends. Each nested class pairs one PATH with its keys; XjJiekouCallBack, for example, posts
 * to reflashToken.PATH with packageName and userId as JSON keys. Only PATH is final. Every other
 * field's value matches its field name exactly, and that string is what the server receives.
 */
package com.norvolia.jinridaysm.xjinterface;

/**
 * 接口的常量数据
 */
public class XjJiekouUrl {

    //这里获取ADconfig的配置信息
    public final static class getADConfigInfo {
        public static final String PATH = "/renren-api/api/getAdLocationConfigurationInformation";
        public static String version = "version"; //版本
        public static String personnel = "personnel";
        public static String appId = "appId";
        public static String agentId = "agentId";
        public static String deviceId = "deviceId";
        public static String userId = "userId"; //userid
    }


    //这里实现刷新token操作
    public final static class reflashToken {
        /**
         * Used by XjJiekouCallBack after error code 10020 or 10021 to obtain a new token.
         */
        public static final String PATH = "/renren-api/api/refreshToken";
        public static String packageName = "packageName";
        public static String userId = "userId";
    }


    //获取备案号
    public final static class getBeianhao {
        /**
         * getBeianhao and getBeianNum both take only packageName but point at different paths.
         */
        public static final String PATH = "/renren-api/api/getAppInteface";
        public static String packageName = "packageName";
    }


    //这里进行vip定价信息
    public final static class getPersonConfigueInfo {
        /**
         * The price request sends only the packageName and agentId keys.
         */
        public static final String PATH = "/renren-api/api/getAppConfigMembersPricePackage";
        public static String packageName = "packageName";
        public static String agentId = "agentId";
    }


    //意见反馈
    public final static class pullWenti {
        public static final String PATH = "/renren-api/api/appUser/feedback/save";

        public static String type = "type"; //意见反馈类型
        /**
         * Key strings are sent exactly as spelled, so changing one of them changes the field name
         * the server receives.
         */
        public static String feedbackContennt = "feedbackContennt"; //意见反馈内容
        public static String contactInformation = "contactInformation"; //联系方式
        public static String picUrl = "picUrl";//图片
        public static String packageName = "packageName"; //包名
        public static String agentId = "agentId";
        public static String deviceId = "deviceId";
        public static String deviceVesrion = "deviceVesrion";
        /**
         * fileId also appears in saveAppUserInfo, vpnAndTwoDot, WXPersonLogin and both payment
         * endpoints.
         */
        public static String fileId = "fileId";
    }

    //获取功能列表
    public final static class getStartPageToPay {
        public static final String PATH = "/renren-api/api/getfeatureList";
        public static String packageName = "packageName";
        /**
         * This key is spelled differently from the version key of getADConfigInfo, so the two
         * endpoints expect differently named version fields.
         */
        public static String vsersion = "vsersion";
        public static String personnel = "personnel";
        public static String agentId = "agentId";
    }

    //这里是vip信息
    public final static class getPersonVipTime {
        /**
         * getPersonVipTime and getDeleteAccount declare no parameter keys, only a path.
         */
        public static final String PATH = "/renren-api/api/vipInfo";
    }

    //这里是注销
    public final static class getDeleteAccount {
        public static final String PATH = "/renren-api/api/logoff";
    }

    //这里是登陆后退出
    public final static class getLoginGoout {
        /**
         * Unlike getDeleteAccount, the logout endpoint declares a userId key.
         */
        public static final String PATH = "/renren-api/api/logout";
        public static String userId = "userId";
    }

    //获取OaId内容
    public final static class getOaIdContent {
        public static final String PATH = "/renren-api/api/getOaIdContent";
        public static String packageName = "packageName";
    }

    //获取应用信息
    public final static class getBeianNum {
        public static final String PATH = "/renren-api/api/getAppInfo";
        public static String packageName = "packageName";
    }


    //新增个人信息接口
    public final static class saveAppUserInfo {
        /**
         * saveAppUserInfo shares all seven of its keys with vpnAndTwoDot, which adds the isVpn and
         * isTwoDot flags to the same package and device fields.
         */
        public static final String PATH = "/renren-api/api/saveAppUserInfo";
        public static String packageName = "packageName";
        public static String versionNumber = "versionNumber";
        public static String deviceVersion = "deviceVersion";
        public static String productId = "productId";
        public static String agentId = "agentId";
        public static String deviceId = "deviceId";
        public static String fileId = "fileId";
    }

    //更新vpn和双开结果
    public final static class vpnAndTwoDot {
        public static final String PATH = "/renren-api/api/upDate/vpnAndTwoDot";
        public static String isVpn = "isVpn";
        public static String packageName = "packageName";
        public static String versionNumber = "versionNumber";
        public static String deviceVersion = "deviceVersion";
        public static String productId = "productId";
        public static String agentId = "agentId";
        public static String deviceId = "deviceId";
        public static String fileId = "fileId";
        public static String  isTwoDot = "isTwoDot";
    }

    //获取应用产品基础信息
    public final static class getPrivacyAndUserAndVip {
        public static final String PATH = "/renren-api/api/getAppProductBase";
        /**
         * Capitalised differently from the packageName key of the other classes; the key string is
         * sent as written.
         */
        public static String packAgeName = "packAgeName";
        public static String type = "type";
    }

    //微信登陆
    public final static class WXPersonLogin {
        /**
         * Besides code, these are the same seven package and device keys that saveAppUserInfo
         * sends.
         */
        public static final String PATH = "/renren-api/api/weChatLogin";
        public static String code = "code";
        public static String agentId = "agentId";
        public static String deviceId = "deviceId";
        public static String packageName = "packageName";
        public static String versionNumber = "versionNumber";
        public static String deviceVersion = "deviceVersion";
        public static String productId = "productId";
        public static String fileId = "fileId";
    }


    //支付宝支付接口
    public final static class getALiPayMoney {
        /**
         * getALiPayMoney and getWXPayMoney declare the same nine keys and differ only in PATH.
         */
        public static final String PATH = "/renren-api/api/alipay/appAilPay";
        public static String packageName = "packageName";
        public static String apiKey = "apiKey";
        public static String id = "id";
        public static String agentId = "agentId";
        public static String androidId = "androidId";
        public static String deviceId = "deviceId";
        public static String bdDid = "bdDid";
        public static String siteId = "siteId";
        public static String fileId = "fileId";
    }

    //微信支付
    public final static class getWXPayMoney {
        public static final String PATH = "/renren-api/api/wx/pay/createOrderByConfig";
        public static String packageName = "packageName";
        public static String apiKey = "apiKey";
        public static String id = "id";
        public static String agentId = "agentId";
        public static String androidId = "androidId";
        public static String deviceId = "deviceId";
        public static String bdDid = "bdDid";
        public static String siteId = "siteId";
        public static String fileId = "fileId";
    }
}

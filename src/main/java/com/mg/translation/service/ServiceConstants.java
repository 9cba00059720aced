/*
 * Holds the Intent extra keys that SpeedVoiceService reads in onStartCommand: the projection
 * result code, the projection data and the from-service flag.
 */
package com.mg.translation.service;

public final class ServiceConstants {

    /** Intent 常量：媒体投影结果码 */
    public static final String PARAMETER_MEDIAPROJECTION_CODE_STR = "PARAMETER_MEDIAPROJECTION_CODE_STR";

    /** Intent 常量：媒体投影数据 */
    public static final String PARAMETER_MEDIAPROJECTION_DATA_STR = "PARAMETER_MEDIAPROJECTION_DATA_STR";

    /** Intent 常量：是否来自服务请求 */
    public static final String PARAMETER_FROM_SERVICE_KEY = "PARAMETER_FROM_SERVICE_KEY";

}

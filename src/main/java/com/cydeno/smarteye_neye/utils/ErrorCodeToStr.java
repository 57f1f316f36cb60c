/*
 * Maps login and disconnect codes to Chinese messages for display; any other code gives null, so
 * callers must handle a null string.
 */
package com.cydeno.smarteye_neye.utils;

/**
 * 登录结果码、断开原因码转为说明文字，未知的码返回 null
 */
public class ErrorCodeToStr {

    public static String getAuthErrStrByErrcode(int errcode) {
        switch (errcode) {
            case 1:
                return "登录成功";
            case 2:
                return "用户名或密码错误";
            default:
                return null;
        }
    }

    public static String getConnErrStrByErrcode(int errcode) {
        switch (errcode) {
            case 0:
                return "连接已关闭";
            case -1:
                return "设备不在线";
            default:
                return null;
        }
    }
}

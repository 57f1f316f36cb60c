/*
 * Builds the image-settings request bodies as JSON and passes them to
 * RC4_Base64_encode_decode.encode3 with the key GLOPT followed by the gid, so gid A1 gives the key
 * GLOPTA1. One lazily created shared instance serves all callers.
 */
package com.cydeno.smarteye_neye.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 图像设置的请求 JSON：{"Cmd":类型码, "ImageSetOpt":设置项}，
 * 以 "GLOPT"+gid 为密钥 RC4 加密后 Base64，与设备的 1039 返回同一编码
 */
public class JsonGenerator_setting {
    private static JsonGenerator_setting instance;

    public static synchronized JsonGenerator_setting getInstance() {
        if (instance == null) {
            instance = new JsonGenerator_setting();
        }
        return instance;
    }

    //读取图像设置
    public String getVideoPhotoJson(String gid, String code) {
        JsonObject obj = new JsonObject();
        obj.addProperty("Cmd", code);
        return new RC4_Base64_encode_decode().encode3(obj.toString(), "GLOPT" + gid);
    }

    //设置图像（翻转等）
    public String setVideoPhotoJson(String gid, VideoInfo info) {
        JsonObject obj = new JsonObject();
        obj.addProperty("Cmd", "1036");
        // Gson copies VideoInfo's fields into the nested ImageSetOpt object.
        obj.add("ImageSetOpt", new Gson().toJsonTree(info));
        return new RC4_Base64_encode_decode().encode3(obj.toString(), "GLOPT" + gid);
    }
}

/*
 * Plain data holder for camera image settings: two flip flags, four integer picture levels, and
 * scene and infrared modes kept as strings. Each field has a get/is and set pair that only reads
 * or assigns it, with no range checks. toString prints all eight values.
 */
package com.cydeno.smarteye_neye.utils;

/**
 * 视频亮度比例等设置项
 */
public class VideoInfo {
    /**
     * The flags start as false and the integer levels as 0 until set. SceneMode and Infrared start
     * as null.
     */
    private boolean VerticalRotation;
    private boolean HorizontalRotation;
    /**
     * None of the four integer setters bounds its value, so negatives or any other int are stored
     * as given.
     */
    private int Lightness;      //亮度
    private int Color;          //色度
    private int Contrast;       //对比度
    private int Saturation;     //饱和度
    /**
     * Stored as free text. No check here limits which strings are accepted.
     */
    private String SceneMode;   //模式
    private String Infrared;    //红外红

    public boolean isVerticalRotation() {
        return VerticalRotation;
    }

    public void setVerticalRotation(boolean verticalRotation) {
        VerticalRotation = verticalRotation;
    }

    public boolean isHorizontalRotation() {
        return HorizontalRotation;
    }

    public void setHorizontalRotation(boolean horizontalRotation) {
        HorizontalRotation = horizontalRotation;
    }

    public int getLightness() {
        return Lightness;
    }

    public void setLightness(int lightness) {
        Lightness = lightness;
    }

    public int getColor() {
        return Color;
    }

    public void setColor(int color) {
        Color = color;
    }

    public int getContrast() {
        return Contrast;
    }

    public void setContrast(int contrast) {
        Contrast = contrast;
    }

    public int getSaturation() {
        return Saturation;
    }

    public void setSaturation(int saturation) {
        Saturation = saturation;
    }

    public String getSceneMode() {
        return SceneMode;
    }

    public void setSceneMode(String sceneMode) {
        SceneMode = sceneMode;
    }

    public String getInfrared() {
        return Infrared;
    }

    public void setInfrared(String infrared) {
        Infrared = infrared;
    }

    @Override
    public String toString() {
        return "VideoInfo [VerticalRotation=" + VerticalRotation + ", HorizontalRotation=" + HorizontalRotation + ", Lightness=" + Lightness + ", Color=" + Color + ", Contrast=" + Contrast + ", Saturation=" + Saturation + ", SceneMode=" + SceneMode + ", Infrared=" + Infrared + "]";
    }
}

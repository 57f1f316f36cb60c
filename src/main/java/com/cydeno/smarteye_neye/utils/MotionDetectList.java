package com.cydeno.smarteye_neye.utils;

/**
 * 移动侦测区域
 */
public class MotionDetectList {
}

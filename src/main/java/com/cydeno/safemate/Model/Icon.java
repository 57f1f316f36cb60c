/*
 * Serializable holder of four icon indexes, one per key from 1 to 4, read and written through
 * plain getters and setters. Being Serializable lets it pass through SharePreferenceUtils or an
 * Intent.
 */
package com.cydeno.safemate.Model;

import java.io.Serializable;

/**
 * 402YJ 四个按键各自选用的图标序号 (MainDefine.RF_KEY_SELECTOR 下标), -1 = 默认图标.
 */
public class Icon implements Serializable
{
    private int pos1;
    private int pos2;
    private int pos3;
    private int pos4;

    public Icon(int p1, int p2, int p3, int p4)
    {
        pos1 = p1;
        pos2 = p2;
        pos3 = p3;
        pos4 = p4;
    }

    public int getPos1() { return pos1; }
    public int getPos2() { return pos2; }
    public int getPos3() { return pos3; }
    public int getPos4() { return pos4; }

    public void setPos1(int p) { pos1 = p; }
    public void setPos2(int p) { pos2 = p; }
    public void setPos3(int p) { pos3 = p; }
    public void setPos4(int p) { pos4 = p; }
}

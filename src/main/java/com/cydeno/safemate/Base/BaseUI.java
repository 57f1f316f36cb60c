package com.cydeno.safemate.Base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 所有界面的基类
 */
public class BaseUI extends AppCompatActivity {
}

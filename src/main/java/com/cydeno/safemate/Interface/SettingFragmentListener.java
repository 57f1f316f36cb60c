/*
 * Single refresh callback, with no arguments and no return value, for a settings fragment.
 */
package com.cydeno.safemate.Interface;

public interface SettingFragmentListener {
    void onSettingFragmentRefresh();
}

/*
 * Callback that receives each device's answer during a smart-config run.
 */
package com.cydeno.smartconfig.esptouch;

public interface IEsptouchListener {
    /** Called on the task's thread as soon as a device answers. */
    void onEsptouchResultAdded(IEsptouchResult result);
}

/*
 * Holds three independent switches for new-message reminders: whether reminding is on at all, and
 * whether it shakes or plays a sound. Each switch is false until set, and the class enforces no
 * link between them.
 */
package com.garnedor.mp.sdk.basebusiness.bean.im;

public class NewMessageNoticeConfig {
    private boolean enableRemind;
    private boolean shakeRemind;
    private boolean voiceRemind;

    public boolean isEnableRemind() {
        return enableRemind;
    }

    public boolean isShakeRemind() {
        return shakeRemind;
    }

    public boolean isVoiceRemind() {
        return voiceRemind;
    }

    public void setEnableRemind(boolean enableRemind) {
        this.enableRemind = enableRemind;
    }

    public void setShakeRemind(boolean shakeRemind) {
        this.shakeRemind = shakeRemind;
    }

    public void setVoiceRemind(boolean voiceRemind) {
        this.voiceRemind = voiceRemind;
    }
}

package com.garnedor.mp.pluginkit.customview.circle;

import com.garnedor.mp.sdk.basebusiness.bean.RosterBean;

/**
 * Where a comment being written goes: the post's position, public comment or reply, and the
 * user replied to.
 */
public class CommentConfig {
    public enum Type {
        PUBLIC, REPLY
    }

    public int circlePosition = -1;
    public Type commentType;
    public RosterBean replyUser;
}

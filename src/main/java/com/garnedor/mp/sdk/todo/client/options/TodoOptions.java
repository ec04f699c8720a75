package com.garnedor.mp.sdk.todo.client.options;

import com.garnedor.mp.sdk.basebusiness.client.options.IOptions;

/**
 * 待办模块配置类
 *
 */

public class TodoOptions extends IOptions {

    /**
     * Protected, so callers obtain instances through Builder; build() applies no settings of its
     * own.
     */
    protected TodoOptions() {

    }

    public static class Builder {

        public TodoOptions build() {
            return new TodoOptions();
        }
    }
}

/*
 * Pairs a tool with a Boolean on/off state as a Serializable bean; setTool returns this for
 * chaining, while setState returns void.
 */
package com.privivio.beast.domain.notifications;

import com.privivio.beast.domain.system.tools.Tool;

import java.io.Serializable;

public class Setting implements Serializable {
    private Boolean state;
    private Tool tool;

    public Boolean getState() {
        return state;
    }

    public Tool getTool() {
        return tool;
    }

    public void setState(Boolean state) {
        this.state = state;
    }

    public Setting setTool(Tool tool) {
        this.tool = tool;
        return this;
    }
}

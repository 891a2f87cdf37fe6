/*
 * Holds one notification's data as a mutable Serializable bean: title, content, creation time,
 * permalink, read flag, id and the tool it relates to. The setters for content, id, read, title
 * and tool return this, so calls can be chained. setCreatedAt and setPermalink return void, so a
 * chain stops at either of them.
 */
package com.privivio.beast.domain.notifications;

import com.privivio.beast.domain.system.tools.Tool;

import java.io.Serializable;
import java.net.URL;
import java.util.Date;

public class Notification implements Serializable {
    private String content;
    private Date createdAt;
    private Long id;
    private URL permalink;
    /**
     * Boxed, so it stays null until setRead is called, and isRead returns that null as is;
     * unboxing the result to a primitive boolean then throws.
     */
    private Boolean read;
    private String title;
    private Tool tool;

    public String getContent() {
        return content;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Long getId() {
        return id;
    }

    public URL getPermalink() {
        return permalink;
    }

    public String getTitle() {
        return title;
    }

    public Tool getTool() {
        return tool;
    }

    public Boolean isRead() {
        return read;
    }

    public Notification setContent(String content) {
        this.content = content;
        return this;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Notification setId(Long id) {
        this.id = id;
        return this;
    }

    public void setPermalink(URL permalink) {
        this.permalink = permalink;
    }

    public Notification setRead(Boolean read) {
        this.read = read;
        return this;
    }

    public Notification setTitle(String title) {
        this.title = title;
        return this;
    }

    public Notification setTool(Tool tool) {
        this.tool = tool;
        return this;
    }
}

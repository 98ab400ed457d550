/*
 * A plain row holder that is filled only through its setters; nothing shown here reads id, name,
 * imageRes or visibility back, so any reader needs getters added.
 */
package com.belnevio.iptv.model;

/**
 * One row of the home_channels table.
 */
public class MHome {

    private int id;
    private String name;
    private int imageRes;
    private boolean visibility;

    public MHome() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }
}

/*
 * Simple XML mapping of an update root element. strict false skips unknown elements, version is
 * required, and filename, url and info may be absent and then stay null.
 */
package com.belnevio.iptv.api.response.updateapp;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * update.xml: the latest app version and where to download it.
 */
@Root(name = "update", strict = false)
public class UpdateApp {

    @Element(name = "version")
    private int version;

    @Element(name = "filename", required = false)
    private String filename;

    @Element(name = "url", required = false)
    private String url;

    @Element(name = "info", required = false)
    private String info;

    public int getVersion() {
        return version;
    }

    public String getFilename() {
        return filename;
    }

    public String getUrl() {
        return url;
    }

    public String getInfo() {
        return info;
    }
}

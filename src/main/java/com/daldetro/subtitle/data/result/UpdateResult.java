/*
 * Serializable record of update details: a channels string, a download URL, an int force flag, a
 * version string and version info text. All are set and read through accessors, and no parsing or
 * version comparison happens here.
 */
package com.daldetro.subtitle.data.result;

import java.io.Serializable;

public class UpdateResult implements Serializable {
    private String channels;
    private String dwnUrl;
    /**
     * forceFlag is an int, not a boolean, and stays 0 unless set; its values are not interpreted
     * here.
     */
    private int forceFlag;
    private String version;
    private String versionInfo;

    public UpdateResult() {
    }

    public String getChannels() {
        return channels;
    }

    public String getDwnUrl() {
        return dwnUrl;
    }

    public int getForceFlag() {
        return forceFlag;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public void setChannels(String channels) {
        this.channels = channels;
    }

    public void setDwnUrl(String dwnUrl) {
        this.dwnUrl = dwnUrl;
    }

    public void setForceFlag(int forceFlag) {
        this.forceFlag = forceFlag;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }
}

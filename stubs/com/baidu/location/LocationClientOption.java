package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's options (see LocationClient). Only the scan span changes
 * what the stand-in does; the other options are taken as given.
 */
public class LocationClientOption {

    int scanSpan;

    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes; 0 for a single fix. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }
}

/*
 * Holds one shared pair of coordinates that any part of the app reads and writes through
 * getInstance. The instance is created lazily on first use with double-checked locking.
 */
package dorvira.com.hkbloodcenter.model.sys;

import java.io.Serializable;

/**
 * 当前位置 (the device's last known location), shared through {@link #getInstance()}.
 * Both coordinates read 0 until something stores a fix.
 */
public class LocationBean implements Serializable {

    /**
     * volatile is what makes double-checked locking work: no thread can see the reference before
     * the object behind it is fully constructed.
     */
    private static volatile LocationBean instance;

    private double latitude;
    private double longitude;

    /**
     * The constructor is public, so other instances can still be made. They keep their own
     * coordinates apart from the shared one.
     */
    public LocationBean() {
    }

    public static LocationBean getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (LocationBean.class) {
                if (instance == null) {
                    instance = new LocationBean();
                }
            }
        }
        return instance;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}

/*
 * Immutable device description holding a uuid, brand, model and OS version, all fixed at
 * construction and read only through getters.
 */
package com.synono.sdk.openapi.base.open.bean;

public class DeviceInfo {

    private final String uuid;
    private final String brand;
    private final String model;
    private final String osVersion;

    /**
     * Arguments are stored as given, nulls included.
     */
    public DeviceInfo(String uuid, String brand, String model, String osVersion) {
        this.uuid = uuid;
        this.brand = brand;
        this.model = model;
        this.osVersion = osVersion;
    }

    public String getUuid() { return uuid; }
    public String getBrand() { return brand; }
    public String getModel() { return model; }
    public String getOsVersion() { return osVersion; }
}

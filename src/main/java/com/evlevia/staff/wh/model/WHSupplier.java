/*
 * Holds a supplier's code, name, default location and channel as four independent strings with
 * plain accessors. Each one is null until its setter runs.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;

/**
 * A supplier as the supplier search returns it, with its default location and channel.
 */
public class WHSupplier implements Serializable {
    private String SupplierCode;
    private String SupplierName;
    /**
     * Stored as a bare string; nothing here checks it against the location code rule.
     */
    private String ContainerCode;
    /**
     * Any string is kept as given, including an empty one.
     */
    private String Channel;

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }
}

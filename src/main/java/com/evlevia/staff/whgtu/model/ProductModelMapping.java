/*
 * Pairs a supplier's model string with the warehouse model string as a plain serializable bean.
 * Both start null and are stored exactly as set, with no trimming or case change.
 */
package com.evlevia.staff.whgtu.model;

import java.io.Serializable;

/**
 * Maps a supplier's model to the warehouse's own model.
 */
public class ProductModelMapping implements Serializable {
    private String SupplierModel;
    private String Model;

    public String getSupplierModel() {
        return SupplierModel;
    }

    public void setSupplierModel(String supplierModel) {
        SupplierModel = supplierModel;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }
}

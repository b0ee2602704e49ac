/*
 * Holds one label scanned during a check order, with its model, product and location, as a plain
 * serializable bean.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

/*盘点单已扫描标签*/
public class CheckOrderBarcode implements Serializable {
    /**
     * No equals is defined, so two objects with the same barcode stay separate entries in a set or
     * map.
     */
    private String Barcode;
    private String Model;
    private String ProductCode;
    private String ContainerCode;
    /**
     * Starts at 0 until set, which is not one of the listed states.
     */
    private int Status; //1正常2放错库位3未入库4已出库

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}

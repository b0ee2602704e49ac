/*
 * Serializable bean for one scanned barcode of a check order: the barcode, the product code, model
 * and container code it belongs to, and an int Status. The getters and setters read and write the
 * fields directly with no checks, so nulls and any int pass through. Being Serializable, an
 * instance can be put into an Intent or Bundle as a Serializable extra.
 */
package com.evlevia.staff.warehouse.model;

import java.io.Serializable;

/**
 * One scanned barcode of a check (stock-taking) order.
 */
public class CheckOrderBarcode implements Serializable {
    private String Barcode;
    private String ProductCode;
    private String Model;
    private String ContainerCode;
    /**
     * Plain int with no range check; nothing in this class gives its values a meaning.
     */
    private int Status;

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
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

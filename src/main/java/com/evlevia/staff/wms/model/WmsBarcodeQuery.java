/*
 * Holds the criteria of a warehouse barcode query as one serializable bean: an int id, string
 * fields for SKU, organization, tenant, warehouse, order numbers, container, barcode, goods,
 * batch, area, users, remark, status and delete flag, and from/to string pairs bounding the
 * creation, in and out dates. Every value, dates included, is a plain string, so the bean itself
 * checks no format or range.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates a getter and setter for each field, including the private id, which has no
 * other accessor; the other fields are public as well, so callers can reach them either way.
 */
@Getter
@Setter
public class WmsBarcodeQuery implements Serializable {


    /**
     * ID
     */
    private int id;

    /**
     * 产品SKU
     */
    public String SKU;

    /**
     * 组织ID
     */
    public String BusinessID;

    /**
     * 租户
     */
    public String DepartmentID;

    /**
     * 库房代码
     */
    public String HouseCode;

    /**
     * 进仓订单号
     */
    public String InOrderNo;

    /**
     * 出仓订单号
     */
    public String OutOrderNo;

    /**
     * 供应商代码
     */
    public String SupplierCode;

    /**
     * 容器（叉车，晚箱）
     */
    public String ContainerCode;

    /**
     * 整版条码
     */
    public String QRCode;

    /**
     * 商品代码
     */
    public String GoodsCode;

    /**
     * 批次
     */
    public String Batch;

    /**
     * 所在区域
     */
    public String AreaCode;

    /**
     * 进仓日期
     */
    public String InDate;

    /**
     * 进仓操作人
     */
    public String InUser;

    /**
     * 出仓日期
     */
    public String OutDate;

    /**
     * 出仓操作人
     */
    public String OutUser;

    /**
     * 备注
     */
    public String Remark;

    /**
     * 状态
     */
    public String Status;

    /**
     * 删除标识
     */
    public String Delflag;


    @Override
    public String toString() {
        // Concatenation turns a null field into the text null, so an empty query starts
        // "WmsBarcodeQuery{id=0, SKU='null', ...". Most string values are wrapped in single
        // quotes, but Status and Delflag are printed bare. The range fields declared below this
        // method are still read here, since the position of an instance field's declaration does
        // not limit its use in a method.
        return "WmsBarcodeQuery{id="                + id +
                ", SKU='"                   + SKU +
                "', BusinessID='"           + BusinessID +
                "', DepartmentID='"         + DepartmentID +
                "', HouseCode='"            + HouseCode +
                "', InOrderNo='"            + InOrderNo +
                "', OutOrderNo='"           + OutOrderNo +
                "', SupplierCode='"         + SupplierCode +
                "', ContainerCode='"        + ContainerCode +
                "', QRCode='"               + QRCode +
                "', GoodsCode='"            + GoodsCode +
                "', Batch='"                + Batch +
                "', AreaCode='"             + AreaCode +
                "', InDate='"               + InDate +
                "', InUser='"               + InUser +
                "', OutDate='"              + OutDate +
                "', OutUser='"              + OutUser +
                "', Remark='"               + Remark +
                "', Status="                + Status +
                ", Delflag="                + Delflag +
                ", FrmCreateDate='"         + FrmCreateDate +
                "', ToCreateDate='"         + ToCreateDate +
                "', FrmOutDate='"           + FrmOutDate +
                "', ToOutDate='"            + ToOutDate +
                "', FrmInDate='"            + FrmInDate +   // 进仓日期开始
                "', ToInDate='"             + ToInDate +    // 进仓日期结束
                "'}";
    }

    /**
     * 创建日期 从
     */
    public String FrmCreateDate;

    /**
     * 创建日期 到
     */
    public String ToCreateDate;

    /**
     * 出仓日期 从
     */
    public String FrmOutDate;

    /**
     * 出仓日期 到
     */
    public String ToOutDate;

    /**
     * 进仓日期开始
     */
    public String FrmInDate;
    /**
     * 进仓日期结束
     */
    public String ToInDate;


}

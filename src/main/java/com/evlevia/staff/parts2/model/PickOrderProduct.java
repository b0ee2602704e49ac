/*
 * Describes one product on a pick order, linking it to an outbound order number, a container,
 * packing measurements and a list of WHBox entries. Like the other models, it is a serializable
 * bean with accessors only, mixing private and public fields. Serializing an instance succeeds
 * only if the detailsBox list and each element in it are serializable at runtime; otherwise a
 * NotSerializableException is thrown. toString walks the whole list, so its output grows with the
 * number of entries.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PickOrderProduct implements Serializable {
    private int id;
    private String OrderNo;
    /**
     * OutOrderNo sits beside OrderNo as an independent string. This class does not check either
     * one against the other or against any record.
     */
    private String OutOrderNo;
    private String ProductCode;
    private String ProductName;
    private String Model;
    private String GoodsCode;
    private String Unit;
    private String BoxType;
    private int QtyInUint;
    private String Born;
    /**
     * Packing fields are public and also have accessors. BigDecimal values stay null until set,
     * and OutVolume is not computed from the three sizes here.
     */
    public int reBox;
    public int rePack;
    public String OutPackCode;
    public BigDecimal OutSizeLength;
    public BigDecimal OutSizeWidth;
    public BigDecimal OutSizeHeigh;
    public String OutSizeUnit;
    public BigDecimal OutVolume;

    /**
     * Qty and QtyPick are primitive ints with default 0, and no limit ties one to the other.
     */
    private int Qty;
    private int QtyPick;

    private String ContainerCode;

    /**
     * The list is public and held by reference: setDetailsBox keeps the caller's list, and
     * getDetailsBox returns that same object. Changes made through either side are seen by both.
     * The field is null until set.
     */
    public List<WHBox> detailsBox;

    public int getId() {return id;}
    public void setId(int id) {this.id = id;}

    public String getOrderNo() {return OrderNo;  }
    public void setOrderNo(String orderNo) {OrderNo = orderNo;}

    public String getOutOrderNo() {return OutOrderNo;  }
    public void setOutOrderNo(String outOrderNo) { OutOrderNo = outOrderNo;}

    public String getProductCode() {return ProductCode;  }
    public void setProductCode(String productCode) {ProductCode = productCode;}

    public String getProductName() {return ProductName;  }
    public void setProductName(String productName) {ProductName = productName;}

    public String getModel() {return Model;  }
    public void setModel(String model) {Model = model;}

    public String getGoodsCode() {return GoodsCode;  }
    public void setGoodsCode(String goodsCode) {GoodsCode = goodsCode;}

    public String getUnit() {
        return Unit;
    }
    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getBoxType() {
        return BoxType;
    }
    public void setBoxType(String boxType) {
        BoxType = boxType;
    }


    public int getQtyInUint() {
        return QtyInUint;
    }
    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }


    public String getBorn() {return Born;  }
    public void setBorn(String born) { Born = born; }

    public int getReBox() { return reBox; }
    public void setReBox(int reBox) { this.reBox = reBox; }
    public int getRePack() { return rePack; }
    public void setRePack(int rePack) { this.rePack = rePack; }
    public String getOutPackCode() { return OutPackCode; }
    public void setOutPackCode(String outPackCode) { OutPackCode = outPackCode; }
    public BigDecimal getOutSizeLength() { return OutSizeLength; }
    public void setOutSizeLength(BigDecimal outSizeLength) { OutSizeLength = outSizeLength; }
    public BigDecimal getOutSizeWidth() { return OutSizeWidth; }
    public void setOutSizeWidth(BigDecimal outSizeWidth) { OutSizeWidth = outSizeWidth; }
    public BigDecimal getOutSizeHeigh() { return OutSizeHeigh; }
    public void setOutSizeHeigh(BigDecimal outSizeHeigh) { OutSizeHeigh = outSizeHeigh; }
    public String getOutSizeUnit() { return OutSizeUnit; }
    public void setOutSizeUnit(String outSizeUnit) { OutSizeUnit = outSizeUnit; }
    public BigDecimal getOutVolume() { return OutVolume; }
    public void setOutVolume(BigDecimal outVolume) { OutVolume = outVolume; }

    public int getQty() {return Qty;}
    public void setQty(int qty) {Qty = qty;}

    public int getQtyPick() {return QtyPick;}
    public void setQtyPick(int qtyPick) {QtyPick = qtyPick;}

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }


    public List<WHBox> getDetailsBox() {
        return detailsBox;
    }
    public void setDetailsBox(List<WHBox> detailsBox) {
        this.detailsBox = detailsBox;
    }

    /**
     * Includes detailsBox by calling the list's own toString, which prints each element's
     * toString, or the text null when no list was set.
     */
    @Override
    public String toString() {
        return "PickOrderProduct{" +
                "id=" + id +
                ", OrderNo='" + OrderNo + '\'' +
                ", OutOrderNo='" + OutOrderNo + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", Model='" + Model + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Unit='" + Unit + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", QtyInUint=" + QtyInUint +
                ", Born='" + Born + '\'' +
                ", reBox=" + reBox +
                ", rePack=" + rePack +
                ", OutPackCode='" + OutPackCode + '\'' +
                ", OutSizeLength=" + OutSizeLength +
                ", OutSizeWidth=" + OutSizeWidth +
                ", OutSizeHeigh=" + OutSizeHeigh +
                ", OutSizeUnit='" + OutSizeUnit + '\'' +
                ", OutVolume=" + OutVolume +
                ", Qty=" + Qty +
                ", QtyPick=" + QtyPick +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", detailsBox=" + detailsBox +
                '}';
    }
}

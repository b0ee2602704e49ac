/*
 * Describes one line of a purchase return order. It holds the SKU and product codes, planned and
 * shipped quantities, taxed and untaxed unit prices and amounts, packing and category data, tire
 * measurements, volume and weight, and the outer-box and returned-packaging data. The first group
 * of fields is public and the rest are private, but every field has a getter and setter that only
 * read or write that field. No value is computed from another: amounts are not derived from price
 * times quantity, and outer-box totals are not derived from box counts. Unset ints read as 0 and
 * unset Strings and BigDecimals read as null.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.math.BigDecimal;

//采购退货单明细表
public class PurchaseReturnOrderDetail implements Serializable {
    /**
     * These tire fields are public, so callers may write them directly as well as through the
     * setters.
     */
    public int LunTai;                  //轮胎条数
    public String Specs=null;             //轮胎规格代码/（轮胎四个的尺寸规格）
    public String Figure=null;            //规格图号
    public int TreadWidth;              //花纹宽度
    public int FlatRatio;               //扁平比
    public int HubDiameter;             //轮毂直径
    public String LoadIndex=null;         //载重指数
    public String SpeedLevel=null;        //速度等级
    public String Born=null;              //产地


    /**
     * Stays 0 until set. It is separate from OrderNo, which is what links this line to its order
     * header.
     */
    private int id;
    private String OrderNo;                       //(订单号）
    private String SKU=null;                 //SKU内码
    private String PlatformSKU=null;         //(平台sku)

    private String GoodsCode=null;                  //(电商商品编码）
    private String ProductCode=null;                 //商品编码
    /**
     * Qty and QtyOut are independent ints with no check that the shipped count stays within the
     * planned count.
     */
    private int Qty;                       //计划数量
    private int QtyOut;                      //出货数量
    /**
     * The unit prices and amounts are separate BigDecimals. Amount is never computed from a price
     * times Qty here, so each must be set by the caller, and each is null until then.
     */
    private BigDecimal CostNoTax;         //单价(含税）
    private BigDecimal CostNoTaxNoTax;             //单价(不含税）
    private BigDecimal Amount;           //金额(含税)
    private BigDecimal AmountNoTax;             //金额(不含税)
    private String Remark;                  //备注
    private String ProductName;      //(入仓端)产品名称
    private String ProductNameShortName;      //产品简称
    private String SupplierSKU;      //供应商sku
    private String SkuName;                   //WMS 系统SKU的名称
    private String Unit=null;             //基本单位
    /**
     * Defaults to 0 when the packing ratio is unknown, the same value a real zero would have.
     */
    private int QtyInBox;           //包装比例
    private String UnitBox=null;          //外箱单位
    private String BoxType;               //箱型/包装要求
    /**
     * Brand is a String, so the numbered choices in its comment are held as text and are not
     * checked against that list.
     */
    private String Brand=null;            //品牌 1.米其林 2.固铂 3.马牌/ 4.劲护马牌 5.普利司通
    private String Attrs=null;            //属性
    private String CargoTypeName=null;    //商品类别名称(中文名字)
    /**
     * A free-text String; nothing here extracts the leading digits the comment mentions.
     */
    private String SpecsType=null;         //型号（商品品类规格）（7015  6515  品牌分类前面两个数字就是规格）
    /**
     * CargoTypeID and CargoTypeName are set independently, so nothing guarantees the name matches
     * the id.
     */
    private int CargoTypeID;        //商品类别

        /**
         * Both are null until set, so arithmetic on them needs a null check first.
         */
        private BigDecimal Volume;                  //体积
        private BigDecimal Weight;                 //重量

        /**
         * Counts of returned boxes and packing material, defaulting to 0. Their lower-case names
         * make the bean properties reBox and rePack.
         */
        private int reBox;//带回的外箱
        private int rePack;//带回的包材
        /**
         * A single String, even though it serves both the returned boxes and the returned packing
         * material.
         */
        private String reBoxPackCode;//带回的外箱包材实际使用的容器码
        private String OutPackCode;//外箱码
        /**
         * OutPackQty, OutVolume and OutWeight are stored separately. Outer-box volume and weight
         * are not derived from the box count or from Volume and Weight.
         */
        private int OutPackQty;//外箱数量
        private BigDecimal OutVolume;//外箱体积
        private BigDecimal OutWeight;//外箱重量

        /**
         * Several container codes live in one String; this class does no splitting or validation
         * of its contents.
         */
        private String ContainerCodes;//外箱容器
        private String ContainerPlan;  //最佳方案

        /**
         * The getters and setters below each touch one field only, whether that field is public or
         * private.
         */
        public int getLunTai() {
            return LunTai;
        }

        public void setLunTai(int lunTai) {
            LunTai = lunTai;
        }

        public String getFigure() {
            return Figure;
        }

        public void setFigure(String figure) {
            Figure = figure;
        }

        public int getTreadWidth() {
            return TreadWidth;
        }

        public void setTreadWidth(int treadWidth) {
            TreadWidth = treadWidth;
        }

        public int getFlatRatio() {
            return FlatRatio;
        }

        public void setFlatRatio(int flatRatio) {
            FlatRatio = flatRatio;
        }

        public int getHubDiameter() {
            return HubDiameter;
        }

        public void setHubDiameter(int hubDiameter) {
            HubDiameter = hubDiameter;
        }

        public String getLoadIndex() {
            return LoadIndex;
        }

        public void setLoadIndex(String loadIndex) {
            LoadIndex = loadIndex;
        }

        public String getSpeedLevel() {
            return SpeedLevel;
        }

        public void setSpeedLevel(String speedLevel) {
            SpeedLevel = speedLevel;
        }

        public String getBorn() {
            return Born;
        }

        public void setBorn(String born) {
            Born = born;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String orderNo) {
            OrderNo = orderNo;
        }

        public String getSKU() {
            return SKU;
        }

        public void setSKU(String SKU) {
            this.SKU = SKU;
        }

        public String getPlatformSKU() {
            return PlatformSKU;
        }

        public void setPlatformSKU(String platformSKU) {
            PlatformSKU = platformSKU;
        }

        public String getGoodsCode() {
            return GoodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            GoodsCode = goodsCode;
        }

        public String getProductCode() {
            return ProductCode;
        }

        public void setProductCode(String productCode) {
            ProductCode = productCode;
        }

        public int getQty() {
            return Qty;
        }

        public void setQty(int qty) {
            Qty = qty;
        }

        public int getQtyOut() {
            return QtyOut;
        }

        public void setQtyOut(int qtyOut) {
            QtyOut = qtyOut;
        }

        public BigDecimal getCostNoTax() {
            return CostNoTax;
        }

        public void setCostNoTax(BigDecimal costNoTax) {
            CostNoTax = costNoTax;
        }

        public BigDecimal getCostNoTaxNoTax() {
            return CostNoTaxNoTax;
        }

        public void setCostNoTaxNoTax(BigDecimal costNoTaxNoTax) {
            CostNoTaxNoTax = costNoTaxNoTax;
        }

        public BigDecimal getAmount() {
            return Amount;
        }

        public void setAmount(BigDecimal amount) {
            Amount = amount;
        }

        public BigDecimal getAmountNoTax() {
            return AmountNoTax;
        }

        public void setAmountNoTax(BigDecimal amountNoTax) {
            AmountNoTax = amountNoTax;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public String getProductNameShortName() {
            return ProductNameShortName;
        }

        public void setProductNameShortName(String productNameShortName) {
            ProductNameShortName = productNameShortName;
        }

    public String getSupplierSKU() {
        return SupplierSKU;
    }

    public void setSupplierSKU(String supplierSKU) {
        SupplierSKU = supplierSKU;
    }

    public String getSkuName() {
        return SkuName;
    }

    public void setSkuName(String skuName) {
        SkuName = skuName;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public int getQtyInBox() {
        return QtyInBox;
    }

    public void setQtyInBox(int qtyInBox) {
        QtyInBox = qtyInBox;
    }

    public String getUnitBox() {
        return UnitBox;
    }

    public void setUnitBox(String unitBox) {
        UnitBox = unitBox;
    }

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getAttrs() {
        return Attrs;
    }

    public void setAttrs(String attrs) {
        Attrs = attrs;
    }

    public String getSpecs() {
        return Specs;
    }

    public void setSpecs(String specs) {
        Specs = specs;
    }

    public String getCargoTypeName() {
        return CargoTypeName;
    }

    public void setCargoTypeName(String cargoTypeName) {
        CargoTypeName = cargoTypeName;
    }

    public String getSpecsType() {
        return SpecsType;
    }

    public void setSpecsType(String specsType) {
        SpecsType = specsType;
    }

    public int getCargoTypeID() {
        return CargoTypeID;
    }

    public void setCargoTypeID(int cargoTypeID) {
        CargoTypeID = cargoTypeID;
    }

    public BigDecimal getVolume() {
        return Volume;
    }

    public void setVolume(BigDecimal volume) {
        Volume = volume;
    }

    public BigDecimal getWeight() {
        return Weight;
    }

    public void setWeight(BigDecimal weight) {
        Weight = weight;
    }

    public int getReBox() {
        return reBox;
    }

    public void setReBox(int reBox) {
        this.reBox = reBox;
    }

    public int getRePack() {
        return rePack;
    }

    public void setRePack(int rePack) {
        this.rePack = rePack;
    }

    public String getReBoxPackCode() {
        return reBoxPackCode;
    }

    public void setReBoxPackCode(String reBoxPackCode) {
        this.reBoxPackCode = reBoxPackCode;
    }

    public String getOutPackCode() {
        return OutPackCode;
    }

    public void setOutPackCode(String outPackCode) {
        OutPackCode = outPackCode;
    }

    public int getOutPackQty() {
        return OutPackQty;
    }

    public void setOutPackQty(int outPackQty) {
        OutPackQty = outPackQty;
    }

    public BigDecimal getOutVolume() {
        return OutVolume;
    }

    public void setOutVolume(BigDecimal outVolume) {
        OutVolume = outVolume;
    }

    public BigDecimal getOutWeight() {
        return OutWeight;
    }

    public void setOutWeight(BigDecimal outWeight) {
        OutWeight = outWeight;
    }

    public String getContainerCodes() {
        return ContainerCodes;
    }

    public void setContainerCodes(String containerCodes) {
        ContainerCodes = containerCodes;
    }

    public String getContainerPlan() {
        return ContainerPlan;
    }

    /**
     * Stores the plan text as given, with no parsing.
     */
    public void setContainerPlan(String containerPlan) {
        ContainerPlan = containerPlan;
    }
}

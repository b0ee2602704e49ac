/*
 * Summarises one order-level scan record: business and order identifiers, int inbound and outbound
 * totals, and string creation times for the inbound and outbound scan tasks. It also holds a list
 * of CommonBoxScan entries and a list of CommonBoxScanDetail lines. The totals are stored exactly
 * as set and are never recomputed from either list.
 */
package com.evlevia.staff.wms.model;

import java.io.Serializable;
import java.util.List;

public class CommonBoxScanSum implements Serializable {
    private int id;
    private String BusinessID;//业务流水号
    private String SourceOrderNo;//订单号
    private int QtyIn;// 已入库数量
    private int QtyOut;// 已出库数量
    private String InScanDate;//入库扫描任务创建时间
    private String OutScanDate;//出库扫描任务创建时间
    /**
     * Both lists start as null rather than empty, so callers must check them before iterating. The
     * setters keep the caller's list reference and the getters hand it back, so changes made
     * through either side show up here.
     */
    private List<CommonBoxScan> skuboxs;
    private List<CommonBoxScanDetail> details;
    
    public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getBusinessID() {
		return BusinessID;
	}
	public void setBusinessID(String businessID) {
		BusinessID = businessID;
	}
	public String getSourceOrderNo() {
		return SourceOrderNo;
	}
	public void setSourceOrderNo(String sourceOrderNo) {
		SourceOrderNo = sourceOrderNo;
	}
	public int getQtyIn() {
		return QtyIn;
	}
	public void setQtyIn(int qtyIn) {
		QtyIn = qtyIn;
	}
	public int getQtyOut() {
		return QtyOut;
	}
	public void setQtyOut(int qtyOut) {
		QtyOut = qtyOut;
	}
	public String getInScanDate() {
		return InScanDate;
	}
	public void setInScanDate(String inScanDate) {
		InScanDate = inScanDate;
	}
	public String getOutScanDate() {
		return OutScanDate;
	}
	public void setOutScanDate(String outScanDate) {
		OutScanDate = outScanDate;
	}
	
	public List<CommonBoxScan> getSkuboxs() {
		return skuboxs;
	}
	public void setSkuboxs(List<CommonBoxScan> skuboxs) {
		this.skuboxs = skuboxs;
	}
	public List<CommonBoxScanDetail> getDetails() {
		return details;
	}
	public void setDetails(List<CommonBoxScanDetail> details) {
		this.details = details;
	}
    
}

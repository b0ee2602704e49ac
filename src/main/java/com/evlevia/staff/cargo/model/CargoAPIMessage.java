/*
 * Holds the values of one message as a Serializable bean: a success flag and message text, an
 * order number, counts, many routing and recipient strings, and two lists of CargoInterfaceEntity.
 * Each value lives in a public field paired with a getter and setter, so code may read or write it
 * either way and sees the same value. Nothing is checked or derived. Unset fields keep Java
 * defaults: false for Result, 0 for the numbers, and null for strings and lists.
 */
package com.evlevia.staff.cargo.model;

import java.io.Serializable;
import java.util.List;

public class CargoAPIMessage implements Serializable {
	
	/**
	 * The boolean getter is isResult rather than getResult, the bean naming form for boolean
	 * properties. The flag is false until set.
	 */
	public boolean Result;	
	public boolean isResult() {
		return Result;
	}
	public void setResult(boolean result) {
		Result = result;
	}
	
	public String Message;	
	public String getMessage() {
		return Message;
	}
	public void setMessage(String message) {
		Message = message;
	}
	
	public String OrderNo;
	public String getOrderNo() {
		return OrderNo;
	}
	public void setOrderNo(String orderNo) {
		this.OrderNo = orderNo;
	}
	
	public int Number;
	public int getNumber() {
		return Number;
	}
	public void setNumber(int number) {
		this.Number = number;
	}
	
	public String Dep;
	public String getDep() {
		return Dep;
	}
	public void setDep(String dep) {
		this.Dep = dep;
	}
	public String Dest;
	public String getDest() {
		return Dest;
	}
	public void setDest(String dest) {
		this.Dest = dest;
	}
	public String Arrive;
	public String getArrive() {
		return Arrive;
	}
	public void setArrive(String arrive) {
		this.Arrive = arrive;
	}
	
	public String AcceptPeople;
	public String getAcceptPeople() {
		return AcceptPeople;
	}
	public void setAcceptPeople(String acceptPeople) {
		this.AcceptPeople = acceptPeople;
	}
	
	public String AcceptCellphone;
	public String getAcceptCellphone() {
		return AcceptCellphone;
	}
	public void setAcceptCellphone(String acceptCellphone) {
		this.AcceptCellphone = acceptCellphone;
	}
	
	public String AcceptAddress;
	public String getAcceptAddress() {
		return AcceptAddress;
	}
	public void setAcceptAddress(String acceptAddress) {
		this.AcceptAddress = acceptAddress;
	}
	
	public String HLYAwbNo;
	public String getHLYAwbNo() {
		return HLYAwbNo;
	}
	/**
	 * Assigns without this., which works because the parameter hLYAwbNo differs in case from the
	 * field HLYAwbNo.
	 */
	public void setHLYAwbNo(String hLYAwbNo) {
		HLYAwbNo = hLYAwbNo;
	}
	
	/**
	 * The setter stores the passed list reference itself and the getter returns it, so later
	 * changes to that list show through this message.
	 */
	public List<CargoInterfaceEntity> cargoList;
	public List<CargoInterfaceEntity> getCargoList() {
		return cargoList;
	}
	public void setCargoList(List<CargoInterfaceEntity> cargoList) {
		this.cargoList = cargoList;
	}
	
	/**
	 * Same element type as cargoList but a separate field; setting one leaves the other unchanged.
	 */
	public List<CargoInterfaceEntity> ProductTagInfoList;
	public List<CargoInterfaceEntity> getProductTagInfoList() {
		return ProductTagInfoList;
	}
	public void setProductTagInfoList(List<CargoInterfaceEntity> productTagInfoList) {
		ProductTagInfoList = productTagInfoList;
	}
	
	public int ScanNum;
	public int getScanNum() {
		return ScanNum;
	}
	public void setScanNum(int scanNum) {
		this.ScanNum = scanNum;
	}
	
	/**
	 * A long, unlike the int counts above; it stays 0 until set.
	 */
	public long ContainerGoodsID;
	public long getContainerGoodsID() {
		return ContainerGoodsID;
	}
	public void setContainerGoodsID(long containerGoodsID) {
		this.ContainerGoodsID = containerGoodsID;
	}
	
	public String ToGuestID;
	public String getToGuestID() {
		return ToGuestID;
	}
	public void setToGuestID(String toGuestID) {
		this.ToGuestID = toGuestID;
	}
	
	public String ToGuestName;
	public String getToGuestName() {
		return ToGuestName;
	}
	public void setToGuestName(String toGuestName) {
		this.ToGuestName = toGuestName;
	}
	
	public String Toname;
	public String getToname() {
	return Toname;
	}
	public void setToname(String toname) {
	this.Toname = toname;
	}
	
	public String Toaddress;
	public String getToaddress() {
		return Toaddress;
	}
	public void setToaddress(String toaddress) {
		this.Toaddress = toaddress;
	}
	
	public String Totel;
	public String getTotel() {
		return Totel;
	}
	public void setTotel(String totel) {
		this.Totel = totel;
	}
	
	public String Transport;
	public String getTransport() {
		return Transport;
	}
	public void setTransport(String transport) {
		this.Transport = transport;
	}
	
	public String Types;
	public String getTypes() {
		return Types;
	}
	public void setTypes(String types) {
		this.Types = types;
	}
	
	public String DeliveryRoute;
	public String getDeliveryRoute() {
		return DeliveryRoute;
	}
	public void setDeliveryRoute(String deliveryRoute) {
		this.DeliveryRoute = deliveryRoute;
	}
	
	public String VoiceContent;
	public String getVoiceContent() {
		return VoiceContent;
	}
	public void setVoiceContent(String voiceContent) {
		this.VoiceContent = voiceContent;
	}
}

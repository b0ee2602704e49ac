/*
 * Serializable holder of an int QtyInUint and a String BoxType with plain getters and setters.
 * Until set, the int is 0 and the String is null.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;

public class ProductBoxAndQty implements Serializable {

	private int QtyInUint;
	private String BoxType;

	public int getQtyInUint() {
		return QtyInUint;
	}

	public void setQtyInUint(int qtyInUint) {
		QtyInUint = qtyInUint;
	}

	public String getBoxType() {
		return BoxType;
	}

	public void setBoxType(String boxType) {
		BoxType = boxType;
	}

}

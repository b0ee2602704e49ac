package com.evlevia.staff.subawb.model;

/**
 * One detail line of a shipping record as the server returns it. It carries the same fields as
 * the line that is sent when a shipping record is added.
 */
public class ShippingDetail extends ShippingDetailAdd {
}

package com.evlevia.staff.whgtu.model;

/**
 * One line of an inbound (put-away) order. Its lines are receipt lines, as InOrderDetailAdapter
 * shows them.
 */
public class InOrderDetail extends ReceiptDetail {
}

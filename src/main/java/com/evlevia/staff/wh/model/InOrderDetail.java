package com.evlevia.staff.wh.model;

import java.io.Serializable;

/**
 * A line of an in-order. Its callers only name the type of the in-order's details and read none
 * of its fields, so it holds none.
 */
public class InOrderDetail implements Serializable {
}

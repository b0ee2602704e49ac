package com.evlevia.staff.subawb.model;

import java.io.Serializable;

/**
 * One goods line of a quick-order detail. Serializable, as the detail that holds the list is.
 */
public class GoodsInfo implements Serializable {
}

/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package com.evlevia.staff.parts.model;

import java.io.Serializable;

public class InOrderDetail implements Serializable {
}

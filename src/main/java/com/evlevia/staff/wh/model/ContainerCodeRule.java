package com.evlevia.staff.wh.model;

/**
 * The location code rule under the name the warehouse screens import.
 */
public class ContainerCodeRule extends com.evlevia.staff.model.ContainerCodeRule {
}

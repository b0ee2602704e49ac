package com.evlevia.staff.whgtu.model;

/**
 * The location code rule under the name the whgtu screens import.
 */
public class ContainerCodeRule extends com.evlevia.staff.model.ContainerCodeRule {
}

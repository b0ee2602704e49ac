package com.evlevia.staff.parts2.model;

import java.io.Serializable;

public class InOrderDetail implements Serializable {
}

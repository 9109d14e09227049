package com.priledor.grid;

/**
 * Puts widgets into the cells of a layout.
 */
public class Toolkit {
	public void setWidget(Layout layout, Cell cell, Object widget) {
		cell.widget = widget;
	}
}

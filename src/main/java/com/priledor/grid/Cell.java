/*
 * Holds one table cell's layout settings and the position and size computed for it. Most settings
 * are strings or boxed values, so null can stand for unset. create fills the defaults, and
 * copyFrom copies settings from another cell without the widget, index or computed position. The
 * widget is attached only through the owning layout's toolkit. cellX, cellY, cellWidth and
 * cellHeight are never written in this class and are only read back by the getters.
 */
package com.priledor.grid;

/**
 * Layout settings and the widget of a single table cell.
 */
public final class Cell {
	int colIndex;
	int rowIndex;
	int spanIndex;
	int layoutCount;
	int layoutIndex;

	int zOrder;

	/**
	 * Owning layout; setWidget reaches the toolkit through it.
	 */
	private final Layout parent;

	/** The cell's position and size within the table. */
	int cellX, cellY, cellWidth, cellHeight;
	boolean dirty;

	/**
	 * create sets the size fields to the keywords "min", "pref" and "max"; the other string
	 * settings stay null until set.
	 */
	String minWidth, minHeight, prefWidth, prefHeight, maxWidth, maxHeight;

	String spanX, spanY;
	String gapLeft, gapTop, gapRight, gapBottom;
	String alignX, alignY;
	Float scaleX, scaleY;
	Integer weightX, growX, growY;
	Boolean fillEnabled;
	Integer colSpan;
	Boolean clipX, clipY;
	Integer alignment;
	Object widget;
	/**
	 * Neither create nor copyFrom changes this value.
	 */
	int index = -1;
	String tag;

	Cell(Layout parent) {
		this.parent = parent;
	}
	
	/**
	 * Defaults are zero scale and grow, weight 1, span 1 and fill off. clipX, clipY and tag stay
	 * null, and the explicit null assignments only restate the field defaults.
	 */
	static Cell create(Layout layout) {
		Cell cell = new Cell(layout);
		cell.minWidth = "min";
		cell.minHeight = "min";
		cell.prefWidth = "pref";
		cell.prefHeight = "pref";
		cell.maxWidth = "max";
		cell.maxHeight = "max";
		cell.spanX = null;
		cell.spanY = null;
		cell.gapLeft = null;
		cell.gapTop = null;
		cell.gapRight = null;
		cell.gapBottom = null;
		cell.alignX = null;
		cell.alignY = null;
		cell.scaleX = 0f;
		cell.scaleY = 0f;
		cell.weightX = 1;
		cell.growX = 0;
		cell.growY = 0;
		cell.fillEnabled = false;
		cell.colSpan = 1;
		cell.alignment = 8;
		
		return cell;
	}

	/**
	 * Does not assign the widget field itself; it passes the layout, this cell and the widget to
	 * the toolkit after rejecting null.
	 */
	public final Cell setWidget(Object widget) {
		if(widget == null)
			throw new IllegalArgumentException("widget cannot be null.");
		parent.toolkit.setWidget(parent, this, widget);
		return this;
	}
	
	public final Object getWidget() {
		return widget;
	}

	/** Copies the settings from the specified cell. The widget is not copied. */
	final void copyFrom(Cell cell) {
		minWidth = cell.minWidth;
		minHeight = cell.minHeight;
		prefWidth = cell.prefWidth;
		prefHeight = cell.prefHeight;
		maxWidth = cell.maxWidth;
		maxHeight = cell.maxHeight;
		spanX = cell.spanX;
		spanY = cell.spanY;
		gapLeft = cell.gapLeft;
		gapTop = cell.gapTop;
		gapRight = cell.gapRight;
		gapBottom = cell.gapBottom;
		alignX = cell.alignX;
		alignY = cell.alignY;
		scaleX = cell.scaleX;
		scaleY = cell.scaleY;
		weightX = cell.weightX;
		growX = cell.growX;
		growY = cell.growY;
		fillEnabled = cell.fillEnabled;
		colSpan = cell.colSpan;
		clipX = cell.clipX;
		clipY = cell.clipY;
		alignment = cell.alignment;
	}

	/**
	 * Sets both scales to 1, while create starts them at 0.
	 */
	public final Cell unitScale() {
		scaleX = 1f;
		scaleY = 1f;
		return this;
	}
	
	public final Cell grow() {
		growX = 1;
		growY = 1;
		return this;
	}

	public final boolean isFillEnabled() {
		// Null counts as disabled; a cell built with the constructor rather than create has a null
		// flag.
		return fillEnabled != null && fillEnabled;
	}

	public final int getCellX() {
		return cellX;
	}

	public final int getCellY() {
		return cellY;
	}

	public final int getCellWidth() {
		return cellWidth;
	}

	public final int getCellHeight() {
		return cellHeight;
	}
}

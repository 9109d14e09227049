package com.priledor.grid;

/**
 * The layout that cells belong to. Its toolkit puts widgets into cells.
 */
public class Layout {
	final Toolkit toolkit = new Toolkit();
}

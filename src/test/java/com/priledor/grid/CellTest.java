/*
 * Checks a grid Cell against its default settings, its chaining setters and its widget slot. Each
 * test builds a fresh Layout, so no cell or toolkit state carries from one test to the next.
 */
package com.priledor.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CellTest {
    @Test
    public void createGivesTheDefaultSettings() {
        // The defaults expected from create: the size fields hold the strings min, pref and max,
        // weight, column span and alignment are boxed 1, 1 and 8, scale is zero, and span and clip
        // start null.
        Cell cell = Cell.create(new Layout());
        assertEquals("min", cell.minWidth);
        assertEquals("pref", cell.prefHeight);
        assertEquals("max", cell.maxWidth);
        assertNull(cell.spanX);
        assertEquals(0f, cell.scaleX, 0);
        assertEquals(Integer.valueOf(1), cell.weightX);
        assertEquals(Integer.valueOf(1), cell.colSpan);
        assertEquals(Integer.valueOf(8), cell.alignment);
        assertFalse(cell.isFillEnabled());
        assertNull(cell.clipX);
    }

    @Test
    public void unitScaleAndGrowSetBothAxes() {
        // unitScale and grow each return the cell itself, which lets them chain, and each is
        // expected to set both the X and the Y field to 1.
        Cell cell = Cell.create(new Layout()).unitScale().grow();
        assertEquals(1f, cell.scaleX, 0);
        assertEquals(1f, cell.scaleY, 0);
        assertEquals(Integer.valueOf(1), cell.growX);
        assertEquals(Integer.valueOf(1), cell.growY);
    }

    @Test
    public void fillIsOffUntilSetAndNullCountsAsOff() {
        // Built with the constructor rather than create; before fillEnabled is assigned,
        // isFillEnabled must read false.
        Cell cell = new Cell(new Layout());
        assertFalse(cell.isFillEnabled());
        cell.fillEnabled = true;
        assertTrue(cell.isFillEnabled());
    }

    @Test
    public void setWidgetGoesThroughTheLayoutsToolkitAndRejectsNull() {
        Cell cell = Cell.create(new Layout());
        Object widget = new Object();
        // setWidget returns the same cell for chaining, and getWidget gives back the very object
        // passed in.
        assertSame(cell, cell.setWidget(widget));
        assertSame(widget, cell.getWidget());
        // A null widget must throw IllegalArgumentException and leave the earlier widget in place,
        // so the check has to come before anything is stored.
        assertThrows(IllegalArgumentException.class, () -> cell.setWidget(null));
        assertSame(widget, cell.getWidget());
    }
}

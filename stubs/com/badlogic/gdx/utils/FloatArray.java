/* Stand-in for the 2012 libGDX FloatArray: a growing array of floats. */
package com.badlogic.gdx.utils;

import java.util.Arrays;

public class FloatArray {
    private float[] items;
    public int size;

    public FloatArray(int capacity) {
        items = new float[capacity];
    }

    public void add(float value) {
        if (size == items.length) items = Arrays.copyOf(items, Math.max(8, size * 2));
        items[size++] = value;
    }

    public float get(int index) {
        if (index >= size) throw new IndexOutOfBoundsException(String.valueOf(index));
        return items[index];
    }

    public void clear() {
        size = 0;
    }
}

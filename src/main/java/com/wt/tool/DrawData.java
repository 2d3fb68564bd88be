package com.wt.tool;

import android.graphics.Bitmap;
import android.graphics.Paint.Style;

/**
 * One queued draw call. Tools pools these in datas, fills them in its add methods and reads them
 * back in drawAll; each type reuses x1/y1/x2/y2 as its add method sets them.
 */
public class DrawData {
	/**
	 * Picks how drawAll reads the other fields; a field this type's add method does not set
	 * carries nothing for it.
	 */
	public byte type;
	public Bitmap img;
	public float x1, y1, x2, y2;
	public float w, h;
	public float weight;
	public float startAngle, sweepAngle;
	public float textSize;
	public int anchor;
	public int mod;
	public int layer;
	public int color;
	public Style style;
	public String str;
}

/*
 * Static helpers for a canvas-based game that cover drawing, image loading, sound, music and
 * simple geometry. Images come from two caches. getImage decodes drawable resources into the
 * bitmaps map, and getMyImage rebuilds PNG bytes from asset files through readFile into the allImg
 * array; both scale by MyActivity.scalex and scaley. Drawing either happens at once on the shared
 * canvas, or is queued: the add methods fill pooled DrawData entries through getData, sort orders
 * them by layer, and drawAll replays them and resets the queue. canvas must be assigned before any
 * draw, and sound_init and music_init must run before the other sound and music calls.
 */
package com.wt.tool;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.Environment;

import com.vivo.sdkplugin.R;
import com.wt.chllk.MusicPlayer;
import com.wt.chllk.MyActivity;
import com.wt.chllk.SoundPools;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Random;

/**
 * Most members are static and share one canvas, one draw queue and the paints. drawAll,
 * drawString, drawSubString, _drawString and draw_numToImg are instance methods, and the text
 * calls use the instance paint pp.
 */
public class Tools {
	/**
	 * Anchor bits say which point of the drawn box (dx, dy) names for images and shapes. TOP and
	 * LEFT leave the position as is, BOTTOM and RIGHT subtract the full height or width, and
	 * VCENTER and HCENTER subtract half of it. BOTTOM is tested before VCENTER, and RIGHT before
	 * HCENTER.
	 */
	public static final byte TOP = 0x10;
	public static final byte BOTTOM = 0x20;
	public static final byte LEFT = 4;
	public static final byte RIGHT = 8;
	public static final byte VCENTER = 0x02;
	public static final byte HCENTER = 0x01;
	public static final byte BC = BOTTOM | HCENTER;
	public static final byte TC = TOP | HCENTER;
	public static final byte BL = BOTTOM | LEFT;
	public static final byte BR = BOTTOM | RIGHT;
	public static final byte TL = TOP | LEFT;
	public static final byte TR = TOP | RIGHT;
	public static final byte CENTER = VCENTER | HCENTER;
	/**
	 * Flip modes for image draws: bit 1 sets the y scale to -1 (vertical flip) and bit 2 sets the
	 * x scale to -1 (horizontal flip). The value 3 sets both, which turns the region by 180
	 * degrees, and 0 draws unchanged.
	 */
	public static final byte TRANS_MIRROR_ROT180 = 1;
	public static final byte TRANS_MIRROR = 2;
	public static final byte TRANS_ROT180 = 3;
	public static final byte TRANS_NONE = 0;
	/**
	 * Type tags stored in DrawData.type; drawAll switches on them to choose the draw call.
	 */
	private static final byte T_IMAGE_CLIP = 1;
	private static final byte T_RECT = 2;
	private static final byte T_LINE = 3;
	private static final byte T_ARC = 4;
	private static final byte T_STRING = 5;
	private static final byte T_IMAGE = 6;
	private static final byte T_ROUNDRECT = 7;
	/**
	 * Bitmap cache shared by getImage, keyed by drawable resource ID, and by the flipped regions
	 * of drawMyImage, keyed by id * 4 + mod.
	 */
	private static HashMap<Integer, Bitmap> bitmaps = new HashMap<Integer, Bitmap>();
	/**
	 * Screen sides with the shorter one as width, plus their halves; setScreen fills them.
	 */
	public static short SCREEN_WIDTH;
	public static short SCREEN_HEIGHT;
	public static short SCREEN_WIDTH_H;
	public static short SCREEN_HEIGHT_H;
	/**
	 * Scratch rectangles reused by many methods; their contents hold only until the next call that
	 * writes them.
	 */
	private static RectF temp_RectF = new RectF();
	private static Rect temp_Rect = new Rect();
	/**
	 * Target of every immediate draw and of drawAll; it must be set before drawing.
	 */
	public static Canvas canvas;
	/**
	 * The static block after ppp replaces this 40 with the size a new Paint reports, and the
	 * constructor sets both defaults again from pp.
	 */
	public static float DEF_TEXTSIZE = 40;
	public static float DEF_STROKEWIDTH = 0.0f;
	/**
	 * Paint for bitmaps, lines and arcs. _drawLine and _drawArc change its colour, width, style
	 * and flags, and those settings stay for later bitmap draws.
	 */
	public static Paint p = new Paint();
	/**
	 * Count of queued entries: getData hands out datas[index], and cleanDraw sets it back to 0.
	 */
	private static int index;
	private static SoundPools soundPools;
	private static MusicPlayer music;
	private static int mapsize;
	/**
	 * Pool of 100 reusable entries, filled once so that add calls allocate nothing. A 101st add
	 * before cleanDraw runs past the array and throws ArrayIndexOutOfBoundsException.
	 */
	private static DrawData[] datas = new DrawData[100];
	static {
		for (int i = 0; i < datas.length; i++) {
			datas[i] = new DrawData();
		}
	}
	private static Random r = new Random();

	/**
	 * Resets the text and stroke defaults from the fresh paint pp, replaces the pool with new
	 * empty entries and makes a new Random; index is left as it is. pp is already set at this
	 * point because instance field initializers run before the constructor body.
	 */
	public Tools() {
		DEF_TEXTSIZE = pp.getTextSize();
		DEF_STROKEWIDTH = pp.getStrokeWidth();
		datas = new DrawData[100];
		for (int i = 0; i < datas.length; i++) {
			datas[i] = new DrawData();
		}
		r = new Random();
	}

	/**
	 * Stores the smaller side as width and the larger as height whatever the argument order. For
	 * example, 1920 by 1080 gives 1080, 1920, 540 and 960.
	 */
	public static final void setScreen(int width, int height) {
		SCREEN_WIDTH = (short) Math.min(width, height);
		SCREEN_HEIGHT = (short) Math.max(width, height);
		SCREEN_WIDTH_H = (short) (SCREEN_WIDTH >> 1);
		SCREEN_HEIGHT_H = (short) (SCREEN_HEIGHT >> 1);
	}

	/**
	 * Decodes a drawable once, scales it by MyActivity.scalex and scaley, and caches the result in
	 * bitmaps. For example, a 200 by 100 image with scales 1.5 and 0.5 becomes 300 by 50.
	 */
	public static final Bitmap getImage(int Id) {
		synchronized (Tools.class) {
			Bitmap bitmap = bitmaps.get(Id);
			if (bitmap == null) {
				BitmapFactory.Options op = new BitmapFactory.Options();
				// inJustDecodeBounds fills only outWidth and outHeight, without allocating pixels,
				// to get the target size.
				op.inJustDecodeBounds = true;
				BitmapFactory.decodeResource(MyActivity.context.getResources(),
						Id, op);
				int w = (int) (op.outWidth * MyActivity.scalex);
				op.outWidth = w;
				int h = (int) (op.outHeight * MyActivity.scaley);
				op.outHeight = h;
				Bitmap temp = BitmapFactory.decodeResource(
						MyActivity.context.getResources(), Id);
				// The decoded bitmap is kept when its size already matches; otherwise it is
				// recycled once the scaled copy exists.
				if (w != temp.getWidth() || h != temp.getHeight()) {
					bitmap = Bitmap.createScaledBitmap(temp, w, h, true);
					temp.recycle();
					temp = null;
					System.gc();
				} else {
					bitmap = temp;
				}
				bitmaps.put(Id, bitmap);
			}
			return bitmap;
		}
	}

	protected static final Resources getResources() {
		return MyActivity.context.getResources();
	}

	/**
	 * Removes and recycles one bitmaps entry. The key must be an Integer to match the map, and a
	 * missing key does nothing.
	 */
	public static final void cleanImage(Object Id) {
		synchronized (bitmaps) {
			Bitmap bitmap = bitmaps.remove(Id);
			if (bitmap != null) {
				bitmap.recycle();
			}
			bitmap = null;
		}
	}

	/**
	 * Recycles the allImg slot but leaves the bitmap in place; getMyImage sees it is recycled and
	 * reloads it from the asset. Ids out of range or with empty slots are ignored.
	 */
	public static final void cleanMyImage(int id) {
		if (allImg != null && id <= allImg.length - 1 && allImg[id] != null
				&& !allImg[id].isRecycled()) {
			allImg[id].recycle();
		}
	}

	/**
	 * Boxes each ID so it matches the Integer keys of bitmaps.
	 */
	public static final void cleanImage(int[] Id) {
		for (int i : Id) {
			cleanImage(Integer.valueOf(i));
		}
	}

	/**
	 * Recycles every bitmap in both caches. allImg becomes null, and getMyImage creates a new
	 * array on its next call.
	 */
	public static final void cleanImageAll() {
		synchronized (Tools.class) {
			// The keys are copied first because cleanImage removes entries from the map being
			// walked.
			Object[] object = bitmaps.keySet().toArray();
			int i;
			for (i = 0; i < object.length; i++) {
				cleanImage(object[i]);
			}
			object = null;
			bitmaps.clear();
			mapsize = 0;
			if (allImg != null) {
				for (i = 0; i < allImg.length; i++) {
					if (allImg[i] != null) {
						allImg[i].recycle();
					}
				}
				allImg = null;
			}
			System.gc();
		}
	}

	/**
	 * Draws the sw by sh region at (sx, sy) of img. Without mod, the canvas is clipped to the
	 * destination box and the whole image is drawn shifted by the source offset: for sx 32 and dx
	 * 100 the image starts at x 68, so only columns 32 to 32 + sw show. With mod, a flipped copy
	 * of the region is made, drawn and recycled on every call.
	 */
	public static final void drawImage(Bitmap img, float sx, float sy,
			float sw, float sh, float dx, float dy, int anchor, int mod) {
		final int x = (int) sx;
		final int y = (int) sy;
		// The sizes are truncated so the anchor offsets use the same whole-pixel size as the
		// region passed to createBitmap.
		sh = (int) sh;
		sw = (int) sw;
		if ((anchor & BOTTOM) != 0) {
			dy = dy - sh;
		} else if ((anchor & VCENTER) != 0) {
			dy = dy - ((int) sh >> 1);
		}
		if ((anchor & RIGHT) != 0) {
			dx = dx - sw;
		} else if ((anchor & HCENTER) != 0) {
			dx = dx - ((int) sw >> 1);
		}
		temp_Rect.set(x, y, (int) (x + sw), (int) (y + sh));
		if (mod != 0) {
			final Matrix matrix = new Matrix();
			matrix.setScale((mod & TRANS_MIRROR) != 0 ? -1 : 1,
					(mod & TRANS_MIRROR_ROT180) != 0 ? -1 : 1);
			final Bitmap bitmap = Bitmap.createBitmap(img, x, y,
					(int) (sw), (int) (sh), matrix, false);
			canvas.drawBitmap(bitmap, dx, dy, p);
			bitmap.recycle();
		} else {
			// save and restore keep the clip from affecting later draws.
			canvas.save();
			canvas.clipRect(dx, dy, sw + dx, sh + dy);
			canvas.drawBitmap(img, dx - x, dy - y, p);
			canvas.restore();
		}
	}

	/**
	 * Same as drawImage with a source region, but for getMyImage assets. A transformed region is
	 * built once, cached in bitmaps under id and mod, and reused on later calls.
	 */
	private static final void drawMyImage(int id, int sx, int sy, int sw,
			int sh, float dx, float dy, int anchor, int mod) {
		if ((anchor & BOTTOM) != 0) {
			dy = dy - sh;
		} else if ((anchor & VCENTER) != 0) {
			dy = dy - (sh >> 1);
		}
		if ((anchor & RIGHT) != 0) {
			dx = dx - sw;
		} else if ((anchor & HCENTER) != 0) {
			dx = dx - (sw >> 1);
		}
		temp_Rect.set(sx, sy, sx + sw, sy + sh);
		if (mod != 0) {
			// The key holds only id and mod, so every call with the same pair reuses the region
			// built by the first one. For example, id 5 with mod 2 is stored under 22. mod 1 to 3
			// keeps one id's keys apart from the next id's.
			Bitmap bitmap = bitmaps.get(id * 4 + mod);
			if (bitmap == null) {
				final Matrix matrix = new Matrix();
				matrix.setScale((mod & TRANS_MIRROR) != 0 ? -1 : 1,
						(mod & TRANS_MIRROR_ROT180) != 0 ? -1 : 1);
				bitmap = Bitmap.createBitmap(getMyImage(id), sx, sy, sw, sh,
						matrix, false);
				bitmaps.put(id * 4 + mod, bitmap);
			}
			canvas.drawBitmap(bitmap, dx, dy, p);
		} else {
			canvas.save();
			canvas.clipRect(dx, dy, sw + dx, sh + dy);
			canvas.drawBitmap(getMyImage(id), dx - sx, dy - sy, p);
			canvas.restore();
		}
	}

	/**
	 * Same as the overload above, but draws with ppp coloured by aColor. For bitmaps that carry
	 * their own colour, the paint's alpha sets their opacity. Flipped regions share the same cache
	 * and keys.
	 */
	private static final void drawMyImage(int id, int sx, int sy, int sw,
			int sh, float dx, float dy, int aColor, int anchor, int mod) {
		if ((anchor & BOTTOM) != 0) {
			dy = dy - sh;
		} else if ((anchor & VCENTER) != 0) {
			dy = dy - (sh >> 1);
		}
		if ((anchor & RIGHT) != 0) {
			dx = dx - sw;
		} else if ((anchor & HCENTER) != 0) {
			dx = dx - (sw >> 1);
		}
		ppp.setColor(aColor);
		temp_Rect.set(sx, sy, sx + sw, sy + sh);
		if (mod != 0) {
			Bitmap bitmap = bitmaps.get(id * 4 + mod);
			if (bitmap == null) {
				final Matrix matrix = new Matrix();
				matrix.setScale((mod & TRANS_MIRROR) != 0 ? -1 : 1,
						(mod & TRANS_MIRROR_ROT180) != 0 ? -1 : 1);
				bitmap = Bitmap.createBitmap(getMyImage(id), sx, sy, sw, sh,
						matrix, false);
				bitmaps.put(id * 4 + mod, bitmap);
			}
			canvas.drawBitmap(bitmap, dx, dy, ppp);
		} else {
			canvas.save();
			canvas.clipRect(dx, dy, sw + dx, sh + dy);
			canvas.drawBitmap(getMyImage(id), dx - sx, dy - sy, ppp);
			canvas.restore();
		}
	}

	/**
	 * Resolves the anchor from the image size here, then passes anchor 0 to the region version so
	 * the offset is not applied twice.
	 */
	public static final void drawImage(Bitmap img, float dx, float dy,
			int anchor, int mod) {
		if ((anchor & BOTTOM) != 0) {
			dy = dy - img.getHeight();
		} else if ((anchor & VCENTER) != 0) {
			dy = dy - (img.getHeight() >> 1);
		}
		if ((anchor & RIGHT) != 0) {
			dx = dx - img.getWidth();
		} else if ((anchor & HCENTER) != 0) {
			dx = dx - (img.getWidth() >> 1);
		}
		if (mod == 0) {
			canvas.drawBitmap(img, dx, dy, p);
		} else {
			drawImage(img, 0, 0, img.getWidth(), img.getHeight(), dx, dy, 0, mod);
		}
	}

	/**
	 * Resolves the anchor from the whole asset size, then hands flips to the region overload with
	 * anchor 0.
	 */
	public static final void drawMyImage(int id, float dx, float dy, int anchor,
			int mod) {
		final Bitmap img = getMyImage(id);
		if ((anchor & BOTTOM) != 0) {
			dy = dy - img.getHeight();
		} else if ((anchor & VCENTER) != 0) {
			dy = dy - (img.getHeight() >> 1);
		}
		if ((anchor & RIGHT) != 0) {
			dx = dx - img.getWidth();
		} else if ((anchor & HCENTER) != 0) {
			dx = dx - (img.getWidth() >> 1);
		}
		if (mod == 0) {
			// If img has been recycled since it was fetched, getMyImage loads it again from the
			// asset.
			canvas.drawBitmap(img.isRecycled() ? getMyImage(id) : img, dx, dy, p);
		} else {
			drawMyImage(id, 0, 0, img.getWidth(), img.getHeight(), dx, dy, 0,
					mod);
		}
	}

	/**
	 * Whole-image form of the coloured draw: ppp gets aColor before either branch, and flips go
	 * through the cached region overload.
	 */
	public static final void drawAMyImage(int id, float dx, float dy, int aColor,
			int anchor, int mod) {
		final Bitmap img = getMyImage(id);
		ppp.setColor(aColor);
		if ((anchor & BOTTOM) != 0) {
			dy = dy - img.getHeight();
		} else if ((anchor & VCENTER) != 0) {
			dy = dy - (img.getHeight() >> 1);
		}
		if ((anchor & RIGHT) != 0) {
			dx = dx - img.getWidth();
		} else if ((anchor & HCENTER) != 0) {
			dx = dx - (img.getWidth() >> 1);
		}
		if (mod == 0) {
			canvas.drawBitmap(img, dx, dy, ppp);
		} else {
			drawMyImage(id, 0, 0, img.getWidth(), img.getHeight(), dx, dy, aColor,
					0, mod);
		}
	}

	/**
	 * Returns the next pooled entry and advances index. Entries keep values from earlier frames,
	 * so each add method sets every field that its drawAll case reads.
	 */
	private static final DrawData getData() {
		return datas[index++];
	}

	/**
	 * Stable insertion sort of the queued entries by ascending layer, so lower layers are painted
	 * first and equal layers keep their add order; layers 2, 0, 1 become 0, 1, 2. drawAll does not
	 * sort, so call this before it when layers matter. Only references move within the pool, so
	 * all entries stay present.
	 */
	public static final void sort() {
		int i;
		for (i = 1; i < index; i++) {
			if (datas[i].layer < datas[i - 1].layer) {
				final DrawData temp = datas[i];
				int j = i - 1;
				do {
					datas[j + 1] = datas[j];
				} while (--j >= 0 && temp.layer < datas[j].layer);
				datas[j + 1] = temp;
			}
		}
	}

	/**
	 * Replays the queued entries in array order through the immediate draw methods, then empties
	 * the queue. T_IMAGE_CLIP keeps the source corner in x2/y2 and the destination in x1/y1,
	 * T_STRING keeps the substring start and end in x2/y2, and T_ROUNDRECT keeps the corner radii
	 * in x2/y2.
	 */
	public final void drawAll() {
		for (int i = 0; i < index; i++) {
			switch (datas[i].type) {
			case T_IMAGE_CLIP:
				drawImage(datas[i].img, (int) datas[i].x2, (int) datas[i].y2,
						(int) datas[i].w, (int) datas[i].h, datas[i].x1,
						datas[i].y1, datas[i].anchor, datas[i].mod);
				break;
			case T_RECT:
				_drawRect(datas[i].x1, datas[i].y1, datas[i].w, datas[i].h,
						datas[i].weight, datas[i].style, datas[i].color,
						datas[i].anchor);
				break;
			case T_LINE:
				_drawLine(datas[i].x1, datas[i].y1, datas[i].x2, datas[i].y2,
						datas[i].color, datas[i].weight);
				break;
			case T_ARC:
				// The arc bounds are rebuilt into the shared temp_RectF from the four stored
				// corners.
				temp_RectF.set(datas[i].x1, datas[i].y1, datas[i].x2,
						datas[i].y2);
				_drawArc(temp_RectF, datas[i].startAngle, datas[i].sweepAngle,
						datas[i].color, datas[i].style, datas[i].weight);
				break;
			case T_STRING:
				_drawString(datas[i].str, (int) datas[i].x2, (int) datas[i].y2,
						datas[i].x1, datas[i].y1, datas[i].color,
						datas[i].anchor, datas[i].style, datas[i].textSize,
						datas[i].weight);
				break;
			case T_IMAGE:
				drawImage(datas[i].img, datas[i].x1, datas[i].y1,
						datas[i].anchor, datas[i].mod);
				break;
			case T_ROUNDRECT:
				_drawRoundRect(datas[i].x1, datas[i].y1, datas[i].w, datas[i].h,
						datas[i].x2, datas[i].y2, datas[i].weight,
						datas[i].style, datas[i].color, datas[i].anchor);
			}
		}
		cleanDraw();
	}

	public static final void cleanDraw() {
		index = 0;
	}

	/**
	 * Queues a region draw. A recycled bitmap queues nothing and takes no pool entry.
	 */
	public static final void addImage(Bitmap img, int sx, int sy, int sw,
			int sh, float dx, float dy, int anchor, int mod, int layer) {
		if (!img.isRecycled()) {
			final DrawData data = getData();
			data.type = T_IMAGE_CLIP;
			data.img = img;
			data.x2 = sx;
			data.y2 = sy;
			data.w = sw;
			data.h = sh;
			data.x1 = dx;
			data.y1 = dy;
			data.anchor = anchor;
			data.mod = mod;
			data.layer = layer;
		}
	}

	/**
	 * Queues a whole-image draw; a recycled bitmap is skipped.
	 */
	public static final void addImage(Bitmap img, float x, float y, int anchor,
			int mod, int layer) {
		if (!img.isRecycled()) {
			final DrawData data = getData();
			data.type = T_IMAGE;
			data.img = img;
			data.x1 = x;
			data.y1 = y;
			data.anchor = anchor;
			data.mod = mod;
			data.layer = layer;
		}
	}

	/**
	 * Queues a rectangle at (x, y) with anchor applied at draw time; weight is the stroke width.
	 */
	public static final void addRect(float x, float y, float w, float h,
			float weight, Style style, int color, int anchor, int layer) {
		final DrawData data = getData();
		data.type = T_RECT;
		data.x1 = x;
		data.y1 = y;
		data.w = w;
		data.h = h;
		data.weight = weight;
		data.style = style;
		data.color = color;
		data.anchor = anchor;
		data.layer = layer;
	}

	public static final void addRect(float x, float y, float w, float h,
			int color, int anchor, int layer) {
		addRect(x, y, w, h, DEF_STROKEWIDTH, Style.STROKE, color, anchor, layer);
	}

	/**
	 * Copies the corners into the entry, truncated to whole pixels (10.7 becomes 10). Later
	 * changes to the caller's RectF, temp_RectF included, therefore do not affect the queued arc.
	 */
	public static final void addArc(RectF rectf, float startAngle, float sweepAngle,
			int color, Style style, float weight, int layer) {
		final DrawData data = getData();
		data.type = T_ARC;
		data.x1 = (int) rectf.left;
		data.y1 = (int) rectf.top;
		data.x2 = (int) rectf.right;
		data.y2 = (int) rectf.bottom;
		data.color = color;
		data.style = style;
		data.weight = weight;
		data.startAngle = startAngle;
		data.sweepAngle = sweepAngle;
		data.layer = layer;
	}

	/**
	 * Here (x, y) is the top-left corner and w, h the size. drawArc with the same parameters
	 * instead treats w and h as half-extents around (x, y).
	 */
	public static final void addArc(float x, float y, float w, float h,
			float startAngle, float sweepAngle, int color, int layer) {
		temp_RectF.set(x, y, x + w, y + h);
		addArc(temp_RectF, startAngle, sweepAngle, color, Style.STROKE,
				DEF_STROKEWIDTH, layer);
	}

	public static final void addLine(float sx, float sy, float dx, float dy,
			int color, float weight, int layer) {
		final DrawData data = getData();
		data.type = T_LINE;
		data.color = color;
		data.weight = weight;
		data.x1 = sx;
		data.y1 = sy;
		data.x2 = dx;
		data.y2 = dy;
		data.layer = layer;
	}

	public static final void addLine(float sx, float sy, float dx, float dy,
			int color, int layer) {
		addLine(sx, sy, dx, dy, color, DEF_STROKEWIDTH, layer);
	}

	/**
	 * start and end are stored in the float fields x2 and y2 and cast back to int in drawAll;
	 * floats hold every int up to 16777216 exactly.
	 */
	public static final void addString(String str, int start, int end, float dx,
			float dy, int color, int anchor, Style style, float textSize,
			float weight, int layer) {
		DrawData data = getData();
		data.type = T_STRING;
		data.str = str;
		data.x1 = dx;
		data.y1 = dy;
		data.x2 = start;
		data.y2 = end;
		data.style = style;
		data.anchor = anchor;
		data.textSize = textSize;
		data.color = color;
		data.weight = weight;
		data.layer = layer;
	}

	/**
	 * Uses anchor LEFT | TOP, fill style and the default size and stroke width.
	 */
	public static final void addString(String str, float dx, float dy, int color,
			int layer) {
		addString(str, 0, str.length(), dx, dy, color, LEFT | TOP,
				Style.FILL, DEF_TEXTSIZE, DEF_STROKEWIDTH, layer);
	}

	public static final void addString(String str, float dx, float dy, int color,
			int anchor, int layer) {
		addString(str, 0, str.length(), dx, dy, color, anchor, Style.FILL,
				DEF_TEXTSIZE, DEF_STROKEWIDTH, layer);
	}

	public static final void addSubString(String str, int start, int end,
			float dx, float dy, int color, int layer) {
		addString(str, start, end, dx, dy, color, LEFT | TOP,
				Style.FILL, DEF_TEXTSIZE, DEF_STROKEWIDTH, layer);
	}

	public static final void addSubString(String str, int start, int end,
			float dx, float dy, int color, int anchor, int layer) {
		addString(str, start, end, dx, dy, color, anchor, Style.FILL,
				DEF_TEXTSIZE, DEF_STROKEWIDTH, layer);
	}

	public static final void addfillArc(float x, float y, float w, float h,
			float startAngle, float sweepAngle, int color, int layer) {
		temp_RectF.set(x, y, x + w, y + h);
		addArc(temp_RectF, startAngle, sweepAngle, color, Style.FILL, DEF_STROKEWIDTH,
				layer);
	}

	public static final void addfillArc(RectF rectf, float startAngle,
			float sweepAngle, int color, int layer) {
		addArc(rectf, startAngle, sweepAngle, color, Style.FILL, DEF_STROKEWIDTH,
				layer);
	}

	public static final void addfillRect(float x, float y, float w, float h,
			int color, int anchor, int layer) {
		addRect(x, y, w, h, DEF_STROKEWIDTH, Style.FILL, color, anchor, layer);
	}

	/**
	 * Uses a fixed text size of 40, while the other text calls use DEF_TEXTSIZE or the given size.
	 */
	public final void drawString(String str, float dx, float dy, int color,
			int anchor) {
		_drawString(str, 0, str.length(), dx, dy, color, anchor, Style.FILL,
				40, DEF_STROKEWIDTH);
	}

	public final void drawString(String str, float dx, float dy, int color,
			float size, int anchor) {
		_drawString(str, 0, str.length(), dx, dy, color, anchor, Style.FILL,
				size, DEF_STROKEWIDTH);
	}

	public final void drawSubString(String str, int start, int end, float dx,
			float dy, int color, int anchor) {
		_drawString(str, start, end, dx, dy, color, anchor, Style.FILL,
				DEF_TEXTSIZE, DEF_STROKEWIDTH);
	}

	/**
	 * Draws characters start to end - 1 of str with pp. drawText puts the baseline at dy, so TOP
	 * or anchor 0 moves it down by the height of the text bounds, and VCENTER by half that. BOTTOM
	 * leaves the baseline at dy. For bounds 30 high, TOP with dy 100 puts the baseline at 130.
	 */
	public final void _drawString(String str, int start, int end, float dx,
			float dy, int color, int anchor, Style style, float textSize,
			float weight) {
		pp.setColor(color);
		pp.setStyle(style);
		pp.setTextSize(textSize);
		pp.setStrokeWidth(weight);
		// setFlags replaces every flag on pp with anti-aliasing alone.
		pp.setFlags(Paint.ANTI_ALIAS_FLAG);
		// The bounds are written into the shared temp_Rect.
		pp.getTextBounds(str, start, end, temp_Rect);
		// Anchor 0 places the text's top at dy, as TOP does.
		if (anchor == 0) {
			dy += temp_Rect.height();
		} else {
			if ((anchor & TOP) != 0) {
				dy += temp_Rect.height();
			} else if ((anchor & VCENTER) != 0) {
				dy += temp_Rect.height() >> 1;
			}
			if ((anchor & RIGHT) != 0) {
				dx -= temp_Rect.width();
			} else if ((anchor & HCENTER) != 0) {
				dx -= temp_Rect.width() >> 1;
			}
		}
		canvas.drawText(str, start, end, dx, dy, pp);
	}

	/**
	 * Instance paint used for text; each _drawString call resets its colour, style, size, width
	 * and flags.
	 */
	public Paint pp = new Paint();
	/**
	 * Paint for plain and rounded rectangles.
	 */
	public static Paint rectP = new Paint();

	public static final void drawRect(float x, float y, float w, float h,
			int color, int anchor) {
		_drawRect(x, y, w, h, DEF_STROKEWIDTH, Style.STROKE, color, anchor);
	}

	public static final void fillRect(float x, float y, float w, float h,
			int color, int anchor) {
		_drawRect(x, y, w, h, DEF_STROKEWIDTH, Style.FILL, color, anchor);
	}

	/**
	 * The anchor offsets here use float halves, so odd sizes centre exactly: w 5 with HCENTER
	 * moves x by 2.5, where the bitmap methods shift by whole pixels.
	 */
	public static final void _drawRect(float x, float y, float w, float h,
			float weight, Style style, int color, int anchor) {
		rectP.setColor(color);
		rectP.setStyle(style);
		rectP.setStrokeWidth(weight);
		if ((anchor & BOTTOM) != 0) {
			y -= h;
		} else if ((anchor & VCENTER) != 0) {
			y -= (h / 2);
		}
		if ((anchor & RIGHT) != 0) {
			x -= w;
		} else if ((anchor & HCENTER) != 0) {
			x -= (w / 2);
		}
		canvas.drawRect(x, y, x + w, y + h, rectP);
	}

	public static final void drawLine(float sx, float sy, float dx, float dy,
			int color) {
		_drawLine(sx, sy, dx, dy, color, DEF_STROKEWIDTH);
	}

	public static final void _drawLine(float sx, float sy, float dx, float dy,
			int color, float weight) {
		p.setColor(color);
		p.setStrokeWidth(weight);
		canvas.drawLine(sx, sy, dx, dy, p);
	}

	/**
	 * w and h are half-extents around the centre (x, y): x 100 with w 20 gives a box from 80 to
	 * 120.
	 */
	public static final void drawArc(float x, float y, float w, float h,
			float startAngle, float sweepAngle, int color) {
		temp_RectF.set(x - w, y - h, x + w, y + h);
		_drawArc(temp_RectF, startAngle, sweepAngle, color, Style.STROKE,
				DEF_STROKEWIDTH);
	}

	public static final void drawArc(RectF rectf, float startAngle, float sweepAngle,
			int color) {
		_drawArc(rectf, startAngle, sweepAngle, color, Style.STROKE,
				DEF_STROKEWIDTH);
	}

	public static final void fillArc(float x, float y, float w, float h,
			float startAngle, float sweepAngle, int color) {
		// The rectangle of size w by h is centred on (x, y).
		temp_RectF.set(x - (w / 2), y - (h / 2), x + (w / 2), y + (h / 2));
		_drawArc(temp_RectF, startAngle, sweepAngle, color, Style.FILL, DEF_STROKEWIDTH);
	}

	/**
	 * The box starts at (x, y) and spans w by h.
	 */
	public static final void fillArc_center(float x, float y, float w, float h,
			float startAngle, float sweepAngle, int color) {
		temp_RectF.set(x, y, x + w, y + h);
		_drawArc(temp_RectF, startAngle, sweepAngle, color, Style.FILL, DEF_STROKEWIDTH);
	}

	public static final void fillArc(RectF rectf, float startAngle, float sweepAngle,
			int color) {
		_drawArc(rectf, startAngle, sweepAngle, color, Style.FILL, DEF_STROKEWIDTH);
	}

	/**
	 * useCenter true joins the arc ends to the box centre, so a fill draws a pie slice. Angles are
	 * in degrees.
	 */
	public static final void _drawArc(RectF rectf, float startAngle,
			float sweepAngle, int color, Style style, float weight) {
		p.setColor(color);
		p.setStyle(style);
		p.setStrokeWidth(weight);
		p.setFlags(Paint.ANTI_ALIAS_FLAG);
		canvas.drawArc(rectf, startAngle, sweepAngle, true, p);
	}

	/**
	 * Paint for the aColor draws. The static block below takes the text and stroke defaults from a
	 * fresh Paint, replacing the 40 set earlier because static initializers run in textual order.
	 */
	public static Paint ppp = new Paint();
	static {
		DEF_TEXTSIZE = ppp.getTextSize();
		DEF_STROKEWIDTH = ppp.getStrokeWidth();
	}

	public static final int nextInt() {
		return r.nextInt();
	}

	/**
	 * Returns 0 to n - 1; Random.nextInt throws IllegalArgumentException unless n is positive.
	 */
	public static final int nextInt(int n) {
		return r.nextInt(n);
	}

	/**
	 * The overloads that take a drawable ID load it through getImage, which decodes and caches it
	 * on first use.
	 */
	public static final void drawImage(int imgid, float dx, float dy,
			int anchor, int mod) {
		drawImage(getImage(imgid), dx, dy, anchor, mod);
	}

	public static final void addImage(int imgid, float x, float y, int anchor,
			int mod, int layer) {
		addImage(getImage(imgid), x, y, anchor, mod, layer);
	}

	public static final void drawImage(int imgid, float sx, float sy,
			float sw, float sh, float dx, float dy, int anchor, int mod) {
		drawImage(getImage(imgid), sx, sy, sw, sh, dx, dy, anchor, mod);
	}

	public static final void addImage(int imgid, int sx, int sy, int sw, int sh,
			float dx, float dy, int anchor, int mod, int layer) {
		addImage(getImage(imgid), sx, sy, sw, sh, dx, dy, anchor, mod, layer);
	}

	/**
	 * Queues a rounded rectangle, keeping the radii rx and ry in x2 and y2.
	 */
	public static final void addRoundRect(float x, float y, float w, float h,
			float rx, float ry, float weight, Style style, int color,
			int anchor, int layer) {
		final DrawData data = getData();
		data.type = T_ROUNDRECT;
		data.color = color;
		data.anchor = anchor;
		data.style = style;
		data.weight = weight;
		data.x1 = x;
		data.y1 = y;
		data.w = w;
		data.h = h;
		data.x2 = rx;
		data.y2 = ry;
		data.layer = layer;
	}

	public static final void addRoundRect(float x, float y, float w, float h,
			float rx, float ry, int color, int anchor, int layer) {
		addRoundRect(x, y, w, h, rx, ry, DEF_STROKEWIDTH, Style.STROKE, color,
				anchor, layer);
	}

	public static final void addfillRoundRect(float x, float y, float w, float h,
			float rx, float ry, int color, int anchor, int layer) {
		addRoundRect(x, y, w, h, rx, ry, DEF_STROKEWIDTH, Style.FILL, color,
				anchor, layer);
	}

	public static final void _drawRoundRect(float x, float y, float w, float h,
			float rx, float ry, float weight, Style style, int color, int anchor) {
		rectP.setColor(color);
		rectP.setStyle(style);
		rectP.setStrokeWidth(weight);
		if ((anchor & BOTTOM) != 0) {
			y -= h;
		} else if ((anchor & VCENTER) != 0) {
			y -= (h / 2);
		}
		if ((anchor & RIGHT) != 0) {
			x -= w;
		} else if ((anchor & HCENTER) != 0) {
			x -= (w / 2);
		}
		temp_RectF.set(x, y, x + w, y + h);
		canvas.drawRoundRect(temp_RectF, rx, ry, rectP);
	}

	public static final void drawRoundRect(float x, float y, float w, float h,
			float rx, float ry, int color, int anchor) {
		_drawRoundRect(x, y, w, h, rx, ry, DEF_STROKEWIDTH, Style.STROKE, color,
				anchor);
	}

	public static final void fillRoundRect(float x, float y, float w, float h,
			float rx, float ry, int color, int anchor) {
		_drawRoundRect(x, y, w, h, rx, ry, DEF_STROKEWIDTH, Style.FILL, color,
				anchor);
	}

	/**
	 * Creates the sound pool only once. sound_load, sound_unload, sound_unloadAll and sound_play
	 * dereference it, so this must run first.
	 */
	public static final void sound_init(Context context) {
		if (soundPools == null) {
			soundPools = new SoundPools(context);
		}
	}

	public static final void sound_load(int resid) {
		soundPools.LoadRes(resid);
	}

	public static final void sound_unload(int resid) {
		soundPools.unload(resid);
	}

	public static final void sound_unloadAll() {
		soundPools.removeAllSound();
		System.gc();
	}

	/**
	 * Does nothing while sound_open is false.
	 */
	public static final void sound_play(int resid) {
		if (sound_open) {
			soundPools.Play(resid);
		}
	}

	public static boolean sound_open = true;

	/**
	 * Only changes the flag; nothing already playing is stopped.
	 */
	public static final void sound_open(boolean open) {
		if (sound_open != open) {
			sound_open = open;
		}
	}

	/**
	 * Creates the player only once; the other music_ methods need it to exist.
	 */
	public static final void music_init(Context context) {
		if (music == null) {
			music = new MusicPlayer(context);
		}
	}

	/**
	 * playid and playloop remember the last requested track so that music_open(true) can restart
	 * it. playid stays -1 until music_play runs.
	 */
	public static boolean music_open = true;
	private static int playid = -1;
	private static boolean playloop = false;

	/**
	 * The track is recorded even while music is off, so turning music on later starts it.
	 */
	public static final void music_play(int resid, boolean loop) {
		playid = resid;
		playloop = loop;
		if (music_open) {
			music.Play(resid, loop);
		}
	}

	public static final void music_setOnCompletionListener(
			MediaPlayer.OnCompletionListener listener) {
		music.setCompletionListener(listener);
	}

	/**
	 * Pauses regardless of music_open.
	 */
	public static final void music_pause() {
		music.Pause();
	}

	public static final void music_resume() {
		if (music_open) {
			music.Resume();
		}
	}

	/**
	 * Acts only on a change: turning music on replays the remembered track, and turning it off
	 * pauses.
	 */
	public static final void music_open(boolean open) {
		if (music_open != open) {
			music_open = open;
			if (music_open) {
				music.Play(playid, playloop);
			} else {
				music.Pause();
			}
		}
	}

	/**
	 * Edges count as inside, so the point (x2, y2) itself returns true.
	 */
	public static boolean _isHitRect(float dx, float dy, float x, float y,
			float x2, float y2) {
		if (dx < x || dy < y || dx > x2 || dy > y2) {
			return false;
		}
		return true;
	}

	/**
	 * Converts a box given as corner plus size into its two corners.
	 */
	public static boolean isHitRect(float dx, float dy, float x, float y,
			float w, float h) {
		return _isHitRect(dx, dy, x, y, x + w, y + h);
	}

	/**
	 * The comparisons are strict, so boxes that only touch do not overlap: x0 0, w0 10 and x1 10
	 * give 10 > 10, which is false.
	 */
	public static boolean isHit(float x0, float y0, float w0, float h0,
			float x1, float y1, float w1, float h1) {
		if (x0 + w0 > x1 && x0 < x1 + w1) {
			if (y0 + h0 > y1 && y0 < y1 + h1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when the two points are closer than w; a distance of exactly w is outside.
	 */
	public static boolean isHitArc(float x0, float y0, float x1, float y1,
			float w) {
		return Math.hypot(x0 - x1, y0 - y1) < w;
	}

	/**
	 * Direction from (x1, y1) to (x2, y2) in degrees, 0 up to 360. atan2 of the absolute
	 * differences gives the angle from the vertical axis (0 to 90), and the branches place it by
	 * quadrant. On a y-down screen, straight below is 0, right is 90, above is 180 and left is
	 * 270. From (0, 0) to (10, -10) the base is 45 and the result is 135; equal points give 180.
	 */
	public static float getAngle(float x1, float y1, float x2, float y2) {
		double tmpAngle = Math.atan2(Math.abs(x1 - x2), Math.abs(y1 - y2));
		float rotateDegree = (float) (tmpAngle * 180 / Math.PI);
		if (y1 >= y2) {
			if (x1 >= x2) { // 第三象限
				rotateDegree = 180 + rotateDegree;
			} else { // 第四象限
				rotateDegree = 180 - rotateDegree;
			}
		} else {
			if (x1 <= x2) { // 第一象限
			} else { // 第二象限
				rotateDegree = 360 - rotateDegree;
			}
		}
		return rotateDegree;
	}

	public static float getAngle(PointF p1, PointF p2) {
		return getAngle(p1.x, p1.y, p2.x, p2.y);
	}

	/**
	 * Scales a design-size value by the same factor that getImage and getMyImage apply to images.
	 */
	public static float scaleSzieX(float size) {
		return MyActivity.scalex * size;
	}

	public static float scaleSzieY(float size) {
		return MyActivity.scaley * size;
	}

	private static File rootpath;

	/**
	 * Built once and cached; the folder is named but not created.
	 */
	public static File getRootPath() {
		if (rootpath == null) {
			rootpath = Environment.getExternalStorageDirectory();
			rootpath = new File(rootpath, "jyyx");
		}
		return rootpath;
	}

	public static void vibrate(long milliseconds) {
		MyActivity.vibrator.vibrate(milliseconds);
	}

	/**
	 * Scales the getMyImage asset by bfX and bfY (200 wide with bfX 0.5 gives 100) and returns a
	 * new bitmap owned by the caller. The cached source is recycled, so the next getMyImage for
	 * this id reloads it from the asset. Any bitmaps entry with the same integer key is dropped
	 * too.
	 */
	public static Bitmap createZoomBitMap(int resourceimg, double bfX, double bfY) {
		Bitmap temp = getMyImage(resourceimg);

		// 设置想要的大小
		Matrix m = new Matrix();
		m.setScale((float) bfX, (float) bfY);// 长和宽放大缩小的比例
		Bitmap tempImg = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(),
				temp.getHeight(), m, true);
		temp.recycle();
		temp = null;
		cleanImage(Integer.valueOf(resourceimg));
		return tempImg;// 得到新的图片
	}

	/**
	 * The source is left as is; the caller owns both bitmaps.
	 */
	public static Bitmap createZoomBitMap(Bitmap img, double bfX, double bfY) {
		// 设置想要的大小
		Matrix m = new Matrix();
		m.setScale((float) bfX, (float) bfY);// 长和宽放大缩小的比例
		return Bitmap.createBitmap(img, 0, 0, img.getWidth(),
				img.getHeight(), m, true);// 得到新的图片
	}

	/**
	 * Draws num from one image split into ten equal digit cells, taking digit d from x = d * width
	 * / 10. The first loop counts digits; each pass then divides by 10 to the power of the
	 * remaining positions. For 345 with 20-pixel cells: 3 from x 60, then 4 from x 80, then 5 from
	 * x 100. Zero and negative numbers draw a single 0 cell, and the anchor applies to each cell.
	 */
	public static void draw_NumImage(int ImageID, int num, float x, float y,
			int Anchor) {
		int tempWeiShu = 1;
		int tempBeiShu = 1;
		int tempX = 0;
		Bitmap numImg = Tools.getImage(ImageID);
		int imgW = numImg.getWidth() / 10;
		int ImgH = numImg.getHeight();
		// 计算num是几位数
		for (int tempNum = num; tempNum / 10 > 0; tempNum /= 10) {
			tempWeiShu++;
		}
		for (int i = tempWeiShu; i > 0; i--) {
			for (int j = 0; j < i - 1; j++) {
				tempBeiShu *= 10;
			}
			Tools.drawImage(numImg, (num > 0 ? (num / tempBeiShu) : 0) * imgW,
					0, imgW, ImgH, tempX + x, y, Anchor, 0);
			tempX += imgW;
			num = num % tempBeiShu;
			tempBeiShu = 1;
		}
	}

	/**
	 * Same digit split as draw_NumImage, but each digit has its own asset in imageId. Each glyph
	 * advances x by its own width and is drawn with anchor TL.
	 */
	public void draw_numToImg(int[] imageId, int num, float x, float y) {
		int tempWeiShu = 1;
		int tempBeiShu = 1;
		int tempX = 0;

		// 计算num是几位数
		for (int tempNum = num; tempNum / 10 > 0; tempNum /= 10) {
			tempWeiShu++;
		}
		for (int i = tempWeiShu; i > 0; i--) {
			for (int j = 0; j < i - 1; j++) {
				tempBeiShu *= 10;
			}
			// imageId needs an entry at every digit value that can occur.
			Tools.drawMyImage(imageId[num > 0 ? (num / tempBeiShu) : 0], tempX
					+ x, y, TL, 0);
			// The repeated fetch returns the bitmap cached in allImg.
			int tempW = getMyImage(imageId[num > 0 ? (num / tempBeiShu) : 0])
					.getWidth();
			tempX += tempW;
			num = num % tempBeiShu;
			tempBeiShu = 1;
		}
	}

	/**
	 * Returns a whole-degree angle only when y1 > y. If x1 > x it is 360 minus the angle from the
	 * vertical axis (270 to 360); if x1 < x it is that angle (0 to 90). Every other case, x1 == x
	 * included, returns 0. (10, 10) against (0, 0) gives 315, and (0, 10) against (10, 0) gives
	 * 45.
	 */
	public static final int calcAngle(float x1, float y1, float x, float y) {

		int angle = 0;
		final float tempP0 = Math.abs(x1 - x);
		final float tempP2 = Math.abs(y1 - y);
		// When y1 equals y the division gives infinity and atan gives 90, but that case returns 0
		// below anyway.
		final int tempAngle = (int) (Math.atan(tempP0 / tempP2) * 180 / Math.PI);

		if (x1 > x) {
			if (y1 > y) {
				if (360 - tempAngle > 270) {
					angle = 360 - tempAngle;
				} else {
					angle = 270;
				}
			}
		} else if (x1 < x) {
			if (y1 > y) {
				if (tempAngle < 90) {
					angle = tempAngle;
				} else {
					angle = 90;
				}
			}
		} else {
			angle = 0;
		}
		return angle;
	}

	/**
	 * Sorts the given array in place into descending order and returns that same array: {3, 9, 1}
	 * becomes {9, 3, 1}.
	 */
	public static int[] sort(int[] sort) {
		int[] tempSort = sort;
		for (int i = 0; i < tempSort.length; i++) {
			for (int j = i + 1; j < tempSort.length; j++) {
				if (tempSort[i] < tempSort[j]) {
					int temp = tempSort[i];
					tempSort[i] = tempSort[j];
					tempSort[j] = temp;
				}
			}
		}

		return tempSort;
	}

	// PNG signature and IHDR chunk start, prepended to the stored image data
	private static final byte[] HEAD = { (byte) 0x89, (byte) 0x50,
			(byte) 0x4E, (byte) 0x47, (byte) 0x0D, (byte) 0x0A, (byte) 0x1A,
			(byte) 0x0A, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x0D,
			(byte) 0x49, (byte) 0x48, (byte) 0x44, (byte) 0x52 };
	// PNG IEND chunk, appended to the stored image data
	private static final byte[] TAIL = { (byte) 0x00, (byte) 0x00,
			(byte) 0x00, (byte) 0x00, (byte) 0x49, (byte) 0x45, (byte) 0x4E,
			(byte) 0x44, (byte) 0xAE, (byte) 0x42, (byte) 0x60, (byte) 0x82 };
	/**
	 * When isOOM is set and oomId matches, one getMyImage call for that id returns a fallback
	 * image.
	 */
	private static boolean isOOM;
	private static int oomId;
	/**
	 * Read buffer shared by all readFile calls. It only grows, by 1024 bytes at a time, and
	 * byteImg_len tracks its size.
	 */
	private static int byteImg_len = 1024;
	private static byte[] byteImg = new byte[byteImg_len];
	/**
	 * Per-id cache of asset images, indexed by id; getMyImage grows it on demand.
	 */
	private static Bitmap[] allImg = new Bitmap[10];

	/**
	 * Loads the asset image for id on first use or after it was recycled, scaled by
	 * MyActivity.scalex and scaley as in getImage.
	 */
	public static Bitmap getMyImage(int id) {

		// This check runs before the lock and clears the flag, so later calls for the id load the
		// asset normally.
		if (isOOM && oomId == id) {
			isOOM = false;
			return Tools.getImage(R.drawable.vivo_common_dlg_negative_btn_bg_n);
		}
		synchronized (Tools.class) {
			if (allImg == null) {
				allImg = new Bitmap[10];
			}
			// Grows the array to id + 10 slots, keeping the existing bitmaps: id 12 with 10 slots
			// gives 22.
			if (id >= allImg.length) {
				Bitmap[] tempImg = new Bitmap[id + 10];
				System.arraycopy(allImg, 0, tempImg, 0, allImg.length);
				allImg = tempImg;
			}

			if (allImg[id] == null || allImg[id].isRecycled()) {
				byte[] tempB = readFile(id);
				Bitmap temp = BitmapFactory.decodeByteArray(tempB, 0,
						tempB.length);
				int w = (int) (temp.getWidth() * MyActivity.scalex);
				int h = (int) (temp.getHeight() * MyActivity.scaley);
				if (w != temp.getWidth() || h != temp.getHeight()) {
					// Bitmap sizes must be positive, so a side that rounds to 0 keeps one pixel: 1
					// wide at scale 0.5 stays 1 wide.
					if (w < 1) {
						w = 1;
					}
					if (h < 1) {
						h = 1;
					}
					allImg[id] = Bitmap.createScaledBitmap(temp, w, h, true);
					temp.recycle();
					temp = null;
					System.gc();
				} else {
					allImg[id] = temp;
				}
			}
			return allImg[id];
		}
	}

	/**
	 * Reads asset "img/<id>.dat" one byte at a time into the shared byteImg buffer, then wraps it
	 * with HEAD before and TAIL after. Returns null if the asset cannot be opened or read. The
	 * lock on bitmaps is needed because byteImg is shared between calls.
	 */
	private static byte[] readFile(int id) {
		synchronized (bitmaps) {
			String binfile = "img/" + id + ".dat";
			byte[] tempImg = null;
			int len = 0;
			try (InputStream is = getResources().getAssets().open(binfile)) {
				int temp;
				// A 2500-byte file grows the buffer after 1024 and after 2048 bytes are read,
				// ending at 3072.
				while ((temp = is.read()) != -1) {
					// len restarts at 0 on each call, so bytes left past it from earlier files are
					// never copied.
					byteImg[len++] = (byte) temp;
					if (byteImg_len <= len) {
						byteImg_len += 1024;
						byte[] tempBuffer = new byte[byteImg_len];
						System.arraycopy(byteImg, 0, tempBuffer, 0, len);
						byteImg = tempBuffer;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				return tempImg;
			}
			// Layout is HEAD, then len stored bytes, then TAIL. For example, 100 stored bytes give
			// 16 + 100 + 12 = 128 bytes.
			tempImg = new byte[HEAD.length + len + TAIL.length];
			// Indexes below 16 take HEAD, the next len take the bytes read, and the last 12 take
			// TAIL. With 100 bytes read, the data sits at 16 to 115 and the tail at 116 to 127.
			for (int i = 0; i < tempImg.length; i++) {
				if (i < HEAD.length) {
					tempImg[i] = HEAD[i];
				} else if (i < tempImg.length - TAIL.length) {
					tempImg[i] = byteImg[i - HEAD.length];
				} else {
					tempImg[i] = TAIL[i - tempImg.length + TAIL.length];
				}
			}
			return tempImg;
		}
	}
}

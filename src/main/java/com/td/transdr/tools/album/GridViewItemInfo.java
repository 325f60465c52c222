/*
 * Plain holder for grid layout values: span count, equal spacing between items, and each item's
 * width and height.
 */
package com.td.transdr.tools.album;

public class GridViewItemInfo {

	/**
	 * 条目跨度
	 */
	public int spanCount;
	/**
	 * 条目之间的水平/垂直位置间距.【均等】
	 */
	public int itemSpacing;
	/**
	 * 条目的宽高
	 */
	public int itemWH;

	@Override public String toString() {
		return "GridViewItemInfo{"
			+ "spanCount="
			+ spanCount
			+ ", itemSpacing="
			+ itemSpacing
			+ ", itemWH="
			+ itemWH
			+ '}';
	}
}

/*
 * Plain holder of toolbar settings: color resource, size, overlay and shadow flags.
 */
package com.velrolio.common;

/**
 *
 * 工具栏的参数
 */
public class ToolbarParams {
	public int colorResId;
	public int toolBarSize;
	public boolean overlay = false;
	public boolean shadowEnable = true;
}

package jp.co.zaltefen.trans2.common.excel;

import org.apache.poi.ss.usermodel.CellStyle;

/**
 * A cell style taken from a cell (of a template) to give other cells.
 */
public class TCellStyle {

	protected CellStyle style;

	public TCellStyle(CellStyle style) {
		this.style = style;
	}

	public CellStyle getStyle() {
		return style;
	}
}

package jp.co.zaltefen.trans2.common.gui.table;

import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * Renderer of NumberCellValue cells: the number with the length and decimals the value carries.
 */
public class TNumberCellValueRenderer extends TAmountRenderer {

	/**
	 * @param renderer field that draws the value
	 * @param tbl table
	 */
	public TNumberCellValueRenderer(TNumericField renderer, TTable tbl) {
		super(renderer, tbl);
	}

	@Override
	protected void setValue(TNumericField txt, Object input) {
		if (input instanceof NumberCellValue) {
			NumberCellValue value = (NumberCellValue) input;
			txt.setMaxLength(value.getMaxLength(), value.getDecimalPoint());
		}
		super.setValue(txt, input);
	}
}

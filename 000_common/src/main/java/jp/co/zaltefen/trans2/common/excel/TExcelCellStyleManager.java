package jp.co.zaltefen.trans2.common.excel;

import java.util.HashMap;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;

/**
 * Creates the common cell styles of a workbook once (a workbook holds a limited number of styles).
 */
public class TExcelCellStyleManager {

	protected HSSFWorkbook workBook;

	protected Map<String, HSSFCellStyle> styles = new HashMap<String, HSSFCellStyle>();

	protected HSSFFont font;

	public TExcelCellStyleManager(HSSFWorkbook workBook) {
		this.workBook = workBook;
	}

	/** The workbook's font for the report cells. */
	public HSSFFont getFontStyle() {
		if (font == null) {
			font = workBook.createFont();
			font.setFontHeightInPoints((short) 10);
		}
		return font;
	}

	/** A new style of the workbook. */
	public HSSFCellStyle createCellStyle() {
		return workBook.createCellStyle();
	}

	/** The workbook's data formats. */
	public HSSFDataFormat createDataFormat() {
		return workBook.createDataFormat();
	}

	/** Header style (same as getHeaderStyle). */
	public HSSFCellStyle getHeadStyle() {
		return getHeaderStyle();
	}

	/** A new font of the given height (points). */
	public HSSFFont getFontStyle(short height) {
		HSSFFont f = workBook.createFont();
		f.setFontHeightInPoints(height);
		return f;
	}

	public HSSFCellStyle getCenterStyleBorder() {
		return get("cb", CellStyle.ALIGN_CENTER, true, null);
	}

	public HSSFCellStyle getCenterStyleNoneBorder() {
		return get("cn", CellStyle.ALIGN_CENTER, false, null);
	}

	public HSSFCellStyle getLeftStyleNoneBorder() {
		return get("ln", CellStyle.ALIGN_LEFT, false, null);
	}

	public HSSFCellStyle getLeftStyleBorder() {
		return get("lb", CellStyle.ALIGN_LEFT, true, null);
	}

	/** Right aligned amount style with the given decimal places. */
	public HSSFCellStyle getNumberStyle(int decimal) {
		StringBuilder f = new StringBuilder("#,##0");
		for (int i = 0; i < decimal; i++) {
			f.append(i == 0 ? ".0" : "0");
		}
		return get("n" + decimal, CellStyle.ALIGN_RIGHT, false, f.toString());
	}

	/** Date style. */
	public HSSFCellStyle getDateStyle() {
		return get("d", CellStyle.ALIGN_CENTER, false, "yyyy/mm/dd");
	}

	/** Header style (centred, bordered, bold). */
	public HSSFCellStyle getHeaderStyle() {
		HSSFCellStyle s = styles.get("h");
		if (s == null) {
			s = get("h", CellStyle.ALIGN_CENTER, true, null);
			HSSFFont f = workBook.createFont();
			f.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
			s.setFont(f);
		}
		return s;
	}

	private HSSFCellStyle get(String key, short align, boolean border, String format) {
		HSSFCellStyle s = styles.get(key);
		if (s == null) {
			s = workBook.createCellStyle();
			s.setAlignment(align);
			if (border) {
				s.setBorderTop(CellStyle.BORDER_THIN);
				s.setBorderBottom(CellStyle.BORDER_THIN);
				s.setBorderLeft(CellStyle.BORDER_THIN);
				s.setBorderRight(CellStyle.BORDER_THIN);
			}
			if (format != null) {
				s.setDataFormat(workBook.createDataFormat().getFormat(format));
			}
			styles.put(key, s);
		}
		return s;
	}
}

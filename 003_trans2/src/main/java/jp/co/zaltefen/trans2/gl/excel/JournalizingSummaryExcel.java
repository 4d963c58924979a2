/*
 * Builds one spreadsheet sheet as a cross-tab from a list of TateYokoValue entries. Each entry's
 * vertical values fill the left columns of a data row, and its horizontal values pick a block of
 * value columns. createReport runs four steps in a fixed order: header rows, then data rows with
 * optional subtotal and total rows, then filling of empty cells, then column widths. The steps
 * share the row counter, verIndex, holIndex and dataList. setIsDisplayedTotal and setTateTitles
 * must be called before createReport, because the header and total steps read them. Going past 255
 * columns raises TException "W00212".
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.gl.excel.JournalizingSummaryExcelLogic.TateKey;
import jp.co.zaltefen.trans2.gl.excel.JournalizingSummaryExcelLogic.TateYokoValue;
import jp.co.zaltefen.trans2.gl.excel.JournalizingSummaryExcelLogic.YokoKey;
import jp.co.zaltefen.trans2.gl.model.journalizing.SearchItem;
import jp.co.zaltefen.trans2.model.company.Company;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * エクセルファイル作成(集計)
 */
public class JournalizingSummaryExcel extends ExcelList {

	/** 会社 */
	protected Company company;

	/** 小計ラベル */
	protected String subTotalLabel = "<" + getWord("C00277") + ">";

	/** 総計ラベル */
	protected String totalLabel = "<" + getWord("C01787") + ">";

	/** シート名 */
	protected String sheetName = getWord("C11282");

	/** シート */
	protected HSSFSheet sheet;

	/** 行数 */
	protected int row = -1;

	/** 縦項目数 */
	protected int verIndex;

	/** 横項目数 */
	protected int holIndex;

	/** 縦項目タイトル */
	protected List<String> tateTitles = Collections.emptyList();

	/** 縦横可変項目 */
	protected List<TateYokoValue> dataList;

	/** 総計表示フラグ */
	protected boolean isDisplayTotal;

	/**
	 * @param lang
	 * @param company
	 * @param row
	 */
	public JournalizingSummaryExcel(String lang, Company company, int row) {
		super(lang);
		super.setRowAndColumn(-1, -1, 0, row);

		this.company = company;

		// シート作成
		this.sheet = this.addSheet(this.sheetName, this.sheetName, true);
	}

	/**
	 * 帳票作成.<br>
	 *
	 * @param dataList
	 * @param verIndex 縦項目数
	 * @param holIndex 横項目数
	 * @throws TException
	 */
	public void createReport(List<TateYokoValue> dataList, int verIndex, int holIndex) throws TException {

		// These are kept as fields because every later step reads them rather than taking them as
		// parameters.
		this.verIndex = verIndex;
		this.holIndex = holIndex;
		this.dataList = dataList;

		// ヘッダ行作成
		int maxColumIndex = makeColumnRow();

		// データ行作成
		makeDataRow(maxColumIndex);

		// 空セルにスタイル設定
		drowAllCellStyle(maxColumIndex);

		// シート列幅
		setSheetWidth(maxColumIndex);
	}

	/**
	 * ヘッダ行記述
	 *
	 * @return 列数
	 * @throws TException
	 */
	protected int makeColumnRow() throws TException {

		// Creates holIndex + 1 header rows: one per horizontal level, plus a last row for
		// value-item names. For example, holIndex 2 gives rows 0 to 2 and leaves row at 2.
		for (int i = 0; i < holIndex + 1; i++) {
			row++;
			this.createRow(sheet, row);
		}

		// 縦項目のヘッダ
		for (int i = 0; i < verIndex; i++) {
			for (int j = 0; j < holIndex + 1; j++) {
				HSSFRow newrow = sheet.getRow(j);
				// Vertical titles go only on the last header row, with blank header cells above
				// them, so tateTitles needs at least verIndex entries.
				this.addHeaderCell(newrow, (short) i, j == holIndex ? tateTitles.get(i) : "");
			}
		}

		// Holds the horizontal keys that already have columns, matched through YokoKey.equals.
		// Columns follow the order in which each key first appears in dataList; makeDataRow
		// assigns offsets in the same order, which keeps headers and data aligned.
		List<YokoKey> temp = new LinkedList<YokoKey>();
		int ccount = 0;

		for (int i = 0; i < dataList.size(); i++) {
			TateYokoValue tyv = dataList.get(i);

			if (!temp.contains(tyv.getYokoKey())) {
				temp.add(tyv.getYokoKey());

				for (int j = 0; j < tyv.getValueType().size(); j++) {
					// The check runs before each header column is written, so column 255 is never
					// created.
					if (255 == (verIndex + ccount)) {
						throw new TException("W00212");
					}

					int k = 0;

					for (; k < holIndex; k++) {
						HSSFRow newrow = sheet.getRow(k);
						// Writes the horizontal key values into rows 0 to holIndex-1. When the
						// loop ends, k equals holIndex, which is the item-name row used next.
						this.addHeaderCell(newrow, (short) (verIndex + ccount), Util.avoidNull(tyv.getYoko().get(k)));
					}

					HSSFRow newrow = sheet.getRow(k);
					SearchItem item = tyv.getValueType().get(j);
					this.addHeaderCell(newrow, (short) (verIndex + ccount),
						item.getItemName(getLanguageCode(), company.getAccountConfig()));

					ccount++;
				}
			}
		}

		// Returns the first unused column, which is also the column count that later steps use as
		// their bound.
		return verIndex + ccount;
	}

	/**
	 * データ行記述
	 *
	 * @param maxColumIndex 列数
	 * @throws TException 列数超過
	 */
	protected void makeDataRow(int maxColumIndex) throws TException {

		// These arrays are indexed by sheet column. The subtotal arrays are replaced at each group
		// break, while the total arrays run across all data rows.
		BigDecimal stotal[] = new BigDecimal[maxColumIndex + 1];
		BigDecimal ttotal[] = new BigDecimal[maxColumIndex + 1];
		int stotalDigit[] = new int[maxColumIndex + 1];
		int totalDigit[] = new int[maxColumIndex + 1];

		String tempTate1 = "";

		if (verIndex != 0) {
			// The first entry's first vertical value starts the first subtotal group, so dataList
			// must not be empty when verIndex is nonzero.
			tempTate1 = Util.avoidNull(dataList.get(0).getTate().get(0));
		}

		// tateMap sends later entries with the same vertical key back to the row already created
		// for it. yokoMap gives each horizontal key its column offset after the vertical columns.
		Map<TateKey, Integer> tateMap = new HashMap<TateKey, Integer>();
		Map<YokoKey, Integer> yokoMap = new HashMap<YokoKey, Integer>();

		int count = 0;
		int vcount = 0;
		for (int i = 0; i < dataList.size(); i++) {
			TateYokoValue tyv = dataList.get(i);

			HSSFRow newrow;

			Integer tateIndex = tateMap.get(tyv.getTateKey());

			if (tateIndex == null) {

				// A subtotal is emitted only when a new vertical key also changes the first
				// vertical value. This relies on dataList already being grouped by that value.
				if (verIndex != 0 && !tempTate1.equals(Util.avoidNull(tyv.getTate().get(0)))) {
					tempTate1 = Util.avoidNull(tyv.getTate().get(0));
					addSubTotalRow(stotal, stotalDigit, maxColumIndex);
					stotal = new BigDecimal[maxColumIndex + 1];
					stotalDigit = new int[maxColumIndex + 1];
				}

				// After this loop, count equals the number of vertical values. Rows that are
				// reused keep that count, because every entry has the same number of vertical
				// values.
				count = 0;
				row++;
				tateMap.put(tyv.getTateKey(), row);

				newrow = createRow(sheet, row);

				for (String tateStr : tyv.getTate()) {
					this.addLeftHeaderCell(newrow, count, tateStr);

					count++;
				}
			} else {
				newrow = sheet.getRow(tateIndex);
			}

			Integer yokoIndex = yokoMap.get(tyv.getYokoKey());

			if (yokoIndex == null) {
				// Offsets grow by each key's value count. For example, with 3 value items the
				// first key starts at 0 and the second at 3, giving column verIndex + 3. This
				// matches the header columns.
				yokoIndex = vcount;

				yokoMap.put(tyv.getYokoKey(), vcount);
				vcount = vcount + tyv.getValue().size();
			}

			List<Object> values = tyv.getValue();
			List<SearchItem> items = tyv.getValueType();
			Map<SearchItem, Integer> digitMap = tyv.getDigitMap();

			for (int j = 0; j < values.size(); j++) {
				if (255 == count + yokoIndex + j) {
					throw new TException("W00212");
				}

				SearchItem item = items.get(j);
				int cellIndex = count + yokoIndex + j;

				// A non-empty amount is written as a number with its scale, and it is added to
				// both the subtotal and the total. A missing scale becomes 0 decimals.
				if (!Util.isNullOrEmpty(values.get(j)) && item.isAmountType()) {
					Integer digit = digitMap.get(item);

					if (digit == null) {
						digit = 0;
					}

					BigDecimal value = (BigDecimal) values.get(j);

					this.addCell(newrow, (short) cellIndex, value.doubleValue(), digit);

					BigDecimal svalue = stotal[cellIndex];
					stotal[cellIndex] = svalue == null ? value : svalue.add(value);

					BigDecimal tvalue = ttotal[cellIndex];
					ttotal[cellIndex] = tvalue == null ? value : tvalue.add(value);

					// The subtotal takes the last entry's scale, while the total keeps the largest
					// scale seen in that column.
					stotalDigit[cellIndex] = digit;

					if (totalDigit[cellIndex] < digit) {
						totalDigit[cellIndex] = digit;
					}

				} else {
					// Non-amount values are cast to String. Empty amounts also land here.
					switch (item.type) {
						case NUMBER:
							// 数値の場合は右寄せ
							this.addRightCell(newrow, (short) cellIndex, (String) values.get(j));
							break;
						case DATE:
							// 日付の場合は中央寄せで表示
							this.addCenterCell(newrow, (short) cellIndex, (String) values.get(j));
							break;

						default:
							this.addCell(newrow, (short) cellIndex, (String) values.get(j));
							break;
					}
				}
			}
		}

		// Closes the last group, then appends the grand total after it.
		addSubTotalRow(stotal, stotalDigit, maxColumIndex);
		addTotalRow(ttotal, totalDigit, maxColumIndex);
	}

	/**
	 * 小計行を追加
	 *
	 * @param stotal
	 * @param totalDigit
	 * @param maxColumIndex
	 */
	protected void addSubTotalRow(BigDecimal[] stotal, int[] totalDigit, int maxColumIndex) {

		// With totals off, no row is added, but the caller still resets its subtotal arrays.
		if (!isDisplayTotal) {
			return;
		}

		row++;
		HSSFRow newrow = createRow(sheet, row);

		addLeftHeaderCell(newrow, 0, subTotalLabel);

		short j;
		for (j = 1; j < verIndex; j++) {
			this.addHeaderCell(newrow, j, "");
		}

		// Sums start at column verIndex. When verIndex is 0 they start at 1, because the label
		// takes column 0. Columns without any amount stay empty.
		for (; j < maxColumIndex; j++) {
			BigDecimal value = stotal[j];

			if (value != null) {
				this.addCell(newrow, j, value.doubleValue(), totalDigit[j]);
			}
		}
	}

	/**
	 * 総計行を追加
	 *
	 * @param ttotal
	 * @param totalDigit
	 * @param maxColumIndex
	 */
	protected void addTotalRow(BigDecimal[] ttotal, int[] totalDigit, int maxColumIndex) {

		if (!isDisplayTotal) {
			return;
		}

		row++;
		HSSFRow newrow = createRow(sheet, row);

		// Uses the same layout as the subtotal row, but with totalDigit holding the largest scale
		// for each column.
		addLeftHeaderCell(newrow, 0, totalLabel);

		short j;
		for (j = 1; j < verIndex; j++) {
			this.addHeaderCell(newrow, j, "");
		}

		for (; j < maxColumIndex; j++) {
			BigDecimal value = ttotal[j];

			if (value != null) {
				this.addCell(newrow, j, value.doubleValue(), totalDigit[j]);
			}
		}

	}

	/**
	 * すべてのセルににスタイルを描画します。
	 *
	 * @param maxColumIndex 最大列インデックス
	 */
	protected void drowAllCellStyle(int maxColumIndex) {

		// Must run after all data and total rows, because row is then the last used row index.
		// Only value columns get empty styled cells.
		for (int i = 0; i <= row; i++) {
			HSSFRow hssfrow = sheet.getRow(i);

			for (short j = (short) verIndex; j < maxColumIndex; j++) {
				HSSFCell cell = hssfrow.getCell(j);
				if (cell == null) {
					this.addEmptyCell(hssfrow, j);
				}
			}
		}
	}

	/**
	 * @param maxColumIndex
	 */
	protected void setSheetWidth(int maxColumIndex) {

		for (short i = 0; i < maxColumIndex; i++) {
			// Sets each column to 20 * 250 = 5000 width units.
			sheet.setColumnWidth(i, (short) ((short) 20 * 250));
		}
	}

	/**
	 * @param isDisplay
	 */
	public void setIsDisplayedTotal(boolean isDisplay) {
		// Read by addSubTotalRow and addTotalRow. It switches both row kinds together.
		this.isDisplayTotal = isDisplay;
	}

	/**
	 * @param tateTitles
	 */
	public void setTateTitles(List<String> tateTitles) {
		// Read by makeColumnRow.
		this.tateTitles = tateTitles;
	}

}

/*
 * Builds a two-row-header spreadsheet comparing each item's current and prior amounts and their
 * difference, as a total, then once per category, then for a consolidated block. The constructor
 * prepares titleStyle through initStyle, and createSheet uses that style for every header cell.
 * createSheet takes the category columns from the first ledger sheet's header and fills rows 0 and
 * 1. createReport then starts data at row 2 and appends one row per detail from every sheet. Each
 * column group is three wide, so column positions follow 5 + 3 × category index.
 */
package jp.co.zaltefen.trans2.pc.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TCellStyle;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelCellStyleManager;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.pc.model.category.PcCategory;
import jp.co.zaltefen.trans2.pc.model.journal.WorkSheetCompareBook;
import jp.co.zaltefen.trans2.pc.model.journal.WorkSheetCompareDetail;
import jp.co.zaltefen.trans2.pc.model.journal.WorkSheetCompareGetterCondition;
import jp.co.zaltefen.trans2.pc.model.journal.WorkSheetCompareHeader;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.IndexedColors;

/**
 * 仕訳帳簿(比較)エクセル作成クラス
 */
public class WorkSheetCompareExcel extends TExcel {

	/** タイトルスタイル */
	protected TCellStyle titleStyle;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public WorkSheetCompareExcel(String lang) {
		super(lang);
		// initStyle runs in the constructor so titleStyle is set before createSheet writes any
		// header cell.
		initStyle();
	}

	/**
	 * Excelバイナリ取得
	 * 
	 * @param book 仕訳帳簿(比較)データ
	 * @return Excelデータ
	 * @throws TException 例外
	 */
	public byte[] getExcel(WorkSheetCompareBook book) throws TException {
		try {

			// 帳票作成
			createReport(book);

			// 入出力データをバイナリ形式で返す
			return getBinary();

		} catch (Exception e) {
			throw new TException(e);
		}

	}

	/**
	 * 帳票印字
	 * 
	 * @param book 仕訳帳簿(比較)データ
	 */
	public void createReport(WorkSheetCompareBook book) {

		// 仕訳帳簿(比較)検索条件
		WorkSheetCompareGetterCondition condition = book.getCondition();

		// 通貨の小数点以下桁数
		int decimalPoint = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType())
			.getDecimalPoint();

		TExcelSheet sheet = createSheet(book);
		// Rows 0 and 1 hold the captions written with setValue, so data rows begin at index 2.
		sheet.setRowNo(2);

		for (LedgerSheet bookSheet : book.getSheet()) {
			WorkSheetCompareHeader h = (WorkSheetCompareHeader) bookSheet.getHeader();
			List<LedgerSheetDetail> detail = bookSheet.getDetail();

			for (int i = 0; i < detail.size(); i++) {

				WorkSheetCompareDetail row = (WorkSheetCompareDetail) detail.get(i);

				// Unlike the detail-type filter below, a row is appended for every detail, so
				// other row types appear as placeholder rows.
				TExcelRow newRow = sheet.addRow();

				if (WorkSheetCompareDetail.RowType.Detail == row.getRowType()
					|| WorkSheetCompareDetail.RowType.Sum == row.getRowType()) {

					newRow.addCell(row.getItemCode());
					newRow.addCell(row.getItemName());
					newRow.addCell(row.getBalance(), decimalPoint);
					newRow.addCell(row.getPreBalance(), decimalPoint);
					newRow.addCell(row.getDiff(), decimalPoint);

					// The three lists are read at the same index, so the prior and difference
					// lists must be at least as long as the amount list. Their length should match
					// the header's category count to stay aligned with the columns.
					for (int catCount = 0; catCount < row.getPcCategoryAmountList().size(); catCount++) {
						newRow.addCell(row.getPcCategoryAmountList().get(catCount), decimalPoint);
						newRow.addCell(row.getPcCategoryPreAmountList().get(catCount), decimalPoint);
						newRow.addCell(row.getPcCategoryDiffAmountList().get(catCount), decimalPoint);
					}

					newRow.addCell(row.getConsoliBalance(), decimalPoint);
					newRow.addCell(row.getConsoliPreBalance(), decimalPoint);
					newRow.addCell(row.getConsoliDiff(), decimalPoint);

				} else {
					// 内訳以外は科目コードのみ出力し、残りは空セル
					newRow.addCell(row.getItemCode());
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");

					for (int catCount = 0; catCount < h.getPcCategoryList().size(); catCount++) {
						newRow.addCell("");
						newRow.addCell("");
						newRow.addCell("");
					}

					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
				}
			}
		}
	}

	/**
	 * 仕訳帳簿(比較)の帳票作成
	 * 
	 * @param book 仕訳帳簿(比較)データ
	 * @return TExcelSheet (帳票)
	 */
	protected TExcelSheet createSheet(WorkSheetCompareBook book) {

		// Excel仕訳帳簿(比較)作成
		TExcelSheet sheet = addSheet(getWord("C11374"));

		// Only the first sheet's header decides the category columns, so the book must contain at
		// least one sheet.
		WorkSheetCompareHeader header = (WorkSheetCompareHeader) book.getSheetAt(0).getHeader();

		// 1行目
		sheet.addMergedRegion(0, 0, 0, 1);
		sheet.setValue(0, 0, getWord("C00091"), titleStyle);

		// 2行目
		sheet.setValue(1, 0, getWord("C00174"), titleStyle);
		sheet.setValue(1, 1, getWord("C00518"), titleStyle);
		sheet.setColumnWidth(0, 4200);
		sheet.setColumnWidth(1, 8400);

		// 1行目
		sheet.addMergedRegion(0, 2, 0, 4);
		sheet.setValue(0, 2, getWord("C11375"), titleStyle);

		// 2行目
		sheet.setValue(1, 2, getWord("C10930"), titleStyle);
		sheet.setValue(1, 3, getWord("C03535"), titleStyle);
		sheet.setValue(1, 4, getWord("C00191"), titleStyle);
		sheet.setColumnWidth(2, 5300);
		sheet.setColumnWidth(3, 5300);
		sheet.setColumnWidth(4, 5300);

		int i;
		// With two categories, index 0 fills columns 5 to 7 and index 1 fills columns 8 to 10;
		// after the loop i is 2, so the consolidated block takes 11 to 13.
		for (i = 0; i < header.getPcCategoryList().size(); i++) {
			PcCategory category = header.getPcCategoryList().get(i);

			// 1行目
			sheet.addMergedRegion(0, i * 3 + 5, 0, i * 3 + 7);
			// The group caption is the category's own name followed by a translated word, merged
			// across that category's three columns.
			sheet.setValue(0, i * 3 + 5, category.getName() + getWord("C00165"), titleStyle);

			// 2行目
			sheet.setValue(1, i * 3 + 5, getWord("C10930"), titleStyle);
			sheet.setValue(1, i * 3 + 6, getWord("C03535"), titleStyle);
			sheet.setValue(1, i * 3 + 7, getWord("C00191"), titleStyle);
			sheet.setColumnWidth(i * 3 + 5, 5300);
			sheet.setColumnWidth(i * 3 + 6, 5300);
			sheet.setColumnWidth(i * 3 + 7, 5300);
		}

		// 1行目(連結部分)
		sheet.addMergedRegion(0, i * 3 + 5, 0, i * 3 + 7);
		sheet.setValue(0, i * 3 + 5, getWord("C00558"), titleStyle);

		// 2行目(連結部分)
		sheet.setValue(1, i * 3 + 5, getWord("C10930"), titleStyle);
		sheet.setValue(1, i * 3 + 6, getWord("C03535"), titleStyle);
		sheet.setValue(1, i * 3 + 7, getWord("C00191"), titleStyle);

		sheet.setColumnWidth(i * 3 + 5, 5300);
		sheet.setColumnWidth(i * 3 + 6, 5300);
		sheet.setColumnWidth(i * 3 + 7, 5300);

		return sheet;
	}

	/**
	 * スタイル作成
	 */
	protected void initStyle() {

		// セルスタイル作成
		CellStyle style = workBook.createCellStyle();

		// グレー
		style.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
		// In Apache POI the foreground colour is only shown when a solid fill pattern is set.
		style.setFillPattern(CellStyle.SOLID_FOREGROUND);

		// 罫線
		style.setBorderLeft(CellStyle.BORDER_THIN);
		style.setBorderRight(CellStyle.BORDER_THIN);
		style.setBorderTop(CellStyle.BORDER_THIN);
		style.setBorderBottom(CellStyle.BORDER_THIN);

		// 左右中央寄せ
		style.setAlignment(CellStyle.ALIGN_CENTER);

		// 下寄せ
		style.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);

		TExcelCellStyleManager csm = getCellStyleManager(); // セルスタイルマネージャ
		// The font comes from the shared cell style manager, so header cells use the same font as
		// other cells built through it.
		style.setFont(csm.getFontStyle());

		// The POI style is wrapped once and reused for every header cell rather than creating a
		// style per cell.
		titleStyle = new TCellStyle(style);

	}
}

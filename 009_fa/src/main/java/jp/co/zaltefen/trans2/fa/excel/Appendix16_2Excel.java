/*
 * Fills the Appendix16_2Excel.xls template with one spreadsheet row per Appendix16_2Detail and
 * returns the workbook bytes; getExcel runs createReport and then getBinary and wraps any failure
 * in a TException. createReport loads the template, keeps the 51 cell styles of row 5 on sheet 0,
 * counts the details across all ledger sheets and clones sheet 0 so there is one sheet for each
 * 251 rows or part of them. Details are then written as one running sequence into rows 5 to 255
 * and columns 1 to 51, moving to the next sheet index when a sheet is full. Amounts use the key
 * currency's decimal places, rates use fixed ones.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.excel.TCellStyle;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_2Book;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_2Detail;

/**
 * 別表十六(二)書式
 */
public class Appendix16_2Excel extends TExcel {

	/** 出力開始列 */
	protected short startX = 5;

	/** 出力開始行 */
	protected short startY = 1;

	/** 改シートの明細行数 */
	final static int MAX_ROW_COUNT = 251;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public Appendix16_2Excel(String lang) {
		super(lang);
	}

	/**
	 * Excel作成
	 * 
	 * @param book
	 * @return Excelバイナリデータ
	 * @throws TException
	 */
	public byte[] getExcel(Appendix16_2Book book) throws TException {
		try {
			// createReport must come first; getBinary returns whatever the filled template holds
			// at that point.
			createReport(book);
			return getBinary();

		} catch (Exception e) {
			// Any exception, including a ClassCastException from a detail of another type, is
			// wrapped in a new TException without being printed first.
			throw new TException(e);
		}
	}

	/**
	 * 出力内容実現
	 * 
	 * @param book
	 * @throws TException
	 */
	public void createReport(Appendix16_2Book book) throws TException {
		// テンプレートファイル読み込み
		readTempFile(Appendix16_2Excel.class, "Appendix16_2Excel.xls");
		// シート
		int sheetCnt = 0;
		// 別表十六(二)
		TExcelSheet sheet16_2 = getSheet(sheetCnt);
		// セルスタイル保持（行と無関係
		List<TCellStyle> styleList = new ArrayList<TCellStyle>(51);

		// Styles are taken from template row 5 before writing or cloning; index i in styleList is
		// output column minus one, so this bound of 51 must stay equal to the setValue calls made
		// per detail below.
		for (int col = 1; col <= 51; col++) {
			TCellStyle style1 = sheet16_2.getTCellStyle(col, 5);
			styleList.add(style1);
		}
		// 合計件数
		int rowCount = 0;
		// 再計算
		for (LedgerSheet sheet : book.getSheet()) {
			// Only counts; a new ledger sheet does not start a new Excel sheet, and all details
			// share one sequence.
			for (LedgerSheetDetail detail : sheet.getDetail()) {
				rowCount++;
			}
		}

		// Rounds the page count up: 503 rows give 2 remainder 1, so pageCount is 3 and two copies
		// with suffixes 2 and 3 are made; zero rows give pageCount 0 and no copy.
		int jyouyo = rowCount % MAX_ROW_COUNT;
		int pageCount = rowCount / MAX_ROW_COUNT;
		if (jyouyo != 0) {
			pageCount++;
		}
			// シートをコピー作成する
			for (int count = 0; count < pageCount - 1; count++) {
				// イメージをコピー
				cloneSheet(0, "別表十六(二)" + Integer.toString(count + 2));
		 	}
			// 小数点
		int decmalPoint = book.getCondition()
				.getCompany()
				.getAccountConfig()
				.getKeyCurrency()
				.getDecimalPoint();

		// dateRow starts at startX (row 5) and dateCol at startY (column 1); the copies of sheet 0
		// were created before this loop, so each begins as the unfilled template.
		short dateRow = startX;
		short dateCol = startY;
		for (LedgerSheet sheet : book.getSheet()) {
			for (LedgerSheetDetail detail : sheet.getDetail()) {
				// Reset for each detail so each row begins in column 1.
				dateCol = startY;
				// 別表十六(二)
				Appendix16_2Detail d = (Appendix16_2Detail) detail;
				// The cast above requires each detail to be an Appendix16_2Detail; i advances with
				// dateCol so each cell gets the template style of its own column.
				int i = 0;
				sheet16_2.setValue(dateCol++, dateRow, d.getAssetKindName(),
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow, d.getConstructionName(),
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow, d.getAssetName(),
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						DateUtil.toYMDString(d.getAcquiredDate()),
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						DateUtil.toYMString(d.getDeclaredDate()),
						styleList.get(i++));
				// Estimated life is written with 0 decimal places; the amounts after it use the
				// key currency's decmalPoint.
				sheet16_2.setValue(dateCol++, dateRow, d.getEstimatedLife(), 0,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow, d.getCost(),
						decmalPoint, styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getAdvancedDepreciationCost(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow, d.getBalanceCost(),
						decmalPoint, styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow, d.getNowAmount(),
						decmalPoint, styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getAdvancedDepreciationNowAmount(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getAdvancedDepreciationAmount(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow, d.getBalanceNowAmount(),
						decmalPoint, styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getDepreciationAmount(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getOverDepreciationAmount(), decmalPoint,
						styleList.get(i++));

				sheet16_2.setValue(dateCol++, dateRow, d.getBeginAmount(),
						decmalPoint, styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getOverSpecialDepreciationAmount(), decmalPoint,
						styleList.get(i++));
				
				sheet16_2.setValue(dateCol++, dateRow, d.getBaseAmount(),
						decmalPoint, styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getFivePercentOfBalanceCost(), decmalPoint,
						styleList.get(i++));
				// The depreciation rates here and the revised rate use a fixed 3 places.
				sheet16_2.setValue(dateCol++, dateRow,
						d.getOldDepreciationRate(), 3, styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getCalculatedOldDepreciationAmount(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getIncreaseOldDepreciationAmount(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getSumOldDepreciationAmount(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getCalculatedOldDepreciationAmountUnderFivePercent(),
						decmalPoint, styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getNewDepreciationRate(), 3, styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getBeforeAdjustmentDepreciationAmount(), decmalPoint,
						styleList.get(i++));
				// The guarantee rate alone uses 5 decimal places.
				sheet16_2.setValue(dateCol++, dateRow,
						d.getFixedPercentageGuaranteeRate(), 5,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getFixedPercentageGuaranteeAmount(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getRevisedBalanceCost(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getRevisedDepreciationRate(), 3, styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getRevisedDepreciationAmount(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getIncreaseNewDepreciationAmount(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getSumNewDepreciationAmount(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getNormalDepreciationLimitAmount(), decmalPoint,
						styleList.get(i++));
				// A text column between amounts, written with the style-only overload.
				sheet16_2.setValue(dateCol++, dateRow, d.getTaxSpecialRemark(),
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getSpecialDepreciationLimitAmount(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getOverSpecialDepreciationAmount(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getSumDepreciationLimitAmount(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getAccountDepreciationAmount(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getAccountUnDepreciationAmount(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getAccountOverDepreciationAmount(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getOverDepreciationAmount(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getByAccountUnDepreciationAmount(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getByAdvancedDepreciationAmount(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getSumOverDepreciationAmount(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getSpecialUnDepreciationAmount(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getTruncateUnDepreciationAmount(), decmalPoint,
						styleList.get(i++));
				sheet16_2
						.setValue(dateCol++, dateRow,
								d.getSumUnDepreciationAmount(), decmalPoint,
								styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getByElseUnDepreciationAmount(), decmalPoint,
						styleList.get(i++));
				sheet16_2.setValue(dateCol++, dateRow,
						d.getByCurrentPeriodUnDepreciationAmount(), decmalPoint,
						styleList.get(i++));
				// Column 51, the last; i now equals the size of styleList.
				sheet16_2.setValue(dateCol++, dateRow,
						d.getReUnDepreciationAmount(), decmalPoint,
						styleList.get(i++));
				// 次の行
				dateRow++;
				// 改シート、新規行作成確認
				if (dateRow == startX + MAX_ROW_COUNT) {
					// Reached after row 255 is written, since startX + 251 = 256; writing restarts
					// at row 5 of the next sheet.
					dateRow = startX;

					sheetCnt++;
					// Looks up the next sheet by index, relying on the copies made before the
					// write loop.
					sheet16_2 = getSheet(sheetCnt);

				}
			}
		}
	}

}

/*
 * Builds a spreadsheet that sets each detail row's current amount and balance beside the
 * prior-period value, the difference and a percentage. getExcel runs createReport and then returns
 * the workbook bytes from getBinary. createReport first calls createSheet to lay down the header
 * columns, then appends one row per detail of an item-type row from every ledger sheet. Both
 * methods make the same choices about optional columns from the search condition: the three
 * segment angles and the item level. A change to one method's column set must therefore be made in
 * the other, or headers and values drift apart.
 */
package jp.co.zaltefen.trans2.pc.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.pc.difine.SegmentAngle;
import jp.co.zaltefen.trans2.pc.model.ledger.comparePL.ProfitAndLossCompareBook;
import jp.co.zaltefen.trans2.pc.model.ledger.comparePL.ProfitAndLossCompareDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.comparePL.ProfitAndLossCompareGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.comparePL.ProfitAndLossCompareHeader;
import jp.co.zaltefen.trans2.pc.model.segment.SegmentAngleSearchCondition;

/**
 * 部門収益比較表エクセル作成クラス
 */
public class ProfitAndLossCompareExcel extends TExcel {

	/**
	 * コンストラクタ
	 * @param lang 言語
	 */
	public ProfitAndLossCompareExcel(String lang) {
		super(lang);
	}

	/**
	 * Excelバイナリ取得
	 * @param book 　部門収益比較表データ
	 * @return  Excelデータ
	 * @throws TException 例外
	 */
	public byte[] getExcel(ProfitAndLossCompareBook book) throws TException {
		// Any failure while building or serialising the workbook is rethrown wrapped in a
		// TException, so callers handle a single checked type.
		try {
			// 帳票作成
			createReport(book);

			// バイナリ形式で返す
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * 帳票印字
	 * @param book 部門収益比較表データ
	 */
	public void createReport(ProfitAndLossCompareBook book) {

		ProfitAndLossCompareGetterCondition condition = book.getCondition(); // 部門収益比較表パラメータ
		// The sheet and its header columns are created before any data row is added, so every
		// addRow call lands under that header.
		TExcelSheet sheet = createSheet(condition);

		// 通貨の小数点以下桁数
		int decimalPoint = FormatUtil.getDecimalPoint(condition.getCurrencyType(), condition.getCompany());

		// All ledger sheets write into the one Excel sheet; each row repeats its own sheet
		// header's department and angle values, so rows stay identifiable after sheets are merged.
		for (LedgerSheet bookSheet : book.getSheet()) {
			ProfitAndLossCompareHeader header = (ProfitAndLossCompareHeader) bookSheet.getHeader();
			List<LedgerSheetDetail> detail = bookSheet.getDetail();

			for (int i = 0; i < detail.size(); i++) {
				ProfitAndLossCompareDetail row = (ProfitAndLossCompareDetail) detail.get(i);

				// 内訳の出力
				if (ProfitAndLossCompareDetail.RowType.Item == row.getRowType()
					|| ProfitAndLossCompareDetail.RowType.SubItem == row.getRowType()
					|| ProfitAndLossCompareDetail.RowType.DetailItem == row.getRowType()) {

					TExcelRow newRow = sheet.addRow();
					newRow.addCell(header.getDepartmentCode());
					newRow.addCell(header.getDepartmentName());

					// Indexes 0 to 2 are read unconditionally, so the condition must carry at
					// least three segment angle entries. Each test mirrors the matching header
					// test in createSheet.
					if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(0).getSegmentAngle()) {
						newRow.addCell(header.getManagementAngle1Code());
						newRow.addCell(header.getManagementAngle1Name());
					}
					if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(1).getSegmentAngle()) {
						newRow.addCell(header.getManagementAngle2Code());
						newRow.addCell(header.getManagementAngle2Name());
					}
					if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(2).getSegmentAngle()) {
						newRow.addCell(header.getManagementAngle3Code());
						newRow.addCell(header.getManagementAngle3Name());
					}
					newRow.addCell(row.getItemCode());
					newRow.addCell(row.getItemName());

					// Item level picks the item columns. At ITEM only the item pair is written; at
					// DETAILITEM the item, sub-item and detail-item pairs are written. Any other
					// level writes the item and sub-item pairs.
					if (ItemLevel.ITEM != condition.getItemLevel()) {
						newRow.addCell(row.getSubItemCode());
						newRow.addCell(row.getSubItemName());
					}
					if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
						newRow.addCell(row.getDetailItemCode());
						newRow.addCell(row.getDetailItemName());
					}
					newRow.addCell(row.getOccur(), decimalPoint);
					newRow.addCell(row.getPreOccur(), decimalPoint);
					newRow.addCell(row.getOccurDif(), decimalPoint);
					// The ratio is turned into text with a percent sign appended, so this cell
					// holds a string rather than a numeric value.
					newRow.addCell(NumberFormatUtil.formatNumber(row.getOccurDifPer(), 0) + "%", 4);
					newRow.addCell(row.getBalance(), decimalPoint);
					newRow.addCell(row.getPreBalance(), decimalPoint);
					newRow.addCell(row.getBalanceDif(), decimalPoint);
					newRow.addCell(NumberFormatUtil.formatNumber(row.getBalanceDifPer(), 0) + "%", 4);
				}
			}
		}
	}

	/**
	 * 部門収益比較表の帳票作成
	 * @param condition 部門収益比較表パラメータ
	 * @return TExcelSheet
	 */
	protected TExcelSheet createSheet(ProfitAndLossCompareGetterCondition condition) {

		// Excel部門収益比較表作成
		TExcelSheet sheet = addSheet(getWord("C11363"));

		// 科目名取得
		AccountConfig ac = condition.getCompany().getAccountConfig();

		// 項目
		sheet.addColumn(getWord("C00596"), 4200);
		// The first two headers line up with the department code and name cells written first in
		// each data row.
		sheet.addColumn(getWord("C00685"), 8400);

		// The caption comes from the angle's configured name translated with getWord, and the code
		// and name headers append their own words to it. This keeps the header in step with the
		// angle chosen in the condition.
		if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(0).getSegmentAngle()) {
			String caption = getWord(SegmentAngle.getName(
				condition.getSegmentAngleSearchConditions().get(0).getSegmentAngle(),
				condition.getPcAccountConfig()));
			sheet.addColumn(caption + getWord("C00174"), 4200);
			sheet.addColumn(caption + getWord("C00518"), 8400);
		}
		if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(1).getSegmentAngle()) {
			String caption = getWord(SegmentAngle.getName(
				condition.getSegmentAngleSearchConditions().get(1).getSegmentAngle(),
				condition.getPcAccountConfig()));
			sheet.addColumn(caption + getWord("C00174"), 4200);
			sheet.addColumn(caption + getWord("C00518"), 8400);
		}
		if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(2).getSegmentAngle()) {
			String caption = getWord(SegmentAngle.getName(
				condition.getSegmentAngleSearchConditions().get(2).getSegmentAngle(),
				condition.getPcAccountConfig()));
			sheet.addColumn(caption + getWord("C00174"), 4200);
			sheet.addColumn(caption + getWord("C00518"), 8400);
		}
		// Item headers take their names from the company's account configuration rather than fixed
		// words.
		sheet.addColumn(ac.getItemName() + getWord("C00174"), 4200);
		sheet.addColumn(ac.getItemName() + getWord("C00518"), 8400);

		// These level checks must stay identical to the ones in createReport, or the sub-item and
		// detail-item headers shift against their values.
		if (condition.getItemLevel() != ItemLevel.ITEM) {
			sheet.addColumn(ac.getSubItemName() + getWord("C00174"), 4200);
			sheet.addColumn(ac.getSubItemName() + getWord("C00518"), 8400);
		}
		if (condition.getItemLevel() == ItemLevel.DETAILITEM) {
			sheet.addColumn(ac.getDetailItemName() + getWord("C00174"), 4200);
			sheet.addColumn(ac.getDetailItemName() + getWord("C00518"), 8400);
		}
		// The eight value headers follow the same order as the eight value cells written in
		// createReport: the amount group first, then the balance group.
		sheet.addColumn(getWord("C10905"), 8400); // 発生額
		sheet.addColumn(getWord("C10906"), 8400); // 前年
		sheet.addColumn(getWord("C01571"), 8400); // 前年比較
		sheet.addColumn(getWord("C10907"), 4200); // 増減率(%)
		sheet.addColumn(getWord("C10908"), 8400); // 残高
		sheet.addColumn(getWord("C10909"), 8400); // 前年
		sheet.addColumn(getWord("C01571"), 8400); // 前年比較
		sheet.addColumn(getWord("C10907"), 4200); // 増減率(%)

		return sheet;
	}
}

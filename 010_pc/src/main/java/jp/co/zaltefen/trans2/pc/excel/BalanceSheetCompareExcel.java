/*
 * Writes a balance sheet comparison book, this month against the previous month, to a single Excel
 * sheet. getExcel runs createReport and returns TExcel's binary, wrapping any exception in
 * TException. createReport first calls createSheet to add the columns, then flattens the detail
 * rows of every ledger sheet into that one sheet. Which segment and account item columns exist
 * depends on the condition's segment angles and item level, checked the same way in both methods
 * so cells and headers line up.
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
import jp.co.zaltefen.trans2.pc.model.ledger.compareBS.BalanceSheetCompareBook;
import jp.co.zaltefen.trans2.pc.model.ledger.compareBS.BalanceSheetCompareDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.compareBS.BalanceSheetCompareGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.compareBS.BalanceSheetCompareHeader;

/**
 * 貸借対照表の前月比較簿Excel
 */
public class BalanceSheetCompareExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public BalanceSheetCompareExcel(String lang) {
		super(lang);
	}

	/**
	 * @param book
	 * @return Excelに合せたバイナリデータ
	 * @throws TException
	 */
	public byte[] getExcel(BalanceSheetCompareBook book) throws TException {

		try {
			createReport(book);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * @param book
	 */
	public void createReport(BalanceSheetCompareBook book) {
		// The condition must hold at least three segment angle search conditions, since indexes 0
		// to 2 are read both here and in createSheet.
		BalanceSheetCompareGetterCondition condition = book.getCondition();
		// シート作成
		TExcelSheet ts = createSheet(condition);

		// One precision, from the currency type and company, applies to every amount cell of every
		// sheet.
		int decimalPoint = FormatUtil.getDecimalPoint(condition.getCurrencyType(), condition.getCompany());

		// All ledger sheets go onto the single Excel sheet; each row repeats its own sheet
		// header's department and segment values.
		for (LedgerSheet sheet : book.getSheet()) {
			BalanceSheetCompareHeader header = (BalanceSheetCompareHeader) sheet.getHeader();
			List<LedgerSheetDetail> details = sheet.getDetail();
			for (int i = 0; i < details.size(); i++) {
				BalanceSheetCompareDetail detail = (BalanceSheetCompareDetail) details.get(i);
				// Only item, sub item and detail item rows are exported; any other row type is
				// skipped and adds no row.
				if (BalanceSheetCompareDetail.RowType.Item != detail.getRowType()
					&& BalanceSheetCompareDetail.RowType.SubItem != detail.getRowType()
					&& BalanceSheetCompareDetail.RowType.DetailItem != detail.getRowType()) {
					continue;
				}
				TExcelRow row = ts.addRow();
				row.addCell(header.getDepartmentCode());
				row.addCell(header.getDepartmentName());

				// Segment cells are written under the same NONE checks as the header columns in
				// createSheet, keeping the cells aligned.
				if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(0).getSegmentAngle()) {
					row.addCell(header.getManagementAngle1Code());
					row.addCell(header.getManagementAngle1Name());
				}

				if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(1).getSegmentAngle()) {
					row.addCell(header.getManagementAngle2Code());
					row.addCell(header.getManagementAngle2Name());
				}

				if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(2).getSegmentAngle()) {
					row.addCell(header.getManagementAngle3Code());
					row.addCell(header.getManagementAngle3Name());
				}

				row.addCell(detail.getItemCode());
				row.addCell(detail.getItemName());
				// ITEM level shows only the item pair, any other level adds the sub item pair, and
				// DETAILITEM also adds the detail item pair.
				if (ItemLevel.ITEM != condition.getItemLevel()) {
					row.addCell(detail.getSubItemCode());
					row.addCell(detail.getSubItemName());
				}
				if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
					row.addCell(detail.getDetailItemCode());
					row.addCell(detail.getDetailItemName());
				}
				row.addCell(detail.getOccur(), decimalPoint);
				row.addCell(detail.getPreOccur(), decimalPoint);
				row.addCell(detail.getOccurDif(), decimalPoint);
				// Rate cells are text: the percentage goes through NumberFormatUtil.formatNumber
				// with 0 and gets a % suffix, unlike the numeric amount cells.
				row.addCell(NumberFormatUtil.formatNumber(detail.getOccurDifPer(), 0) + "%", 4);
				row.addCell(detail.getBalance(), decimalPoint);
				row.addCell(detail.getPreBalance(), decimalPoint);
				row.addCell(detail.getBalanceDif(), decimalPoint);
				row.addCell(NumberFormatUtil.formatNumber(detail.getBalanceDifPer(), 0) + "%", 4);
			}
		}
	}

	/**
	 * シートの作成
	 * 
	 * @param condition
	 * @return シート
	 */
	protected TExcelSheet createSheet(BalanceSheetCompareGetterCondition condition) {
		// シート取得
		TExcelSheet ts = addSheet(getWord("C11353"));
		// シートヘッダ設定
		AccountConfig ac = condition.getCompany().getAccountConfig();
		ts.addColumn(getWord("C00596"), 4200); // 部門コード
		ts.addColumn(getWord("C00685"), 8400);// 部門名称

		// For a used segment angle, getName gives a word code or the company's segment name, which
		// getWord resolves before the code and name suffixes are appended.
		if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(0).getSegmentAngle()) {
			String settingName1 = getWord(SegmentAngle.getName(condition.getSegmentAngleSearchConditions().get(0)
				.getSegmentAngle(), condition.getPcAccountConfig()));
			ts.addColumn(settingName1 + getWord("C00174"), 4200);// 管理指定コード
			ts.addColumn(settingName1 + getWord("C00518"), 8400);// 管理指定名称
		}
		if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(1).getSegmentAngle()) {
			String settingName2 = getWord(SegmentAngle.getName(condition.getSegmentAngleSearchConditions().get(1)
				.getSegmentAngle(), condition.getPcAccountConfig()));
			ts.addColumn(settingName2 + getWord("C00174"), 4200);// 管理指定コード
			ts.addColumn(settingName2 + getWord("C00518"), 8400);// 管理指定名称
		}
		if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(2).getSegmentAngle()) {
			String settingName3 = getWord(SegmentAngle.getName(condition.getSegmentAngleSearchConditions().get(2)
				.getSegmentAngle(), condition.getPcAccountConfig()));
			ts.addColumn(settingName3 + getWord("C00174"), 4200);// 管理指定コード
			ts.addColumn(settingName3 + getWord("C00518"), 8400);// 管理指定名称
		}

		// Account item column titles come from the company's AccountConfig names, with only the
		// code and name suffixes taken from word codes.
		ts.addColumn(ac.getItemName() + getWord("C00174"), 4200);// 勘定科目コード
		ts.addColumn(ac.getItemName() + getWord("C00518"), 8400);// 勘定科目名称
		if (condition.getItemLevel() != ItemLevel.ITEM) {
			ts.addColumn(ac.getSubItemName() + getWord("C00174"), 4200);// 補助科目コード
			ts.addColumn(ac.getSubItemName() + getWord("C00518"), 8400);// 補助科目名称
		}
		if (condition.getItemLevel() == ItemLevel.DETAILITEM) {
			ts.addColumn(ac.getDetailItemName() + getWord("C00174"), 4200);// 内訳科目コード
			ts.addColumn(ac.getDetailItemName() + getWord("C00518"), 8400);// 内訳科目名称
		}

		// The last eight columns pair this month and last month for occurrence and then for
		// balance, each followed by its difference and rate, so the difference and rate titles
		// appear twice.
		ts.addColumn(getWord("C10905"), 8400);// 当月発生額
		ts.addColumn(getWord("C10906"), 8400);// 前月発生額
		ts.addColumn(getWord("C01571"), 8400);// 前月比増減額
		ts.addColumn(getWord("C10907"), 4200);// 前月比増減率
		ts.addColumn(getWord("C10908"), 8400);// 当月末残高
		ts.addColumn(getWord("C10909"), 8400);// 前月末残高
		ts.addColumn(getWord("C01571"), 8400);// 前月比増減額
		ts.addColumn(getWord("C10907"), 4200);// 前月比増減率

		return ts;
	}
}

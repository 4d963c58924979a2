/*
 * Builds a one-sheet spreadsheet of delayed cash-in details from a ledger book and returns it as
 * bytes. getExcel runs createReport and then getBinary, so the sheet is always built before it is
 * serialized. createReport first defines every column header and then walks each ledger sheet's
 * detail list. It writes one spreadsheet row for each lower detail row, pairing it with the upper
 * row just before it. Cells are appended by position, so the order of addCell calls must match the
 * order of the addColumn calls.
 */
package jp.co.zaltefen.trans2.ar.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ar.model.balance.CashInDelayDetailBook;
import jp.co.zaltefen.trans2.ar.model.balance.CashInDelayDetailDetail;
import jp.co.zaltefen.trans2.ar.model.balance.CashInDelayDetailGetterCondition;
import jp.co.zaltefen.trans2.ar.model.balance.CashInDelayDetailHeader;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 入金遅延明細表エクセルクラス
 */
public class CashInDelayDetailExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public CashInDelayDetailExcel(String lang) {
		super(lang);
	}

	/**
	 * 入金遅延明細表のバイナリを取得します。
	 * 
	 * @param cashInDelayDetailBook 帳票データ
	 * @return バイナリ
	 * @throws TException
	 */
	public byte[] getExcel(CashInDelayDetailBook cashInDelayDetailBook) throws TException {
		// Any exception from building or serializing is wrapped in TException, so callers see a
		// single checked exception type.
		try {
			createReport(cashInDelayDetailBook);

			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * Excel帳票を生成します。
	 * 
	 * @param cashInDelayDetailBook 帳票データ
	 * @throws TException
	 */
	public void createReport(CashInDelayDetailBook cashInDelayDetailBook) throws TException {

		// The condition supplies the labels for the two management-item column groups and the
		// company whose key currency formats the amounts.
		CashInDelayDetailGetterCondition condition = cashInDelayDetailBook.getCondition();

		// シート作成
		TExcelSheet sheet = addSheet(getWord("C10105")); // 入金遅延明細表

		// 部門
		sheet.addColumn(getWord("C00698"), 4200); // 部門コード
		sheet.addColumn(getWord("C00723"), 8400); // 部門名

		// The labels for management items 1 and 2 come from the first two management angle search
		// conditions, so the list must hold at least two entries or get(1) throws. Each label is
		// prefixed to the code and name column titles.
		String cebgraKey = getWord(ManagementAngle.getName(condition
			.getManagementAngleSearchConditions().get(0).getManagementAngle(), condition.getCompany()));

		// 管理項目1
		sheet.addColumn(cebgraKey + getWord("C00174"), 4200); // コード
		sheet.addColumn(cebgraKey + getWord("C00518"), 8400); // 名称

		String debgraKey = getWord(ManagementAngle.getName(condition
			.getManagementAngleSearchConditions().get(1).getManagementAngle(), condition.getCompany()));

		// 管理項目2
		sheet.addColumn(debgraKey + getWord("C00174"), 4200); // コード
		sheet.addColumn(debgraKey + getWord("C00518"), 8400); // 名称

		// 伝票
		sheet.addColumn(getWord("C00598"), 4200); // 伝票日付
		sheet.addColumn(getWord("C10384"), 4200); // 伝票番号
		sheet.addColumn(getWord("C01178"), 4200); // 証憑番号
		sheet.addColumn(getWord("C00564"), 4200); // 摘要コード
		sheet.addColumn(getWord("C00384"), 16800); // 摘要

		sheet.addColumn(getWord("C00661"), 4200); // 社員コード
		sheet.addColumn(getWord("C11296"), 8400); // 得意先担当

		// 入金日
		sheet.addColumn(getWord("C01273"), 4200); // 入金日

		// 伝票情報
		sheet.addColumn(getWord("C11291"), 4200); // 請求伝票番号
		// The invoice slip number and delay days columns are declared here, but every row fills
		// them with the two empty cells written further down.
		sheet.addColumn(getWord("C10391"), 4200); // 遅延日数
		sheet.addColumn(getWord("C00371"), 3600); // 通貨
		sheet.addColumn(getWord("C10382"), 6000); // 請求金額
		sheet.addColumn(getWord("C10383"), 6000); // 入金額
		sheet.addColumn(getWord("C10396"), 6000); // 遅延金額

		// 基軸通貨
		sheet.addColumn(getWord("C01689"), 6000); // 請求金額(基軸)
		sheet.addColumn(getWord("C10126"), 6000); // 入金額(基軸)
		sheet.addColumn(getWord("C10397"), 6000); // 遅延金額(基軸)

		// The key currency is read once for the whole book. Its code is passed to every
		// foreign-amount formatter, and its decimal point sets the precision of the last three
		// columns.
		Currency keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency();

		for (LedgerSheet ledgerSheet : cashInDelayDetailBook.getSheet()) {

			// The header supplies the department code and name repeated on every row produced from
			// this ledger sheet.
			CashInDelayDetailHeader header = (CashInDelayDetailHeader) ledgerSheet.getHeader();

			// 明細編集
			for (int i = 0; i < ledgerSheet.getDetail().size(); i++) {

				CashInDelayDetailDetail lowerDetail = (CashInDelayDetailDetail) ledgerSheet.getDetail().get(i);

				// Only lower rows emit a spreadsheet row, so upper rows and any other row types
				// are skipped here and read through their lower partner instead.
				if (CashInDelayDetailDetail.RowType.detailLower != lowerDetail.getRowType()) {
					continue;
				}

				// This relies on each lower row following its upper row directly; a lower row at
				// index 0 would make i - 1 negative. For example, details [upper, lower, upper,
				// lower] yield two rows, built from index pairs (0,1) and (2,3).
				CashInDelayDetailDetail upperDetail = (CashInDelayDetailDetail) ledgerSheet.getDetail().get(i - 1);

				// 行追加
				TExcelRow newRow = sheet.addRow();

				// 部門
				newRow.addCell(header.getDepartmentCode());
				newRow.addCell(header.getDepartmentName());

				// 管理項目
				newRow.addCell(upperDetail.getGroup1Code());
				// Codes are taken from the upper row and names from the lower row, matching how
				// the detail pair splits its data.
				newRow.addCell(lowerDetail.getGroup1Name());
				newRow.addCell(upperDetail.getGroup2Code());
				newRow.addCell(lowerDetail.getGroup2Name());

				// 伝票情報
				newRow.addCell(DateUtil.toYMDDate(upperDetail.getSlipDate()));
				newRow.addCell(upperDetail.getSlipNo());
				newRow.addCell(lowerDetail.getVoucherNo());
				newRow.addCell(upperDetail.getRemarkCode());
				newRow.addCell(upperDetail.getRemark());

				// 社員情報
				newRow.addCell(upperDetail.getEmployeeCode());
				newRow.addCell(upperDetail.getEmployeeName());

				// 入金日
				newRow.addCell(DateUtil.toYMDDate(upperDetail.getCashInDate()));

				// 空欄
				newRow.addCell("");
				newRow.addCell("");

				// 通貨情報
				newRow.addCell(FormatUtil.currencyFormat(keyCurrency.getCode(), upperDetail.getCurrencyCode()), 0);
				newRow.addCell(FormatUtil.foreingAmountDecimalFormat(keyCurrency.getCode(), upperDetail
					.getCurrencyCode(), upperDetail.getBillAmount()), upperDetail.getDecimalPoint());
				newRow.addCell(FormatUtil.foreingAmountDecimalFormat(keyCurrency.getCode(), upperDetail
					.getCurrencyCode(), upperDetail.getCashInAmount()), upperDetail.getDecimalPoint());
				newRow.addCell(FormatUtil.foreingAmountDecimalFormat(keyCurrency.getCode(), upperDetail
					.getCurrencyCode(), upperDetail.getDelayAmount()), upperDetail.getDecimalPoint());

				// 基軸通貨
				newRow.addCell(lowerDetail.getBillAmount(), keyCurrency.getDecimalPoint());
				newRow.addCell(lowerDetail.getCashInAmount(), keyCurrency.getDecimalPoint());
				newRow.addCell(lowerDetail.getDelayAmount(), keyCurrency.getDecimalPoint());
			}
		}

	}
}

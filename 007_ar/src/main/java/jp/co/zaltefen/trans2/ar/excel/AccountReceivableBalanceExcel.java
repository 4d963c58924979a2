/*
 * Produces an accounts-receivable balance report as one sheet of 15 columns and can return the
 * workbook as bytes. The names of the two management groups come from the first two
 * management-angle search conditions. Rows are paired: each detailLower row emits one output row.
 * The preceding row supplies the group codes and names, the currency and the in-currency previous
 * balance, occurrence, cash-in and balance. The lower row supplies the same four figures in the
 * key currency.
 */
package jp.co.zaltefen.trans2.ar.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceBook;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceBookDetail;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceBookGetterCondition;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceBookHeader;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 売掛金残高EXCEL出力クラス
 */
public class AccountReceivableBalanceExcel extends TExcel {

	/**
	 * コンストラクタ.
	 * 
	 * @param lang
	 */
	public AccountReceivableBalanceExcel(String lang) {
		// The language string goes straight to TExcel.
		super(lang);
	}

	/**
	 * 売掛金残高EXCEL生成
	 * 
	 * @param balanceBook
	 * @return binary
	 * @throws TException
	 */
	public byte[] getExcel(AccountReceivableBalanceBook balanceBook) throws TException {

		// Sheet construction must precede getBinary. Every exception raised along the way is
		// rethrown as TException.
		try {
			createReport(balanceBook);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * 売掛金残高EXCEL生成
	 * 
	 * @param balanceBook
	 * @throws TException
	 */
	public void createReport(AccountReceivableBalanceBook balanceBook) throws TException {

		// 条件情報取得
		AccountReceivableBalanceBookGetterCondition condition = balanceBook.getCondition();

		// Cells are appended by position in the row loop, so these column declarations and the
		// cell sequence must change together.
		TExcelSheet sheet = addSheet(getWord("C02502"));// 売掛金残高表(年月日)

		// 部門コード
		sheet.addColumn(getWord("C00698"), 3 * 1400);// "部門コード"
		// 部門名称
		sheet.addColumn(getWord("C00723"), 6 * 1400);// "部門名称"
		// 管理1コード
		String mng = getWord(ManagementAngle.getName(condition
			.getManagementAngleSearchConditions().get(0).getManagementAngle(), condition.getCompany())); // 管理１名称
		// The first management angle's resolved name is used as the prefix of both its code and
		// its name column. The condition needs at least two search conditions, because index 1 is
		// read below.
		sheet.addColumn(mng + getWord("C00174"), 3 * 1400);// "管理1コード"
		// 管理1名
		sheet.addColumn(mng + getWord("C00518"), 6 * 1400);// "管理1名"
		// 管理2コード
		String mng2 = getWord(ManagementAngle.getName(condition
			.getManagementAngleSearchConditions().get(1).getManagementAngle(), condition.getCompany())); // 管理2名称
		// The second management angle's columns reuse the same code and name words with a
		// different prefix.
		sheet.addColumn(mng2 + getWord("C00174"), 3 * 1400);// "管理2コード"
		// 管理2名
		sheet.addColumn(mng2 + getWord("C00518"), 6 * 1400);// "管理2名"
		// 通貨コード
		sheet.addColumn(getWord("C00371"), 3 * 1200); //"通貨"
		// 外貨前日残高
		sheet.addColumn(getWord("C02488"), 5 * 1200); //"外貨前日残高"
		// 外貨発生額
		sheet.addColumn(getWord("C02490"), 5 * 1200); //"外貨発生額"
		// 外貨入金額
		sheet.addColumn(getWord("C02568"), 5 * 1200); //"外貨入金額"
		// 外貨残高
		sheet.addColumn(getWord("C02493"), 5 * 1200); //"外貨残高"
		// 基軸前日残高
		sheet.addColumn(getWord("C01817"), 5 * 1200); //"基軸前日残高"
		// 基軸発生額
		sheet.addColumn(getWord("C02489"), 5 * 1200); //"基軸発生額"
		// 基軸入金額
		sheet.addColumn(getWord("C02503"), 5 * 1200); //"基軸入金額"
		// 基軸残高
		sheet.addColumn(getWord("C01818"), 5 * 1200); //"基軸残高"

		// 基軸通貨
		Currency keyccurrency = condition.getCompany().getAccountConfig().getKeyCurrency();

		// シート
		for (LedgerSheet sheetData : balanceBook.getSheet()) {

			// The sheet header provides only the department code and name, repeated on each row.
			AccountReceivableBalanceBookHeader header = (AccountReceivableBalanceBookHeader) sheetData.getHeader();

			// 明細
			for (int j = 0; j < sheetData.getDetail().size(); j++) {
				// Iteration is by index so that the row before the current one can be fetched.
				AccountReceivableBalanceBookDetail lbean = (AccountReceivableBalanceBookDetail) sheetData.getDetail()
					.get(j);

				// 管理項目
				if (AccountReceivableBalanceBookDetail.RowType.detailLower == lbean.getRowType()) {
					// A detailLower row is taken to follow its upper row. At index 0 this get(-1)
					// would throw.
					AccountReceivableBalanceBookDetail ubean = (AccountReceivableBalanceBookDetail) sheetData
						.getDetail().get(j - 1);

					// Unlike the detail report, both group names here come from the upper row. The
					// in-currency figures use the upper row's decimal point, and the key figures
					// use the key currency's decimal point.
					TExcelRow row = sheet.addRow();
					// 部門コード
					row.addCell(header.getDepartmentCode());
					// 部門名称
					row.addCell(header.getDepartmentName());
					// 管理1コード
					row.addCell(ubean.getGroup1Code());
					// 管理1名
					row.addCell(ubean.getGroup1Name());
					// 管理2コード
					row.addCell(ubean.getGroup2Code());
					// 管理2名
					row.addCell(ubean.getGroup2Name());
					// 通貨コード
					row.addCell(
						FormatUtil.currencyFormat(keyccurrency.getCode(), ubean.getCurrencyCode()),
						0);
					// 外貨前日残高
					row.addCell(
						FormatUtil.foreingAmountDecimalFormat(
							keyccurrency.getCode(),
							ubean.getCurrencyCode(),
							ubean.getPreviousBalance()),
						ubean.getDecimalPoint());
					// 外貨発生額
					row.addCell(
						FormatUtil.foreingAmountDecimalFormat(
							keyccurrency.getCode(),
							ubean.getCurrencyCode(),
							ubean.getOccur()),
						ubean.getDecimalPoint());
					// 外貨入金額
					row.addCell(
						FormatUtil.foreingAmountDecimalFormat(
							keyccurrency.getCode(),
							ubean.getCurrencyCode(),
							ubean.getCashIn()),
						ubean.getDecimalPoint());
					// 外貨残高
					row.addCell(
						FormatUtil.foreingAmountDecimalFormat(
							keyccurrency.getCode(),
							ubean.getCurrencyCode(),
							ubean.getBalance()),
						ubean.getDecimalPoint());

					// 基軸前日残高
					row.addCell(lbean.getPreviousBalance(), keyccurrency.getDecimalPoint());
					// 基軸発生額
					row.addCell(lbean.getOccur(), keyccurrency.getDecimalPoint());
					// 基軸入金額
					row.addCell(lbean.getCashIn(), keyccurrency.getDecimalPoint());
					// 基軸残高
					row.addCell(lbean.getBalance(), keyccurrency.getDecimalPoint());

				}
			}
		}
	}
}

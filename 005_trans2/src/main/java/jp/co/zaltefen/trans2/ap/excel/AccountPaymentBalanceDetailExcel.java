/*
 * Builds the accounts-payable balance ledger in detail form as a one-sheet workbook and returns
 * its bytes. The first two management-angle search conditions decide the labels of two grouping
 * columns. One extra sub-name column follows the first group when that angle is CUSTOMER, and
 * follows the second group otherwise. Only lower detail rows produce output; each takes its codes,
 * currency, foreign amount, dates and slip number from the record directly before it, and its
 * names, key-currency amount and invoice number from itself.
 */
package jp.co.zaltefen.trans2.ap.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceDetailBook;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceDetailBookDetail;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceDetailBookGetterCondition;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceDetailBookHeader;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 買掛債務残高元帳(明細)Excel
 */
public class AccountPaymentBalanceDetailExcel extends TExcel {

	/**
	 * インスタンスを生成します。
	 * @param lang
	 */
	public AccountPaymentBalanceDetailExcel(String lang) {
		super(lang);
	}

	/**
	 * 帳票作成
	 * @param book
	 * @return byte[]
	 * @throws TException
	 */
	public byte[] getExcel(AccountPaymentBalanceDetailBook book) throws TException {
		// Any exception, including a ClassCastException or IndexOutOfBoundsException from the row
		// loop, is wrapped in a TException.
		try {
			createReport(book);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * 帳票作成
	 * @param book
	 * @throws TException
	 */
	public void createReport(AccountPaymentBalanceDetailBook book) throws TException {

		AccountPaymentBalanceDetailBookGetterCondition condition = book.getCondition();

		// The condition must hold at least two management-angle conditions; with fewer, get(1)
		// throws IndexOutOfBoundsException.
		ManagementAngle mgt1 = condition.getManagementAngleSearchConditions().get(0)
			.getManagementAngle();
		ManagementAngle mgt2 = condition.getManagementAngleSearchConditions().get(1)
			.getManagementAngle();

		// CUSTOMER angles get a fixed word here, while other angles take their name from
		// ManagementAngle.getName for the company.
		String mgt1Group1Name = getManagementName(mgt1, condition.getCompany());
		String mgt1Group2Name = getManagementName(mgt2, condition.getCompany());

		String mgt1SubGroup1Name = getManagementSubName(mgt1);
		String mgt1SubGroup2Name = getManagementSubName(mgt2);

		// Exactly one sub-name column appears: with mgt1 CUSTOMER, columns run department code,
		// department name, group1 code, name, sub-name, group2 code and name, then seven more, 14
		// in all.
		boolean showSubGroupName1 = mgt1 == ManagementAngle.CUSTOMER;
		boolean showSubGroupName2 = !showSubGroupName1;

		// タイトルを取得
		String title = getWord("C02495");// 買掛債務残高元帳(明細)

		TExcelSheet sheet = addSheet(title);

		// ヘッダ項目の追加
		sheet.addColumn(getWord("C00698"), 4200); // 部門コード
		sheet.addColumn(getWord("C00723"), 8400); // 部門名称
		sheet.addColumn(mgt1Group1Name + getWord("C00174"), 4200); // 管理１コード
		sheet.addColumn(mgt1Group1Name + getWord("C00518"), 8400); // 管理１名称

		// The header and cell conditions use the same flags, which keeps columns and cells
		// aligned.
		if (showSubGroupName1) {
			sheet.addColumn(mgt1SubGroup1Name + getWord("C00518"), 8400); // 管理１名称
		}

		sheet.addColumn(mgt1Group2Name + getWord("C00174"), 4200); // 管理２コード
		sheet.addColumn(mgt1Group2Name + getWord("C00518"), 8400); // 管理２名称

		if (showSubGroupName2) {
			// If mgt2 is not CUSTOMER, getManagementSubName returns an empty string, so this
			// header is just the name word.
			sheet.addColumn(mgt1SubGroup2Name + getWord("C00518"), 8400);// 管理２名称
		}

		sheet.addColumn(getWord("C00371"), 3600); // 通貨
		sheet.addColumn(getWord("C00123"), 6000); // 期首残高
		sheet.addColumn(getWord("C10377"), 6000); // 外貨期首残高
		sheet.addColumn(getWord("C01100"), 4200); // 支払日
		sheet.addColumn(getWord("C00599"), 4200); // 伝票日付
		sheet.addColumn(getWord("C00605"), 4200); // 伝票番号
		sheet.addColumn(getWord("C01708"), 6200); // 発生請求書番号

		// The key currency supplies both the code for currency formatting and the decimal point
		// for the key-currency amount.
		Currency keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency();

		// データ項目の追加
		for (LedgerSheet bookData : book.getSheet()) {

			// ヘッダ(管理1)
			AccountPaymentBalanceDetailBookHeader mgt1Header =
				(AccountPaymentBalanceDetailBookHeader) bookData.getHeader();

			// 明細データ
			for (int i = 0; i < bookData.getDetail().size(); i++) {

				// The cast assumes every detail is an AccountPaymentBalanceDetailBookDetail.
				AccountPaymentBalanceDetailBookDetail bean =
					(AccountPaymentBalanceDetailBookDetail) bookData.getDetail().get(i);

				// 下段の明細行でのみ出力
				if (AccountPaymentBalanceDetailBookDetail.RowType.detailLower != bean.getRowType()) {
					// Other row types are skipped entirely, so the sheet has one row per
					// detailLower record.
					continue;
				}

				// 一つ上のレコードからデータ取得
				AccountPaymentBalanceDetailBookDetail ubean =
					(AccountPaymentBalanceDetailBookDetail) bookData.getDetail().get(i - 1);

				// The previous record read at i - 1 must be its matching upper row; a detailLower
				// record at index 0 would throw IndexOutOfBoundsException.
				TExcelRow row = sheet.addRow();
				row.addCell(mgt1Header.getDepartmentCode());
				row.addCell(mgt1Header.getDepartmentName());

				// Codes come from the upper record and names come from the lower one, so each pair
				// spans two source records.
				row.addCell(ubean.getGroup1Code());
				row.addCell(bean.getGroup1Name());

				if (showSubGroupName1) {
					row.addCell(bean.getGroup1SubName());
				}

				row.addCell(ubean.getGroup2Code());
				row.addCell(bean.getGroup2Name());

				if (showSubGroupName2) {
					row.addCell(bean.getGroup2SubName());
				}

				// 基軸通貨を使用
				row.addCell(FormatUtil.currencyFormat(keyCurrency.getCode(), ubean.getCurrencyCode()), 0);
				// The lower record's amount is written as the opening balance with the
				// key-currency decimal point.
				row.addCell(bean.getAmount(), keyCurrency.getDecimalPoint());

				// 一つ上のレコードからデータ取得
				row.addCell(FormatUtil
					.foreingAmountDecimalFormat(keyCurrency.getCode(), ubean.getCurrencyCode(), ubean.getInAmount()),
					ubean.getDecimalPoint());

				// Dates are written via DateUtil.toYMDDate, unlike the string dates in the other
				// reports.
				row.addCell(DateUtil.toYMDDate(ubean.getPayDate()));
				row.addCell(DateUtil.toYMDDate(ubean.getSlipDate()));
				row.addCell(ubean.getSlipNo());
				row.addCell(bean.getBillNo());
			}
		}
	}

	/**
	 * 管理軸名
	 * @param mgt
	 * @param company
	 * @return String name
	 */
	protected String getManagementName(ManagementAngle mgt, Company company) {

		// Only CUSTOMER is given its own label word; every other angle falls through to the
		// company-aware lookup.
		switch (mgt) {
			case CUSTOMER:
				// 仕入先を要求された場合には、仕入先名称を代わりに返す
				return getWord("C01690");
			default:
				return ManagementAngle.getName(mgt, company);
		}
	}

	/**
	 * 管理軸の補助名
	 * @param mgt
	 * @return String name
	 */
	protected String getManagementSubName(ManagementAngle mgt) {

		// Non-CUSTOMER angles return an empty string, which leaves just the name word in a
		// sub-name header built from them.
		switch (mgt) {
			case CUSTOMER:
				// 仕入先の場合のみ補助名を返す
				return getWord("C00242");
			default:
				return "";
		}
	}
}

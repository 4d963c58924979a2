/*
 * Writes an accounts-receivable balance detail report as one sheet of 22 columns and can return
 * the workbook as bytes. Column labels for the two management groups are built from the first two
 * management-angle search conditions of the book's condition. Detail rows come in pairs: only a
 * detailLower row triggers output, and the row just before it supplies the codes, dates, slip
 * data, in-currency amounts and remarks. The lower row supplies the names, the voucher number and
 * the key-currency amounts.
 */
package jp.co.zaltefen.trans2.ar.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceDetailBook;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceDetailBookDetail;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceDetailBookGetterCondition;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceDetailBookHeader;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 売掛金残高明細表EXCEL出力クラス
 */
public class AccountReceivableBalanceDetailExcel extends TExcel {

	/**
	 * コンストラクタ.
	 * 
	 * @param lang
	 */
	public AccountReceivableBalanceDetailExcel(String lang) {
		// The language string is handed to TExcel as is.
		super(lang);
	}

	/**
	 * 売掛金残高EXCEL生成
	 * 
	 * @param balanceBook
	 * @return binary
	 * @throws TException
	 */
	public byte[] getExcel(AccountReceivableBalanceDetailBook balanceBook) throws TException {

		// The sheet is built first and then serialised. Any exception is wrapped in TException, so
		// a bad cast or index surfaces as TException from this method.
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
	public void createReport(AccountReceivableBalanceDetailBook balanceBook) throws TException {

		// 条件情報取得
		AccountReceivableBalanceDetailBookGetterCondition condition = balanceBook.getCondition();

		// Column order here must match the cell order in the row loop, because cells are placed by
		// position only.
		TExcelSheet sheet = addSheet(getWord("C02507"));//売掛金残高明細表
		// 部門コード
		sheet.addColumn(getWord("C00698"), 3 * 1400);// "部門コード"
		// 部門名称
		sheet.addColumn(getWord("C00723"), 6 * 1400);// "部門名称"
		// 管理1コード
		String mng = getWord(ManagementAngle.getName(condition
			.getManagementAngleSearchConditions().get(0).getManagementAngle(), condition.getCompany())); // 管理１名称
		// The label of the first management angle is resolved per company and put in front of both
		// the code word and the name word. Building the second label reads index 1, so the
		// condition must carry at least two search conditions or an IndexOutOfBoundsException is
		// thrown.
		sheet.addColumn(mng + getWord("C00174"), 3 * 1400);// "管理1コード"

		// 管理1名
		sheet.addColumn(mng + getWord("C00518"), 6 * 1400);// "管理1名"

		// 管理2コード
		String mng2 = getWord(ManagementAngle.getName(condition
			.getManagementAngleSearchConditions().get(1).getManagementAngle(), condition.getCompany())); // 管理2名称
		// The second management angle uses the same code and name words as the first, so only the
		// resolved prefix tells the two column pairs apart.
		sheet.addColumn(mng2 + getWord("C00174"), 3 * 1400);// "管理2コード"
		// 管理2名
		sheet.addColumn(mng2 + getWord("C00518"), 6 * 1400);// "管理2名"

		// 伝票日付
		sheet.addColumn(getWord("C00598"), 3 * 1400);
		// 伝票番号
		sheet.addColumn(getWord("C10384"), 3 * 1400);
		// 請求書番号
		sheet.addColumn(getWord("C01178"), 3 * 1400);
		// 入金日
		sheet.addColumn(getWord("C01273"), 3 * 1400);
		// 空欄出力列
		sheet.addColumn(getWord("C11291"), 3 * 1400);
		// 空欄出力列
		sheet.addColumn(getWord("C10391"), 3 * 1400);
		// 通貨コード
		sheet.addColumn(getWord("C00371"), 3 * 1200); //"通貨"
		// 外貨請求額
		sheet.addColumn(getWord("C10382"), 5 * 1200); //"外貨請求額"
		// 外貨入金額
		sheet.addColumn(getWord("C10383"), 5 * 1200); //"外貨入金額"
		// 外貨残高
		sheet.addColumn(getWord("C10380"), 5 * 1200); //"外貨残高"
		// 外貨滞留金額
		sheet.addColumn(getWord("C10396"), 5 * 1200); //"外貨滞留金額"
		// 基軸請求額
		sheet.addColumn(getWord("C01689"), 5 * 1200); //"基軸請求額"
		// 基軸入金額
		sheet.addColumn(getWord("C10126"), 5 * 1200); //"基軸入金額"
		// 基軸残高
		sheet.addColumn(getWord("C10381"), 5 * 1200); //"基軸残高"
		// 基軸滞留金額
		sheet.addColumn(getWord("C10397"), 5 * 1200); //"基軸滞留金額"
		// 摘要コード
		sheet.addColumn(getWord("C00564"), 3 * 1400); //"摘要コード"
		// 摘要文
		sheet.addColumn(getWord("C00384"), 12 * 1400); //"摘要文"

		// The key currency's code is passed to every FormatUtil call together with the row's
		// currency code. Its decimal point is used for the four key-currency amounts.
		Currency kccurrency = condition.getCompany().getAccountConfig().getKeyCurrency(); // 基軸通貨

		// シート
		for (LedgerSheet sheetData : balanceBook.getSheet()) {

			// The department code and name come from this sheet header and are repeated on each
			// output row.
			AccountReceivableBalanceDetailBookHeader header = (AccountReceivableBalanceDetailBookHeader) sheetData.getHeader();

			// 明細
			for (int j = 0; j < sheetData.getDetail().size(); j++) {
				// The loop runs by index rather than for-each because the previous element must be
				// read alongside the current one.
				AccountReceivableBalanceDetailBookDetail lbean = (AccountReceivableBalanceDetailBookDetail) sheetData
					.getDetail().get(j);

				// 管理項目
				if (AccountReceivableBalanceDetailBookDetail.RowType.detailLower == lbean.getRowType()) {
					// A detailLower row is taken to follow its paired upper row. If one appeared
					// at index 0, get(-1) would throw.
					AccountReceivableBalanceDetailBookDetail ubean = (AccountReceivableBalanceDetailBookDetail) sheetData
						.getDetail().get(j - 1);

					// Names and the voucher number come from the lower row, while codes, dates and
					// the slip number come from the upper row. The two empty-string cells fill the
					// two placeholder columns, so that the currency and amounts stay under their
					// own headings.
					TExcelRow row = sheet.addRow();
					// 部門コード
					row.addCell(header.getDepartmentCode());
					// 部門名称
					row.addCell(header.getDepartmentName());
					// 管理1コード
					row.addCell(ubean.getGroup1Code());
					// 管理1名
					row.addCell(lbean.getGroup1Name());
					// 管理2コード
					row.addCell(ubean.getGroup2Code());
					// 管理2名
					row.addCell(lbean.getGroup2Name());

					// 伝票日付
					row.addCell(DateUtil.toYMDDate(ubean.getSlipDate()));
					// 伝票番号
					row.addCell(ubean.getSlipNo());
					// 請求書番号
					row.addCell(lbean.getVoucherNo());
					// 入金日
					row.addCell(DateUtil.toYMDDate(ubean.getCashInDate()));
					// 空欄
					row.addCell("");
					// 空欄
					row.addCell("");
					// 通貨コード
					row.addCell(
						FormatUtil.currencyFormat(kccurrency.getCode(), ubean.getCurrencyCode()),
						0);
					// 外貨請求額
					row.addCell(
						FormatUtil.foreingAmountDecimalFormat(kccurrency.getCode(), ubean.getCurrencyCode(),
							ubean.getBillAmount()),
						ubean.getDecimalPoint());
					// 外貨入金額
					row.addCell(
						FormatUtil.foreingAmountDecimalFormat(kccurrency.getCode(), ubean.getCurrencyCode(),
							ubean.getCashInAmount()),
						ubean.getDecimalPoint());
					// 外貨残高
					row.addCell(FormatUtil.foreingAmountDecimalFormat(kccurrency.getCode(), ubean.getCurrencyCode(),
						ubean.getBalanceAmount()), ubean.getDecimalPoint());

					// 外貨滞留金額
					row.addCell(
						FormatUtil.foreingAmountDecimalFormat(kccurrency.getCode(), ubean.getCurrencyCode(),
							ubean.getDelayAmount()),
						ubean.getDecimalPoint());
					// 基軸請求額
					row.addCell(lbean.getBillAmount(), kccurrency.getDecimalPoint());
					// 基軸入金額
					row.addCell(lbean.getCashInAmount(), kccurrency.getDecimalPoint());
					// 基軸残高
					row.addCell(lbean.getBalanceAmount(), kccurrency.getDecimalPoint());

					// 基軸滞留金額
					row.addCell(lbean.getDelayAmount(), kccurrency.getDecimalPoint());
					// 摘要コード
					row.addCell(ubean.getRemarkCode());
					// 摘要文
					row.addCell(ubean.getRemark());

				}
			}
		}
	}
}

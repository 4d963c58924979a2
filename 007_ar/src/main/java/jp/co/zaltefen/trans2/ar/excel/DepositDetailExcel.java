/*
 * Builds a one-sheet deposit detail spreadsheet from a ledger book and returns it as bytes through
 * getExcel, which calls createReport and then getBinary. Each ledger sheet's header carries one
 * bank account, whose fields are repeated at the start of every row from that sheet. Only
 * non-blank detail rows become spreadsheet rows, and each ends with a status word derived from the
 * row's flags.
 */
package jp.co.zaltefen.trans2.ar.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDetailBook;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDetailDetail;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDetailHeader;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.define.DepositKind;

/**
 * 入金明細表エクセルクラス
 */
public class DepositDetailExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public DepositDetailExcel(String lang) {
		super(lang);
	}

	/**
	 * 入金明細のバイナリを取得します。
	 * 
	 * @param depositDetailBook 帳票データ
	 * @return バイナリ
	 * @throws TException
	 */
	public byte[] getExcel(DepositDetailBook depositDetailBook) throws TException {
		// Any exception from building or serializing is rethrown wrapped in TException.
		try {
			createReport(depositDetailBook);

			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * Excel帳票を生成します。
	 * 
	 * @param depositDetailBook 帳票データ
	 * @throws TException
	 */
	public void createReport(DepositDetailBook depositDetailBook) throws TException {

		// シート作成
		TExcelSheet sheet = addSheet(getWord("C11288")); // 入金明細

		// 口座
		sheet.addColumn(getWord("C01879"), 4200); // 口座コード
		sheet.addColumn(getWord("C02145"), 8400); // 口座名
		sheet.addColumn(getWord("C00779"), 4200); // 銀行コード
		sheet.addColumn(getWord("C00781"), 8400); // 銀行名
		sheet.addColumn(getWord("C02055"), 4200); // 本支店コード
		sheet.addColumn(getWord("C02060"), 8400); // 本支店名
		sheet.addColumn(getWord("C01326"), 3600); // 預金
		sheet.addColumn(getWord("C00794"), 4200); // 口座No

		// 入金
		sheet.addColumn(getWord("C02438"), 4200); // 入金番号
		sheet.addColumn(getWord("C01579"), 4200); // 入金日
		sheet.addColumn(getWord("C00371"), 3600); // 通貨
		sheet.addColumn(getWord("C00123"), 6000); // 金額
		sheet.addColumn(getWord("C00858"), 4200); // 得意先コード
		sheet.addColumn(getWord("C10133"), 16000); // 得意先名

		// 受取人詳細
		sheet.addColumn(getWord("C10206"), 8400); // 銀行
		sheet.addColumn(getWord("C10207"), 8400); // 支店

		// 受付日・ステータス
		sheet.addColumn(getWord("C10101"), 4200); // 受付日
		sheet.addColumn(getWord("C01173"), 4200); // ステータス

		// Each ledger sheet holds one bank account in its header, so all rows from a sheet share
		// the same first eight cells.
		for (LedgerSheet ledgerSheet : depositDetailBook.getSheet()) {

			DepositDetailHeader header = (DepositDetailHeader) ledgerSheet.getHeader();

			// 明細編集
			for (int i = 0; i < ledgerSheet.getDetail().size(); i++) {

				DepositDetailDetail detail = (DepositDetailDetail) ledgerSheet.getDetail().get(i);

				// Blank rows and rows of any type other than detail are skipped, so they produce
				// no output rows.
				if (detail.isBlank() || DepositDetailDetail.RowType.detail != detail.getRowType()) {
					continue;
				}

				// 行追加
				TExcelRow newRow = sheet.addRow();

				// 口座
				newRow.addCell(header.getBankAccount().getCode());
				newRow.addCell(header.getBankAccount().getName());
				newRow.addCell(header.getBankAccount().getBankCode());
				newRow.addCell(header.getBankAccount().getBankName());
				newRow.addCell(header.getBankAccount().getBranchCode());
				newRow.addCell(header.getBankAccount().getBranchName());
				// The deposit kind is turned into a word key and then localized, so the cell holds
				// display text rather than the raw kind value.
				newRow.addCell(getWord(DepositKind.getDepositKindName(header.getBankAccount().getDepositKind())));
				newRow.addCell(header.getBankAccount().getAccountNo());

				// 入金
				newRow.addCell(detail.getAcceptNo());
				newRow.addCell(DateUtil.toYMDDate(detail.getCashDate()));
				// The currency code is written with 0 as its second argument, while the amount
				// below uses the row's own decimal point.
				newRow.addCell(detail.getCurrencyCode(), 0);
				newRow.addCell(detail.getAmount(), detail.getDecimalPoint());
				newRow.addCell(detail.getClientCode());
				newRow.addCell(detail.getClientName());

				// 受取人詳細
				newRow.addCell(detail.getBankName());
				newRow.addCell(detail.getBranchName());

				// 受付日
				newRow.addCell(DateUtil.toYMDDate(detail.getAcceptDate()));

				// The status check is ordered: excluded wins over erased, and only a row with
				// neither flag is shown as not yet erased. For example, a row flagged both
				// excluded and erased shows the excluded word.
				String status = "";

				if (detail.isExcluded()) {

					// 対象外
					status = getWord("C00293");

				} else if (detail.isErased()) {

					// 消込済
					status = getWord("C10125");

				} else {

					// 未消込
					status = getWord("C01319");
				}

				// The status fills the last column, after the accept date.
				newRow.addCell(status);
			}
		}
	}
}

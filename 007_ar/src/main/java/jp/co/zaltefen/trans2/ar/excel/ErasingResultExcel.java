/*
 * Builds a one-sheet erasing-result spreadsheet from a ledger book and returns it as bytes through
 * getExcel, which runs createReport and then getBinary. It declares 29 columns in three blocks: 10
 * from the ledger sheet's header, 6 from the cash-in data and 13 from the receivable data. Each
 * non-blank upper detail row becomes one spreadsheet row. When the cash-in or receivable part is
 * absent, blank cells of the same count are written, so every row stays aligned with the headers.
 */
package jp.co.zaltefen.trans2.ar.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ar.model.deposit.ErasingResultBook;
import jp.co.zaltefen.trans2.ar.model.deposit.ErasingResultDetail;
import jp.co.zaltefen.trans2.ar.model.deposit.ErasingResultHeader;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 消込実績表エクセルクラス
 */
public class ErasingResultExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public ErasingResultExcel(String lang) {
		super(lang);
	}

	/**
	 * エクセルバイナリを返します
	 * 
	 * @param erasingResultBook 消込実績表データ
	 * @return byte 消込実績表バイナリ
	 * @throws TException
	 */
	public byte[] getExcel(ErasingResultBook erasingResultBook) throws TException {

		// Any exception from building or serializing is rethrown wrapped in TException.
		try {
			createReport(erasingResultBook);

			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * エクセルを作成します
	 * 
	 * @param erasingResultBook 消込実績表データ
	 */
	public void createReport(ErasingResultBook erasingResultBook) {

		// シート作成
		TExcelSheet sheet = addSheet(getWord("C11290")); // 消込実績表

		// The company's account config supplies the item name prefixed to the item code and item
		// name column titles.
		AccountConfig companyConfig = erasingResultBook.getCondition().getCompany().getAccountConfig();

		// 入金条件(口座)ブロック
		sheet.addColumn(getWord("C02438"), 6000); // 入金番号
		sheet.addColumn(getWord("C01879"), 4200); // 口座コード
		sheet.addColumn(getWord("C11297"), 8400); // 口座名
		sheet.addColumn(getWord("C00779"), 4200); // 銀行コード
		sheet.addColumn(getWord("C10361"), 8400); // 銀行名
		sheet.addColumn(getWord("C02055"), 4200); // 支店コード
		sheet.addColumn(getWord("C10362"), 8400); // 支店名
		sheet.addColumn(getWord("C10101"), 4200); // 取込日
		sheet.addColumn(getWord("C01326"), 3600); // 預金種目
		sheet.addColumn(getWord("C00794"), 4200); // 口座番号
		// This column is filled by the cash-in block's first cell. The header block writes only
		// ten cells, ending at the account number.
		sheet.addColumn(getWord("C10133"), 16000); // 得意先名(入金情報)

		// 入金条件(入金情報)ブロック
		sheet.addColumn(getWord("C10388"), 6000); // 入金額
		sheet.addColumn(getWord("C01077"), 6000); // 入金合計
		sheet.addColumn(getWord("C01579"), 4200); // 入金日
		sheet.addColumn(getWord("C02518"), 6000); // 振込手数料
		sheet.addColumn(getWord("C00674"), 6000); // 振込手数料(内消費税)
		// This title reuses the word key of the earlier client name column. The receivable block's
		// first cell fills it.
		sheet.addColumn(getWord("C10133"), 16000); // 得意先名(消込伝票)

		// 消込伝票明細
		sheet.addColumn(getWord("C00598"), 4200); // 伝票日付
		sheet.addColumn(getWord("C10384"), 8400); // 伝票No
		sheet.addColumn(companyConfig.getItemName() + getWord("C00174"), 4200); // 品目コード
		sheet.addColumn(companyConfig.getItemName() + getWord("C00515"), 8400); // 品目名
		sheet.addColumn(getWord("C00571"), 4200); // 部門コード
		sheet.addColumn(getWord("C10389"), 8400); // 部門名
		sheet.addColumn(getWord("C10126"), 6000); // 消込金額
		sheet.addColumn(getWord("C00786"), 4200); // 得意先コード
		sheet.addColumn(getWord("C02508"), 8400); // 消込得意先名
		sheet.addColumn(getWord("C01273"), 4200); // 入金日
		sheet.addColumn(getWord("C01708"), 8400); // 証憑番号
		sheet.addColumn(getWord("C00384"), 16000); // 備考

		for (LedgerSheet ledgerSheet : erasingResultBook.getSheet()) {

			ErasingResultHeader header = (ErasingResultHeader) ledgerSheet.getHeader();

			// 明細データ設定
			for (int i = 0; i < ledgerSheet.getDetail().size(); i++) {
				ErasingResultDetail detail = (ErasingResultDetail) ledgerSheet.getDetail().get(i);

				// Only non-blank detailUpper rows emit output; each one carries its own cash-in
				// part and receivable part.
				if (detail.isBlank() || ErasingResultDetail.RowType.detailUpper != detail.getRowType()) {
					continue;
				}

				// cashInData and arData may be null independently, so one row can show a cash-in
				// with no erased slip, or the reverse.
				TExcelRow newRow = sheet.addRow();
				ErasingResultDetail.CashInData cashInData = detail.getCashInData();
				ErasingResultDetail.AccountReceivableBalanceData arData = detail.getArData();

				// 入金消込情報
				newRow.addCell(header.getAcceptNo());

				// 口座
				newRow.addCell(header.getBankAccount().getCode());
				newRow.addCell(header.getBankAccount().getName());
				newRow.addCell(header.getBankAccount().getBankCode());
				newRow.addCell(header.getBankAccount().getBankName());
				newRow.addCell(header.getBankAccount().getBranchCode());
				newRow.addCell(header.getBankAccount().getBranchName());
				// The take-in date is formatted as a string and written with 0 as the second
				// argument, as are the other date cells below.
				newRow.addCell(DateUtil.toYMDString(header.getTakeInDate()), 0);
				newRow.addCell(getWord(DepositKind.getDepositKindName(header.getBankAccount().getDepositKind())), 0);
				newRow.addCell(header.getBankAccount().getAccountNo());

				// The cash-in branch writes six cells: client name, amount, total, date, fee and
				// fee tax. The else branch writes exactly six blanks so the receivable block still
				// starts at column 17.
				if (cashInData != null) {

					// 入金データ
					newRow.addCell(cashInData.getClientName());
					newRow.addCell(cashInData.getCashInAmount(), cashInData.getDecimalPoint());
					newRow.addCell(cashInData.getSumAmount(), cashInData.getDecimalPoint());
					newRow.addCell(DateUtil.toYMDString(cashInData.getCashDate()), 0);
					newRow.addCell(cashInData.getTransferFeeBeforeTax(), cashInData.getDecimalPoint());
					newRow.addCell(cashInData.getTransferFeeTax(), cashInData.getDecimalPoint());

				} else {

					// 空白行
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
				}

				// The receivable branch writes thirteen cells, starting with the slip's client
				// name and ending with the remark. The blank branch matches that count, so a row
				// never falls short of the 29 declared columns.
				if (arData != null) {

					// 債権債務消込データ
					newRow.addCell(arData.getClientName());
					newRow.addCell(DateUtil.toYMDString(arData.getSlipDate()), 0);
					newRow.addCell(arData.getSlipNo());
					newRow.addCell(arData.getItemCode());
					newRow.addCell(arData.getItemName());
					newRow.addCell(arData.getDepartmentCode());
					newRow.addCell(arData.getDepartmentName());
					newRow.addCell(arData.getErasedAmount(), arData.getDecimalPoint());
					newRow.addCell(arData.getCustomerCode());
					newRow.addCell(arData.getCustomerName());
					newRow.addCell(DateUtil.toYMDString(arData.getCashInDate()), 0);
					newRow.addCell(arData.getVoucherNo());
					newRow.addCell(arData.getRemark());

				} else {

					// 空白行
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
					newRow.addCell("");
				}
			}
		}
	}
}

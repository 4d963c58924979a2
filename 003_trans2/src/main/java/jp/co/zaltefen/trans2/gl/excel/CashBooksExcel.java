/*
 * Produces the cash book workbook with one row per ledger detail, under columns whose set depends
 * on the requested item level. getExcel stores the request's condition in the condition field
 * before calling createReport. Both createReport and createSheet read that field, so createReport
 * relies on it having been set first. Each row repeats the sheet header's department and account
 * codes, then the detail's slip data, amounts and slip attributes. Which amount cells are filled
 * depends on the detail's row type and on whether its currency differs from the report currency.
 */
package jp.co.zaltefen.trans2.gl.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBooksBook;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBooksDetail;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBooksGetterCondition;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBooksHeader;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 出納帳エクセルクラス
 */
public class CashBooksExcel extends TExcel {

	/** 条件 */
	protected CashBooksGetterCondition condition = null;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public CashBooksExcel(String lang) {
		super(lang);
	}

	/**
	 * エクセル作成
	 * 
	 * @param reportData 帳簿データ
	 * @return エクセルBinary
	 * @throws TException 出力エラー
	 */
	public byte[] getExcel(CashBooksBook reportData) throws TException {
		try {
			this.condition = reportData.getCondition();

			createReport(reportData);

			return getBinary();

		} catch (Exception e) {
			// Any exception from building or serializing the sheet is wrapped in a TException.
			throw new TException(e);
		}
	}

	/**
	 * Excel設定処理
	 * 
	 * @param data 帳簿データ
	 */
	public void createReport(CashBooksBook data) {

		TExcelSheet excelSheet = createSheet();

		// 所属通貨情報取得
		Currency currency = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType());

		for (LedgerSheet sheetData : data.getSheet()) {
			CashBooksHeader header = (CashBooksHeader) sheetData.getHeader();
			for (LedgerSheetDetail d : sheetData.getDetail()) {

				// Each detail of each sheet becomes exactly one row, whatever its row type.
				TExcelRow newrow = excelSheet.addRow();
				CashBooksDetail dtl = (CashBooksDetail) d;
				newrow.addCell(header.getDepartmentCode());
				newrow.addCell(header.getDepartmentName());
				newrow.addCell(header.getItemCode());
				newrow.addCell(header.getItemName());

				// 科目レベル : 科目以外
				if (ItemLevel.ITEM != condition.getItemLevel()) {
					newrow.addCell(header.getSubItemCode());
					newrow.addCell(header.getSubItemName());
				}
				// 科目レベル : 内訳科目
				if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
					newrow.addCell(header.getDetailItemCode());
					newrow.addCell(header.getDetailItemName());
				}
				// 伝票日付
				if (Util.isNullOrEmpty(dtl.getSlipDate())) {
					newrow.addCell("");
				} else {
					newrow.addCell(DateUtil.toYMDDate(dtl.getSlipDate()));
				}
				newrow.addCell(dtl.getSlipNo());
				newrow.addCell(dtl.getDepartmentCode());
				newrow.addCell(dtl.getDepartmentName());
				newrow.addCell(dtl.getOtherItemCode());
				newrow.addCell(dtl.getOtherItemName());
				newrow.addCell(dtl.getCustomerCode());
				newrow.addCell(dtl.getCustomerName());

				// 外貨建て
				if (currency.getCode().equals(dtl.getCurrencyCode())) {
					newrow.addCell("");
				} else {
					newrow.addCell(dtl.getCurrencyCode(), 0);
				}

				// 発生以外で邦貨金額を出力しない
				if (CashBooksDetail.RowType.Detail == dtl.getRowType()
					|| CashBooksDetail.RowType.OccurSum == dtl.getRowType()
					|| CashBooksDetail.RowType.DailyOccurSum == dtl.getRowType()) {

					newrow.addCell(dtl.getDebitAmount(), currency.getDecimalPoint());
					newrow.addCell(dtl.getCreditAmount(), currency.getDecimalPoint());

				} else {
					// 空白
					newrow.addCell("");
					newrow.addCell("");
				}

				// The balance is written for every row type, using the report currency's
				// precision.
				newrow.addCell(dtl.getBalance(), currency.getDecimalPoint());

				// 発生以外で外国貨金額を出力しない
				if ((CashBooksDetail.RowType.Detail == dtl.getRowType()
					|| CashBooksDetail.RowType.OccurSum == dtl.getRowType()
					|| CashBooksDetail.RowType.DailyOccurSum == dtl.getRowType()) && !currency.getCode().equals(dtl
					.getCurrencyCode())) {

					newrow.addCell(dtl.getDebitForeignAmount(), dtl.getDecimalPoint());
					newrow.addCell(dtl.getCreditForeignAmount(), dtl.getDecimalPoint());
				} else {
					// 空白
					newrow.addCell("");
					newrow.addCell("");
				}

				// 通貨別の場合のみ
				if (CashBooksDetail.RowType.KeyCurrencyPreBalance != dtl.getRowType()
					&& CashBooksDetail.RowType.KeyCurrencyBalance != dtl.getRowType() && condition.isByCurrency()
					&& !currency.getCode().equals(dtl.getCurrencyCode())) {

					newrow.addCell(dtl.getForeignBalance(), dtl.getDecimalPoint());
				} else {
					// 空白
					newrow.addCell("");
				}

				newrow.addCell(dtl.getRemarkCode());
				newrow.addCell(dtl.getRemark());
				newrow.addCell(dtl.getVoucherNo());
				newrow.addCell(dtl.getSlipTypeCode());
				newrow.addCell(dtl.getSlipTypeName());
				// The slip state is mapped to a word code and then localized like the headers.
				newrow.addCell(getWord(SlipState.getSlipStateName(dtl.getSlipState())));
			}
		}
	}

	/**
	 * シート作成
	 * 
	 * @return シート
	 */
	protected TExcelSheet createSheet() {
		// Column order here must match the cell order in createReport: 21 detail columns follow
		// the 4, 6 or 8 account columns.
		TExcelSheet sheetExcel = addSheet(getWord("C10928"));

		// ヘッダ部
		sheetExcel.addColumn(getWord("C03679"), 4200);// 部門コード
		sheetExcel.addColumn(getWord("C00723"), 8400);// 部門名称
		// Account column titles join the company's configured level name with a localized suffix.
		sheetExcel.addColumn(condition.getCompany().getAccountConfig().getItemName() + getWord("C00174"), 4200);// 科目コード
		sheetExcel.addColumn(condition.getCompany().getAccountConfig().getItemName() + getWord("C00518"), 8400);// 科目名称
		// 科目レベル : 科目以外
		if (ItemLevel.ITEM != condition.getItemLevel()) {
			sheetExcel.addColumn(	condition.getCompany().getAccountConfig().getSubItemName() + getWord("C00174"), 4200);// 補助科目コード
			sheetExcel.addColumn(	condition.getCompany().getAccountConfig().getSubItemName() + getWord("C00518"), 8400);// 補助科目名称
		}
		// 科目レベル : 内訳科目
		if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
			sheetExcel.addColumn(	condition.getCompany().getAccountConfig().getDetailItemName() + getWord("C00174"), 4200);// 内訳科目コード
			sheetExcel.addColumn(	condition.getCompany().getAccountConfig().getDetailItemName() + getWord("C00518"), 8400);// 内訳科目名称
		}

		// 明細部
		sheetExcel.addColumn(getWord("C00599"), 4200);// 伝票日付
		sheetExcel.addColumn(getWord("C00605"), 6000);// 伝票番号
		sheetExcel.addColumn(getWord("C00571"), 4200);// 部門
		sheetExcel.addColumn(getWord("C10538"), 8400);
		sheetExcel.addColumn(getWord("C10897"), 4200);// 他勘定科目
		sheetExcel.addColumn(getWord("C10963"), 8400);
		sheetExcel.addColumn(getWord("C00786"), 4200);// 取引先
		sheetExcel.addColumn(getWord("C00830"), 8400);
		sheetExcel.addColumn(getWord("C00371"), 3000);// 通貨
		sheetExcel.addColumn(getWord("C01808"), 8400);// 邦貨借方
		sheetExcel.addColumn(getWord("C01809"), 8400);// 邦貨貸方
		sheetExcel.addColumn(getWord("C01810"), 8400);// 邦貨残高
		sheetExcel.addColumn(getWord("C01556"), 8400);// 外国貨借方
		sheetExcel.addColumn(getWord("C01558"), 8400);// 外国貨貸方
		sheetExcel.addColumn(getWord("C01811"), 8400);// 外国貨残高
		sheetExcel.addColumn(getWord("C01560"), 4200);// 摘要コード
		sheetExcel.addColumn(getWord("C00119"), 12400);// 摘要
		sheetExcel.addColumn(getWord("C01178"), 8400);// 証憑番号
		sheetExcel.addColumn(getWord("C00837"), 4200);// 伝票種別コード
		sheetExcel.addColumn(getWord("C00838"), 8400);// 伝票種別名称
		sheetExcel.addColumn(getWord("C01069"), 4200);// 承認状態

		return sheetExcel;
	}
}

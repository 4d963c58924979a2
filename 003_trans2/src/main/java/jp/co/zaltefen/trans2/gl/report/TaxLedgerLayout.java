/*
 * Prints the consumption tax ledger for one tax code, with slip lines and summary rows. initWord
 * turns the book's condition into display strings and picks the output currency. drawHeader and
 * drawDetail depend on those fields. drawHeader prints the title, condition lines and column
 * headings. drawDetail prints either slip rows or summary rows. The width constants are shared by
 * the heading and detail tables, which keeps their columns aligned: 1.8 + 3 + 7.5 = 12.3 for date,
 * number and item, then four 2.3 amount columns, a 0.1 gap, and the remark.
 */
package jp.co.zaltefen.trans2.gl.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxLedgerBook;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxLedgerDetail;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxLedgerGetterCondition;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxLedgerHeader;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 消費税帳 レイアウト
 */
public class TaxLedgerLayout extends TReportLayout {

	/** 伝票日付の長さ[cm] **/
	protected static double SLIPDATE_WIDTH = 1.8D;

	/** 伝票番号の長さ[cm] **/
	protected static double SLIPNO_WIDTH = 3D;

	/** 項目名称の長さ[cm] **/
	protected static double ITEM_WIDTH = 7.5D;

	/** 借方金額の長さ[cm] **/
	protected static double DEBIT_WIDTH = 2.3D;

	/** 借方消費税金額の長さ[cm] **/
	protected static double DEBIT_TAX_WIDTH = 2.3D;

	/** 貸方金額の長さ[cm] **/
	protected static double CREDIT_WIDTH = 2.3D;

	/** 貸方消費税金額の長さ[cm] **/
	protected static double CREDIT_TAX_WIDTH = 2.3D;

	/** 伝票日付区間 */
	protected String slipDate = "";

	/** 部門の下位集計 */
	protected String includeLowerDep = "";

	/** 決算修正 */
	protected String settlementStage = "";

	/** 伝票状態 */
	protected String slipState = "";

	/** 出力通貨 */
	protected Currency currency = null;

	/**
	 * コンストラクタ
	 * @param lang
	 * @throws TException
	 */
	public TaxLedgerLayout(String lang) throws TException {
		super(lang);
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.common.report.TReportLayout#initFrameSize()
	 */
	@Override
	protected void initFrameSize() {
		// The frame is 27.7 by 21.0, offset 1.0 on both axes.
		setFrameSize(27.7, 21.0);
		setFrameLocation(1.0, 1.0);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#getBook()
	 */
	@Override
	protected TaxLedgerBook getBook() {
		return (TaxLedgerBook) book;
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.common.report.TReportLayout#initWord()
	 */
	@Override
	protected void initWord() {

		// Every string built here is read later by drawHeader, so this must run first.
		TaxLedgerGetterCondition condition = getBook().getCondition();

		// 伝票日付区間
		slipDate = getDateRangeStatement(condition.getDateFrom(), condition.getDateTo());

		// 部門の下位集計
		includeLowerDep = getIncludeUnderDepartmentStatement(condition.getDepartmentOutputCondition().isIncludeUnderDepartment());

		// 決算修正
		settlementStage = getSettlementStageStagement(condition.getSettlementStage());

		// 伝票状態
		slipState = getSlipStateStagement(condition.isEntry(), condition.isApprove(), true);

		// 出力通貨（機能通貨指定時は機能通貨、それ以外は基軸通貨）
		currency = condition.getCompany().getAccountConfig().getKeyCurrency();
		// The key currency is the default. Only CurrencyType.FUNCTIONAL switches to the functional
		// currency, so any other type keeps the key currency and its decimal point.
		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			currency = condition.getCompany().getAccountConfig().getFunctionalCurrency();
		}

	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.common.report.TReportLayout#drawHeader(jp.co.zaltefen.trans2
	 * .common.ledger.LedgerSheetHeader)
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The header must be a TaxLedgerHeader and the book a TaxLedgerBook, or these casts throw
		// ClassCastException.
		TaxLedgerHeader taxHeader = (TaxLedgerHeader) header;
		TaxLedgerGetterCondition condition = getBook().getCondition();

		// 帳票タイトル
		drawer.drawText(titleStyle, getWord("C00900"), 0, 0);

		// 企業
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);

		// 伝票日付区間
		drawer.drawText(centerStyle, slipDate, 0, 1);

		// 消費税コード
		drawer.drawText(centerStyle, getWord("C00673") + "：" + Util.avoidNull(taxHeader.getTaxCode()) + " "
			+ Util.avoidNull(taxHeader.getTaxName()), 0, 1.6);

		// 部門組織コード
		drawer.drawText(leftStyle, getWord("C00335") + "：" + condition.getDepartmentOutputCondition()
			.getDepartmentOrganizationCode(), 0, 0.8);

		// 部門コード
		drawer.drawText(leftStyle, getWord("C01507") + "：" + Util.avoidNull(taxHeader.getDepartmentCode()) + " "
			+ Util.avoidNull(taxHeader.getDepartmentName()), 0, 1.2);

		// 会計帳簿
		drawOutputInformation(condition.getAccountBook(), condition.getCurrencyType(), condition.getCompany(), 0, 0);

		// The three condition texts share one row at y 1.6, in cells 3.5 and 2.5 wide, with the
		// slip state taking the rest of the row.
		LedgerCellTable table = new LedgerCellTable();

		// 部門の下位集計
		table.addCell(leftStyle, 3.5, getShortWord("C00904") + "　" + "：" + includeLowerDep);

		// 決算修正
		table.addCell(leftStyle, 2.5, StringUtil.leftBX(getShortWord("C00610"), 8) + "：" + settlementStage);

		// 伝票状態等
		table.addCell(leftStyle, -256, getShortWord("C01069") + "：" + slipState);

		drawer.drawText(table, 0, 1.6);

		// A fresh table is needed for the column headings; reusing the condition table would
		// append these cells to it.
		table = new LedgerCellTable();

		// 伝票日付
		table.addCell(leftStyle, SLIPDATE_WIDTH, getWord("C00599"));

		// 伝票番号
		table.addCell(leftStyle, SLIPNO_WIDTH, getWord("C00605"));

		// 項目名称
		if (ItemLevel.ITEM == condition.getItemLevel()) {

			// If the item level matches none of the three branches, no item heading is added and
			// every later heading moves left by ITEM_WIDTH.
			table.addCell(leftStyle, ITEM_WIDTH, condition.getCompany().getAccountConfig().getItemName());

		} else if (ItemLevel.SUBITEM == condition.getItemLevel()) {

			table.addCell(leftStyle, ITEM_WIDTH, condition.getCompany().getAccountConfig().getItemName() + " / "
				+ condition.getCompany().getAccountConfig().getSubItemName());

		} else if (ItemLevel.DETAILITEM == condition.getItemLevel()) {

			table.addCell(leftStyle, ITEM_WIDTH, condition.getCompany().getAccountConfig().getItemName() + " / "
				+ condition.getCompany().getAccountConfig().getSubItemName() + " / "
				+ condition.getCompany().getAccountConfig().getDetailItemName());
		}

		// 借方金額
		table.addCell(rightStyle, DEBIT_WIDTH, getWord("C00080"));

		// 借方消費税
		table.addCell(rightStyle, DEBIT_TAX_WIDTH, getWord("C00909"));

		// 貸方金額
		table.addCell(rightStyle, CREDIT_WIDTH, getWord("C00068"));

		// 貸方消費税
		table.addCell(rightStyle, CREDIT_TAX_WIDTH, getWord("C00909"));

		// 余白
		table.addCell(rightStyle, 0.1, "");

		// 摘要
		table.addCell(leftStyle, -256, getWord("C00384"));

		// Headings sit at y 2.2, and the heavy rule drawn at 2.6 is also where the first detail
		// row begins.
		drawer.drawText(table, 0.0, 2.2);

		// ヘッダー底線
		drawer.drawLine(titleLineStyle, 0.0D, 2.6D, drawer.getLedgerDoubleWidth(), 2.6D);

	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.common.report.TReportLayout#drawDetail(java.util
	 * .List)
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		TaxLedgerGetterCondition condition = getBook().getCondition();

		// Each row's text is drawn 0.05 below printLineY, and the next row starts 0.5 lower.
		double printLineY = 2.6D; // 印字行

		for (int i = 0; i < list.size(); i++) {
			// 各ページの明細を取得
			TaxLedgerDetail detail = (TaxLedgerDetail) list.get(i);

			LedgerCellTable table = new LedgerCellTable();

			// A blank detail adds no cells, but the empty table is still drawn and printLineY
			// still advances, so the row keeps its line.
			if (!detail.isBlank()) {
				if (TaxLedgerDetail.RowType.Detail == detail.getRowType()) {

					// 伝票日付
					table.addCell(leftStyle, SLIPDATE_WIDTH, DateUtil.toYMDString(detail.getSlipDate()));

					// 伝票番号
					table.addCell(leftStyle, SLIPNO_WIDTH, detail.getSlipNo());

					// 項目名称
					String itemString = Util.avoidNull(detail.getItemName()) + " "
						+ Util.avoidNull(detail.getSubItemName()) + " "
						+ Util.avoidNull(detail.getDetailItemName());

					table.addCell(leftStyle, ITEM_WIDTH, itemString, 52);

					// 借方金額
					table.addCell(rightStyle, DEBIT_WIDTH, detail.getDebitAmount(), currency.getDecimalPoint());

					// 借方消費税
					table.addCell(rightStyle, DEBIT_TAX_WIDTH, detail.getDebitTaxAmount(), currency.getDecimalPoint());

					// 貸方金額
					table.addCell(rightStyle, CREDIT_WIDTH, detail.getCreditAmount(), currency.getDecimalPoint());

					// 貸方消費税
					table.addCell(rightStyle, CREDIT_TAX_WIDTH, detail.getCreditTaxAmount(), currency.getDecimalPoint());

					// 余白
					table.addCell(new LedgerCell(rightStyle, 0.1D, ""));

					// 摘要
					table.addCell(leftStyle, -256, detail.getRemark(), 41);

					// The broken rule lies at y + 0.5, which is the top of the next row.
					drawer.drawLine(brokenLineStyle, 0D, printLineY + 0.5D, drawer.getLedgerDoubleWidth(), printLineY + 0.5D);

				} else {

					// The first row on a page is skipped because its top, 2.6, already carries the
					// header rule. An ItemSum row gets a full-width rule. Every other summary
					// type's rule starts at x 10.3.
					if (i != 0) {

						if (TaxLedgerDetail.RowType.ItemSum == detail.getRowType()) {
							drawer.drawLine(middleLineStyle, 0D, printLineY, drawer.getLedgerDoubleWidth(), printLineY);
						} else {
							drawer.drawLine(middleLineStyle, 10.3D, printLineY, drawer.getLedgerDoubleWidth(), printLineY);
						}

					}

					// The item-name label is the default, so ItemSum and any summary type other
					// than Sum or Balance get it.
					String lineName = "<" + condition.getCompany().getAccountConfig().getItemName() + getWord("C01899") + ">";

					if (TaxLedgerDetail.RowType.Sum == detail.getRowType()) {
						lineName = "<" + getWord("C11079") + ">";
					} else if (TaxLedgerDetail.RowType.Balance == detail.getRowType()) {
						lineName = "<" + getWord("C11080") + ">";
					}

					// 3つの項目を結合して印字する
					table.addCell(rightStyle, SLIPDATE_WIDTH + SLIPNO_WIDTH + ITEM_WIDTH, lineName);

					// 借方金額
					table.addCell(rightStyle, DEBIT_WIDTH, detail.getDebitAmount(), currency.getDecimalPoint());

					// 借方消費税
					table.addCell(rightStyle, DEBIT_TAX_WIDTH, detail.getDebitTaxAmount(), currency.getDecimalPoint());

					// 貸方金額
					table.addCell(rightStyle, CREDIT_WIDTH, detail.getCreditAmount(), currency.getDecimalPoint());

					// 貸方消費税
					table.addCell(rightStyle, CREDIT_TAX_WIDTH, detail.getCreditTaxAmount(), currency.getDecimalPoint());

					// 摘要（空欄）
					table.addCell(leftStyle, -256, "");
				}
			}

			// Rules are drawn at printLineY itself, so the 0.05 offset keeps the text just clear
			// of the rule above it.
			drawer.drawText(table, 0, printLineY + 0.05D);

			printLineY += 0.5D;
		}

	}

}

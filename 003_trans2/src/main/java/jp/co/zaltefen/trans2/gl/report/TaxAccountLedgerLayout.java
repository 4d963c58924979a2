/*
 * Prints the consumption tax ledger by account on a landscape frame. initWord reads the book's
 * condition and fills slipDate, slipState and currency. drawHeader and drawDetail read those
 * fields, so initWord must have run before them; if it has not, currency is still null and any
 * amount cell fails. drawHeader prints the condition lines and a row of six month labels.
 * drawDetail prints one row per detail, picking a label and rule style by row type, and shows
 * either months 1–6 or months 7–12 from the detail's amount array.
 */
package jp.co.zaltefen.trans2.gl.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxAccountLedgerBook;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxAccountLedgerDetail;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxAccountLedgerGetterCondition;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxAccountLedgerHeader;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * C54 財務会計 > 消費税帳 > 消費税帳(科目別）
 */
public class TaxAccountLedgerLayout extends TReportLayout {

	/** 金額の長さ[cm] */
	protected static double AMOUNT_WIDTH = 3.5D;

	/** 伝票日付区間 */
	protected String slipDate;

	/** 伝票状態 */
	protected String slipState;

	/** 通貨 */
	protected Currency currency;

	/**
	 * コンストラクタ
	 * @param lang
	 * @throws TException
	 */
	public TaxAccountLedgerLayout(String lang) throws TException {
		super(lang);
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.common.report.TReportLayout#initFrameSize()
	 */
	@Override
	protected void initFrameSize() {
		// The frame is 28.7 wide by 21.0 high, with its origin offset 0.5 and 1.0, so it is laid
		// out landscape.
		setFrameSize(28.7, 21.0);
		setFrameLocation(0.5, 1.0);
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.common.report.TReportLayout#initWord()
	 */
	@Override
	protected void initWord() {

		// 条件
		TaxAccountLedgerGetterCondition cond = getBook().getCondition();

		// Only year and month of each bound are printed, so the days of the from and to dates do
		// not appear in the period text.
		slipDate =
			"( " + getWord("C00606") + "：" + getWord("C00898") + DateUtil.toYMString(cond.getDateFrom())
				+ " ～ " + getWord("C11075") + DateUtil.toYMString(cond.getDateTo()) + " )";

		// 伝票状態
		slipState = getSlipStateStagement(cond.isEntry(), cond.isApprove(), true);
		
		// The currency comes from the condition's currency type through the company account
		// config. Its decimal point formats every amount column except the ratio row, which uses a
		// fixed precision.
		currency = cond.getCompany().getAccountConfig().getCurrency(cond.getCurrencyType());

	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#getBook()
	 */
	@Override
	protected TaxAccountLedgerBook getBook() {
		// book must hold a TaxAccountLedgerBook, or this cast throws ClassCastException.
		return (TaxAccountLedgerBook) book;
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.common.report.TReportLayout#drawHeader(jp.co.zaltefen.trans2
	 * .common.ledger.LedgerSheetHeader)
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader ledgerHeader) throws TException {

		// ヘッダー情報
		TaxAccountLedgerHeader header = (TaxAccountLedgerHeader) ledgerHeader;
		// 条件
		TaxAccountLedgerGetterCondition cond = getBook().getCondition();

		// 帳票タイトル
		drawer.drawText(titleStyle, getWord("C01700"), 0, 0);

		// 企業
		drawer.drawText(leftStyle, cond.getCompany().getName(), 0, 0);

		// 伝票日付
		drawer.drawText(centerStyle, slipDate, 0, 1);

		// 会計帳簿
		drawOutputInformation(cond.getAccountBook(), cond.getCurrencyType(), cond.getCompany(), 0, 0);

		// 伝票状態等
		drawer.drawText(leftStyle, getWord("C01069") + "：" + slipState, 0, 1.6);

		// ヘッダ
		LedgerCellTable headerCell = new LedgerCellTable();

		// 科目名称
		headerCell.addCell(leftStyle, -256, getWord("C00286"));

		// 月
		for (int i = 0; i < 6; i++) {
			// Exactly the first six labels are printed, so header.getMonth() must hold at least
			// six entries or an ArrayIndexOutOfBoundsException is thrown.
			headerCell.addCell(rightStyle, AMOUNT_WIDTH, header.getMonth()[i]);
		}

		// The column labels sit at y 2.2, just above the heavy rule at 2.6 that closes the header.
		drawer.drawText(headerCell, 0, 2.2);

		// ヘッダー底線
		drawer.drawLine(titleLineStyle, 0, 2.6, drawer.getLedgerDoubleWidth(), 2.6);

	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans2.common.report.TReportLayout#drawDetail(java.util
	 * .List)
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		// Details start at 2.7, 0.1 below the header rule, and each row advances 0.5.
		double printLineY = 2.7D;

		for (int i = 0; i < list.size(); i++) {
			TaxAccountLedgerDetail detail = (TaxAccountLedgerDetail) list.get(i);

			LedgerCellTable table = new LedgerCellTable();

			// start and end are 1-based month positions and are read back with j - 1. A first-half
			// row uses indices 0..5, and a second-half row uses 7..12, which is indices 6..11, so
			// its amount array needs twelve entries.
			int start = 1;
			int end = 6;

			if (!detail.isFirstHalf()) {
				start = 7;
				end = 12;
			}

			// Title rows get only a bracketed label and no amount cells, with a thin rule 0.4
			// below the row top.
			if (TaxAccountLedgerDetail.ROW_TYPE.SALE_TITLE == detail.getRowType() ||
				TaxAccountLedgerDetail.ROW_TYPE.PURCHASE_TITLE == detail.getRowType() ||
				TaxAccountLedgerDetail.ROW_TYPE.SALE_SUM_TITLE == detail.getRowType() ||
				TaxAccountLedgerDetail.ROW_TYPE.PURCHASE_SUM_TITLE == detail.getRowType()) {
				
				//売上行、仕入行、売上合計行、仕入合計行の先頭には＜＞をつける。

				if (TaxAccountLedgerDetail.ROW_TYPE.SALE_TITLE == detail.getRowType()) {
					table.addCell(leftStyle, -256, "<" + getWord("C00026") + ">");
				} else if (TaxAccountLedgerDetail.ROW_TYPE.PURCHASE_TITLE == detail.getRowType()) {
					table.addCell(leftStyle, -256, "<" + getWord("C00201") + ">");
				} else if (TaxAccountLedgerDetail.ROW_TYPE.SALE_SUM_TITLE == detail.getRowType()) {
					table.addCell(leftStyle, -256, "<" + getWord("C01624") + ">");
				} else if (TaxAccountLedgerDetail.ROW_TYPE.PURCHASE_SUM_TITLE == detail.getRowType()) {
					table.addCell(leftStyle, -256, "<" + getWord("C01627") + ">");
				}

				//罫線
				drawer.drawLine(thinLineStyle, 0, printLineY + 0.4D, drawer.getLedgerDoubleWidth(), printLineY + 0.4D);

			} else if (TaxAccountLedgerDetail.ROW_TYPE.DETAIL == detail.getRowType()) {
				//伝票行部分

				//先頭空白
				table.addCell(leftStyle, 0.2D, "　");

				//税コード
				table.addCell(leftStyle, -256, Util.avoidNull(detail.getTaxCode()) + " " + Util.avoidNull(detail
					.getTaxName()));
				//金額
				for (int j = start; j <= end; j++) {
					// 税抜
					table.addCell(rightStyle, AMOUNT_WIDTH, detail.getAmount()[j - 1], currency.getDecimalPoint());
				}
				//罫線
				drawer.drawLine(brokenLineStyle, 0.2, printLineY + 0.4D, drawer.getLedgerDoubleWidth(), printLineY+ 0.4D);

			} else if (TaxAccountLedgerDetail.ROW_TYPE.SALE_SUM == detail.getRowType() ||
					   TaxAccountLedgerDetail.ROW_TYPE.PURCHASE_SUM == detail.getRowType()) {
				//売上合計行、仕入合計行
				
				//上に罫線
				if (0 < i && TaxAccountLedgerDetail.ROW_TYPE.DETAIL == ((TaxAccountLedgerDetail) list.get(i - 1)).getRowType()) {
					// A sum row that directly follows a slip row also gets a thin rule at its own
					// top, 0.1 above printLineY. The i > 0 check keeps list.get(i - 1) in range on
					// the first row of the page.
					drawer.drawLine(thinLineStyle, 0.2, printLineY - 0.1, drawer.getLedgerDoubleWidth(), printLineY - 0.1);
				}

				// The 0.8 blank cell indents sum labels further than slip rows, which use 0.2, and
				// the rule under them also starts at 0.8 to match.
				table.addCell(leftStyle, 0.8D, "　");
				if (TaxAccountLedgerDetail.ROW_TYPE.SALE_SUM == detail.getRowType()) {
					table.addCell(leftStyle, -256, getWord("C01621"));
				} else {
					table.addCell(leftStyle, -256, getWord("C01625"));
				}
				for (int j = start; j <= end; j++) {
					// 税抜
					table.addCell(rightStyle, AMOUNT_WIDTH, detail.getAmount()[j - 1], currency.getDecimalPoint());
				}

				drawer.drawLine(thinLineStyle, 0.8D, printLineY + 0.4D, drawer.getLedgerDoubleWidth(),
					printLineY + 0.4D);

			} else if (TaxAccountLedgerDetail.ROW_TYPE.URI_PER == detail.getRowType()) {
				//売上割合行
				
				table.addCell(leftStyle, 0.8D, "　");
				// The ratio row prints its values with 3 decimal places instead of the currency's
				// decimal point.
				table.addCell(leftStyle, -256, getWord("C11076"));
				for (int j = start; j <= end; j++) {
					// 売上％
					table.addCell(rightStyle, AMOUNT_WIDTH, detail.getAmount()[j - 1], 3);
				}

				drawer.drawLine(thinLineStyle, 0.8D, printLineY + 0.4D, drawer.getLedgerDoubleWidth(),
					printLineY + 0.4D);

			} else if (TaxAccountLedgerDetail.ROW_TYPE.SALE_TAX_SUM == detail.getRowType()
				|| TaxAccountLedgerDetail.ROW_TYPE.PURCHASE_TAX_SUM == detail.getRowType()) {
				//売上消費税合計行、仕入消費税合計行
				
				table.addCell(leftStyle, 0.8D, "　");
				if (TaxAccountLedgerDetail.ROW_TYPE.SALE_TAX_SUM == detail.getRowType()) {
					table.addCell(leftStyle, -256, getWord("C01623"));
				} else {
					table.addCell(leftStyle, -256, getWord("C01626"));
				}
				for (int j = start; j <= end; j++) {
					// 消費税
					table.addCell(rightStyle, AMOUNT_WIDTH, detail.getAmount()[j - 1], currency.getDecimalPoint());
				}

				drawer.drawLine(thinLineStyle, 0.8D, printLineY + 0.4D, drawer.getLedgerDoubleWidth(),
					printLineY + 0.4D);

			} else if (TaxAccountLedgerDetail.ROW_TYPE.TAX_BALANCE == detail.getRowType()) {
				//仮受消費税残高(仮払消費税残高）行
				
				table.addCell(leftStyle, 0D, "　");
				// Balance and total rows start with a zero-width cell, so the label and the rule
				// begin at the left margin.
				table.addCell(leftStyle, -256, "<" + getWord("C02411") + "-" + getWord("C01626") + ">");
				for (int j = start; j <= end; j++) {
					// 消費税
					table.addCell(rightStyle, AMOUNT_WIDTH, detail.getAmount()[j - 1], currency.getDecimalPoint());
				}

				drawer.drawLine(thinLineStyle, 0D, printLineY + 0.4D, drawer.getLedgerDoubleWidth(),
					printLineY + 0.4D);

			} else if (TaxAccountLedgerDetail.ROW_TYPE.TAX_AMOUNT == detail.getRowType()) {
				//仮受消費税合計行
				
				table.addCell(leftStyle, 0D, "　");
				table.addCell(leftStyle, -256, "<" + getWord("C01629") + ">");
				for (int j = start; j <= end; j++) {
					// 消費税
					table.addCell(rightStyle, AMOUNT_WIDTH, detail.getAmount()[j - 1], currency.getDecimalPoint());
				}

				drawer.drawLine(thinLineStyle, 0D, printLineY + 0.4D, drawer.getLedgerDoubleWidth(), printLineY + 0.4D);
			}

			// A row type that matches no branch still reaches this call with an empty table, so it
			// takes up a blank line.
			drawer.drawText(table, 0, printLineY);

			//次行
			printLineY += 0.5D;
		}
		
		printLineY -= 0.1D;

	}

}

/*
 * Lays out a PC report of balances across a fiscal year. initWord caches the lower-department text
 * and the reporting currency from the book's condition. drawHeader prints the title, company,
 * year, organization and department labels and one row of column headings. drawDetail prints one
 * 0.5-high row per detail. The condition's settlement term picks the columns in both methods, so
 * the two must keep the same cell count and widths. Row indentation and separator lines follow
 * each detail's row type.
 */
package jp.co.zaltefen.trans2.pc.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.ledger.balanceTransit.PcBalanceTransitBook;
import jp.co.zaltefen.trans2.pc.model.ledger.balanceTransit.PcBalanceTransitDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.balanceTransit.PcBalanceTransitGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.balanceTransit.PcBalanceTransitHeader;

/**
 * PC部門推移残高作成基底クラス
 */
public class PcBalanceTransitLayout extends TReportLayout {

	/**
	 * Width of the account column that every settlement term adds to its amount columns: monthly
	 * 9.4 + 7 × 2.6 = 27.6, quarterly 9.4 + 5 × 3.64 = 27.6, half-year 9.4 + 3 × 6.06 = 27.58,
	 * yearly 9.4 + 2 × 9.1 = 27.6. Each total is just under the 27.7 frame width set in
	 * initFrameSize.
	 */
	protected static double ITEM_WIDTH = 9.4;

	/**
	 * Indent for sub-item rows, 2.5 for SUBITEM_WIDTH and 5 for DETAILITEM_WIDTH. The name cell
	 * starts after a blank cell this wide, and the separator line above the row starts at this x.
	 */
	protected static double SUBITEM_WIDTH = 2.5;

	protected static double DETAILITEM_WIDTH = 5;

	protected static double CURRENCY_WIDTH = 1;

	/**
	 * Amount column widths, each used only by the header and detail cells of its own settlement
	 * term.
	 */
	protected static double MONTH_WIDTH = 2.6;

	protected static double QUARTER_WIDTH = 3.64;

	protected static double HALF_WIDTH = 6.06;

	protected static double YEAR_WIDTH = 9.1;

	/** 下位部門を含む */
	protected String includeLowerCmp;

	/** 決算 */
	protected String settlementStage;

	/** 伝票状態 */
	protected String slipState;

	/** 明細部分開始位置 */
	protected double startY = 2.6;

	/** 通貨 */
	protected Currency currency;

	/**
	 * @param lang
	 * @throws TException
	 */
	public PcBalanceTransitLayout(String lang) throws TException {
		super(lang);
	}

	@Override
	protected void initFrameSize() {
		// ドロワーに用紙サイズをセットする
		setFrameSize(27.7, 21.0);
		setFrameLocation(1, 1);

	}

	/**
	 * 帳票SetterのgetBookメソッドをオーバーライドし、返り値型を指定します。
	 * @return PcBalanceTransitBook
	 */
	@Override
	protected PcBalanceTransitBook getBook() {
		// Narrows the inherited book field; a book of any other type makes the cast throw
		// ClassCastException.
		return (PcBalanceTransitBook) book;
	}

	@Override
	protected void initWord() {
		PcBalanceTransitGetterCondition cond = getBook().getCondition();
		// Computed once and reused on every page header. The currency read below gives the decimal
		// places for all detail amounts, so drawDetail relies on this method having run first.
		includeLowerCmp = getIncludeUnderDepartmentStatement(cond.getPcCompanyOutputCondition().isIncludeUnderCompany());

		currency = cond.getCompany().getAccountConfig().getCurrency(cond.getCurrencyType());
	}

	/**
	 * 条件ラベルセット
	 * 
	 * @param face 
	 * @throws TException
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader face) throws TException {

		PcBalanceTransitHeader header = (PcBalanceTransitHeader) face;

		PcBalanceTransitGetterCondition cond = getBook().getCondition();

		// タイトル
		drawer.drawText(titleStyle, getWord(getBook().getTitle()), 0, 0);
		// 会社名
		drawer.drawText(leftStyle, cond.getCompany().getName(), 0, 0);

		// 会計年
		String yearstr = getWord("C10305") + "：" + header.getYear();
		drawer.drawText(centerStyle, yearstr, 0, 1);

		// PC体系
		String pcString = getWord("C00609") + "：" + cond.getPcItemOrganization().getCode() + " " +
		 Util.avoidNull(cond.getPcItemOrganization().getName());

		drawer.drawText(centerStyle, pcString, 0, 1.5);

		//　部門条件部分ラベル作成
		LedgerCellTable table = new LedgerCellTable();
		table = new LedgerCellTable();
		// 部門
		table.addCell(leftStyle, 3, getWord("C00335") + "：" + cond.getPcCompanyOutputCondition()
			.getCompanyOrganizationCode());
		// 部門
		table.addCell(leftStyle, -256, getWord("C01489") + "：" + Util.avoidNull(header.getCompanyCode()) +
			" " + Util.avoidNull(header.getCompanyName()));
		// Row at 0.8: the organization code in a fixed 3-wide cell, followed by the selected
		// department's code and name.
		drawer.drawText(table, 0, 0.8);

		// 下位部門
		table = new LedgerCellTable();
		table.addCell(leftStyle, 3, getWord("C01281") + "  " + "：" + includeLowerCmp);
		table.addCell(leftStyle, -256);
		drawer.drawText(table, 0, 1.2);

		// 伝票計上日 帳簿 通貨
		drawOutputInformation(cond.getAccountBook(), cond.getCurrencyType(), cond.getCompany(), 0.0, startY - 2.6);

		// Supplies the sub-item and detail-item names for the account heading; it is only read
		// when the item level is SUBITEM or DETAILITEM.
		PcAccountConfig pcConfig = cond.getPcAccountConfig();
		// table作成
		table = new LedgerCellTable();

		// 科目
		if (ItemLevel.ITEM == cond.getItemLevel()) {
			table.addCell(leftStyle, ITEM_WIDTH, getWord("C10066"));
		} else if (ItemLevel.SUBITEM == cond.getItemLevel()) {
			table.addCell(leftStyle, ITEM_WIDTH, getWord("C10066") + " / " + pcConfig.getSubItemName());
		} else if (ItemLevel.DETAILITEM == cond.getItemLevel()) {
			table.addCell(leftStyle, ITEM_WIDTH, getWord("C10066") + " / " + pcConfig.getSubItemName() + " / " +
				pcConfig.getDetailItemName());
		}

		// 決算区分が「月次」の場合
		if (SettlementTerm.MONTH == cond.getSettlementTerm()) {
			// 上期の場合
			if (header.isFirstHalf()) {
				// Monthly headings: a leading pre-balance column, labelled only on first-half
				// pages, then six month labels. Detail rows fill the same seven cells.
				table.addCell(rightStyle, MONTH_WIDTH, getWord("C02569")); // 前残のみ表示する
			} else {
				table.addCell(rightStyle, MONTH_WIDTH, " "); // 前残非表示
			}

			// 月ごと金額（前残を除く）
			for (int i = 0; i <= 5; i++) {
				table.addCell(rightStyle, MONTH_WIDTH, header.getMonth()[i]);
			}
		} else if (SettlementTerm.QUARTER == cond.getSettlementTerm()) {
			// 前残
			table.addCell(rightStyle, QUARTER_WIDTH, getWord("C02569"));
			// 四半期
			table.addCell(rightStyle, QUARTER_WIDTH, getWord("C10918"));
			table.addCell(rightStyle, QUARTER_WIDTH, getWord("C10919"));
			table.addCell(rightStyle, QUARTER_WIDTH, getWord("C10920"));
			table.addCell(rightStyle, QUARTER_WIDTH, getWord("C10921"));
		} else if (SettlementTerm.HALF == cond.getSettlementTerm()) {
			// 前残
			table.addCell(rightStyle, HALF_WIDTH, getWord("C02569"));
			// 上下期
			table.addCell(rightStyle, HALF_WIDTH, getWord("C02834"));
			table.addCell(rightStyle, HALF_WIDTH, getWord("C02835"));
		} else if (SettlementTerm.YEAR == cond.getSettlementTerm()) {
			// 前残
			table.addCell(rightStyle, YEAR_WIDTH, getWord("C02569"));
			// 累計
			table.addCell(rightStyle, YEAR_WIDTH, getWord("C10917"));
		}

		// Headings sit 0.4 above startY. The title line goes at startY itself (2.6), which is also
		// where drawDetail starts its first row.
		drawer.drawText(table, 0.0, startY - .4);

		// 線を引く
		drawer.drawLine(this.titleLineStyle, 0.0, startY, drawer.getLedgerDoubleWidth(), startY);

	}

	/**
	 * 明細部分と詳細部分
	 * 
	 * @param list 
	 * @throws TException
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		PcBalanceTransitGetterCondition cond = getBook().getCondition();

		// y moves down 0.5 per row, so with 10 rows the closing line lands at 2.6 + 5.0 = 7.6.
		double y = startY;
		for (int i = 0; i < list.size(); i++) {
			PcBalanceTransitDetail detail = (PcBalanceTransitDetail) list.get(i);

			// The first row gets no line above it, because the header's title line already sits at
			// startY. Later rows get a broken line that starts at the row's indent: 0 for items,
			// 2.5 for sub-items, 5 for detail items.
			if (i != 0) {
				if (PcBalanceTransitDetail.RowType.Item == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, 0.0, y, drawer.getLedgerDoubleWidth(), y);
				} else if (PcBalanceTransitDetail.RowType.SubItem == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, SUBITEM_WIDTH, y, drawer.getLedgerDoubleWidth(), y);
				} else if (PcBalanceTransitDetail.RowType.DetailItem == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, DETAILITEM_WIDTH, y, drawer.getLedgerDoubleWidth(), y);
				}
			}

			// 明細
			LedgerCellTable table = new LedgerCellTable();

			// 明細情報
			if (PcBalanceTransitDetail.RowType.Item == detail.getRowType()) {
				table.addCell(leftStyle, ITEM_WIDTH, detail.getPcItemName());
			} else if (PcBalanceTransitDetail.RowType.SubItem == detail.getRowType()) {
				table.addCell(leftStyle, SUBITEM_WIDTH, "");
				// The name fills the rest of the account column, 9.4 − 2.5 = 6.9 (or 9.4 − 5 = 4.4
				// for detail items), so indented rows keep their amounts aligned with item rows.
				table.addCell(leftStyle, ITEM_WIDTH - SUBITEM_WIDTH, detail.getPcSubItemName(), 47);
			} else if (PcBalanceTransitDetail.RowType.DetailItem == detail.getRowType()) {
				table.addCell(leftStyle, DETAILITEM_WIDTH, "");
				table.addCell(leftStyle, ITEM_WIDTH - DETAILITEM_WIDTH, detail.getPcDetailItemName(), 30);
			}

			// 決算区分が「月次」の場合
			if (SettlementTerm.MONTH == cond.getSettlementTerm()) {
				// 上期の場合
				if (detail.isFirstHalf()) {
					// Second-half rows get a blank cell instead of the pre-balance, so their six
					// month amounts stay in the same columns.
					table.addCell(rightStyle, MONTH_WIDTH, detail.getPreBalance(), currency.getDecimalPoint());
				} else {
					table.addCell(rightStyle, MONTH_WIDTH, " ");
				}

				// 上期の場合
				if (detail.isFirstHalf()) {
					// 前残を含まず上期6か月分
					for (int j = 0; j < 6; j++) {
						// First-half rows print amount entries 0–5 and second-half rows entries
						// 6–11. The yearly branch below reads entry 11 alone, so getAmount must
						// hold at least twelve entries.
						table.addCell(rightStyle, MONTH_WIDTH, detail.getAmount()[j], currency.getDecimalPoint());
					}
					// 下期の場合
				} else {
					// 前残を含まず下期6か月分
					for (int j = 6; j < 12; j++) {
						table.addCell(rightStyle, MONTH_WIDTH, detail.getAmount()[j], currency.getDecimalPoint());
					}
				}
			} else if (SettlementTerm.QUARTER == cond.getSettlementTerm()) {
				table.addCell(rightStyle, QUARTER_WIDTH, detail.getPreBalance(), currency.getDecimalPoint());
				// 1～4四半期
				for (int j = 1; j <= 4; j++) {
					// The quarter index passed to getQuoterAmountAt is one-based, 1 to 4.
					table.addCell(rightStyle, QUARTER_WIDTH, detail.getQuoterAmountAt(j), currency.getDecimalPoint());
				}

			} else if (SettlementTerm.HALF == cond.getSettlementTerm()) {
				// 前残
				table.addCell(rightStyle, HALF_WIDTH, detail.getPreBalance(), currency.getDecimalPoint());
				// 上期
				table.addCell(rightStyle, HALF_WIDTH, detail.getFirstHalfAmount(), currency.getDecimalPoint());
				// 下期
				table.addCell(rightStyle, HALF_WIDTH, detail.getSecondHalfAmount(), currency.getDecimalPoint());
			} else if (SettlementTerm.YEAR == cond.getSettlementTerm()) {
				// 前残
				table.addCell(rightStyle, YEAR_WIDTH, detail.getPreBalance(), currency.getDecimalPoint());
				// 累計
				table.addCell(rightStyle, YEAR_WIDTH, detail.getAmount()[11], currency.getDecimalPoint());
			}

			// Text sits 0.07 below the row top so it clears the line above.
			drawer.drawText(table, 0.0, y + .07);

			y += 0.5;

			if (i == list.size() - 1) {
				// Closing line under the last row; an empty list draws neither rows nor lines.
				drawer.drawLine(brokenLineStyle, 0.0, y, drawer.getLedgerDoubleWidth(), y);
			}
		}

	}

}

/*
 * Lays out one page of a ledger report on a 28.7 by 21 frame. initWord reads the book's condition
 * to pick the title and the currency and to set startY, the Y where detail rows begin. drawHeader
 * prints the condition and header values, then the column headings just above startY. drawDetail
 * then prints each entry as two text lines from startY down, with a separator line whose style
 * depends on the row types. Both draw methods read title, currency and startY, which stay null or
 * 0 until initWord has run.
 */
package jp.co.zaltefen.trans2.pc.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerBook;
import jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerHeader;

/**
 * 種別内訳レイアウト
 */
public class PcGeneralLedgerLayout extends TReportLayout {
	
	/** 伝票日付の幅 */
	protected static double DEN_DATE_WIDTH = 1.6D;
	
	/** 伝票番号の幅 */
	protected static double DEN_NO_WIDTH = 2.4D;

	/** 部門名称の幅 */
	protected static double DEP_NAME_WIDTH = 3.f;

	/** 取引先名称の幅 */
	protected static double TRI_NAME_WIDTH = 3.f;

	/** 金額の幅 */
	protected static double AMOUNT_WIDTH = 2.6D;

	/** ＳＷＡＢＯ区分の幅 */
	protected static double SWK_TYPE_WIDTH = 2.6D;

	/** タイトル */
	protected String title;

	/** 通貨 */
	protected Currency currency;

	/** 明細行開始Y座標 */
	protected double startY = 0D;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 * @throws TException
	 */
	public PcGeneralLedgerLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * PageLayoutの初期化を行う。
	 */
	@Override
	protected void initFrameSize() {
		// /レイアウトの外形サイズ
		setFrameSize(28.7, 21);

		// /レイアウト描画開始座標の調整
		setFrameLocation(0.5, 1);
	}

	/**
	 * Casts the base-class book to the ledger book type; any other book type fails here with a
	 * ClassCastException.
	 */
	protected PcGeneralLedgerBook getBook() {
		return (PcGeneralLedgerBook) book;
	}

	/**
	 * Fills the fields that drawHeader and drawDetail read.
	 */
	@Override
	protected void initWord() {

		PcGeneralLedgerGetterCondition condition = getBook().getCondition();

		// タイトル
		title = getWord("C11361");
		// Any level other than ITEM switches to the alternate title.
		if (ItemLevel.ITEM != condition.getItemLevel()) {
			title = getWord("C11362");
		}

		// 主通貨or機能通貨
		currency = condition.getCompany().getAccountConfig().getKeyCurrency();
		// Key currency by default; only FUNCTIONAL selects the functional currency. Its code is
		// the reference for foreign-amount formatting, and its decimal point is used for the
		// converted amounts.
		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			currency = condition.getCompany().getAccountConfig().getFunctionalCurrency();
		}

		// 明細開始Y座標
		startY = 2.6D;
		// The table is pushed down for deeper levels: startY is 2.6 for ITEM, 3.1 for SUBITEM and
		// 3.6 for DETAILITEM.
		if (condition.getItemLevel() == ItemLevel.SUBITEM) {
			startY = startY + 0.5D;
		}
		if (condition.getItemLevel() == ItemLevel.DETAILITEM) {
			startY = startY + 1D;
		}

	}

	/**
	 * ヘッダ部作成
	 * 
	 * @param header LedgerSheetHeader
	 * @throws TException
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {
		PcGeneralLedgerHeader h = (PcGeneralLedgerHeader) header;
		PcGeneralLedgerGetterCondition condition = getBook().getCondition();

		// タイトル
		drawer.drawText(titleStyle, title, 0, 0);

		// 会社名
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);

		// 期間
		drawer.drawText(centerStyle, getDateRangeStatement(condition.getDateFrom(), condition.getDateTo()), 0, 1);

		// 科目コード/科目名
		drawer.drawText(centerStyle, Util.avoidNull(h.getItemCode()) + " " + Util.avoidNull(h.getItemName()), 0, 1.7d);

		// 補助科目コード/補助科目名
		drawer.drawText(centerStyle, Util.avoidNull(h.getSubItemCode()) + " " + Util.avoidNull(h.getSubItemName()), 0,
			2.1d);

		// 内訳科目コード/内訳科目名
		drawer.drawText(centerStyle, Util.avoidNull(h.getDetailItemCode()) + " " + Util.avoidNull(h.getDetailItemName()),
			0, 2.5d);

		// 組織コード
		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable = new LedgerCellTable();
		// The organization-code cell is 3 wide, and the company code and name from the header
		// follow it on the row at Y 0.8.
		cellTable.addCell(leftStyle, 3f, getShortWord("C00335") + "：" +
			condition.getPcCompanyOutputCondition().getCompanyOrganizationCode());

		// 会社コード/会社名
		cellTable.addCell(leftStyle,
			-256d,
			getShortWord("C01489") + "：" + Util.avoidNull(h.getCompanyCode()) + " " + Util.avoidNull(h.getCompanyName()));
		drawer.drawText(cellTable, 0, 0.8);

		// Second condition row at Y 1.2. Each flag prints C00461 when true and C00460 when false.
		cellTable = new LedgerCellTable();
		// 下位会社集計
		cellTable.addCell(leftStyle, 3f, getShortWord("C01281") +
			"　：" + (condition.getPcCompanyOutputCondition().isIncludeUnderCompany() ? getShortWord("C00461") : getShortWord("C00460")));

		cellTable.addCell(leftStyle, -256d, getShortWord("C10283") +
			"：" + (condition.isConSwk() ? getShortWord("C00461") : getShortWord("C00460")));

		drawer.drawText(cellTable, 0, 1.2);

		// The offset startY - 2.6 moves the output information down by the same amount as the
		// table: 0 for ITEM, 0.5 for SUBITEM and 1.0 for DETAILITEM.
		drawOutputInformation(condition.getAccountBook(), condition.getCurrencyType(), condition.getCompany(), 0,
			startY - 2.6D);

		// テーブルヘッダ

		cellTable = new LedgerCellTable();
		// The heading widths match the widths used in drawDetail, so each caption sits over its
		// values; changing a width constant moves both.
		cellTable.addCell(leftStyle, DEN_DATE_WIDTH, getShortWord("C00599"));// 伝票日付
		cellTable.addCell(leftStyle, DEN_NO_WIDTH, getShortWord("C00605"));// 伝票番号
		cellTable.addCell(leftStyle, DEP_NAME_WIDTH, getShortWord("C01052") + "/" + getShortWord("C00001"));// 部門/社員
		cellTable.addCell(leftStyle, TRI_NAME_WIDTH, getShortWord("C10075"));// 取引先/顧客
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C00080")); // 借方外貨金額
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C00068"));// 貸方外貨金額
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C00199"));// 外貨残高
		// This 0.1 spacer separates the amounts from the remark, and the same spacer appears on
		// both detail lines.
		cellTable.addCell(rightStyle, 0.1d, "");
		// 摘要

		cellTable.addCell(leftStyle, -256d, getShortWord("C00119"));
		cellTable.addCell(leftStyle, SWK_TYPE_WIDTH, getShortWord("C11359"));// SWAＢO区分
		// Headings go 0.4 above startY and the title line sits at startY itself, where the first
		// detail line starts.
		drawer.drawText(cellTable, 0, startY - 0.4D);
		drawer.drawHorizontalLine(titleLineStyle, startY, 0, drawer.getLedgerDoubleWidth());

	}

	/**
	 * テーブルデータ作成
	 * 
	 * @param list LedgerSheetDetail
	 * @throws TException
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {
		// Each entry takes two 0.4 lines, 0.8 in all. For example, the entry at i = 2 starts at
		// startY + 1.6.
		double y = startY;

		for (int i = 0; i < list.size(); i++) {
			PcGeneralLedgerDetail detail = (PcGeneralLedgerDetail) list.get(i);

			// A separator goes only between entries, at the top of the current one. It is broken
			// between two Detail rows and thin when the row kind changes.
			if (i != 0) {
				PcGeneralLedgerDetail preDetail = (PcGeneralLedgerDetail) list.get(i - 1);
				if (PcGeneralLedgerDetail.RowType.Detail == detail.getRowType()) {
					if (PcGeneralLedgerDetail.RowType.Detail == preDetail.getRowType()) {
						drawer.drawHorizontalLine(brokenLineStyle, y, 0, drawer.getLedgerDoubleWidth());
					} else {
						drawer.drawHorizontalLine(thinLineStyle, y, 0, drawer.getLedgerDoubleWidth());
					}
				} else {
					if (PcGeneralLedgerDetail.RowType.Detail == preDetail.getRowType()) {
						drawer.drawHorizontalLine(thinLineStyle, y, 0, drawer.getLedgerDoubleWidth());
					} else {
						// Between two non-Detail rows the line starts at X 4, which equals
						// DEN_DATE_WIDTH + DEN_NO_WIDTH (1.6 + 2.4), so the date and number
						// columns stay uncut.
						drawer.drawHorizontalLine(thinLineStyle, y, 4d, drawer.getLedgerDoubleWidth());
					}
				}
			}

			// Customer name and remark are split into paragraph pieces. Piece 0 goes on the first
			// text line and piece 1 on the second.
			List<String> customerName = StringUtil.getParagraphString(Util.avoidNull(detail.getCustomerName()), 20, 2);
			List<String> remark = StringUtil.getParagraphString(Util.avoidNull(detail.getRemark()), 32, 2);

			LedgerCellTable cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, DEN_DATE_WIDTH, DateUtil.toYMDString(detail.getSlipDate()));
			cellTable.addCell(leftStyle, DEN_NO_WIDTH, detail.getSlipNo());
			cellTable.addCell(leftStyle, DEP_NAME_WIDTH, detail.getCompanyName(), 18);
			cellTable.addCell(leftStyle, TRI_NAME_WIDTH, customerName.get(0));
			// Foreign debit and credit are printed only for Detail and OccurSum rows. Other rows
			// get blank cells so that later columns keep their positions.
			if (PcGeneralLedgerDetail.RowType.Detail == detail.getRowType() ||
				PcGeneralLedgerDetail.RowType.OccurSum == detail.getRowType()) {

				// 外貨借方金額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH,
					FormatUtil.foreingAmountFormat(currency.getCode(), detail.getCurrencyCode(),
						detail.getDebitForeignAmount(), detail.getDecimalPoint()));

				// 外貨貸方金額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH,
					FormatUtil.foreingAmountFormat(currency.getCode(), detail.getCurrencyCode(),
						detail.getCreditForeignAmount(), detail.getDecimalPoint()));
			} else {
				// 外貨借方金額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				// 外貨貸方金額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
			}

			// 外貨残高
			if (PcGeneralLedgerDetail.RowType.KeyCurrencyPreBalance == detail.getRowType() ||
				PcGeneralLedgerDetail.RowType.KeyCurrencyBalance == detail.getRowType()) {
				// Key-currency balance rows leave the foreign balance blank; every other row shows
				// it.
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
			} else {
				cellTable.addCell(rightStyle, AMOUNT_WIDTH,
					FormatUtil.foreingAmountFormat(currency.getCode(), detail.getCurrencyCode(),
						detail.getForeignBalance(), detail.getDecimalPoint()));
			}

			cellTable.addCell(rightStyle, 0.1d, "");

			// 摘要
			cellTable.addCell(leftStyle, -256d, remark.get(0));
			// The first line is drawn at y, then y advances 0.4 for the second line.
			drawer.drawText(cellTable, 0, y);
			y += 0.4D;

			cellTable = new LedgerCellTable();
			// A blank cell spanning the date and number widths (4.0) lines the other item name up
			// under the company name.
			cellTable.addCell(centerStyle, DEN_DATE_WIDTH + DEN_NO_WIDTH, "");
			cellTable.addCell(leftStyle, DEP_NAME_WIDTH, detail.getOtherItemName(), 18);
			cellTable.addCell(leftStyle, TRI_NAME_WIDTH, customerName.get(1));

			// The second line carries amounts in the chosen currency, rounded to its decimal
			// point, for the same two row types as the foreign amounts.
			if (PcGeneralLedgerDetail.RowType.Detail == detail.getRowType() ||
				PcGeneralLedgerDetail.RowType.OccurSum == detail.getRowType()) {

				// 貸借金額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getDebitAmount(), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getCreditAmount(), currency.getDecimalPoint());
			} else {
				// 貸借金額
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
			}

			// The balance in the chosen currency is printed for every row type.
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalance(), currency.getDecimalPoint());
			cellTable.addCell(rightStyle, 0.1d, "");

			// 摘要
			cellTable.addCell(leftStyle, -256d, remark.get(1));

			// SWABO区分
			cellTable.addCell(leftStyle, SWK_TYPE_WIDTH, detail.getSwkKbnName());
			// The SWABO type appears only on the second line, in the slot under its heading.
			drawer.drawText(cellTable, 0, y);
			y += 0.4D;
		}
	}
}

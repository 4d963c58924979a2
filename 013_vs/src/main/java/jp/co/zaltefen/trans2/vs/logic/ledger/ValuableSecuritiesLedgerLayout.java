/*
 * Renders the securities ledger as a printed report in a landscape frame. drawHeader writes the
 * title, company, settlement date, holding-purpose class, page number, output date, time stamp,
 * book name and display currency. It then draws three stacked rows of column headings above a rule
 * at startY. drawDetail walks the detail list from that same startY, drawing each security or
 * subtotal as two or three text lines and closing each with a broken line. Both methods read the
 * search condition stored on the book, so the book given to this layout must be a VsLedgerBook
 * that carries its condition.
 */
package jp.co.zaltefen.trans2.vs.logic.ledger;

import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.vs.util.VsUtil;

/**
 * 有価証券元帳印刷
 */
public class ValuableSecuritiesLedgerLayout extends TReportLayout {

	/**
	 * Vertical origin of the detail area. It stays 0 until initPoint sets it, and both the heading
	 * rows and the detail loop are placed relative to it.
	 */
	protected double startY = 0;

	/**
	 * The column widths are shared by the heading rows and every detail line so the columns line
	 * up. The twelve columns add up to 2.15 + 3.4 + 2.55 + 1.35 + 3×2.9 + 4×2.2 + 2.15 = 29.1,
	 * just within the frame width of 29.2.
	 */
	protected double width_vsCode = 2.15;

	protected double width_vsName = 3.4;

	protected double width_cur = 1.35;

	private double width_lot = 2.55;

	private double width_value = 2.9;

	private double width_value2 = 2.2;

	protected double width_date = 2.15;

	/**
	 * @param lang 言語
	 * @throws TException
	 */
	public ValuableSecuritiesLedgerLayout(String lang) throws TException {
		super(lang);
	}

	@Override
	protected void initFrameSize() {
		// A width of 29.2 against a height of 21.0 makes the frame landscape, and the 29.1 of
		// column widths is sized to fit it.
		setFrameSize(29.2, 21.0);
		setFrameLocation(0.2, 1.0);
	}

	/**
	 * Casts the inherited book field, so this throws ClassCastException if the layout was handed
	 * any other LedgerBook type.
	 */
	protected VsLedgerBook getBook() {
		return (VsLedgerBook) book;
	}

	@Override
	protected void initWord() {
		// Starting positions are set through initPoint, which a subclass can override to move
		// startY.
		initPoint();
	}

	/**
	 * 各セルの座標を表示するべき位置に移動する。
	 */
	protected void initPoint() {
		startY = 3.7;
	}

	/**
	 * The title block fills the upper lines from 0 to 1.8. The heading rows sit at startY − 1.2, −
	 * 0.8 and − 0.4, so with startY at 3.7 they fall at 2.5, 2.9 and 3.3, with the rule at 3.7.
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader head) throws TException {

		// ヘッダー情報
		VsLedgerHeader header = (VsLedgerHeader) head;

		// 元帳作成条件
		VsLedgerGetterCondition condition = getBook().getCondition();

		drawer.drawText(titleStyle, "有価証券台帳", 0d, 0d);

		// 会社名
		Company company = condition.getCompany();
		drawer.drawTextAt(leftStyle, company.getName(), 0d, 0d);

		// 決算日
		drawer.drawText(centerStyle, "決算日：" + DateUtil.toYMDString(condition.getDate()), 0d, 1d);

		// 保有目的区分
		drawer.drawTextAt(leftStyle, "保有目的区分：" + header.getHoldClass(), 0d, 1.5d);

		LedgerCellTable cellTable = new LedgerCellTable();

		// 帳票番号
		drawPageNo(drawer, new JCUnit.Point(JCUnit.CM, 0d, 0.2d));

		// 作成日
		drawOutputDate(drawer, new JCUnit.Point(JCUnit.CM, 0d, 0.6d));

		// Snap Shot
		drawTimeStamp(drawer, new JCUnit.Point(JCUnit.CM, 0d, 1d));

		// 帳簿
		cellTable = new LedgerCellTable();

		// 元帳帳簿名称
		cellTable.addCell(new LedgerCell(rightStyle, -0x100, getWord("C10961") + ":"));
		// The book name goes through StringUtil.leftBX with 12 before it is drawn.
		cellTable.addCell(new LedgerCell(rightStyle, 2, StringUtil.leftBX(condition.getBook().getBOOK_NAME(), 12)));

		drawer.drawText(cellTable, 0, 1.4);

		// 表示通貨
		String curCode = company.getAccountConfig().getKeyCurrency().getCode();
		CurrencyType type = condition.getCurrencyType();

		if (CurrencyType.FUNCTIONAL == type) {
			curCode = company.getAccountConfig().getFunctionalCurrency().getCode();
		}
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -0x100, getWord("C10549") + ":"));
		cellTable
			.addCell(new LedgerCell(rightStyle, 2, getShortWord(CurrencyType.getCurrencyTypeName(type)) + " " + curCode));
		drawer.drawText(cellTable, 0, 1.8);

		// 列見出し
		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, width_vsCode, "証券ID");
		cellTable.addCell(leftStyle, width_vsName, "銘柄");
		cellTable.addCell(rightStyle, width_lot, "口数");
		cellTable.addCell(centerStyle, width_cur, "通貨");
		cellTable.addCell(rightStyle, width_value, "取得価額");
		cellTable.addCell(rightStyle, width_value, "簿価");
		cellTable.addCell(rightStyle, width_value, "時価");
		cellTable.addCell(rightStyle, width_value2, "時価 - 簿価");
		cellTable.addCell(rightStyle, width_value2, "評価差額金");
		cellTable.addCell(rightStyle, width_value2, "繰延税金");
		cellTable.addCell(rightStyle, width_value2, "減損損失");
		cellTable.addCell(rightStyle, width_date, "償還日");

		// Each heading row lines up with one line of a detail entry. The first row matches the
		// line with ID, name, lot, currency, amounts and redemption date. The second matches the
		// line with rate and term division. The third matches the line with category code,
		// category name and decline rate.
		drawer.drawText(cellTable, 0, startY - 1.2);

		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, width_vsCode, "");
		cellTable.addCell(leftStyle, width_vsName, "");
		cellTable.addCell(rightStyle, width_lot, "");
		cellTable.addCell(centerStyle, width_cur, "レート");
		cellTable.addCell(rightStyle, width_value, "");
		cellTable.addCell(rightStyle, width_value, "");
		cellTable.addCell(rightStyle, width_value, "");
		cellTable.addCell(rightStyle, width_value2, "");
		cellTable.addCell(rightStyle, width_value2, "");
		cellTable.addCell(rightStyle, width_value2, "");
		cellTable.addCell(rightStyle, width_value2, "");
		cellTable.addCell(rightStyle, width_date, "長短区分");

		drawer.drawText(cellTable, 0, startY - 0.8);

		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, width_vsCode, "証券種類コード");
		cellTable.addCell(leftStyle, width_vsName, "証券種類名称");
		cellTable.addCell(rightStyle, width_lot, "");
		cellTable.addCell(centerStyle, width_cur, "");
		cellTable.addCell(rightStyle, width_value, "");
		cellTable.addCell(rightStyle, width_value, "");
		cellTable.addCell(rightStyle, width_value, "");
		cellTable.addCell(rightStyle, width_value2, "");
		cellTable.addCell(rightStyle, width_value2, "");
		cellTable.addCell(rightStyle, width_value2, "");
		cellTable.addCell(rightStyle, width_value2, "");
		cellTable.addCell(rightStyle, width_date, "下落率");

		drawer.drawText(cellTable, 0, startY - 0.4);

		drawer.drawLine(titleLineStyle, 0, startY, drawer.getLedgerDoubleWidth(), startY);

	}

	@Override
	protected void drawDetail(List<LedgerSheetDetail> detailList) throws TException {

		// 元帳作成条件
		VsLedgerGetterCondition condition = getBook().getCondition();

		// 基準位置
		double y = startY;

		// For each entry, the display currency is the key currency when the condition's currency
		// type reports isKey(), and the functional currency otherwise.
		for (int i = 0; i < detailList.size(); i++) {

			VsLedgerDetail detail = (VsLedgerDetail) detailList.get(i);

			boolean isKeyCur = condition.getCurrencyType().isKey();
			AccountConfig ac = condition.getCompany().getAccountConfig();
			Currency disCur = isKeyCur ? ac.getKeyCurrency() : ac.getFunctionalCurrency();
			Currency tradeCur = detail.getCurrency();

			LedgerCellTable cellTable = new LedgerCellTable();

			// 証券名称を2段に分割
			List<String> vsNameParag = StringUtil.getParagraphString(detail.getVsName(), 20, 2);

			// 明細行の場合
			if (detail.getRowType().equals(VsLedgerDetail.RowType.DETAIL)) {
				cellTable.addCell(leftStyle, width_vsCode, detail.getVsId());
				cellTable.addCell(leftStyle, width_vsName, vsNameParag.get(0));

			} else if (detail.getRowType().equals(VsLedgerDetail.RowType.CATEGORY)) {
				// 証券種類別・小計行の場合
				cellTable.addCell(leftStyle, width_vsCode + width_vsName, "<証券種類別合計>");

			} else if (detail.getRowType().equals(VsLedgerDetail.RowType.CLASS)) {
				// 保有目的区分・小計行の場合
				cellTable.addCell(leftStyle, width_vsCode + width_vsName, "<保有目的区分合計>");
			}

			// The lot and the trade currency code are printed for every row type, subtotals
			// included.
			cellTable.addCell(rightStyle, width_lot, detail.getLot(), VsUtil.lotDecPoint);
			cellTable.addCell(centerStyle, width_cur, tradeCur.getCode());

			// 合計行以外の場合
			if (detail.getRowType().equals(VsLedgerDetail.RowType.DETAIL)) {

				cellTable.addCell(rightStyle, width_value,
					FormatUtil.foreingAmountFormat(disCur, tradeCur, detail.getSyutoku_t()));
				cellTable.addCell(rightStyle, width_value,
					FormatUtil.foreingAmountFormat(disCur, tradeCur, detail.getBoka_t()));
				cellTable.addCell(rightStyle, width_value,
					FormatUtil.foreingAmountFormat(disCur, tradeCur, detail.getMarketValue_t()));
				// Market value minus book value is worked out here rather than stored. For
				// example, a market value of 1,200 and a book value of 1,000 print as 200.
				cellTable.addCell(rightStyle, width_value2, FormatUtil.foreingAmountFormat(disCur, tradeCur, detail
					.getMarketValue_t().subtract(detail.getBoka_t())));
				cellTable.addCell(rightStyle, width_value2,
					FormatUtil.foreingAmountFormat(disCur, tradeCur, detail.getSagaku_t()));
				cellTable.addCell(rightStyle, width_value2,
					FormatUtil.foreingAmountFormat(disCur, tradeCur, detail.getKurizei_t()));
				cellTable.addCell(rightStyle, width_value2,
					FormatUtil.foreingAmountFormat(disCur, tradeCur, detail.getImpareLoss_t()));
			} else {
				cellTable.addCell(rightStyle, width_value, "");
				cellTable.addCell(rightStyle, width_value, "");
				cellTable.addCell(rightStyle, width_value, "");
				cellTable.addCell(rightStyle, width_value2, "");
				cellTable.addCell(rightStyle, width_value2, "");
				cellTable.addCell(rightStyle, width_value2, "");
				cellTable.addCell(rightStyle, width_value2, "");
			}

			cellTable.addCell(rightStyle, width_date, DateUtil.toYMDString(detail.getRedemptionDate()));
			// Each text line is drawn 0.1 below the running y, which then advances by 0.5.
			drawer.drawText(cellTable, 0, y + 0.1);

			y += 0.5;

			// 小数点精度
			int dec = disCur.getDecimalPoint();

			cellTable = new LedgerCellTable();
			// On the second line, a DETAIL row shows the second name piece and the exchange rate.
			// A CATEGORY row shows its category code and name, and a CLASS row leaves these four
			// columns blank. All three then share the base amounts and the term division.
			if (detail.getRowType().equals(VsLedgerDetail.RowType.DETAIL)) {
				cellTable.addCell(leftStyle, width_vsCode, "");
				cellTable.addCell(leftStyle, width_vsName, vsNameParag.get(1));
				cellTable.addCell(rightStyle, width_lot, "");
				cellTable.addCell(centerStyle, width_cur, FormatUtil.rateFormat(disCur, tradeCur, detail.getRate()));
			} else if (detail.getRowType().equals(VsLedgerDetail.RowType.CATEGORY)) {
				cellTable.addCell(leftStyle, width_vsCode, detail.getCategCode());
				cellTable.addCell(leftStyle, width_vsName, StringUtil.leftBX(detail.getCategName(), 20));
				cellTable.addCell(leftStyle, width_lot, "");
				cellTable.addCell(centerStyle, width_cur, "");
			} else if (detail.getRowType().equals(VsLedgerDetail.RowType.CLASS)) {
				cellTable.addCell(leftStyle, width_vsCode, "");
				cellTable.addCell(leftStyle, width_vsName, "");
				cellTable.addCell(leftStyle, width_lot, "");
				cellTable.addCell(centerStyle, width_cur, "");
			}

			cellTable.addCell(rightStyle, width_value, detail.getSyutoku(), dec);
			cellTable.addCell(rightStyle, width_value, detail.getBoka(), dec);
			cellTable.addCell(rightStyle, width_value, detail.getMarketValue(), dec);
			// Market value minus book value in base amounts, worked out the same way as on the
			// first line.
			cellTable.addCell(rightStyle, width_value2, detail.getMarketValue().subtract(detail.getBoka()), dec);
			cellTable.addCell(rightStyle, width_value2, detail.getSagaku(), dec);
			cellTable.addCell(rightStyle, width_value2, detail.getKurizei(), dec);
			cellTable.addCell(rightStyle, width_value2, detail.getImpareLoss(), dec);
			cellTable.addCell(rightStyle, width_date, detail.getTermDivision());
			drawer.drawText(cellTable, 0, y + 0.1);

			y += 0.5;

			// Only DETAIL rows get a third line, so a detail row takes 1.5 of height and a
			// subtotal row 1.0. From startY 3.7, a first detail row draws at 3.8, 4.3 and 4.8 and
			// its broken line falls at 5.2.
			if (detail.getRowType().equals(VsLedgerDetail.RowType.DETAIL)) {
				cellTable = new LedgerCellTable();
				cellTable.addCell(leftStyle, width_vsCode, detail.getCategCode());
				cellTable.addCell(leftStyle, width_vsName, StringUtil.leftBX(detail.getCategName(), 20));
				cellTable.addCell(rightStyle, width_lot, "");
				cellTable.addCell(centerStyle, width_cur, "");
				cellTable.addCell(rightStyle, width_value, "");
				cellTable.addCell(rightStyle, width_value, "");
				cellTable.addCell(rightStyle, width_value, "");
				cellTable.addCell(rightStyle, width_value2, "");
				cellTable.addCell(rightStyle, width_value2, "");
				cellTable.addCell(rightStyle, width_value2, "");
				cellTable.addCell(rightStyle, width_value2, "");

				// setScale with no rounding mode throws ArithmeticException if downRate has more
				// decimals than VsUtil.downRateDecPoint. The field's default value is already at
				// that scale.
				cellTable.addCell(rightStyle, width_date, detail.getDownRate().setScale(VsUtil.downRateDecPoint) + "%");
				drawer.drawText(cellTable, 0, y + 0.1);
				y += 0.5;
			}

			// The broken line is drawn at the advanced y, separating this entry from the next one.
			drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
		}

	}

}

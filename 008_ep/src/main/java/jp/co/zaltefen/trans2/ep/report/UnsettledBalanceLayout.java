/*
 * Lays out a landscape list of unpaid balances. The header part prints the title, company, the
 * target-date and payment-date conditions, the key currency, the department and the column
 * headings, then a bold rule. The detail part walks the rows in order and moves a running y
 * position down the page. Each detail row takes two text lines, and the employee, department and
 * grand-total rows take one line each with their own rules. Both parts read the shared book and
 * drawer from the base class and use the line styles built in initStyle.
 */
package jp.co.zaltefen.trans2.ep.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCUnit;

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
import jp.co.zaltefen.trans2.ep.model.unsettled.balance.UnsettledBalanceSlipBook;
import jp.co.zaltefen.trans2.ep.model.unsettled.balance.UnsettledBalanceSlipDetail;
import jp.co.zaltefen.trans2.ep.model.unsettled.balance.UnsettledBalanceSlipHeader;

/**
 * 未払残高一覧の帳票
 */
public class UnsettledBalanceLayout extends TReportLayout {

	/** ゼロ */
	protected static final double ZERO = 0d;

	/** 0.5cm */
	protected static final double PAD_M = 0.5d;

	/** 2.0 cm */
	protected static final double STR_H_Y = 2d;

	/** 明細開始Y位置 3.5 cm */
	protected static final double STR_D_Y = 3.5d;

	/** 1 cm */
	protected static final double X_1_0 = 1d;

	/** 2.5 cm */
	protected static final double X_2_5 = 2.5d;

	/** 4.0 cm */
	protected static final double X_4_0 = 4d;

	/** 5.0 cm */
	protected static final double X_5_0 = 5d;

	/** 6.0 cm */
	protected static final double X_6_0 = 6d;

	/** Boldの罫線 */
	protected JCDrawStyle boldLineStyle;

	/** Middleの罫線 */
	protected JCDrawStyle middleLineStyle;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 * @throws TException
	 */
	public UnsettledBalanceLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * The frame is 27.8 wide, and the header columns below add up to 27.5, so every row fits
	 * inside this width.
	 */
	protected void initFrameSize() {
		// フレームヘッダ部幅・詳細部幅をlandscapeに設定
		setFrameSize(27.8, 20d);
		// フレーム位置をセット
		setFrameLocation(X_1_0, X_1_0);
	}

	@Override
	protected void initStyle() {
		// The base styles are set up first. The two line styles added here draw the rule under the
		// column headings (bold) and the rules around the sum rows (middle).
		super.initStyle();

		boldLineStyle = super.createNomalLineStyle();
		super.setLineWidth(boldLineStyle, 0.05);// 点

		middleLineStyle = super.createNomalLineStyle();
		super.setLineWidth(middleLineStyle, 0.04);// 点

	}

	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// Both casts need the shared book and the header to be of the unsettled-balance types, or
		// they throw ClassCastException.
		UnsettledBalanceSlipBook b = (UnsettledBalanceSlipBook) book;
		UnsettledBalanceSlipHeader h = (UnsettledBalanceSlipHeader) header;

		// This key currency code is shown in the currency field, and drawDetail compares each
		// detail's currency against the same code.
		String keyCurrencyCode = ((UnsettledBalanceSlipBook) book).getCondition().getCompany().getAccountConfig()
			.getKeyCurrency().getCode();

		// 0
		// ------------------------------------- タイトル
		drawer.drawText(titleStyle, getWord(b.getTitle()), ZERO, ZERO);

		// +0.5
		// ------------------------------------- 会社名
		drawer.drawText(leftStyle, b.getCondition().getCompany().getName(), ZERO, PAD_M);

		// +1
		// ------------------------------------- 対象日
		if (Util.isNullOrEmpty(b.getCondition().getTargetDate())) {

			// With no target date only a placeholder word is shown. Otherwise the date is
			// formatted by DateUtil.toYMDString and followed by a qualifying word.
			drawer.drawText(centerStyle, "(" + getWord("C11833") + ")", ZERO, X_1_0);// 対象日未指定
		} else {

			drawer.drawText(centerStyle, "(" + getWord("C04246") + " : "
				+ DateUtil.toYMDString(b.getCondition().getTargetDate()) + " " + getWord("C01317") + ")", ZERO, X_1_0); // 以降
		}

		// +1.5
		// ------------------------------------- 支払日
		if (Util.isNullOrEmpty(b.getCondition().getExpenseDate())) {

			// The payment date follows the same pattern, printed half a step lower at y 1.5.
			drawer.drawText(centerStyle, "(" + getWord("C11834") + ")", ZERO, X_1_0 + PAD_M);// 支払日未指定
		} else {

			drawer.drawText(centerStyle, "(" + getWord("C04246") + " : "
				+ DateUtil.toYMDString(b.getCondition().getExpenseDate()) + " " + getWord("C00008") + ")", ZERO,
				X_1_0 + PAD_M); // 払
		}

		// +0
		// ------------------------------------- 出力日時等
		drawOutputInformation(drawer, ZERO, ZERO);

		// +1.2
		// ------------------------------------- 通貨
		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256, getWord("C10549") + ":"));// 通貨
		cellTable.addCell(new LedgerCell(rightStyle, STR_H_Y, keyCurrencyCode));
		// Unlike the other texts, this table is placed through a JCUnit.Point in centimetres, at y
		// 1.2 between the two date lines.
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, ZERO, 1.2));

		// +2
		// ------------------------------------- 部門
		drawer.drawText(leftStyle, getWord("C00863") + " : " + h.getDepartmentCode() + " " + h.getDepartmentName() //
			, ZERO, 2d);

		// +3
		// ------------------------------------- 項目名(ヘッダ)
		cellTable = new LedgerCellTable();
		{
			// The column widths 4, 1, 4, 2.5, 2.5, 2.5, 5 and 6 total 27.5. The detail and sum
			// rows in drawDetail rebuild these widths cell by cell, so any change here must be
			// mirrored there.
			cellTable.addCell(leftStyle, X_4_0, getWord("C00246"));
			cellTable.addCell(centerStyle, X_1_0, getWord("C00371"));
			cellTable.addCell(rightStyle, X_4_0, getWord("C00123"));
			cellTable.addCell(centerStyle, X_2_5, getWord("C00599"));
			cellTable.addCell(centerStyle, X_2_5, getWord("C01098"));
			cellTable.addCell(centerStyle, X_2_5, getWord("C04235"));
			cellTable.addCell(leftStyle, X_5_0, getWord("C00605") + "/" + getWord("C01178"));
			cellTable.addCell(leftStyle, X_6_0, getWord("C00569"));
		}
		drawer.drawText(cellTable, ZERO, 3d);

		// +3.5
		drawer.drawLine(boldLineStyle, ZERO, STR_D_Y, drawer.getLedgerDoubleWidth(), STR_D_Y);
	}

	protected void drawDetail(List<LedgerSheetDetail> details) throws TException {

		// y starts at STR_D_Y, the same y as the bold rule under the headings. Every row adds
		// PAD_M at the end of the loop, and detail and employee-blank rows add one more PAD_M, so
		// those take 1.0 and the other rows take 0.5.
		double y = STR_D_Y;// 印字Y位置

		String keyCurrencyCode = ((UnsettledBalanceSlipBook) book).getCondition().getCompany().getAccountConfig()
			.getKeyCurrency().getCode();
		int keyDecimalPoint = ((UnsettledBalanceSlipBook) book).getCondition().getCompany().getAccountConfig()
			.getKeyCurrency().getDecimalPoint();

		// Holds the code of the last employee whose code and name were printed. Sum rows leave it
		// unchanged, so only a change of code between detail rows prints them again.
		String empCode = null;

		for (LedgerSheetDetail detail : details) {

			UnsettledBalanceSlipDetail d = (UnsettledBalanceSlipDetail) detail;

			// getRowType() must not be null. A row that matches none of the types draws nothing
			// but still moves y down by PAD_M.
			if (d.getRowType().equals(UnsettledBalanceSlipDetail.ROW_TYPE.DETAIL)) {

				LedgerCellTable cellTable = new LedgerCellTable();
				{
					// 社員コード
					if (!Util.avoidNull(empCode).equals(d.getSWK_EMP_CODE())) {
						cellTable.addCell(leftStyle, X_4_0, d.getSWK_EMP_CODE());// 1行目のみ
					} else {

						cellTable.addCell(leftStyle, X_4_0);
					}

					// 通貨
					if (d.getSWK_CUR_CODE().equals(keyCurrencyCode)) {

						// Key-currency details leave the currency and foreign-amount cells blank.
						// Other details show their currency code and SWK_IN_KARI_KIN, using the
						// detail's own decimal places from getDEC_KETA.
						cellTable.addCell(centerStyle, X_1_0);
						cellTable.addCell(rightStyle, X_4_0);
					} else {

						cellTable.addCell(centerStyle, X_1_0, d.getSWK_CUR_CODE());
						cellTable.addCell(rightStyle, X_4_0, d.getSWK_IN_KARI_KIN(), d.getDEC_KETA());
					}

					// The width of 7.5 covers the three 2.5 date columns, which stay empty here
					// because the dates print on the second line.
					cellTable.addCell(centerStyle, X_2_5 + X_5_0);
					cellTable.addCell(leftStyle, X_5_0, d.getSWK_DEN_NO());// 伝票No

					// getParagraphString splits the summary into pieces. The first piece goes here
					// and the second on the next line, so the returned list needs at least two
					// entries.
					cellTable.addCell(leftStyle, X_6_0,
						(String) StringUtil.getParagraphString(d.getSWK_TEK(), 40, 2).get(0));
				}

				// 1行目
				drawer.drawText(cellTable, ZERO, y);
				y += PAD_M;

				cellTable = new LedgerCellTable();
				// empCode is updated only after this second check, so both the code on the first
				// line and the name here print for the first detail of a new employee. Updating it
				// earlier would blank the name.
				if (!Util.avoidNull(empCode).equals(d.getSWK_EMP_CODE())) {
					cellTable.addCell(leftStyle, X_4_0, d.getEMP_NAME());// 2行目のみ
					empCode = d.getSWK_EMP_CODE();
				} else {

					cellTable.addCell(leftStyle, X_4_0);
				}

				cellTable.addCell(centerStyle, X_1_0);
				// The key-currency amount uses the key currency's decimal places, while the
				// foreign amount above uses the detail's own.
				cellTable.addCell(rightStyle, X_4_0, d.getSWK_KARI_KIN(), keyDecimalPoint);
				cellTable.addCell(centerStyle, X_2_5, DateUtil.toYMDString(d.getSWK_DEN_DATE()));

				cellTable.addCell(centerStyle, X_2_5, DateUtil.toYMDString(d.getSWK_SIHA_DATE()));
				cellTable.addCell(centerStyle, X_2_5, DateUtil.toYMDString(d.getSWK_SSY_DATE()));
				cellTable.addCell(leftStyle, X_5_0, d.getSWK_SEI_NO());// 請求No

				cellTable.addCell(leftStyle, X_6_0,
					(String) StringUtil.getParagraphString(d.getSWK_TEK(), 40, 2).get(1));

				// 2行目
				drawer.drawText(cellTable, ZERO, y);

				// This rule under the two-line row starts at x 4, leaving the employee column
				// open. For example, a detail at y 3.5 prints its lines at 3.5 and 4.0, draws this
				// rule at 4.5, and the next row starts at 4.5.
				drawer.drawLine(thinLineStyle, X_4_0, y + PAD_M, drawer.getLedgerDoubleWidth(), y + PAD_M);

			} else if (d.getRowType().equals(UnsettledBalanceSlipDetail.ROW_TYPE.EMPLOYEE_BLANK)) {

				LedgerCellTable cellTable = new LedgerCellTable();

				cellTable.addCell(rightStyle, X_4_0, "<" + getWord("C04247") + ">");
				cellTable.addCell(centerStyle, X_1_0);
				cellTable.addCell(rightStyle, X_4_0, d.getSWK_KARI_KIN(), keyDecimalPoint);
				// The width of 18.5 spans the five columns after the amount (2.5 × 3 + 5 + 6),
				// keeping the row 27.5 wide. The other sum rows use the same width.
				cellTable.addCell(centerStyle, 18.5d);
				drawer.drawText(cellTable, ZERO, y);

				// 2本線
				drawer.drawLine(middleLineStyle, ZERO, y, drawer.getLedgerDoubleWidth(), y);
				// The rules at y and y + 1.0 enclose the label line plus an empty half step, which
				// the extra PAD_M below skips over.
				drawer.drawLine(middleLineStyle, ZERO, y + X_1_0, drawer.getLedgerDoubleWidth(), y + X_1_0);

				y += PAD_M;
			} else if (d.getRowType().equals(UnsettledBalanceSlipDetail.ROW_TYPE.EMPLOYEE_SUM)) {

				LedgerCellTable cellTable = new LedgerCellTable();

				cellTable.addCell(rightStyle, X_4_0, "<" + getWord("C04247") + ">");
				cellTable.addCell(centerStyle, X_1_0);
				cellTable.addCell(rightStyle, X_4_0, d.getSWK_KARI_KIN(), keyDecimalPoint);
				cellTable.addCell(centerStyle, 18.5d);
				drawer.drawText(cellTable, ZERO, y);

				// 2本線
				drawer.drawLine(middleLineStyle, ZERO, y, drawer.getLedgerDoubleWidth(), y);
				// Unlike the blank variant, the lower rule sits only PAD_M down and y advances
				// once, so this row takes 0.5.
				drawer.drawLine(middleLineStyle, ZERO, y + PAD_M, drawer.getLedgerDoubleWidth(), y + PAD_M);

			} else if (d.getRowType().equals(UnsettledBalanceSlipDetail.ROW_TYPE.DEPARTMENT_SUM)) {

				LedgerCellTable cellTable = new LedgerCellTable();

				cellTable.addCell(rightStyle, X_4_0, "<" + getWord("C02506") + ">");// 小計
				cellTable.addCell(centerStyle, X_1_0);
				cellTable.addCell(rightStyle, X_4_0, d.getSWK_KARI_KIN(), keyDecimalPoint);
				cellTable.addCell(centerStyle, 18.5d);
				drawer.drawText(cellTable, ZERO, y);

				// 線
				drawer.drawLine(middleLineStyle, ZERO, y + PAD_M, drawer.getLedgerDoubleWidth(), y + PAD_M);

			} else if (d.getRowType().equals(UnsettledBalanceSlipDetail.ROW_TYPE.TOTAL_SUM)) {

				LedgerCellTable cellTable = new LedgerCellTable();

				cellTable.addCell(rightStyle, X_4_0, "<" + getWord("C01787") + ">");// 合計
				cellTable.addCell(centerStyle, X_1_0);
				cellTable.addCell(rightStyle, X_4_0, d.getSWK_KARI_KIN(), keyDecimalPoint);
				cellTable.addCell(centerStyle, 18.5d);
				drawer.drawText(cellTable, ZERO, y);

				// 線
				drawer.drawLine(middleLineStyle, ZERO, y + PAD_M, drawer.getLedgerDoubleWidth(), y + PAD_M);

			}

			// This step runs for every row, including a row whose type drew nothing.
			y += PAD_M;
		}

	}
}

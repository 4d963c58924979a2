/*
 * Lays out a journal check list report page. initWord builds the condition texts (input and slip
 * date ranges, slip states, item caption, title) into fields. drawHeader prints those fields with
 * the company, input department and input employee, then two caption rows. drawDetail prints one
 * table row per list entry: a slip header row, then three rows for each slip line (detail1,
 * detail2, detail3), then total rows in key and foreign currency. The draw methods read the fields
 * that initWord and initStyle fill, and the showCode flag decides whether codes are printed before
 * names.
 */
package jp.co.zaltefen.trans2.gl.report;

import com.klg.jclass.page.JCDrawStyle;

import java.awt.Color;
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
import jp.co.zaltefen.trans2.define.NonAccountingDivision;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListBook;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListDetail;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;

/**
 * Ledger仕訳チェックリストレイアウト作成クラス
 */
public class JournalizingCheckListLayout extends TReportLayout {

	/** 日付幅 */
	protected static double SLIPDATE_WIDTH = 1.8;

	/** 伝票NO幅 */
	protected static double SLIPNO_WIDTH = 3.0;

	/** 証憑NO幅 */
	protected static double VOUCHERNO_WIDTH = 3.6;

	/** 伝種幅 */
	protected static double SLIPTYPE_WIDTH = 2.2;

	/** 状態幅 */
	protected static double SLIPSTATE_WIDTH = 1.4;

	/** 決算処理レベル幅 */
	protected static double SETTLEMENTLEVEL_WIDTH = 1.0;

	/** 承認社員ID幅 */
	protected static double APPROVEEMPLOYEEID_WIDTH = 1.6;

	/** 科目/補助/内訳幅 */
	protected static double ITEM_WIDTH = 3.0;

	/** 金額幅 */
	protected static double AMOUNT_WIDTH = 2.6;

	/** 通貨幅 */
	protected static double CURRENCY_WIDTH = 2.4;

	/** 部門幅 */
	protected static double DEPARTMENT_WIDTH = 3.6;

	/** 管理項目1～3幅 */
	protected static double MANAGEMENT1TO3_WIDTH = 3.6;

	/** 管理項目4～6幅 */
	protected static double MANAGEMENT4TO6_WIDTH = 3.6;

	/** 非会計情報幅 */
	protected static double NONACCOUNT_WIDTH = 2.6;

	/** タイトル */
	protected String title;

	/** 入力日（出力画面で選択した日付） */
	protected String inputDate = "";

	/** 伝票日（出力画面で選択した日付） */
	protected String slipDate = "";

	/** 伝票状態（出力画面で選択した状態） */
	protected String slipState = "";

	/** 項目見出し */
	protected String itemCaption = "";

	/** 長方形線スタイル */
	protected JCDrawStyle rectanglesStyle;

	/** 長方形スタイルの背景色 */
	protected static Color rectanglesStyleColor = new Color(210, 210, 210);

	/** コード表示可否 */
	protected boolean showCode = false;

	/**
	 * コンストラクタ
	 * @param lang 言語コード
	 * @throws TException
	 */
	public JournalizingCheckListLayout(String lang) throws TException {
		// Only passes the language code to TReportLayout; no field of this class is set here, so
		// title, the condition strings and rectanglesStyle stay unset until initWord and initStyle
		// run.
		super(lang);
	}

	/**
	 * 出力する領域の位置及び幅を設定する。
	 */
	@Override
	protected void initFrameSize() {
		// The y positions used later in drawHeader (rule at 2.95) and drawDetail (rows from 2.97
		// down) are given in the same units as this 28.7 by 21.0 frame.
		setFrameSize(28.7, 21.0);
		setFrameLocation(0.5, 1.0);
	}

	/**
	 * 帳票Bookオブジェクトの取得
	 * @return 帳票Bookオブジェクト
	 */
	protected JournalizingCheckListBook getBook() {
		// Narrows the inherited book to the check list book; initWord, drawHeader and drawDetail
		// all reach the condition through it, so any other book type makes this cast throw
		// ClassCastException.
		return (JournalizingCheckListBook) book;
	}

	/**
	 * スタイルの初期設定
	 */
	@Override
	protected void initStyle() {
		// Styles such as leftStyle, titleStyle and thinLineStyle are not created in this class, so
		// the parent setup runs before the extra fill style is added.
		super.initStyle();

		rectanglesStyle = new JCDrawStyle();
		// The grey (210, 210, 210) is a static shared by all instances and becomes the band that
		// drawDetail paints behind each slip header row.
		rectanglesStyle.setFillForegroundColor(rectanglesStyleColor);
	}

	/**
	 * 文言を取得
	 */
	@Override
	protected void initWord() {

		JournalizingCheckListCondition condition = getBook().getCondition();

		// A missing bound is shown as the underscore placeholder, so the text always has two
		// sides; e.g. with only a from date set it reads the formatted from date, ' ～ ', then
		// '____/__/__'.
		if (Util.isNullOrEmpty(condition.getInputDateFrom())) {
			inputDate = "____/__/__";
		} else {
			inputDate = DateUtil.toYMDString(condition.getInputDateFrom());
		}
		inputDate += " ～ ";

		if (Util.isNullOrEmpty(condition.getInputDateTo())) {
			inputDate += "____/__/__";
		} else {
			inputDate += DateUtil.toYMDString(condition.getInputDateTo());
		}

		// Built the same way as inputDate, from the slip date bounds.
		if (Util.isNullOrEmpty(condition.getSlipDateFrom())) {
			slipDate = "____/__/__";
		} else {
			slipDate = DateUtil.toYMDString(condition.getSlipDateFrom());
		}
		slipDate += " ～ ";

		if (Util.isNullOrEmpty(condition.getSlipDateTo())) {
			slipDate += "____/__/__";
		} else {
			slipDate += DateUtil.toYMDString(condition.getSlipDateTo());
		}

		// 伝票状態
		slipState = getSlipStateStagement(condition.getSlipStates());

		// 項目見出しの設定
		AccountConfig ac = condition.getCompany().getAccountConfig();
		// Joins item and sub item names with '/', adding the detail item name only when detail
		// items are in use; drawDetail prints item, sub item and detail item on its three rows
		// under this caption.
		itemCaption = ac.getItemName() + "/" + ac.getSubItemName();
		if (ac.isUseDetailItem()) {
			itemCaption += "/" + ac.getDetailItemName();
		}

		// タイトル
		title = getWord("C01091");
	}

	/**
	 * ヘッダー部を作成する
	 * @param header ヘッダー
	 * @throws TException
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// Assumes the header passed in is a JournalizingCheckListHeader; any other type makes the
		// cast throw.
		JournalizingCheckListHeader h = (JournalizingCheckListHeader) header;
		JournalizingCheckListCondition condition = getBook().getCondition();

		// タイトル行
		drawer.drawText(titleStyle, title, 0, 0);

		// 会社名
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);

		// 入力部門
		drawer.drawText(leftStyle, getWord("C01280") + "：" + //
			Util.avoidNull(h.getInputDepCode()) + " " + Util.avoidNull(h.getInputDepName()), 0, 0.8);

		// 入力者
		drawer.drawText(leftStyle, getWord("C01278") + "　" + //
			"：" + Util.avoidNull(h.getInputEmployeeCode()) + " " + Util.avoidNull(h.getInputEmployeeName()), 0, 1.2);

		// 入力日
		drawer.drawText(centerStyle, getWord("C00677") + "：" + inputDate, 0, 1.2);

		// 伝票日
		drawer.drawText(centerStyle, getWord("C00599") + "：" + slipDate, 0, 1.6);

		// 伝票状態
		drawer.drawText(leftStyle, getShortWord("C01069") + "：" + slipState, 0, 1.6);

		// 出力日付の出力
		drawOutputInformation(h.getAccountBook(),//
			h.getCurrencyType(), condition.getCompany(), 0, 0);

		// This caption row follows the cell order and widths of the slip header row in drawDetail,
		// including the same -256.0 width for the summary cell, so each caption sits above its
		// value.
		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, SLIPDATE_WIDTH, getWord("C00599"));
		// Joins two captions, as the detail row joins the slip number and the update count, and
		// both pass through StringUtil.leftBX with 20.
		cellTable.addCell(leftStyle, SLIPNO_WIDTH, StringUtil.leftBX(//
			getWord("C00605") + "   " + getWord("C01618"), 20));
		cellTable.addCell(leftStyle, -256.0, getWord("C00569"));
		cellTable.addCell(leftStyle, VOUCHERNO_WIDTH, getWord("C01178"));
		cellTable.addCell(leftStyle, SLIPTYPE_WIDTH, getWord("C00917"));
		cellTable.addCell(leftStyle, SLIPSTATE_WIDTH, StringUtil.leftBX(getShortWord("C01069"), 8));
		cellTable.addCell(leftStyle, SETTLEMENTLEVEL_WIDTH, StringUtil.leftBX(getShortWord("C00142"), 6));
		cellTable.addCell(leftStyle, APPROVEEMPLOYEEID_WIDTH, StringUtil.leftBX(getShortWord("C01643"), 10));
		drawer.drawText(cellTable, 0, 2.2);

		// This second caption row follows the cell order of the detail1 to detail3 rows: item, the
		// two amount columns, currency, line summary, department, the two management item columns
		// and the non accounting field.
		cellTable = new LedgerCellTable();
		// Moves 1.7 from the first amount caption to the item caption: 3.0 + 1.7 = 4.7 and 2.6 -
		// 1.7 = 0.9. Together they still span 5.6, as 3.0 + 2.6 do in the detail rows, so later
		// captions stay aligned.
		Double x = 1.7;
		cellTable.addCell(leftStyle, ITEM_WIDTH + x, StringUtil.leftBX(itemCaption, 32));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH - x, getWord("C00080"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00068"));
		cellTable.addCell(centerStyle, CURRENCY_WIDTH, StringUtil.leftBX(getWord("C11070"), 16));
		cellTable.addCell(leftStyle, -256.0, getWord("C00119"));
		cellTable.addCell(leftStyle, DEPARTMENT_WIDTH, StringUtil.leftBX(getWord("C11071"), 22));
		cellTable.addCell(leftStyle, MANAGEMENT1TO3_WIDTH, StringUtil.leftBX(getWord("C11072"), 22));
		cellTable.addCell(leftStyle, MANAGEMENT4TO6_WIDTH, StringUtil.leftBX(getWord("C11073"), 16));
		cellTable.addCell(leftStyle, NONACCOUNT_WIDTH, StringUtil.leftBX(getWord("C11074"), 17));
		drawer.drawText(cellTable, 0, 2.55);

		// Rule under the captions at 2.95; drawDetail places its first row just below it, at 2.97.
		drawer.drawLine(titleLineStyle, 0, 2.95, drawer.getLedgerDoubleWidth(), 2.95);
	}

	/**
	 * 本書き部分を作成する
	 * @param list 本書きデータ
	 * @throws TException
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		// Filled by a detail1 row and read by the detail2 and detail3 rows that follow (entries 1
		// and 2), so those rows must come after a detail1 row or this is still null.
		List<String> remark = null;
		// Every row moves y down by 0.45 whatever its type, so row i is drawn at 2.97 + 0.45 * i;
		// e.g. the fourth row (i = 3) lands at 4.32.
		double y = 2.97, lineHeight = 0.45;
		JournalizingCheckListCondition condition = getBook().getCondition();
		AccountConfig ac = condition.getCompany().getAccountConfig();

		for (int i = 0; i < list.size(); i++) {

			JournalizingCheckListDetail detail = (JournalizingCheckListDetail) list.get(i);
			LedgerCellTable cellTable = new LedgerCellTable();

			// A slip header row gets a filled band, a thin rule above it except on the very first
			// row, and a thin rule along its lower edge.
			if (JournalizingCheckListDetail.RowType.header == detail.getRowType()) {

				// 行間に塗りつぶし
				drawer.drawRectangles(rectanglesStyle, 0, y, drawer.getLedgerDoubleWidth(), y + lineHeight);

				// The first row needs no rule above, since the caption rule at 2.95 already sits
				// there.
				if (i != 0) {
					drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				}

				SWK_HDR hdr = detail.getSlipHeader();

				// 伝票日付
				cellTable.addCell(leftStyle, SLIPDATE_WIDTH, DateUtil.toYMDString(hdr.getSWK_DEN_DATE()));

				// 伝票NO
				cellTable.addCell(leftStyle, SLIPNO_WIDTH, StringUtil.leftBX(getSlipNoString(hdr)//
					+ getUpdCountString(hdr), 20));

				// 伝票摘要
				cellTable.addCell(leftStyle, -256.0, hdr.getSWK_TEK());

				// 証憑NO
				cellTable.addCell(leftStyle, VOUCHERNO_WIDTH, hdr.getSWK_SEI_NO(), 24);

				// 伝種
				cellTable.addCell(leftStyle, SLIPTYPE_WIDTH, Util.avoidNull(hdr.getSWK_DEN_SYU_NAME()), 14);

				// 伝票状態
				cellTable.addCell(leftStyle, SLIPSTATE_WIDTH, getWord(SlipState.getSlipStateName(hdr.getSWK_UPD_KBN())));

				// 決算処理レベル
				String settlementLevel = FormatUtil.settlementLevelFormat(hdr.getSWK_KSN_KBN(), getLanguageCode());
				cellTable.addCell(leftStyle, SETTLEMENTLEVEL_WIDTH, settlementLevel);

				// 承認社員ID
				cellTable.addCell(leftStyle, APPROVEEMPLOYEEID_WIDTH, hdr.getSWK_SYO_EMP_CODE());

				// Closes the slip header band at its lower edge, y + 0.45.
				drawer.drawLine(thinLineStyle, 0, y + lineHeight, drawer.getLedgerDoubleWidth(), y + lineHeight);

			} else if (JournalizingCheckListDetail.RowType.detail1 == detail.getRowType()) {

				// For every name built in the three detail rows, showCode set puts the code and a
				// space before the name; e.g. code K and name N give 'K N', otherwise just 'N'.
				SWK_DTL dtl = detail.getSlipDetail();

				// Split by StringUtil.getParagraphString with 31 and 3; this row prints entry 0
				// and the next two rows print entries 1 and 2, so the list must hold at least
				// three entries.
				remark = StringUtil.getParagraphString(dtl.getSWK_GYO_TEK(), 31, 3);

				// 科目
				String kmkName = (showCode ? Util.avoidNull(dtl.getSWK_KMK_CODE()) + " " : "")//
					+ Util.avoidNull(dtl.getSWK_KMK_NAME());

				// 部門
				String depName = (showCode ? Util.avoidNull(dtl.getSWK_DEP_CODE()) + " " : "")//
					+ Util.avoidNull(dtl.getSWK_DEP_NAME());

				// 管理項目1、4
				String knr1Name = (showCode ? Util.avoidNull(dtl.getSWK_KNR_CODE_1()) + " " : "")//
					+ Util.avoidNull(dtl.getSWK_KNR_NAME_1());
				String knr4Name = (showCode ? Util.avoidNull(dtl.getSWK_KNR_CODE_4()) + " " : "")//
					+ Util.avoidNull(dtl.getSWK_KNR_NAME_4());

				cellTable.addCell(leftStyle, ITEM_WIDTH, kmkName, 20);

				// 金額部
				String amount = FormatUtil.foreingAmountFormat(detail.getKeyCurrencyCode(), //
					dtl.getSWK_CUR_CODE(), dtl.getSWK_IN_KIN(), dtl.getCUR_DEC_KETA());
				// Debit lines fill the first amount column and leave the second blank, credit
				// lines the reverse; detail2 and detail3 split the same way, so each column reads
				// amount, rate, key amount from top to bottom.
				if (dtl.isDR()) {
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, amount);
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				} else {
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, amount);
				}

				// 通貨
				String currencyName = FormatUtil.currencyFormat(detail.getKeyCurrencyCode(), dtl.getSWK_CUR_CODE());
				// Currency text is formatted from both the key currency and the line's own
				// currency code.
				cellTable.addCell(centerStyle, CURRENCY_WIDTH, currencyName);

				// Line summary part one, then department and management items 1 and 4 in the
				// columns under their captions.
				cellTable.addCell(leftStyle, -256.0, remark.get(0));
				cellTable.addCell(leftStyle, DEPARTMENT_WIDTH, depName, 24);
				cellTable.addCell(leftStyle, MANAGEMENT1TO3_WIDTH, knr1Name, 24);
				cellTable.addCell(leftStyle, MANAGEMENT4TO6_WIDTH, knr4Name, 24);

				// 数値入力のとき右寄せ、日付の場合は中央寄せで出力する
				if (NonAccountingDivision.NUMBER == ac.getNonAccounting1()) {
					cellTable.addCell(rightStyle, NONACCOUNT_WIDTH, dtl.getSWK_HM_1(), 17);
				} else if (NonAccountingDivision.YMD_DATE == ac.getNonAccounting1()
						|| NonAccountingDivision.YMDHM_DATE == ac.getNonAccounting1()) {
					cellTable.addCell(centerStyle, NONACCOUNT_WIDTH, dtl.getSWK_HM_1(), 17);
				} else {
					cellTable.addCell(leftStyle, NONACCOUNT_WIDTH, dtl.getSWK_HM_1(), 17);
				}

			} else if (JournalizingCheckListDetail.RowType.detail2 == detail.getRowType()) {

				// Uses the same slip line object as the preceding detail1 row, and the remark list
				// that row stored.
				SWK_DTL dtl = detail.getSlipDetail();

				// 補助科目/取引先
				String hkmName = (showCode ? Util.avoidNull(dtl.getSWK_HKM_CODE()) + " " : "")//
					+ Util.avoidNull(dtl.getSWK_HKM_NAME());
				String triName = (showCode ? Util.avoidNull(dtl.getSWK_TRI_CODE()) + " " : "")//
					+ Util.avoidNull(dtl.getSWK_TRI_NAME());

				// 管理項目2、5
				String knr2Name = (showCode ? Util.avoidNull(dtl.getSWK_KNR_CODE_2()) + " " : "")//
					+ Util.avoidNull(dtl.getSWK_KNR_NAME_2());
				String knr5Name = (showCode ? Util.avoidNull(dtl.getSWK_KNR_CODE_5()) + " " : "")//
					+ Util.avoidNull(dtl.getSWK_KNR_NAME_5());

				cellTable.addCell(leftStyle, ITEM_WIDTH, hkmName, 20);

				// レート部
				String rate = FormatUtil.rateFormat(detail.getKeyCurrencyCode(), //
					dtl.getSWK_CUR_CODE(), dtl.getSWK_CUR_RATE());
				// The rate goes into the same debit or credit column as the amount printed above
				// it.
				if (dtl.isDR()) {
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, rate);
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				} else {
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, rate);
				}

				// レート日
				String rateDate = DateUtil.toYMDString(dtl.getHAS_DATE());
				// The rate date takes the currency column of this row.
				cellTable.addCell(centerStyle, CURRENCY_WIDTH, rateDate);

				// 行摘要
				cellTable.addCell(leftStyle, -256.0, remark.get(1));

				// Customer name sits in the department column, under the department of the detail1
				// row.
				cellTable.addCell(leftStyle, DEPARTMENT_WIDTH, triName, 24);
				cellTable.addCell(leftStyle, MANAGEMENT1TO3_WIDTH, knr2Name, 24);
				cellTable.addCell(leftStyle, MANAGEMENT4TO6_WIDTH, knr5Name, 24);

				// 数値入力のとき右寄せ、日付の場合は中央寄せで出力する
				if (NonAccountingDivision.NUMBER == ac.getNonAccounting2()) {
					cellTable.addCell(rightStyle, NONACCOUNT_WIDTH, dtl.getSWK_HM_2(), 17);
				} else if (NonAccountingDivision.YMD_DATE == ac.getNonAccounting2()
						|| NonAccountingDivision.YMDHM_DATE == ac.getNonAccounting2()) {
					cellTable.addCell(centerStyle, NONACCOUNT_WIDTH, dtl.getSWK_HM_2(), 17);
				} else {
					cellTable.addCell(leftStyle, NONACCOUNT_WIDTH, dtl.getSWK_HM_2(), 17);
				}

			} else if (JournalizingCheckListDetail.RowType.detail3 == detail.getRowType()) {

				SWK_DTL dtl = detail.getSlipDetail();

				// 内訳項目
				String ukmName = (showCode ? Util.avoidNull(dtl.getSWK_UKM_CODE()) + " " : "")//
					+ Util.avoidNull(dtl.getSWK_UKM_NAME());

				// 社員
				String empName = (showCode ? Util.avoidNull(dtl.getSWK_EMP_CODE()) + " " : "")//
					+ Util.avoidNull(dtl.getSWK_EMP_NAME());

				// 管理項目3、6
				String knr3Name = (showCode ? Util.avoidNull(dtl.getSWK_KNR_CODE_3()) + " " : "")//
					+ Util.avoidNull(dtl.getSWK_KNR_NAME_3());
				String knr6Name = (showCode ? Util.avoidNull(dtl.getSWK_KNR_CODE_6()) + " " : "")//
					+ Util.avoidNull(dtl.getSWK_KNR_NAME_6());

				// 消費税
				String zeiName = (showCode ? Util.avoidNull(dtl.getSWK_ZEI_CODE()) + " " : "")//
					+ Util.avoidNull(dtl.getSWK_ZEI_NAME());

				cellTable.addCell(leftStyle, ITEM_WIDTH, ukmName, 20);

				// 金額部
				if (dtl.isDR()) {
					// Unlike detail1, which formats SWK_IN_KIN with the currency's decimal digits,
					// this row prints SWK_KIN with the key decimal point held by the detail entry.
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, dtl.getSWK_KIN(), detail.getKeyDecimalPoint());
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				} else {
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, dtl.getSWK_KIN(), detail.getKeyDecimalPoint());
				}

				// The tax name takes the currency column here.
				cellTable.addCell(centerStyle, CURRENCY_WIDTH, zeiName, 16);
				cellTable.addCell(leftStyle, -256.0, remark.get(2));
				cellTable.addCell(leftStyle, DEPARTMENT_WIDTH, empName, 24);
				cellTable.addCell(leftStyle, MANAGEMENT1TO3_WIDTH, knr3Name, 24);
				cellTable.addCell(leftStyle, MANAGEMENT4TO6_WIDTH, knr6Name, 24);

				// 数値入力のとき右寄せ、日付の場合は中央寄せで出力する
				if (NonAccountingDivision.NUMBER == ac.getNonAccounting3()) {
					cellTable.addCell(rightStyle, NONACCOUNT_WIDTH, dtl.getSWK_HM_3(), 17);
				} else if (NonAccountingDivision.YMD_DATE == ac.getNonAccounting3()
						|| NonAccountingDivision.YMDHM_DATE == ac.getNonAccounting3()) {
					cellTable.addCell(centerStyle, NONACCOUNT_WIDTH, dtl.getSWK_HM_3(), 17);
				} else {
					cellTable.addCell(leftStyle, NONACCOUNT_WIDTH, dtl.getSWK_HM_3(), 17);
				}

				// A broken rule after detail3 separates one slip line's three rows from the next
				// line or the totals.
				drawer.drawLine(brokenLineStyle, 0, y + lineHeight, drawer.getLedgerDoubleWidth(), y + lineHeight);

			} else if (JournalizingCheckListDetail.RowType.sum == detail.getRowType()) {

				// Thin rule above the total, skipped only when it is the first row.
				if (i != 0) {
					drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				}

				// 合計行の出力
				cellTable.addCell(rightStyle, ITEM_WIDTH, "<" + getWord("C01907") + ">");
				// Debit and credit totals use the key decimal point; the summary cell is added
				// empty so the table keeps the same -256.0 cell as the other rows.
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getDebitSumAmount(), detail.getKeyDecimalPoint());
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getCreditSumAmount(), detail.getKeyDecimalPoint());
				cellTable.addCell(leftStyle, -256.0, "");

			} else if (JournalizingCheckListDetail.RowType.foreignCurSum == detail.getRowType()) {

				// 外貨合計行の出力
				cellTable.addCell(rightStyle, ITEM_WIDTH, "");
				// Per-currency totals: an empty key currency code is passed together with the
				// total's own currency code and decimal point, and the currency code itself fills
				// the currency column.
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(//
					"", detail.getSumCurrencyCode(), detail.getDebitSumAmount(), detail.getSumDecimalPoint()));
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(//
					"", detail.getSumCurrencyCode(), detail.getCreditSumAmount(), detail.getSumDecimalPoint()));
				cellTable.addCell(centerStyle, CURRENCY_WIDTH, Util.avoidNull(detail.getSumCurrencyCode()));
				cellTable.addCell(leftStyle, -256.0, "");
			}

			// Drawn for every entry at the current y; an entry whose type matches no branch draws
			// an empty table but still uses up one row height.
			drawer.drawText(cellTable, 0, y);

			y += lineHeight;
		}
	}

	/**
	 * 伝票No編集
	 * @param hdr 伝票ヘッダ
	 * @return 伝票Noの文字列
	 */
	protected String getSlipNoString(SWK_HDR hdr) {
		// Overridable hook for the slip number text; drawDetail appends getUpdCountString to it
		// before the leftBX call.
		String string = Util.avoidNull(hdr.getSWK_DEN_NO());
		return string;
	}

	/**
	 * 更新回数編集
	 * @param hdr 伝票ヘッダ
	 * @return　更新回数の文字列
	 */
	protected String getUpdCountString(SWK_HDR hdr) {
		// For an update count of 3 this yields ' (3', then the word for C01761, then ')'.
		String string = " (" + Integer.toString(hdr.getSWK_UPD_CNT()) + getWord("C01761") + ")";
		return string;
	}

	/**
	 * コード表示可否の取得
	 * @return　true：表示可
	 */
	public boolean isShowCode() {
		// Read by drawDetail for every name it builds, not cached anywhere else.
		return showCode;
	}

	/**
	 * コードを表示するかの判定
	 * @param showCode コードを表示するか
	 */
	public void setShowCode(boolean showCode) {
		// drawDetail reads this on every row, so it must be set before drawing starts for the
		// whole page to follow one choice.
		this.showCode = showCode;
	}

}

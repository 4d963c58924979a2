/*
 * Lays out the search version of the payment check list as a report page on top of TReportLayout.
 * drawHeader draws the fixed page top: title, company, payment date, output info, the four
 * optional search filters read from the PaymentCheckListBook condition, a status line, and the
 * column headings. drawDetail then draws the body rows one below another, picking cells by each
 * row's ROW_TYPE: upper and lower halves of a payment, or customer, day and grand totals. Both
 * methods share the *_WIDTH constants so each heading sits over its data column, and both use the
 * drawer and styles inherited from the base class.
 */
package jp.co.zaltefen.trans2.ap.report;

import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListBook;
import jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListCondition;
import jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListDetail;
import jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListHeader;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;

/**
 * 支払チェックリスト(検索用)
 */
public class PaymentCheckListSearchLayout extends TReportLayout {

	/** 支払日 */
	protected static double SIHADATE_WIDTH = 1.6;

	/** 支払 */
	protected static double SIHA_WIDTH = 6;

	/** 支払コード */
	protected static double SIHACODE_WIDTH = 1.6;

	/** 支払名称 */
	protected static double SIHANAME_WIDTH = 4.4;

	/** 伝票番号 */
	protected static double DENNO_WIDTH = 3;

	/** データ作成日 */
	protected static double DENDATE_WIDTH = 1.6;

	/** 部門 */
	protected static double DEP_WIDTH = 2.8;

	/** 通貨 */
	protected static double CURCODE_WIDTH = 0.6;

	/** 支払金額 */
	protected static double SIHAKIN_WIDTH = 2.4;

	/** 受取人番号 */
	protected static double UKENO_WIDTH = 3;

	/** 状態 */
	protected static double STATE_WIDTH = 1.4;

	/** 支払方法 */
	protected static double HOHO_WIDTH = 3;

	/** ダミー */
	protected static double DUMMY_WIDTH = 0.1;

	/**
	 * コンストラクタ
	 * @param lang 言語
	 * @throws TException
	 */
	public PaymentCheckListSearchLayout(String lang) throws TException {
		// The language is only passed up to TReportLayout; nothing else is set up here.
		super(lang);
	}

	@Override
	protected void initFrameSize() {
		// The frame is 29.2 by 21 and is offset 0.3 across and 1 down on the page.
		setFrameSize(29.2, 21);
		setFrameLocation(0.3, 1);
	}

	/**
	 * The header must be a PaymentCheckListHeader and this.book a PaymentCheckListBook, or the
	 * casts below throw ClassCastException. Vertical positions run 0 to 3.4, and the rule at 3.4
	 * is where drawDetail starts its first row.
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		PaymentCheckListHeader h = (PaymentCheckListHeader) header;

		// 1行目のタイトル
		drawer.drawText(titleStyle, h.getTitle(), 0, 0);

		// 会社コード＋会社名称
		drawer.drawText(leftStyle, h.getKaiName(), 0, 0);

		// 支払日
		drawer.drawText(centerStyle, h.getSihaDate(), 0, 1);

		// 出力日、ページ数
		drawOutputInformation(drawer, 0, 1.2);

		// 検索条件の表示
		PaymentCheckListCondition condition = ((PaymentCheckListBook) this.book).getCondition();

		// 取引先条件
		drawer.drawText(leftStyle, getCustomerInfo(condition), 0, 0.8);
		// 支払方法条件
		drawer.drawText(leftStyle, getPaymentMethodInfo(condition), 0, 1.2);
		// 口座条件
		drawer.drawText(leftStyle, getBankAccountInfo(condition), 0, 1.6);
		// 部門条件
		drawer.drawText(leftStyle, getDepartmentInfo(condition), 0, 2);

		// Status line at y 2.4: payment state, update kind, payment kind, then the key currency
		// label and code pushed to the right.
		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyle, 12, getWord("C10214") + "：" + h.getSihaState())); // 支払状態
		cellTable.addCell(new LedgerCell(leftStyle, 6, getWord("C01069") + "：" + h.getUpdKbn())); // 更新区分
		cellTable.addCell(new LedgerCell(leftStyle, 6, getWord("C00682") + "：" + h.getSihaKbn())); // 支払区分
		cellTable.addCell(new LedgerCell(rightStyle, -256, getWord("C00907") + ":")); // 基軸通貨
		cellTable.addCell(new LedgerCell(rightStyle, 2, h.getKeyCurrency())); // 通貨コード

		// 5行目 条件
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.4));

		// SIHA_WIDTH (6) equals SIHACODE_WIDTH plus SIHANAME_WIDTH (1.6 + 4.4), so this one
		// heading spans both the code and name cells of an upper detail row.
		cellTable = new LedgerCellTable();

		// 支払日
		cellTable.addCell(new LedgerCell(centerStyle, SIHADATE_WIDTH, getWord("C01098")));
		// 支払
		cellTable.addCell(new LedgerCell(leftStyle, SIHA_WIDTH, getWord("C01690")));
		// 伝票番号/参照番号
		cellTable.addCell(new LedgerCell(leftStyle, DENNO_WIDTH, getWord("C00605") + "/" + getWord("C02545")));
		// データ作成日
		cellTable.addCell(new LedgerCell(centerStyle, DENDATE_WIDTH, getWord("C00599")));
		// 部門/科目
		cellTable.addCell(new LedgerCell(leftStyle, DEP_WIDTH, getShortWord("C00863") + "/" + getShortWord("C10202")));
		// 通貨
		cellTable.addCell(new LedgerCell(centerStyle, CURCODE_WIDTH, ""));
		// 支払金額
		cellTable.addCell(new LedgerCell(rightStyle, SIHAKIN_WIDTH, getWord("C00229")));
		// DUMMY
		cellTable.addCell(new LedgerCell(centerStyle, DUMMY_WIDTH, ""));
		// 受取人番号/支払内訳
		cellTable.addCell(new LedgerCell(leftStyle, UKENO_WIDTH, getShortWord("C10373") + "/"
			+ getShortWord("C02546")));
		// 状態
		cellTable.addCell(new LedgerCell(centerStyle, STATE_WIDTH, StringUtil.leftBX(getShortWord("C10214"), 8)));
		// 支払方法/口座
		cellTable.addCell(new LedgerCell(leftStyle, HOHO_WIDTH, getShortWord("C00233") + "/" + getShortWord("C00167")));
		// 摘要
		cellTable.addCell(new LedgerCell(leftStyle, -256, getWord("C00443")));

		// 6行目 項目
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 3));

		// 項目下の実線
		drawer.drawLine(titleLineStyle, 0, 3.4, drawer.getLedgerDoubleWidth(), 3.4);
	}

	/**
	 * 取引先情報を取得
	 * @param condition
	 * @return String　取引先情報
	 */
	protected String getCustomerInfo(PaymentCheckListCondition condition) {

		// A missing customer filter gives an empty string, so its header line is left blank rather
		// than skipped; the lines below keep their fixed positions.
		if (condition.getCustomer() == null) {
			return "";
		}

		Customer customer = condition.getCustomer();
		return getWord("C01690") + "：" + customer.getCode() + " " + customer.getName();

	}

	/**
	 * 支払方法情報を取得
	 * @param condition
	 * @return String 支払方法情報
	 */
	protected String getPaymentMethodInfo(PaymentCheckListCondition condition) {

		// Same rule as the customer filter: no payment method means a blank line at y 1.2.
		if (condition.getPaymentMethod() == null) {
			return "";
		}

		PaymentMethod paymentMethod = condition.getPaymentMethod();
		return getWord("C00233") + "：" + paymentMethod.getCode() + " " + paymentMethod.getName();

	}

	/**
	 * 口座情報を取得
	 * @param condition
	 * @return String 口座情報
	 */
	protected String getBankAccountInfo(PaymentCheckListCondition condition) {

		// Without an account filter the line at y 1.6 stays blank.
		if (condition.getBankAccount() == null) {
			return "";
		}

		BankAccount bankAccount = condition.getBankAccount();
		// The bank-and-branch name and account number go through Util.avoidNull; the account code
		// is appended as returned.
		return getWord("C00857") + "：" + bankAccount.getCode() + " " + Util.avoidNull(bankAccount.getBankAndBranchName()) + " "
			+ Util.avoidNull(bankAccount.getAccountNo());
	}

	/**
	 * 部門情報を取得
	 * @param condition
	 * @return String 部門情報
	 */
	protected String getDepartmentInfo(PaymentCheckListCondition condition) {

		// No department filter leaves the line at y 2 blank.
		if (condition.getDepartment() == null) {
			return "";
		}

		Department department = condition.getDepartment();
		return getWord("C00863") + "：" + department.getCode() + " " + department.getName();

	}

	/**
	 * 明細行
	 * @param list
	 * @throws TException
	 */
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		// Rows start on the heading rule drawn at 3.4 in drawHeader and step down 0.5 each, so the
		// row at index 2 sits at 3.4 + 2 × 0.5 = 4.4 with its text at 4.5.
		double y = 3.4;

		// The note text is split for every row; an upper row shows element 0 and the following
		// lower row element 1, so one note spans a payment's two lines.
		List<String> tekiyou = null;

		// Every entry must be a PaymentCheckListDetail, or the cast throws ClassCastException.
		for (int i = 0; i < list.size(); i++) {

			PaymentCheckListDetail detail = (PaymentCheckListDetail) list.get(i);

			// 摘要
			tekiyou = StringUtil.getParagraphString(detail.getTek(), 24, 2);

			// 明細行の罫線
			if (i != 0) {
				// Separators go at the current y before the row is drawn; the first row gets none
				// because the heading rule already lies there.
				PaymentCheckListDetail beforedetail = (PaymentCheckListDetail) list.get(i - 1);
				if (PaymentCheckListDetail.ROW_TYPE.DETAIL_UPPER == detail.getRowType()) {

					// An upper row after a lower row, the usual case between two payments, gets a
					// broken line; after any other row type it gets a thin line.
					if (beforedetail.getRowType() != PaymentCheckListDetail.ROW_TYPE.DETAIL_UNDER) {
						drawer.drawLine(thinLineStyle, 0.0, y, drawer.getLedgerDoubleWidth(), y);
					} else {
						drawer.drawLine(brokenLineStyle, 0.0, y, drawer.getLedgerDoubleWidth(), y);
					}
				} else if (PaymentCheckListDetail.ROW_TYPE.DETAIL_UNDER != detail.getRowType()) {

					// A lower row gets no line, so it stays joined to its upper row; a total row
					// gets a thin line only when the row before has a different type, so
					// consecutive totals of the same kind share one block.
					if (beforedetail.getRowType() != detail.getRowType()) {
						drawer.drawLine(thinLineStyle, 0.0, y, drawer.getLedgerDoubleWidth(), y);
					}
				}
			}
			// A row whose type matches none of the branches below still has this empty table drawn
			// and still moves y down.
			LedgerCellTable cellTable = new LedgerCellTable();

			// 明細上段
			if (PaymentCheckListDetail.ROW_TYPE.DETAIL_UPPER == detail.getRowType()) {

				// 支払日
				cellTable.addCell(centerStyle, SIHADATE_WIDTH, detail.getSihaDate());
				// 支払コード
				cellTable.addCell(leftStyle, SIHACODE_WIDTH, detail.getTriCode());
				// 支払名称
				cellTable.addCell(leftStyle, SIHANAME_WIDTH, detail.getTriName(), 30);
				// 伝票番号
				cellTable.addCell(leftStyle, DENNO_WIDTH, detail.getDenNo());
				// データ作成日
				cellTable.addCell(centerStyle, DENDATE_WIDTH, "");
				// 部門
				cellTable.addCell(leftStyle, DEP_WIDTH, detail.getDepName(), 18);
				// 通貨
				cellTable.addCell(centerStyle, CURCODE_WIDTH,
					FormatUtil.currencyFormat(detail.getKeyCurCode(), detail.getCurCode()));
				// 支払金額
				cellTable.addCell(rightStyle, SIHAKIN_WIDTH, FormatUtil.foreingAmountFormat(detail.getKeyCurCode(), detail
					.getCurCode(), detail.getKingaku(), detail.getDecimalPont()));
				// DUMMY
				cellTable.addCell(centerStyle, DUMMY_WIDTH, "");
				// 受取人番号
				cellTable.addCell(leftStyle, UKENO_WIDTH, detail.getUtkNo());
				// 状態
				cellTable.addCell(centerStyle, STATE_WIDTH, detail.getSihaStatePDF());
				// 支払方法
				cellTable.addCell(leftStyle, HOHO_WIDTH, detail.getHohName(), 20);
				// 摘要
				cellTable.addCell(leftStyle, -256, tekiyou.get(0));
			}

			// 明細下段
			if (PaymentCheckListDetail.ROW_TYPE.DETAIL_UNDER == detail.getRowType()) {

				// Joins the payee code and the value from getFuriKoza2 with one space, shown
				// across the merged code-plus-name width (1.6 + 4.4 = 6).
				StringBuilder tjk = new StringBuilder();
				tjk.append(Util.avoidNull((detail.getTjkCode())));// 支払先コード
				tjk.append(" ");
				tjk.append(Util.avoidNull(detail.getFuriKoza2()));// 支払先支店
				// 支払区分
				cellTable.addCell(centerStyle, SIHADATE_WIDTH, detail.getSihaKbn());
				// 支払先コード
				cellTable.addCell(leftStyle, SIHACODE_WIDTH + SIHANAME_WIDTH, tjk.toString(), 41);
				// 請求書番号
				cellTable.addCell(leftStyle, DENNO_WIDTH, detail.getSNo());
				// 請求入力日
				cellTable.addCell(centerStyle, DENDATE_WIDTH, detail.getDenDate());
				// 科目
				cellTable.addCell(leftStyle, DEP_WIDTH, detail.getKmkName(), 18);
				// 原通貨
				cellTable.addCell(centerStyle, CURCODE_WIDTH, FormatUtil.currencyFormat(detail.getKeyCurCode(), detail
					.getCurCode()));
				// 原支払金額
				cellTable.addCell(rightStyle, SIHAKIN_WIDTH, detail.getKingaku(), detail.getDecimalPont());
				// DUMMY
				cellTable.addCell(centerStyle, DUMMY_WIDTH, "");
				// 支払明細番号
				cellTable.addCell(leftStyle, UKENO_WIDTH, detail.getSihaDenNo());
				// 保留
				cellTable.addCell(centerStyle, STATE_WIDTH, detail.getHoryuKbn());
				// 振込口座
				cellTable.addCell(leftStyle, HOHO_WIDTH, detail.getFuriKoza(), 20);
				// 摘要
				cellTable.addCell(leftStyle, -256, tekiyou.get(1));
			}

			// 取引先小計と日計と全計
			if (PaymentCheckListDetail.ROW_TYPE.TRI_SUM == detail.getRowType()
				|| PaymentCheckListDetail.ROW_TYPE.DAY_SUM == detail.getRowType()
				|| PaymentCheckListDetail.ROW_TYPE.ALL_SUM == detail.getRowType()) {
				// 支払日
				cellTable.addCell(leftStyle, SIHADATE_WIDTH, "");
				// 支払コード
				cellTable.addCell(leftStyle, SIHACODE_WIDTH, "");
				// 支払名称
				cellTable.addCell(leftStyle, SIHANAME_WIDTH, "");
				// 伝票番号
				cellTable.addCell(leftStyle, DENNO_WIDTH, "");
				// データ作成日
				cellTable.addCell(leftStyle, DENDATE_WIDTH, "");
				// 科目
				cellTable.addCell(rightStyle, DEP_WIDTH, detail.getKmkName());
				// 通貨
				cellTable.addCell(centerStyle, CURCODE_WIDTH, detail.getCurCode());
				// 支払金額
				cellTable.addCell(rightStyle, SIHAKIN_WIDTH, detail.getSihaKin());
				// DUMMY
				cellTable.addCell(centerStyle, DUMMY_WIDTH, "");
				// 受取人番号
				cellTable.addCell(leftStyle, UKENO_WIDTH, "");
				// 状態
				cellTable.addCell(leftStyle, STATE_WIDTH, "");
				// 支払方法
				cellTable.addCell(leftStyle, HOHO_WIDTH, "");
				// 摘要
				cellTable.addCell(leftStyle, -256, "");
			}
			// Text is drawn 0.1 below the row's line so it does not touch the separator.
			drawer.drawText(cellTable, 0, y + 0.1);

			// The step is fixed at 0.5 whatever the row type.
			y = y + 0.5;
		}
	}

}

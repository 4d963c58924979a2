/*
 * Lays out the accounts-payable balance detail ledger report on top of TReportLayout. initWord
 * reads the book's search condition once and stores in fields the slip-date label, the condition
 * labels, the two grouping titles and which grouping shows a sub-name. drawHeader and drawDetail
 * read those fields, so they depend on initWord having run first. drawHeader draws the title,
 * condition lines and a column heading row, then a rule at y 2.6, and drawDetail draws the rows
 * downward from that same y, 0.4 per row.
 */
package jp.co.zaltefen.trans2.ap.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceDetailBook;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceDetailBookDetail;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceDetailBookDetail.RowType;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceDetailBookGetterCondition;
import jp.co.zaltefen.trans2.ap.model.balance.AccountPaymentBalanceDetailBookHeader;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 買掛金残高明細帳票のレイアウト
 */
public class AccountPaymentBalanceDetailLayout extends TReportLayout {

	/** グループ１・２の横幅 */
	protected static double GROUP_WIDTH = 5.6;
	/** 合計名称の横幅 */
	protected static double TOTAL_WIDTH = 2.3;
	/** 金額の横幅 */
	protected static double AMOUNT_WIDTH = 3.0;
	/** 空白の横幅 */
	protected static double SPACE_WIDTH = 0.3;
	/** 支払日の横幅 */
	protected static double PAYDATE_WIDTH = 2.0;
	/** 伝票日付の横幅 */
	protected static double SLIPDATE_WIDTH = 2.0;
	/** 伝票番号の横幅 */
	protected static double SLIPNO_WIDTH = 2.8;
	/** 請求書番号横幅 */
	protected static double BILLNO_WIDTH = 3.4;
	/** 伝票日付の表記 */
	protected String slipDate;
	/** 下位部門を集計するか否かの表記 */
	protected String includeUnderDepartment;
	/** 伝票状態の表記 */
	protected String slipState;
	/** グループ１のタイトル */
	protected String group1Title;
	/** グループ２のタイトル */
	protected String group2Title;
	/** グループ１の副項目を表示するか */
	protected boolean isVisibleGroup1SubName = false;
	/** グループ２の副項目を表示するか */
	protected boolean isVisibleGroup2SubName = false;

	/**
	 * コンストラクタ
	 * @param lang 言語
	 * @throws TException
	 */
	public AccountPaymentBalanceDetailLayout(String lang) throws TException {
		super(lang);
	}

	@Override
	protected void initFrameSize() {
		setFrameSize(28.8, 21.0);
		setFrameLocation(0.45, 1.0);
	}

	/**
	 * 帳票モデルの取得
	 * 
	 * @return 帳票モデル
	 */
	protected AccountPaymentBalanceDetailBook getBook() {
		// The cast assumes the book given to this layout is an AccountPaymentBalanceDetailBook;
		// any other book type makes it throw ClassCastException.
		return (AccountPaymentBalanceDetailBook) book;
	}

	@Override
	protected void initWord() {
		AccountPaymentBalanceDetailBookGetterCondition condition = getBook().getCondition();

		// The slip date is wrapped as "( date )" here so drawHeader can print it centered as-is on
		// the second line.
		slipDate = "( " + DateUtil.toYMDString(condition.getSlipDate()) + " )";
		includeUnderDepartment = getIncludeUnderDepartmentStatement(condition.getDepartmentOutputCondition()
			.isIncludeUnderDepartment());
		slipState = getSlipStateStagement(condition.isEntry(), condition.isApprove(), true);

		// 集計軸を取得する
		ManagementAngle m1 = condition.getManagementAngleSearchConditions().get(0)
			.getManagementAngle();
		// Only the first two management-angle conditions are used; the list must hold at least two
		// entries or get(1) throws IndexOutOfBoundsException.
		ManagementAngle m2 = condition.getManagementAngleSearchConditions().get(1)
			.getManagementAngle();

		// 集計軸の名称
		group1Title = getManagementName(m1, condition.getCompany());
		group2Title = getManagementName(m2, condition.getCompany());

		// 副項目の表示有無
		isVisibleGroup1SubName = m1 == ManagementAngle.CUSTOMER;
		// Exactly one grouping shows its sub-name: grouping 1 when its angle is CUSTOMER,
		// otherwise grouping 2, whatever grouping 2's angle is.
		isVisibleGroup2SubName = !isVisibleGroup1SubName;
	}

	/**
	 * 集計軸の名称を取得する。
	 * 
	 * @param angle 集計軸
	 * @param company 会社
	 * @return 集計軸の名称
	 */
	protected String getManagementName(ManagementAngle angle, Company company) {

		// CUSTOMER takes its title from the report word table, while every other angle uses the
		// company-specific name from ManagementAngle.getName; a null angle makes the switch throw
		// NullPointerException.
		switch (angle) {
		// 顧客
			case CUSTOMER:
				return getWord("C01690");

			default:
				// 共通集計軸定義名を取得
				return ManagementAngle.getName(angle, company);
		}
	}

	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The header must be this report's header type, because the department code and name
		// printed below come from it.
		AccountPaymentBalanceDetailBookHeader h = (AccountPaymentBalanceDetailBookHeader) header;
		AccountPaymentBalanceDetailBookGetterCondition condition = getBook().getCondition();

		// タイトル
		drawer.drawText(titleStyle, getWord("C02495"), 0, 0);

		// 会社名
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);
		// 伝票日付
		drawer.drawText(centerStyle, slipDate, 0, 1);

		// 部門階層コードの明示
		LedgerCellTable l = new LedgerCellTable();
		// The three condition lines are stacked 0.4 apart at y 0.8, 1.2 and 1.6, below the company
		// name and slip date.
		l.addCell(leftStyle, -256.0, getWord("C00335") + "："
			+ condition.getDepartmentOutputCondition().getDepartmentOrganizationCode());
		drawer.drawText(l, 0, 0.8);

		// 集計部門
		l = new LedgerCellTable();
		l.addCell(leftStyle, -256.0, getWord("C00467") + "："
			+ Util.avoidNull(h.getDepartmentCode()) + " " + Util.avoidNull(h.getDepartmentName()));
		drawer.drawText(l, 0, 1.2);

		// 抽出項目の明示 下位部門を集計するか否か
		// 伝票状態
		l = new LedgerCellTable();
		l.addCell(leftStyle, 3.0, getShortWord("C00904") + "：" + includeUnderDepartment);
		l.addCell(leftStyle, -256.0, getShortWord("C01069") + "：" + slipState);
		drawer.drawText(l, 0, 1.6);

		// 「パラメータ部」の描画
		drawOutputInformation(AccountBook.OWN, CurrencyType.KEY, condition.getCompany(), 0, 0);

		// ヘッダ部
		l = new LedgerCellTable();
		// The heading row adds ten cells whose widths and order match every row built in
		// drawDetail; a column added, removed or resized here must be changed in all three row
		// branches there too, or the columns stop lining up.
		l.addCell(leftStyle, GROUP_WIDTH, group1Title);
		l.addCell(leftStyle, GROUP_WIDTH, group2Title);
		l.addCell(leftStyle, TOTAL_WIDTH);
		l.addCell(centerStyle, -256.0, getWord("C00371"));
		l.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00123"));
		l.addCell(leftStyle, SPACE_WIDTH);
		l.addCell(leftStyle, PAYDATE_WIDTH, getWord("C01100"));
		l.addCell(leftStyle, SLIPDATE_WIDTH, getWord("C00599"));
		l.addCell(leftStyle, SLIPNO_WIDTH, getWord("C00605"));
		l.addCell(leftStyle, BILLNO_WIDTH, getWord("C01708"));
		// The heading sits at y 2.2, just above the rule at 2.6 where drawDetail places its first
		// row.
		drawer.drawText(l, 0, 2.2);

		// 線
		drawer.drawLine(titleLineStyle, 0, 2.6, drawer.getLedgerDoubleWidth(), 2.6);

	}

	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		// 帳票パラメータ取得
		AccountPaymentBalanceDetailBookGetterCondition condition = getBook().getCondition();
		// The key currency code is handed to FormatUtil for upper detail rows and decides, for
		// total rows, which amount and formatter are used.
		String keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency().getCode(); // 基軸通貨

		// Starts at the header's rule position; each row, blank ones included, moves y down 0.4,
		// so after three rows y is 3.8.
		double y = 2.6;

		for (int i = 0; i < list.size(); i++) {
			AccountPaymentBalanceDetailBookDetail detail = (AccountPaymentBalanceDetailBookDetail) list.get(i);
			LedgerCellTable l = new LedgerCellTable();

			// 行タイプ 空白行なら行高さだけ加えて処理をとばす
			if (detail.isBlank()) {
				// A blank row draws an empty cell table and advances y like any other row, leaving
				// a 0.4-high gap.
				drawer.drawText(l, 0, y);
				y += 0.4;
				continue;
			}

			// 明細行上段
			if (RowType.detailUpper == detail.getRowType()) {

				// 先頭行以外は破線で区切る
				if (i != 0) {
					// The dashed separator goes above every upper detail row except the first item
					// of the list, where it would fall on the header rule at the same y.
					drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				}

				// グループ１コード
				l.addCell(leftStyle, GROUP_WIDTH, detail.getGroup1Code());
				// グループ2コード
				l.addCell(leftStyle, GROUP_WIDTH, detail.getGroup2Code());
				// 合計名称欄
				l.addCell(rightStyle, TOTAL_WIDTH);
				// 支払通貨
				l.addCell(centerStyle, -256.0, FormatUtil.currencyFormat(keyCurrency, detail.getCurrencyCode()));
				// 支払金額
				l.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, detail.getCurrencyCode(),
					detail.getInAmount(), detail.getDecimalPoint()));
				// スペース
				l.addCell(leftStyle, SPACE_WIDTH);
				// 支払日
				l.addCell(leftStyle, PAYDATE_WIDTH, DateUtil.toYMDString(detail.getPayDate()));
				// 伝票日付
				l.addCell(leftStyle, SLIPDATE_WIDTH, DateUtil.toYMDString(detail.getSlipDate()));
				// 伝票番号
				l.addCell(leftStyle, SLIPNO_WIDTH, detail.getSlipNo(), 17);
				// 請求書番号
				l.addCell(leftStyle, BILLNO_WIDTH, detail.getBillNo(), 20);

			} else if (RowType.detailLower == detail.getRowType()) {
				// グループ１
				String group1Name = detail.getGroup1Name();
				// The sub-name is appended only for the grouping chosen in initWord; the other
				// grouping prints its name alone.
				group1Name += isVisibleGroup1SubName ? (" " + Util.avoidNull(detail.getGroup1SubName())) : "";
				l.addCell(leftStyle, GROUP_WIDTH, group1Name, 34);
				// グループ２
				String group2Name = detail.getGroup2Name();
				group2Name += isVisibleGroup2SubName ? (" " + Util.avoidNull(detail.getGroup2SubName())) : "";
				// The lower half of a detail pair leaves the currency and date columns empty and
				// prints getAmount through NumberFormatUtil, while the upper half prints
				// getInAmount in its currency format.
				l.addCell(leftStyle, GROUP_WIDTH, group2Name, 34);
				// 合計名称欄
				l.addCell(rightStyle, TOTAL_WIDTH);
				// 支払通貨
				l.addCell(centerStyle, -256.0, "");
				// 支払金額
				l.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail.getAmount(), detail
					.getDecimalPoint()));
				// スペース
				l.addCell(leftStyle, SPACE_WIDTH);
				// 支払日
				l.addCell(leftStyle, PAYDATE_WIDTH);
				// 伝票日付
				l.addCell(leftStyle, SLIPDATE_WIDTH);
				// 伝票番号
				l.addCell(leftStyle, SLIPNO_WIDTH);
				// 請求書番号
				l.addCell(leftStyle, BILLNO_WIDTH);

			} else {
				// 合計行 合計値の種別による名称
				String title = "";
				// Any row type other than blank, upper or lower lands in this branch; a group-2
				// total reads "<" + group2Title + the total word + ">", and an unmatched type
				// keeps an empty label.
				if (RowType.group2Sum == detail.getRowType()) {
					title = "<" + group2Title + getWord("C01899") + ">";
				} else if (RowType.group1Sum == detail.getRowType()) {
					title = "<" + group1Title + getWord("C01899") + ">";
				} else if (RowType.departmentSum == detail.getRowType()) {
					title = "<" + getWord("C02506") + ">";
				} else if (RowType.allSum == detail.getRowType()) {
					title = "<" + getWord("C01787") + ">";
				}

				// 一つ前のレコードとタイプが同じならタイトルを出力しない
				if (i != 0) {
					// The first item of the list is never compared, so it keeps its label and gets
					// no thin rule.
					AccountPaymentBalanceDetailBookDetail preDetail = (AccountPaymentBalanceDetailBookDetail) list.get(i - 1);

					// When the previous item has the same row type, the label is blanked and no
					// rule is drawn, so a run of same-type total rows shows the label once, on its
					// first row.
					if (detail.getRowType() == preDetail.getRowType()) {
						// タイトルを空に
						title = "";
					} else {
						// グループ合計は全幅、部門・総合計は途中から罫線を引く
						if (RowType.group1Sum == detail.getRowType() || RowType.group2Sum == detail.getRowType()) {
							drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
						} else {
							drawer.drawLine(thinLineStyle, 10.5, y, drawer.getLedgerDoubleWidth(), y);
						}
					}
				}

				// グループ１
				l.addCell(leftStyle, GROUP_WIDTH);
				// グループ２
				l.addCell(leftStyle, GROUP_WIDTH);
				// 合計名称
				l.addCell(rightStyle, TOTAL_WIDTH, title);

				// 支払通貨
				l.addCell(centerStyle, -256.0, detail.getCurrencyCode());
				// Key-currency totals print getAmount through NumberFormatUtil; other currencies
				// print getInAmount through FormatUtil.foreingAmountFormat with the key currency,
				// the same formatter the upper detail rows use.
				if (keyCurrency.equals(detail.getCurrencyCode())) {
					// 支払金額
					l.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail.getAmount(), detail
						.getDecimalPoint()));
				} else {
					// 支払金額
					l.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(keyCurrency, detail.getCurrencyCode(),
						detail.getInAmount(), detail.getDecimalPoint()));
				}
				// スペース
				l.addCell(leftStyle, SPACE_WIDTH);
				// 支払日
				l.addCell(leftStyle, PAYDATE_WIDTH);
				// 伝票日付
				l.addCell(leftStyle, SLIPDATE_WIDTH);
				// 伝票番号
				l.addCell(leftStyle, SLIPNO_WIDTH);
				// 請求書番号
				l.addCell(rightStyle, BILLNO_WIDTH);
			}

			// Every non-blank row is drawn at the current y once its branch has filled the cells,
			// then y moves down 0.4 for the next item.
			drawer.drawText(l, 0, y);
			y += 0.4;
		}

	}
}

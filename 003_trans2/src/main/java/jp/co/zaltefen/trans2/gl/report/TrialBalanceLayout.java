/*
 * Lays out one landscape trial balance page from the book's search condition. initFrameSize sizes
 * the frame; initWord builds the header phrases, picks the output currency and ends by setting
 * startY through initPoint. drawHeader places the title block, the organization and management
 * rows, and a column caption row just above startY, then closes it with a solid line at startY.
 * drawDetail starts its rows at startY and reads the chosen currency, so both draw methods rely on
 * initWord having run first.
 */
package jp.co.zaltefen.trans2.gl.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.model.trialBalance.TrialBalanceBook;
import jp.co.zaltefen.trans2.gl.model.trialBalance.TrialBalanceDetail;
import jp.co.zaltefen.trans2.gl.model.trialBalance.TrialBalanceGetterCondition;
import jp.co.zaltefen.trans2.gl.model.trialBalance.TrialBalanceHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.CompanyOutputCondition;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 試算表のレイアウト
 */
public class TrialBalanceLayout extends TReportLayout {

	/** 科目の幅 */
	protected static double ITEM_WIDTH = 12.3;
	/** 補助科目の幅 */
	protected static double SUBITEM_WIDTH = 3.0;
	/** 内訳科目の幅 */
	protected static double DETAILITEM_WIDTH = 6.0;
	/** 金額欄の幅 */
	protected static double AMOUNT_WIDTH = 3.0;
	/** 通貨欄の幅 */
	protected static double CURRENCY_WIDTH = 1.0;

	/** 伝票日付 */
	protected String slipDate;

	/** 下位部門を含む */
	protected String includeLowerDep;

	/** 決算段階 */
	protected String settlementStage;

	/** 伝票状態 */
	protected String slipState;

	/** 通貨タイプ */
	protected String currencyType;

	/** 管理1 */
	protected String managementAngle1;
	/** 管理2 */
	protected String managementAngle2;
	/** 管理3 */
	protected String managementAngle3;

	/** 通貨 */
	protected Currency currency;

	/** データ開始ポイント */
	protected double startY = 0.0D;

	/**
	 * コンストラクタ.
	 * 
	 * @param lang
	 * @throws TException
	 */
	public TrialBalanceLayout(String lang) throws TException {
		super(lang);
	}

	@Override
	protected void initFrameSize() {
		TrialBalanceGetterCondition cond = getBook().getCondition();
		if (cond.isByCurrency()) {
			// By-currency output gets a frame 0.7 wider (28.4 against 27.7) and a left offset of
			// 0.65 instead of 1, so the right edge moves from 28.7 to 29.05.
			setFrameSize(28.4, 21.0); // ヨコ
			setFrameLocation(0.65D, 1);
		} else {
			setFrameSize(27.7, 21.0); // ヨコ
			setFrameLocation(1, 1);
		}

	}

	/**
	 * 試算表の帳票クラスを取得
	 * 
	 * @return 試算表帳票クラス
	 */
	protected TrialBalanceBook getBook() {
		// The cast throws ClassCastException if the base class holds any other book type.
		return (TrialBalanceBook) book;
	}

	@Override
	protected void initWord() {
		TrialBalanceGetterCondition cond = getBook().getCondition();

		// 対象期間の単語
		slipDate = getDateRangeStatement(DateUtil.getFirstDate(cond.getDateFrom()), DateUtil.getLastDate(cond
			.getDateTo()));

		// 下位部門を含む単語
		includeLowerDep = getIncludeUnderDepartmentStatement(cond.getOutputCondition().isIncludeUnder());

		// 決算段階の単語
		settlementStage = getSettlementStageStagement(cond.getSettlementStage());

		//  伝票状態
		slipState = getSlipStateStagement(cond.isEntry(), cond.isApprove(), true);

		// 管理
		managementAngle1 = getShortWord(ManagementAngle.getName(cond.getManagementAngleSearchConditions().get(0)
			.getManagementAngle(), cond.getCompany()));
		// Indexes 0 to 2 require at least three management angle conditions; a shorter list throws
		// IndexOutOfBoundsException.
		managementAngle2 = getShortWord(ManagementAngle.getName(cond.getManagementAngleSearchConditions().get(1)
			.getManagementAngle(), cond.getCompany()));
		managementAngle3 = getShortWord(ManagementAngle.getName(cond.getManagementAngleSearchConditions().get(2)
			.getManagementAngle(), cond.getCompany()));

		// 基軸通貨または機能通貨を選択
		currency = cond.getCompany().getAccountConfig().getKeyCurrency();
		// The key currency is the default and is replaced only for FUNCTIONAL. drawDetail takes
		// its decimal places from it and blanks the amounts of the currency row whose code matches
		// it.
		if (CurrencyType.FUNCTIONAL == cond.getCurrencyType()) {
			currency = cond.getCompany().getAccountConfig().getFunctionalCurrency();
		}

		// Called last because its result depends only on the condition and is read by both draw
		// methods.
		initPoint();
	}

	/**
	 * データ開始ポイントの設定
	 */
	protected void initPoint() {
		// Example: with angles 2 and 3 both NONE, startY is 3.6 - 0.4 - 0.4 = 2.8; with only angle
		// 3 NONE, it is 3.2. Angle 1 does not affect it.
		startY = 3.6;

		TrialBalanceGetterCondition cond = getBook().getCondition();
		// 管理を使用しない場合、帳票を前詰めする
		if (ManagementAngle.NONE == cond.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
			// The management 2 and 3 header rows sit 0.4 apart (2.1 and 2.5), so each unused angle
			// takes 0.4 off the start point.
			startY -= 0.4;
		}
		// 管理を使用しない場合、帳票を前詰めする
		if (ManagementAngle.NONE == cond.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
			startY -= 0.4;
		}
	}

	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {
		TrialBalanceHeader h = (TrialBalanceHeader) header;
		TrialBalanceGetterCondition cond = getBook().getCondition();

		// タイトル
		drawer.drawText(titleStyle, getWord("C02196"), 0, 0); // 試算表

		// 会社名
		drawer.drawText(leftStyle, cond.getCompany().getName(), 0, 0);

		// 対象期間
		drawer.drawText(centerStyle, slipDate, 0, 1);

		// 科目体系
		String itemOrgName = getWord("C00609") + "：" + cond.getItemOrganization().getCode() + " "
			+ Util.avoidNull(cond.getItemOrganization().getName());
		// The period sits at y 1 and the account organization line below it at 1.7, both centred.
		drawer.drawText(centerStyle, itemOrgName, 0, 1.7);

		LedgerCellTable cells = new LedgerCellTable();

		// 部門
		String depName = getShortWord("C01507");
		String subDepName = getShortWord("C00904");
		// Only the department captions change; the code and name still come from the header's
		// department fields.
		if (cond.getOutputCondition() instanceof CompanyOutputCondition) {
			// 会社一覧時は部門・下位部門の単語を会社用に読み替える
			depName = getShortWord("C01489");
			subDepName = getShortWord("C01281");
		}

		// 第1行
		cells = new LedgerCellTable();
		// The organization code cell is 3.0 wide. The width is then set to 4.0, and that value is
		// reused by the settlement stage cell in the second row.
		double width = 3.0;
		// 組織コード
		cells.addCell(leftStyle, width, getShortWord("C00335") + "：" + cond.getOutputCondition().getOrganizationCode());
		width = 4.0;
		// 部門
		cells.addCell(leftStyle, width, depName + "：" + Util.avoidNull(h.getDepartmentCode()) + " "
			+ Util.avoidNull(h.getDepartmentName()),
			27);
		// 通貨
		String curCode = cond.getCurrency() == null ? getShortWord("C00310") : cond.getCurrency().getCode();

		// The currency caption shows a code only in by-currency mode. It falls back to word C00310
		// when the condition has no currency; otherwise it shows word C02099.
		cells.addCell(leftStyle, -256.0,
			getShortWord("C10962") + "：" + (cond.isByCurrency() ? curCode : getShortWord("C02099")));
		// The information rows stack at y 0.8 and 1.2, and the three management rows follow at
		// 1.7, 2.1 and 2.5.
		drawer.drawText(cells, 0, 0.8);

		// 第2行
		cells = new LedgerCellTable();

		// 下位部門を含む
		cells.addCell(leftStyle, 3.0, subDepName + "　" + "：" + includeLowerDep);
		// 決算段階
		cells.addCell(leftStyle, width, getShortWord("C00610") + "：" + settlementStage);
		// 伝票状態
		cells.addCell(leftStyle, -256.0, getShortWord("C01069") + "：" + slipState);
		// The settlement stage cell in this row uses width, which is still 4.0.
		drawer.drawText(cells, 0, 1.2);

		// 第3行～管理
		if (ManagementAngle.NONE != cond.getManagementAngleSearchConditions().get(0).getManagementAngle()) {
			// Each management row is drawn only when its angle is not NONE. It shows the short
			// caption from initWord in a 1.6 cell, then the header's code and name.
			cells = new LedgerCellTable();
			// 管理1
			cells.addCell(leftStyle, 1.6, managementAngle1);
			// コード 名称
			cells.addCell(leftStyle, -256.0, "：" + Util.avoidNull(h.getManagementAngle1Code()) + " "
				+ Util.avoidNull(h.getManagementAngle1Name()));
			drawer.drawText(cells, 0, 1.7);
		}

		if (ManagementAngle.NONE != cond.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
			cells = new LedgerCellTable();
			// 管理2
			cells.addCell(leftStyle, 1.6, managementAngle2);
			// コード 名称
			cells.addCell(leftStyle, -256.0, "：" + Util.avoidNull(h.getManagementAngle2Code()) + " "
				+ Util.avoidNull(h.getManagementAngle2Name()));
			drawer.drawText(cells, 0, 2.1);
		}

		if (ManagementAngle.NONE != cond.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
			cells = new LedgerCellTable();
			// 管理3
			cells.addCell(leftStyle, 1.6, managementAngle3);
			// コード 名称
			cells.addCell(leftStyle, -256.0, "：" + Util.avoidNull(h.getManagementAngle3Code()) + " "
				+ Util.avoidNull(h.getManagementAngle3Name()));
			drawer.drawText(cells, 0, 2.5);
		}

		// 出力情報
		drawOutputInformation(cond.getAccountBook(), cond.getCurrencyType(), cond.getCompany(), 0, startY - 2.6);

		// 科目レイアウト
		AccountConfig ac = cond.getCompany().getAccountConfig();
		// The first caption depends on the item level. If the level matches none of the three
		// branches, no item cell is added and the following captions start at x 0.
		cells = new LedgerCellTable();

		if (ItemLevel.ITEM == cond.getItemLevel()) {
			// 科目名
			cells.addCell(leftStyle, ITEM_WIDTH, ac.getItemName());
		} else if (ItemLevel.SUBITEM == cond.getItemLevel()) {
			// 科目名 / 補助科目名
			cells.addCell(leftStyle, ITEM_WIDTH, ac.getItemName() + " / " + ac.getSubItemName());
		} else if (ItemLevel.DETAILITEM == cond.getItemLevel()) {
			// 科目名 / 補助科目名 / 内訳科目名
			cells.addCell(leftStyle, ITEM_WIDTH, ac.getItemName() + " / " + ac.getSubItemName() + " / "
				+ ac.getDetailItemName());
		}

		// 通貨別の時は通貨欄を追加
		if (cond.isByCurrency()) {
			// This 1.0 cell lines up with the currency column that drawDetail adds in by-currency
			// mode.
			cells.addCell(rightStyle, CURRENCY_WIDTH, getShortWord("C00371"));
		}

		// 前残高
		cells.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C01817"));
		// 借方
		cells.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00080"));
		// 貸方
		cells.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00068"));
		// 発生
		cells.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01819"));
		// 残高
		cells.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C01818"));

		// The captions are drawn 0.4 above startY, and the solid line at startY is also the top
		// edge of the first detail row.
		drawer.drawText(cells, 0, startY - 0.4);
		// 枠線を引く
		drawer.drawLine(titleLineStyle, 0, startY, drawer.getLedgerDoubleWidth(), startY);

	}

	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {
		TrialBalanceGetterCondition cond = getBook().getCondition();

		// Each detail row is 0.5 high, so row i starts at startY + 0.5 * i.
		double y = startY;
		for (int i = 0; i < list.size(); i++) {
			TrialBalanceDetail row = (TrialBalanceDetail) list.get(i);

			// 点線描画
			if (i != 0) {
				// The separator before the first row is skipped because the header line already
				// lies there. The line starts at x 0, 3.0, 6.0 or 12.3 for Item, SubItem,
				// DetailItem and KeyCurrency rows, and Currency rows get none.
				if (TrialBalanceDetail.RowType.Item == row.getRowType()) {
					drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				} else if (TrialBalanceDetail.RowType.SubItem == row.getRowType()) {
					drawer.drawLine(brokenLineStyle, SUBITEM_WIDTH, y, drawer.getLedgerDoubleWidth(), y);
				} else if (TrialBalanceDetail.RowType.DetailItem == row.getRowType()) {
					drawer.drawLine(brokenLineStyle, DETAILITEM_WIDTH, y, drawer.getLedgerDoubleWidth(), y);
				} else if (TrialBalanceDetail.RowType.KeyCurrency == row.getRowType()) {
					// For KeyCurrency rows the line is drawn at y - 0.5, the top of the previous
					// row, not of this row.
					drawer.drawLine(brokenLineStyle, ITEM_WIDTH, y - 0.5, drawer.getLedgerDoubleWidth(), y - 0.5);
				}
			}

			// SubItem names are indented by an empty 3.0 cell plus a 9.3 cell, and DetailItem
			// names by 6.0 plus 6.3, so every name area ends at ITEM_WIDTH 12.3. Currency and
			// KeyCurrency rows get no name cell.
			LedgerCellTable cells = new LedgerCellTable();
			// 科目、補助、内訳名

			if (TrialBalanceDetail.RowType.Item == row.getRowType()) {
				cells.addCell(leftStyle, ITEM_WIDTH, row.getItemName());
			} else if (TrialBalanceDetail.RowType.SubItem == row.getRowType()) {
				cells.addCell(leftStyle, SUBITEM_WIDTH, "");
				cells.addCell(leftStyle, ITEM_WIDTH - SUBITEM_WIDTH, row.getSubItemName());
			} else if (TrialBalanceDetail.RowType.DetailItem == row.getRowType()) {
				cells.addCell(leftStyle, DETAILITEM_WIDTH, "");
				cells.addCell(leftStyle, ITEM_WIDTH - DETAILITEM_WIDTH, row.getDetailItemName());
			}

			// 通貨別の場合は通貨欄を追加（通貨行以外は空白）
			if (cond.isByCurrency()) {
				// Currency and KeyCurrency rows have no name cell, so their currency cell spans
				// 12.3 + 1.0 = 13.3. Other rows add a blank 1.0 after their 12.3 name, so the
				// amounts start at 13.3 in both cases.
				if (TrialBalanceDetail.RowType.Currency == row.getRowType()) {
					cells.addCell(rightStyle, ITEM_WIDTH + CURRENCY_WIDTH, row.getCurrencyCode());
				} else if (TrialBalanceDetail.RowType.KeyCurrency == row.getRowType()) {
					cells.addCell(rightStyle, ITEM_WIDTH + CURRENCY_WIDTH, "");
				} else {
					cells.addCell(rightStyle, CURRENCY_WIDTH, "");
				}
			}

			// 通貨行の場合
			if (TrialBalanceDetail.RowType.Currency == row.getRowType()) {
				// 出力通貨と同じ通貨の行は金額を出力しない
				if (row.getCurrencyCode().equals(currency.getCode())) {
					// A single blank cell 3.0 × 5 = 15.0 wide covers all five amount columns.
					cells.addCell(rightStyle, AMOUNT_WIDTH * 5);
				} else {
					// Foreign amounts are formatted as text with the row's own decimal places
					// rather than those of the output currency.
					cells.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(row.getPreviousBalance(), row
						.getDecimalPoint()));
					cells.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(row.getDebit(), row
						.getDecimalPoint()));
					cells.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil
						.foreingAmountFormat(row.getCredit(), row.getDecimalPoint()));
					cells.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil
						.foreingAmountFormat(row.getOccur(), row.getDecimalPoint()));
					cells.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(row.getBalance(), row
						.getDecimalPoint()));
				}

			} else {
				// Every row type other than Currency passes its raw amounts with the decimal
				// places of the output currency chosen in initWord.
				cells.addCell(rightStyle, AMOUNT_WIDTH, row.getPreviousBalance(), currency.getDecimalPoint());
				cells.addCell(rightStyle, AMOUNT_WIDTH, row.getDebit(), currency.getDecimalPoint());
				cells.addCell(rightStyle, AMOUNT_WIDTH, row.getCredit(), currency.getDecimalPoint());
				cells.addCell(rightStyle, AMOUNT_WIDTH, row.getOccur(), currency.getDecimalPoint());
				cells.addCell(rightStyle, AMOUNT_WIDTH, row.getBalance(), currency.getDecimalPoint());
			}
			// The text is drawn 0.1 below the row's top edge.
			drawer.drawText(cells, 0, y + 0.1);

			y += 0.5;

			// 最後の行。
			if (i == list.size() - 1) {
				// After the last row, a full-width broken line closes the table at its bottom
				// edge; an empty list draws no rows and no closing line.
				drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
			}
		}

	}

}

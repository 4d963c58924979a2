/*
 * Lays out a report of amounts per account across a fiscal year and draws it through the inherited
 * drawer. initWord caches the label strings and the key currency from the book's condition, then
 * calls initPoint to set startY. startY is the vertical position that drawHeader uses for its
 * column title row and underline, and that drawDetail uses for its first row, so drawHeader and
 * drawDetail depend on initWord having run. drawHeader prints the title, filter lines and a column
 * header whose cells depend on item level, per-currency mode and settlement term. drawDetail
 * writes one row, 0.5 high, per detail, using the same column widths so the amounts line up under
 * the header.
 */
package jp.co.zaltefen.trans2.gl.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceTransitDetail;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceTransitGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceTransitHeader;
import jp.co.zaltefen.trans2.gl.model.balance.OccurTransitBook;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.CompanyOutputCondition;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 発生金額推移
 */
public class OccurTransitLayout extends TReportLayout {

	/** 科目行幅 */
	protected static double ITEM_WIDTH = 7.6;

	/** 補助科目行幅 */
	protected static double SUBITEM_WIDTH = 2.5;

	/** 内訳科目行幅 */
	protected static double DETAILITEM_WIDTH = 5.0;

	/** 通貨行幅 */
	protected static double CURRENCY_WIDTH = 1.0;

	/** 月タイトル行幅 */
	protected static double MONTH_WIDTH = 2.5;

	/** 四半期タイトル行幅 */
	protected static double QUARTER_WIDTH = 2.85;

	/** 半期タイトル行幅 */
	protected static double HALF_WIDTH = 6.66;

	/** 年度タイトル行幅 */
	protected static double YEAR_WIDTH = 20.0;

	/** 下位の組織を含む文字列 */
	protected String includeLowerDep;

	/** 精算区分文字列 */
	protected String settlementStage;

	/** 伝票区分文字列 */
	protected String slipState;

	/** 通貨文字列 */
	protected String currencyType;

	/** 管理1名称 */
	protected String managementAngle1;

	/** 管理2名称 */
	protected String managementAngle2;

	/** 管理3名称 */
	protected String managementAngle3;

	/** 基軸通貨 */
	protected Currency currency;

	/** 行の開始位置 */
	protected double startY = 0;

	/**
	 * コンストラクタ
	 * 
	 * @param langCode
	 * @throws TException
	 */
	public OccurTransitLayout(String langCode) throws TException {
		super(langCode);
	}

	/**
	 * フレームサイズ初期化
	 */
	@Override
	protected void initFrameSize() {

		BalanceTransitGetterCondition condition = getBook().getCondition();
		// Per-currency mode adds a currency column of CURRENCY_WIDTH (1.0), so the frame is 1.0
		// wider (28.7 instead of 27.7) and starts 0.5 further left.
		if (condition.isByCurrency()) {
			setFrameSize(28.7, 21);
			setFrameLocation(0.5, 1);
		} else {
			setFrameSize(27.7, 21);
			setFrameLocation(1, 1);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#getBook()
	 */
	@Override
	protected OccurTransitBook getBook() {
		// The book must be an OccurTransitBook, or this cast throws ClassCastException.
		return (OccurTransitBook) book;
	}

	/**
	 * 文言初期化
	 */
	@Override
	protected void initWord() {

		// The management angle condition list is read at indexes 0, 1 and 2 here and in initPoint
		// and drawHeader, so it must hold at least three entries.
		BalanceTransitGetterCondition condition = getBook().getCondition();

		// 下位の組織を含むか
		includeLowerDep = getIncludeUnderDepartmentStatement(condition.getOutputCondition().isIncludeUnder());

		// 精算区分
		settlementStage = getSettlementStageStagement(condition.getSettlementStage());

		// 伝票区分
		slipState = getSlipStateStagement(condition.isEntry(), condition.isApprove(), true);

		// 管理1名称
		managementAngle1 = getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(0)
			.getManagementAngle(), condition.getCompany()));

		// 管理2名称
		managementAngle2 = getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(1)
			.getManagementAngle(), condition.getCompany()));

		// 管理3名称
		managementAngle3 = getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(2)
			.getManagementAngle(), condition.getCompany()));

		// 基軸通貨
		currency = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType());

		initPoint();
	}

	/**
	 * 開始位置初期化
	 */
	protected void initPoint() {
		// The base of 3.6 leaves room for the management lines at 1.7, 2.1 and 2.5. Each NONE
		// among angles 3 and 2 removes one 0.4 step. For example, angle 3 NONE and angle 2 set
		// gives 3.2, and both NONE gives 2.8. Angle 1 is not checked, so its line keeps its space.
		startY = 3.6;
		BalanceTransitGetterCondition condition = getBook().getCondition();
		if (ManagementAngle.NONE == condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
			startY = startY - 0.4;
		}
		if (ManagementAngle.NONE == condition.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
			startY = startY - 0.4;
		}
	}

	/**
	 * パラメータのヘッダーをレイアウトに追加する
	 * 
	 * @param header
	 * @throws TException
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The header passed in must be a BalanceTransitHeader, which supplies the year,
		// department, management codes and month labels.
		BalanceTransitHeader h = (BalanceTransitHeader) header;
		BalanceTransitGetterCondition condition = getBook().getCondition();

		// タイトル
		drawer.drawText(titleStyle, this.getTitle(), 0, 0);

		// 会社名
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);

		// 会計期間
		drawer.drawText(centerStyle, getWord("C10305") + "：" + h.getYear(), 0, 1);

		// 科目組織
		drawer.drawText(centerStyle, getWord("C00609") + "：" + condition.getItemOrganization().getCode() + " "
			+ Util.avoidNull(condition.getItemOrganization().getName()), 0, 1.7);

		// 組織・部門・下位の組織を含む
		LedgerCellTable cellTable = new LedgerCellTable();
		// These are the default labels for the organization line. They are replaced when the
		// output condition is a CompanyOutputCondition.
		String depWord = getShortWord("C01507");
		String subDepWord = getShortWord("C00904");
		if (condition.getOutputCondition() instanceof CompanyOutputCondition) {
			depWord = getShortWord("C01489");
			subDepWord = getShortWord("C01281");
		}

		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 3, getShortWord("C00335") + "：" + condition.getOutputCondition().getOrganizationCode());
		cellTable.addCell(leftStyle, -256, depWord + "：" + Util.avoidNull(h.getDepartmentCode()) + " "
			+ Util.avoidNull(h.getDepartmentName()));

		// The filter lines sit at y 0.8 and 1.2. The item organization line at 1.7 is centered,
		// while the management angle 1 line at 1.7 is left-aligned.
		drawer.drawText(cellTable, 0, 0.8);

		// 下位の組織を含む・伝票区分
		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 3, StringUtil.leftBX(subDepWord, 8) + "　" + "：" + includeLowerDep);
		cellTable.addCell(leftStyle, 3, getShortWord("C00610") + "：" + settlementStage);
		cellTable.addCell(leftStyle, -256, getShortWord("C01069") + "：" + slipState);
		drawer.drawText(cellTable, 0, 1.2);

		// 管理1
		if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(0).getManagementAngle()) {
			// The management lines are spaced 0.4 apart (1.7, 2.1, 2.5), the same step that
			// initPoint subtracts for each unused angle.
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, 1.6, managementAngle1);
			cellTable.addCell(leftStyle, -256, "：" + Util.avoidNull(h.getManagementAngle1Code()) + " "
				+ Util.avoidNull(h.getManagementAngle1Name()));
			drawer.drawText(cellTable, 0, 1.7);
		}
		// 管理2
		if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, 1.6, managementAngle2);
			cellTable.addCell(leftStyle, -256, "：" + Util.avoidNull(h.getManagementAngle2Code()) + " "
				+ Util.avoidNull(h.getManagementAngle2Name()));
			drawer.drawText(cellTable, 0, 2.1);
		}
		// 管理3
		if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, 1.6, managementAngle3);
			cellTable.addCell(leftStyle, -256, "：" + Util.avoidNull(h.getManagementAngle3Code()) + " "
				+ Util.avoidNull(h.getManagementAngle3Name()));
			drawer.drawText(cellTable, 0, 2.5);
		}

		// 帳簿・出力日付等
		drawOutputInformation(condition.getAccountBook(), condition.getCurrencyType(), condition.getCompany(), 0,
			startY - 2.6);

		// 会計設定
		AccountConfig ac = condition.getCompany().getAccountConfig();
		// The first column header cell is ITEM_WIDTH (7.6) at every item level, matching the
		// indent plus name cells that drawDetail uses for each row type. If the item level matches
		// none of the three branches, no item cell is added.
		cellTable = new LedgerCellTable();

		// 科目
		if (ItemLevel.ITEM == condition.getItemLevel()) {
			cellTable.addCell(leftStyle, ITEM_WIDTH, ac.getItemName());
			// 補助科目
		} else if (ItemLevel.SUBITEM == condition.getItemLevel()) {
			cellTable.addCell(leftStyle, ITEM_WIDTH, ac.getItemName() + " / " + ac.getSubItemName());
			// 内訳科目
		} else if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
			cellTable.addCell(leftStyle, ITEM_WIDTH, ac.getItemName() + " / " + ac.getSubItemName() + " / "
				+ ac.getDetailItemName());
		}

		// The header gets this cell only in per-currency mode, the same condition under which
		// drawDetail adds a currency column.
		if (condition.isByCurrency()) {
			// 明示通貨
			cellTable.addCell(rightStyle, CURRENCY_WIDTH, getWord("C00371"));
		}

		// Under month settlement, each of up to six month labels becomes a column, and null or
		// empty labels are skipped. The half-year label and either a blank or the total label
		// follow, making eight columns of 2.5 (20.0) when all months are present. The final -256
		// cell is added after them.
		if (SettlementTerm.MONTH == condition.getSettlementTerm()) {
			// 明細行に表示されている月のみを出力する。
			for (int monthCount = 0; monthCount <= 5; monthCount++) {
				// getMonth() must return at least six entries, or this loop throws
				// ArrayIndexOutOfBoundsException.
				if (!Util.isNullOrEmpty(h.getMonth()[monthCount])) {
					cellTable.addCell(rightStyle, MONTH_WIDTH, h.getMonth()[monthCount]);
				}
			}
			if (h.isFirstHalf()) {
				// The first half gets a blank eighth column, because drawDetail prints the annual
				// total only for second-half rows.
				cellTable.addCell(rightStyle, MONTH_WIDTH, StringUtil.leftBX(getShortWord("C03315"), 6));
				cellTable.addCell(rightStyle, MONTH_WIDTH, "");
			} else {
				cellTable.addCell(rightStyle, MONTH_WIDTH, StringUtil.leftBX(getShortWord("C03316"), 6));
				cellTable.addCell(rightStyle, MONTH_WIDTH, StringUtil.leftBX(getShortWord("C01970"), 4));
			}
			cellTable.addCell(rightStyle, -256, "");
		} else if (SettlementTerm.QUARTER == condition.getSettlementTerm()) {
			// There are seven columns of 2.85 (19.95 in all), the same count as the quarter and
			// cumulative amounts drawDetail writes in the order Q1, Q2, to-Q2, Q3, to-Q3, Q4,
			// to-Q4.
			cellTable.addCell(rightStyle, QUARTER_WIDTH, getShortWord("C10918"));
			cellTable.addCell(rightStyle, QUARTER_WIDTH, getShortWord("C10919"));
			cellTable.addCell(rightStyle, QUARTER_WIDTH, getShortWord("C10960"));
			cellTable.addCell(rightStyle, QUARTER_WIDTH, getShortWord("C10920"));
			cellTable.addCell(rightStyle, QUARTER_WIDTH, getShortWord("C11053"));
			cellTable.addCell(rightStyle, QUARTER_WIDTH, getShortWord("C10921"));
			cellTable.addCell(rightStyle, QUARTER_WIDTH, getWord("C01970"));
		} else if (SettlementTerm.HALF == condition.getSettlementTerm()) {
			cellTable.addCell(rightStyle, HALF_WIDTH, getShortWord("C02834"));
			cellTable.addCell(rightStyle, HALF_WIDTH, getShortWord("C02835"));
			cellTable.addCell(rightStyle, HALF_WIDTH, getWord("C01970"));
		} else if (SettlementTerm.YEAR == condition.getSettlementTerm()) {
			cellTable.addCell(rightStyle, YEAR_WIDTH, getWord("C01970"));
		}

		// The header row sits 0.4 above startY. The rule drawn at startY is the top edge of the
		// first detail row, which is why drawDetail skips the separator for row 0.
		drawer.drawText(cellTable, 0, startY - 0.4);

		// タイトル下部の罫線
		drawer.drawLine(titleLineStyle, 0, startY, drawer.getLedgerDoubleWidth(), startY);
	}

	/**
	 * 帳票タイトルの名称取得
	 * 
	 * @return 帳票タイトルの名称
	 */
	protected String getTitle() {
		// Subclasses can override this to print a different title with the same layout.
		return getWord("C02418");
	}

	/**
	 * パラメータの明細をレイアウトに追加する
	 * 
	 * @param list
	 * @throws TException
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		BalanceTransitGetterCondition condition = getBook().getCondition();
		// y is the top edge of the current row and advances by 0.5 after each row.
		double y = startY;

		for (int i = 0; i < list.size(); i++) {

			BalanceTransitDetail detail = (BalanceTransitDetail) list.get(i);

			// 罫線の描画
			if (i != 0) {
				// Separator rules start at the row's indent: Item rows at 0, SubItem at 2.5 and
				// DetailItem at 5.0. KeyCurrency rows get a rule from 7.6 at y - 0.5, the top of
				// the preceding row. Currency rows get no rule.
				if (BalanceTransitDetail.RowType.Item == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				} else if (BalanceTransitDetail.RowType.SubItem == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, SUBITEM_WIDTH, y, drawer.getLedgerDoubleWidth(), y);
				} else if (BalanceTransitDetail.RowType.DetailItem == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, DETAILITEM_WIDTH, y, drawer.getLedgerDoubleWidth(), y);
				} else if (BalanceTransitDetail.RowType.KeyCurrency == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, ITEM_WIDTH, y - 0.5, drawer.getLedgerDoubleWidth(), y - 0.5);
				}
			}

			LedgerCellTable cellTable = new LedgerCellTable();

			// 科目
			if (BalanceTransitDetail.RowType.Item == detail.getRowType()) {

				// Every item-column layout totals ITEM_WIDTH, so the amount columns start at 7.6
				// for all item rows. For example, SubItem uses 2.5 + 5.1 and DetailItem uses 5.0 +
				// 2.6.
				cellTable.addCell(leftStyle, ITEM_WIDTH, detail.getItemName());
				// 補助科目
			} else if (BalanceTransitDetail.RowType.SubItem == detail.getRowType()) {
				cellTable.addCell(leftStyle, SUBITEM_WIDTH, "");
				cellTable.addCell(leftStyle, ITEM_WIDTH - SUBITEM_WIDTH, detail.getSubItemName(), 19 + 28);
				// 内訳科目
			} else if (BalanceTransitDetail.RowType.DetailItem == detail.getRowType()) {
				cellTable.addCell(leftStyle, DETAILITEM_WIDTH, "");
				cellTable.addCell(leftStyle, ITEM_WIDTH - DETAILITEM_WIDTH, detail.getDetailItemName(), 29);
			}

			// 明示通貨
			if (condition.isByCurrency()) {
				// 通貨
				if (BalanceTransitDetail.RowType.Currency == detail.getRowType()) {
					// Currency and KeyCurrency rows add no item cell. Their cell spans ITEM_WIDTH
					// + CURRENCY_WIDTH (8.6) to cover both columns, while other rows add only the
					// 1.0 currency column after their item cell.
					cellTable.addCell(rightStyle, ITEM_WIDTH + CURRENCY_WIDTH, detail.getCurrencyCode());
					// 通貨計
				} else if (BalanceTransitDetail.RowType.KeyCurrency == detail.getRowType()) {
					cellTable.addCell(rightStyle, ITEM_WIDTH + CURRENCY_WIDTH, "");
				} else {
					cellTable.addCell(rightStyle, CURRENCY_WIDTH, "");
				}
			}

			// 通貨
			if (BalanceTransitDetail.RowType.Currency == detail.getRowType()) {
				// 基軸通貨の場合は金額を出力しない
				if (!detail.getCurrencyCode().equals(currency.getCode())) {
					// 月決算
					if (SettlementTerm.MONTH == condition.getSettlementTerm()) {
						// 上期の場合
						if (detail.isFirstHalf()) {
							// This branch runs only for Currency rows whose code differs from the
							// key currency; key-currency Currency rows get no amounts. Amounts
							// here use the row's own decimal point through foreingAmountFormat,
							// not the key currency's.
							for (int monthCount = 0; monthCount < 6; monthCount++) {
								// A null month is skipped with no placeholder, so later cells
								// shift left. The header drops empty month labels in the same way.
								if (detail.getAmount()[monthCount] == null) {
									continue;
								}
								cellTable.addCell(rightStyle, MONTH_WIDTH, FormatUtil.foreingAmountFormat(
									detail.getAmount()[monthCount], detail.getDecimalPoint()));
							}
							cellTable.addCell(rightStyle, MONTH_WIDTH, FormatUtil.foreingAmountFormat(
								detail.getFirstHalfSumAmount(), detail.getDecimalPoint()));
							// This blank cell fills the eighth month column, which holds the
							// annual total only for second-half rows.
							cellTable.addCell(rightStyle, MONTH_WIDTH, "");
						} else {
							// 下期の場合
							for (int monthCount = 6; monthCount < 12; monthCount++) {
								// Second-half rows read indexes 6 to 11, so the amount array needs
								// twelve entries.
								if (detail.getAmount()[monthCount] == null) {
									continue;
								}
								cellTable.addCell(rightStyle, MONTH_WIDTH, FormatUtil.foreingAmountFormat(
									detail.getAmount()[monthCount], detail.getDecimalPoint()));
							}
							cellTable.addCell(rightStyle, MONTH_WIDTH, FormatUtil.foreingAmountFormat(
								detail.getSecondHalfSumAmount(), detail.getDecimalPoint()));
							cellTable.addCell(rightStyle, MONTH_WIDTH, FormatUtil.foreingAmountFormat(
								detail.getSumAmount(), detail.getDecimalPoint()));
						}
						// 四半期決算
					} else if (SettlementTerm.QUARTER == condition.getSettlementTerm()) {
						// These follow the header order: single quarters 1 and 2, then the
						// cumulative amount to quarter 2, and so on through cumulative to quarter
						// 4.
						cellTable.addCell(rightStyle, QUARTER_WIDTH,
							FormatUtil.foreingAmountFormat(detail.getQuoterSumAmountAt(1), detail.getDecimalPoint()));
						cellTable.addCell(rightStyle, QUARTER_WIDTH,
							FormatUtil.foreingAmountFormat(detail.getQuoterSumAmountAt(2), detail.getDecimalPoint()));
						cellTable.addCell(rightStyle, QUARTER_WIDTH, FormatUtil.foreingAmountFormat(
							detail.getToQuoterSumAmountAt(2), detail.getDecimalPoint()));
						cellTable.addCell(rightStyle, QUARTER_WIDTH,
							FormatUtil.foreingAmountFormat(detail.getQuoterSumAmountAt(3), detail.getDecimalPoint()));
						cellTable.addCell(rightStyle, QUARTER_WIDTH, FormatUtil.foreingAmountFormat(
							detail.getToQuoterSumAmountAt(3), detail.getDecimalPoint()));
						cellTable.addCell(rightStyle, QUARTER_WIDTH,
							FormatUtil.foreingAmountFormat(detail.getQuoterSumAmountAt(4), detail.getDecimalPoint()));
						cellTable.addCell(rightStyle, QUARTER_WIDTH, FormatUtil.foreingAmountFormat(
							detail.getToQuoterSumAmountAt(4), detail.getDecimalPoint()));
						// 半期決算
					} else if (SettlementTerm.HALF == condition.getSettlementTerm()) {
						cellTable.addCell(rightStyle, HALF_WIDTH,
							FormatUtil.foreingAmountFormat(detail.getFirstHalfSumAmount(), detail.getDecimalPoint()));
						cellTable.addCell(rightStyle, HALF_WIDTH,
							FormatUtil.foreingAmountFormat(detail.getSecondHalfSumAmount(), detail.getDecimalPoint()));
						cellTable.addCell(rightStyle, HALF_WIDTH,
							FormatUtil.foreingAmountFormat(detail.getSumAmount(), detail.getDecimalPoint()));
						// 年度決算
					} else if (SettlementTerm.YEAR == condition.getSettlementTerm()) {
						cellTable.addCell(rightStyle, YEAR_WIDTH,
							FormatUtil.foreingAmountFormat(detail.getSumAmount(), detail.getDecimalPoint()));
					}
				}
				// The filler cell is added for every Currency row, including key-currency rows
				// that carry no amounts.
				cellTable.addCell(rightStyle, -256, "");
				// 月決算
			} else if (SettlementTerm.MONTH == condition.getSettlementTerm()) {
				// 上期の場合
				if (detail.isFirstHalf()) {
					for (int monthCount = 0; monthCount < 6; monthCount++) {
						if (detail.getAmount()[monthCount] == null) {
							continue;
						}
						// Non-currency rows pass the raw amount and the key currency's decimal
						// point to the amount overload of addCell.
						cellTable.addCell(rightStyle, MONTH_WIDTH, detail.getAmount()[monthCount], currency
							.getDecimalPoint());
					}
					cellTable
						.addCell(rightStyle, MONTH_WIDTH, detail.getFirstHalfSumAmount(), currency.getDecimalPoint());
					cellTable.addCell(rightStyle, MONTH_WIDTH, "");
				} else {
					// 下期の場合
					for (int monthCount = 6; monthCount < 12; monthCount++) {
						if (detail.getAmount()[monthCount] == null) {
							continue;
						}
						cellTable.addCell(rightStyle, MONTH_WIDTH, detail.getAmount()[monthCount], currency
							.getDecimalPoint());
					}
					cellTable.addCell(rightStyle, MONTH_WIDTH, detail.getSecondHalfSumAmount(), currency
						.getDecimalPoint());
					cellTable.addCell(rightStyle, MONTH_WIDTH, detail.getSumAmount(), currency.getDecimalPoint());
				}
				// Under month settlement a trailing -256 cell follows the amounts for non-currency
				// rows too, as in the header. The quarter, half and year branches add none.
				cellTable.addCell(rightStyle, -256, "");
				// 四半期決算
			} else if (SettlementTerm.QUARTER == condition.getSettlementTerm()) {
				cellTable.addCell(rightStyle, QUARTER_WIDTH, detail.getQuoterSumAmountAt(1), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, QUARTER_WIDTH, detail.getQuoterSumAmountAt(2), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, QUARTER_WIDTH, detail.getToQuoterSumAmountAt(2), currency
					.getDecimalPoint());
				cellTable.addCell(rightStyle, QUARTER_WIDTH, detail.getQuoterSumAmountAt(3), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, QUARTER_WIDTH, detail.getToQuoterSumAmountAt(3), currency
					.getDecimalPoint());
				cellTable.addCell(rightStyle, QUARTER_WIDTH, detail.getQuoterSumAmountAt(4), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, QUARTER_WIDTH, detail.getToQuoterSumAmountAt(4), currency
					.getDecimalPoint());
				// 半期決算
			} else if (SettlementTerm.HALF == condition.getSettlementTerm()) {
				// Three columns of 6.66 (19.98 in all) hold the first half, the second half and
				// the year total.
				cellTable.addCell(rightStyle, HALF_WIDTH, detail.getFirstHalfSumAmount(), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, HALF_WIDTH, detail.getSecondHalfSumAmount(), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, HALF_WIDTH, detail.getSumAmount(), currency.getDecimalPoint());
				// 年度決算
			} else if (SettlementTerm.YEAR == condition.getSettlementTerm()) {
				cellTable.addCell(rightStyle, YEAR_WIDTH, detail.getSumAmount(), currency.getDecimalPoint());
			}
			// Text is placed 0.07 below the row's top edge, inside the 0.5 row band.
			drawer.drawText(cellTable, 0, y + 0.07);
			y = y + 0.5;

			// 最終行の場合
			if (i == list.size() - 1) {
				// y has already moved past the last row, so this closing rule marks its bottom
				// edge. An empty list draws neither rows nor rules.
				drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
			}
		}
	}
}

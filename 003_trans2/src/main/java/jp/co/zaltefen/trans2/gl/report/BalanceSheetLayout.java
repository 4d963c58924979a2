/*
 * Lays out one balance sheet report page on top of TReportLayout. It sizes the frame, builds the
 * header text from the book's search condition and draws one 0.5-tall row per detail line.
 * initWord must run before drawHeader and drawDetail. It fills the header strings, picks the
 * output currency and sets startY through initPoint, and both drawing methods read those fields.
 * The column title row, the rule under it and the first detail row are all placed from startY, so
 * they move together. Row indentation, separator lines and the currency column depend on each
 * detail's row type and on whether output is by currency.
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
import jp.co.zaltefen.trans2.gl.model.bs.BalanceSheetBook;
import jp.co.zaltefen.trans2.gl.model.bs.BalanceSheetDetail;
import jp.co.zaltefen.trans2.gl.model.bs.BalanceSheetGetterCondition;
import jp.co.zaltefen.trans2.gl.model.bs.BalanceSheetHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.CompanyOutputCondition;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 貸借対照表 レイアウト
 */
public class BalanceSheetLayout extends TReportLayout {

	/** 項目列幅 */
	protected static double ITEM_WIDTH = 12.3;

	/** サブ列幅 */
	protected static double SUBITEM_WIDTH = 3.0;

	/** 詳細列幅 */
	protected static double DETAILITEM_WIDTH = 6.0;

	/** 金額項目幅 */
	protected static double AMOUNT_WIDTH = 3.0;

	/** 通貨列列幅 */
	protected static double CURRENCY_WIDTH = 1.0;

	/** 伝票日付 */
	protected String slipDate;

	/** 下位部門を含む */
	protected String includeLowerDep;

	/** 決算段階 */
	protected String settlementStage;

	/** 伝票状態 */
	protected String slipState;

	/** 通貨種別 */
	protected String currencyType;

	/** 管理項目1名 */
	protected String managementAngle1;

	/** 管理項目2名 */
	protected String managementAngle2;

	/** 管理項目3名 */
	protected String managementAngle3;

	/** 通貨情報 */
	protected Currency currency;

	/** 開始位置 */
	protected double startY = 0;

	/**
	 * コンストラクター
	 * 
	 * @param lang
	 * @throws TException
	 */
	public BalanceSheetLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * Output by currency widens the frame from 27.7 to 28.4 and moves its left edge from 1.0 to
	 * 0.65, which leaves room for the extra CURRENCY_WIDTH column added in the header and in each
	 * detail row.
	 */
	@Override
	protected void initFrameSize() {

		BalanceSheetGetterCondition condition = getBook().getCondition();
		// 通貨別で出力の場合
		if (condition.isByCurrency()) {
			setFrameSize(28.4, 21);
			setFrameLocation(0.65, 1);
		} else {
			setFrameSize(27.7, 21);
			setFrameLocation(1.0, 1);
		}

	}

	/**
	 * キャスト
	 * 
	 * @return BalanceSheetBook
	 */
	protected BalanceSheetBook getBook() {
		// Every draw step goes through this cast, so the inherited book must be a BalanceSheetBook
		// or a ClassCastException is thrown.
		return (BalanceSheetBook) book;
	}

	@Override
	protected void initWord() {

		// 検索条件の取得
		BalanceSheetGetterCondition condition = getBook().getCondition();

		// The period shown in the header is widened by DateUtil.getFirstDate on the start and
		// DateUtil.getLastDate on the end, rather than printing the raw condition dates.
		slipDate = getDateRangeStatement(DateUtil.getFirstDate(condition.getDateFrom()), DateUtil.getLastDate(condition
			.getDateTo()));
		includeLowerDep = getIncludeUnderDepartmentStatement(condition.getOutputCondition().isIncludeUnder());
		settlementStage = getSettlementStageStagement(condition.getSettlementStage());
		slipState = getSlipStateStagement(condition.isEntry(), condition.isApprove(), true);

		// Indexes 0, 1 and 2 are read without checks, so the condition's management angle list
		// must hold at least three entries or List.get throws.
		managementAngle1 = getShortWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(0)
			.getManagementAngle(), condition.getCompany()));

		managementAngle2 = getShortWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(1)
			.getManagementAngle(), condition.getCompany()));

		managementAngle3 = getShortWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(2)
			.getManagementAngle(), condition.getCompany()));

		// The key currency is the default and is replaced only when the currency type is
		// FUNCTIONAL. drawDetail uses this currency for decimal places and to blank out Currency
		// rows in the same currency.
		currency = condition.getCompany().getAccountConfig().getKeyCurrency();

		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			currency = condition.getCompany().getAccountConfig().getFunctionalCurrency();
		}

		// 開始位置を初期化
		initPoint();
	}

	/**
	 * 開始位置を初期化
	 */
	protected void initPoint() {

		// 開始位置の初期化
		startY = 3.6;

		// Starting from 3.6, each of angles 3 and 2 that is NONE takes off 0.4, one header line.
		// With both unset, startY is 2.8. Angle 1 does not change the start.
		BalanceSheetGetterCondition condition = getBook().getCondition();

		// 管理項目未設定の場合
		if (ManagementAngle.NONE == condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
			startY -= 0.4;
		}

		if (ManagementAngle.NONE == condition.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
			startY -= 0.4;
		}
	}

	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The header must be a BalanceSheetHeader, which supplies the department and management
		// angle codes and names.
		BalanceSheetHeader h = (BalanceSheetHeader) header;
		BalanceSheetGetterCondition condition = getBook().getCondition();

		// タイトル
		drawer.drawText(titleStyle, getWord("C02198"), 0, 0);

		// ヘッダ１の作成
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);
		drawer.drawText(centerStyle, slipDate, 0, 1);

		// 科目体系
		drawer.drawText(centerStyle, getWord("C00609") + "：" + condition.getItemOrganization().getCode() + " "
			+ Util.avoidNull(condition.getItemOrganization().getName()), 0, 1.7);

		// ヘッダ２の作成
		LedgerCellTable cellTable = new LedgerCellTable();

		String depWord = getShortWord("C01507");// 部門
		String subDepWord = getShortWord("C00904");// 下位部門

		// For a CompanyOutputCondition, the department labels are swapped for the organization
		// wording. This covers both the code line and the include-lower line.
		if (condition.getOutputCondition() instanceof CompanyOutputCondition) {
			depWord = getShortWord("C01489"); // 組織
			subDepWord = getShortWord("C01281"); // 下位組織計
		}

		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 3, getShortWord("C00335") + "："
			+ condition.getOutputCondition().getOrganizationCode());
		cellTable.addCell(leftStyle, 4, depWord + "：" + Util.avoidNull(h.getDepartmentCode()) + " "
			+ Util.avoidNull(h.getDepartmentName()), 27);

		// A missing condition currency falls back to a fixed word. The value is shown only when
		// output is by currency; otherwise another fixed word is printed.
		String curCode = (condition.getCurrency() == null) ? getShortWord("C00310") : condition.getCurrency()
			.getCode();

		cellTable.addCell(leftStyle, -256, getShortWord("C10962") + "："
			+ (condition.isByCurrency() ? curCode : getShortWord("C02099")));
		drawer.drawText(cellTable, 0, 0.8);

		// ヘッダ３の作成
		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 3, subDepWord + "　" + "：" + includeLowerDep);
		cellTable.addCell(leftStyle, 4, getShortWord("C00610") + "：" + settlementStage);

		cellTable.addCell(leftStyle, -256, getShortWord("C01069") + "：" + slipState);
		drawer.drawText(cellTable, 0, 1.2);

		// 管理項目1の作成
		if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(0).getManagementAngle()) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, 1.6, managementAngle1);
			cellTable.addCell(leftStyle, -256, "：" + Util.avoidNull(h.getManagementAngle1Code()) + " "
				+ Util.avoidNull(h.getManagementAngle1Name()));
			drawer.drawText(cellTable, 0, 1.7);
		}

		// 管理項目2の作成
		if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, 1.6, managementAngle2);
			cellTable.addCell(leftStyle, -256, "：" + Util.avoidNull(h.getManagementAngle2Code()) + " "
				+ Util.avoidNull(h.getManagementAngle2Name()));
			drawer.drawText(cellTable, 0, 2.1);
		}

		// 管理項目3の作成
		if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, 1.6, managementAngle3);
			cellTable.addCell(leftStyle, -256, "：" + Util.avoidNull(h.getManagementAngle3Code()) + " "
				+ Util.avoidNull(h.getManagementAngle3Name()));
			drawer.drawText(cellTable, 0, 2.5);
		}

		// 帳簿と通貨
		drawOutputInformation(condition.getAccountBook(), condition.getCurrencyType(), condition.getCompany(), 0,
			startY - 2.6);

		// タイトルヘッダー作成
		AccountConfig ac = condition.getCompany().getAccountConfig();

		// The item heading joins the account names down to the selected item level. If the level
		// matches none of the three, no item cell is added and the later headings shift left.
		cellTable = new LedgerCellTable();
		if (ItemLevel.ITEM == condition.getItemLevel()) {
			cellTable.addCell(leftStyle, ITEM_WIDTH, ac.getItemName());
		} else if (ItemLevel.SUBITEM == condition.getItemLevel()) {
			cellTable.addCell(leftStyle, ITEM_WIDTH, ac.getItemName() + " / " + ac.getSubItemName());
		} else if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
			cellTable.addCell(leftStyle, ITEM_WIDTH,
				ac.getItemName() + " / " + ac.getSubItemName() + " / " + ac.getDetailItemName());
		}

		// 通貨別出力の場合
		if (condition.isByCurrency()) {
			// This heading lines up with the CURRENCY_WIDTH cell that drawDetail adds to each row
			// when output is by currency.
			cellTable.addCell(rightStyle, CURRENCY_WIDTH, getShortWord("C00371"));
		}

		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C01817")); // 前月末残
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00080")); // 借方
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00068")); // 貸方
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01819"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C01818")); // 当月残
		// The column titles go 0.4 above startY, and the solid rule is drawn at startY itself, the
		// top of the first detail row.
		drawer.drawText(cellTable, 0, startY - 0.4);

		drawer.drawLine(titleLineStyle, 0, startY, drawer.getLedgerDoubleWidth(), startY);

	}

	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		// 検索条件の取得
		BalanceSheetGetterCondition condition = getBook().getCondition();

		// Each row takes 0.5, so row i starts at startY + 0.5 * i. For example, with startY 3.6
		// the third row starts at 4.6.
		double y = startY;
		for (int i = 0; i < list.size(); i++) {

			BalanceSheetDetail detail = (BalanceSheetDetail) list.get(i);

			// Itemブレイク時、線出力
			if (i != 0) {

				// Separators start at the row's indent: 0 for Item, 3.0 for SubItem, 6.0 for
				// DetailItem. A KeyCurrency row draws its line from 12.3 at y - 0.5, the top of
				// the previous row. For example, at y 5.1 the line goes at 4.6.
				if (BalanceSheetDetail.RowType.Item == detail.getRowType()) {

					drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);

				} else if (BalanceSheetDetail.RowType.SubItem == detail.getRowType()) {

					drawer.drawLine(brokenLineStyle, SUBITEM_WIDTH, y, drawer.getLedgerDoubleWidth(), y);

				} else if (BalanceSheetDetail.RowType.DetailItem == detail.getRowType()) {

					drawer.drawLine(brokenLineStyle, DETAILITEM_WIDTH, y, drawer.getLedgerDoubleWidth(), y);

				} else if (BalanceSheetDetail.RowType.KeyCurrency == detail.getRowType()) {

					drawer.drawLine(brokenLineStyle, ITEM_WIDTH, y - 0.5, drawer.getLedgerDoubleWidth(), y - 0.5);
				}

			}

			// SubItem and DetailItem rows put a blank spacer before the name, 3.0 + 9.3 or 6.0 +
			// 6.3, so the item column always totals ITEM_WIDTH 12.3. Currency and KeyCurrency rows
			// add no item cell here.
			LedgerCellTable cellTable = new LedgerCellTable();

			// Item列の作成
			if (BalanceSheetDetail.RowType.Item == detail.getRowType()) {
				cellTable.addCell(leftStyle, ITEM_WIDTH, detail.getItemName());
			} else if (BalanceSheetDetail.RowType.SubItem == detail.getRowType()) {
				cellTable.addCell(leftStyle, SUBITEM_WIDTH, "");
				cellTable.addCell(leftStyle, ITEM_WIDTH - SUBITEM_WIDTH, detail.getSubItemName());
			} else if (BalanceSheetDetail.RowType.DetailItem == detail.getRowType()) {
				cellTable.addCell(leftStyle, DETAILITEM_WIDTH, "");
				cellTable.addCell(leftStyle, ITEM_WIDTH - DETAILITEM_WIDTH, detail.getDetailItemName());
			}

			// 通貨別出力の場合
			if (condition.isByCurrency()) {

				// 通貨の場合のみコードを出力
				if (BalanceSheetDetail.RowType.Currency == detail.getRowType()) {

					// 通貨の場合はItem同行からさらに桁をずらして出力する
					cellTable.addCell(rightStyle, ITEM_WIDTH + CURRENCY_WIDTH, detail.getCurrencyCode());

				} else if (BalanceSheetDetail.RowType.KeyCurrency == detail.getRowType()) {

					// 基軸通貨同行はブランクとする
					cellTable.addCell(rightStyle, ITEM_WIDTH + CURRENCY_WIDTH, "");

				} else {
					// 通貨の場合以外はブランクとする
					cellTable.addCell(rightStyle, CURRENCY_WIDTH, "");
				}
			}

			// 前残～当残列の作成
			if (BalanceSheetDetail.RowType.Currency == detail.getRowType()) {

				// 出力通貨と同じ通貨の場合、金額はブランクとする
				if (detail.getCurrencyCode().equals(currency.getCode())) {
					// A single blank cell 5 × 3.0 = 15.0 wide fills all five amount columns. This
					// keeps the row's width the same as rows that show amounts.
					cellTable.addCell(rightStyle, AMOUNT_WIDTH * 5);
				} else {
					// Foreign-currency amounts are formatted with the row's own decimal places,
					// not the output currency's.
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(detail
						.getPreviousBalance(), detail.getDecimalPoint()));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(detail.getDebit(),
						detail.getDecimalPoint()));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(detail.getCredit(),
						detail.getDecimalPoint()));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(detail.getOccur(),
						detail.getDecimalPoint()));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(detail.getBalance(),
						detail.getDecimalPoint()));
				}

			} else {
				// Non-currency rows pass the raw amounts and the output currency's decimal places
				// to the cell table's numeric overload.
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getPreviousBalance(), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getDebit(), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getCredit(), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getOccur(), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalance(), currency.getDecimalPoint());
			}

			// The text is drawn 0.1 below the row's top edge, inside its 0.5 band.
			drawer.drawText(cellTable, 0, y + 0.1);

			y += 0.5;

			// After the last row, a full-width broken line closes the table at its bottom edge. An
			// empty list draws nothing.
			if (i == list.size() - 1) {
				drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
			}
		}
	}
}

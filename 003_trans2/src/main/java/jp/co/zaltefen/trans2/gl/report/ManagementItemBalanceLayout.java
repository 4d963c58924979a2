/*
 * Draws a management item balance report page in centimetres from the book's extraction condition.
 * initWord turns the condition into display strings and, through initPoint, sets startY, the line
 * between header and detail. drawHeader and drawDetail place everything relative to startY, so
 * initWord must run before either of them. The condition must hold at least three management angle
 * search conditions, since get(0) to get(2) are read in several places. Header and detail rows
 * share one rule for splitting the 12.6 cm management area into one, two or three columns,
 * followed by an optional 1.0 cm currency column and five 3.0 cm amount columns.
 */
package jp.co.zaltefen.trans2.gl.report;

import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.model.balance.ManagementItemBalanceBook;
import jp.co.zaltefen.trans2.gl.model.balance.ManagementItemBalanceDetail;
import jp.co.zaltefen.trans2.gl.model.balance.ManagementItemBalanceDetail.RowType;
import jp.co.zaltefen.trans2.gl.model.balance.ManagementItemBalanceGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.ManagementItemBalanceHeader;
import jp.co.zaltefen.trans2.model.company.CompanyOutputCondition;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 管理項目残高 体裁クラス
 */
public class ManagementItemBalanceLayout extends TReportLayout {

	/** 帳票に表示されるカラム幅 */
	protected static double MANAGEMENT1_WIDTH = 12.6;

	/** 帳票に表示されるカラム幅 */
	protected static double MANAGEMENT2_WIDTH = 6.3;

	/** 帳票に表示されるカラム幅 */
	protected static double MANAGEMENT3_WIDTH = 4.2;

	/** 帳票に表示されるカラム幅 */
	protected static double AMOUNT_WIDTH = 3.0;

	/** 帳票に表示されるカラム幅 */
	protected static double CURRENCY_WIDTH = 1.0;

	/** 抽出期間 */
	protected String slipDate;

	/** 下位部門を含める /含めない */
	protected String includeLowerDep;

	/** 出力対象決算 */
	protected String settlementStage;

	/** 出力対象伝票状態 */
	protected String slipState;

	/** 管理軸名 */
	protected String managementAngle1;

	/** 管理軸名 */
	protected String managementAngle2;

	/** 管理軸名 */
	protected String managementAngle3;

	/** 会社の基軸通貨 */
	protected Currency currency;

	/** 明細開始ライン */
	protected double startY = 0;

	/**
	 * @param lang
	 * @throws TException
	 */
	public ManagementItemBalanceLayout(String lang) throws TException {
		super(lang);

	}

	/**
	 * When amounts are shown per currency, the frame is 1.0 cm wider and starts 0.5 cm further
	 * left, matching the 1.0 cm CURRENCY_WIDTH column added in that case; otherwise the frame is
	 * 27.7 by 21.0 cm at (1.0, 1.0).
	 */
	@Override
	protected void initFrameSize() {
		// 抽出条件を取得
		ManagementItemBalanceGetterCondition condition = getBook().getCondition();

		// フレームのサイズと位置の指定
		if (condition.isByCurrency()) {
			setFrameSize(28.7, 21.0);
			setFrameLocation(0.5, 1.0);
		} else {
			setFrameSize(27.7, 21.0);
			setFrameLocation(1.0, 1.0);
		}

	}

	/**
	 * 各フォーム項目を設定する.
	 */
	@Override
	protected void initWord() {
		// 抽出条件を取得
		ManagementItemBalanceGetterCondition condition = getBook().getCondition();

		// 抽出期間
		slipDate = getDateRangeStatement(DateUtil.getFirstDate(condition.getDateFrom()), DateUtil.getLastDate(condition
			.getDateTo()));
		// 下位部門を含める /含めない
		includeLowerDep = getIncludeUnderDepartmentStatement(condition.getOutputCondition().isIncludeUnder());

		// 出力対象決算
		settlementStage = getSettlementStageStagement(condition.getSettlementStage());

		// 出力対象伝票
		slipState = getSlipStateStagement(condition.isEntry(), condition.isApprove(), true);

		// 管理軸名
		this.managementAngle1 = StringUtil.leftBX(getWord(ManagementAngle.getName(condition
			.getManagementAngleSearchConditions().get(0).getManagementAngle(), condition.getCompany())), 14);

		// 管理軸名
		this.managementAngle2 = StringUtil.leftBX(getWord(ManagementAngle.getName(condition
			.getManagementAngleSearchConditions().get(1).getManagementAngle(), condition.getCompany())), 14);

		// 管理軸名
		this.managementAngle3 = StringUtil.leftBX(getWord(ManagementAngle.getName(condition
			.getManagementAngleSearchConditions().get(2).getManagementAngle(), condition.getCompany())), 14);

		// 会社の基軸通貨
		this.currency = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType());

		// startY is set only here, so initWord is what readies the header and detail positions;
		// initPoint reads the condition again itself.
		initPoint();
	}

	/**
	 * 明細開始位置を設定する.
	 */
	protected void initPoint() {

		// Starts from 3.6 cm and takes off 0.4 cm for each item row not needed: DETAILITEM keeps
		// 3.6, ITEM passes both tests and gives 2.8, and any other level gives 3.2.
		startY = 2.9 + 0.7;
		ManagementItemBalanceGetterCondition condition = getBook().getCondition();
		// 内訳科目レベルでない時は内訳科目行の分詰める
		if (ItemLevel.DETAILITEM != condition.getItemLevel()) {
			startY -= 0.4;
		}
		// 科目レベルの時は補助科目行の分も詰める
		if (ItemLevel.ITEM == condition.getItemLevel()) {
			startY -= 0.4;
		}
	}

	/**
	 * Bookの取得
	 * 
	 */
	protected ManagementItemBalanceBook getBook() {
		// Casts the inherited book field; every method here reads its condition through this, so a
		// book of another type fails with ClassCastException.
		return (ManagementItemBalanceBook) book;
	}

	/**
	 * ヘッダ部出力メソッド
	 * 
	 * @param header
	 * @throws TException
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {
		// The header must be a ManagementItemBalanceHeader; it supplies the item, sub-item, detail
		// item and department codes and names, each passed through Util.avoidNull before being
		// joined with a space.
		ManagementItemBalanceHeader h = (ManagementItemBalanceHeader) header;
		ManagementItemBalanceGetterCondition condition = getBook().getCondition();

		// タイトル
		drawer.drawText(titleStyle, getWord("C02020"), 0, 0);

		// 会社名
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);

		// 抽出期間
		drawer.drawText(centerStyle, slipDate, 0, 1);

		// 科目
		drawer
			.drawText(centerStyle, Util.avoidNull(h.getItemCode()) + " " + Util.avoidNull(h.getItemName()), 0, 1.7);

		// 補助科目
		drawer.drawText(centerStyle, Util.avoidNull(h.getSubItemCode()) + " " + Util.avoidNull(h.getSubItemName()), 0,
			2.1);

		// 内訳科目
		drawer.drawText(centerStyle, Util.avoidNull(h.getDetailItemCode()) + " " + Util.avoidNull(h.getDetailItemName()),
			0, 2.5);

		LedgerCellTable cellTable = new LedgerCellTable();
		// 出力単位に応じた名称
		String depWord = getShortWord("C01507");
		String subDepWord = getShortWord("C00904");
		// A company output condition switches both unit labels to the company wording; any other
		// output condition keeps the department wording.
		if (condition.getOutputCondition() instanceof CompanyOutputCondition) {
			// 会社である場合
			depWord = getShortWord("C01489");
			// 会社である場合
			subDepWord = getShortWord("C01281");
		}

		// 部門
		cellTable.addCell(leftStyle, 4d, getShortWord("C00335") + "：" +
			condition.getOutputCondition().getOrganizationCode());
		cellTable.addCell(leftStyle, -256d, depWord + "：" +
			Util.avoidNull(h.getDepartmentCode()) + " " + Util.avoidNull(h.getDepartmentName()));
		// The three condition rows sit 0.4 cm apart at startY minus 1.9, 1.5 and 1.1. With startY
		// 3.6 they fall at 1.7, 2.1 and 2.5, the same heights as the centred item lines above, and
		// a smaller startY lifts them together.
		drawer.drawText(cellTable, 0, startY - 1.9);

		cellTable = new LedgerCellTable();
		// 下位部門
		cellTable.addCell(leftStyle, 4d, subDepWord + "　" + "：" + includeLowerDep);
		cellTable.addCell(leftStyle, -256d, getShortWord("C00610") + "：" +
			settlementStage);
		drawer.drawText(cellTable, 0, startY - 1.5);

		cellTable = new LedgerCellTable();
		// 伝票状態
		cellTable.addCell(leftStyle, 4d, getShortWord("C01069") + "　" + "：" + slipState);

		// 通貨
		String curCode = condition.getCurrency() == null ? getShortWord("C00310") : condition.getCurrency().getCode();
		// For a by-currency report, shows the selected currency code, or a fixed word when no
		// currency is selected; otherwise it shows a different fixed word.
		cellTable.addCell(leftStyle, -256d, getShortWord("C10962") + "：" +
			(condition.isByCurrency() ? curCode : getShortWord("C02099")));
		drawer.drawText(cellTable, 0, startY - 1.1);

		// 帳簿、通貨区分、会社
		drawOutputInformation(condition.getAccountBook(), condition.getCurrencyType(), condition.getCompany(), 0, startY -
			2.6);

		// The column heading split works as follows: angles 1 and 2 set with 3 NONE gives two 6.3
		// cm cells, and all three set gives three 4.2 cm cells. If angle 1 or 2 is NONE, there is
		// one 12.6 cm cell with only the first name. Each case fills 12.6 cm.
		cellTable = new LedgerCellTable();
		// 管理軸
		if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(0).getManagementAngle() &&
			ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1).getManagementAngle()) {

			if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1).getManagementAngle() &&
				ManagementAngle.NONE == condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
				cellTable.addCell(leftStyle, MANAGEMENT2_WIDTH, managementAngle1);
				cellTable.addCell(leftStyle, MANAGEMENT2_WIDTH, managementAngle2);

			} else {
				cellTable.addCell(leftStyle, MANAGEMENT3_WIDTH, managementAngle1);
				cellTable.addCell(leftStyle, MANAGEMENT3_WIDTH, managementAngle2);
				cellTable.addCell(leftStyle, MANAGEMENT3_WIDTH, managementAngle3);
			}

		} else {
			cellTable.addCell(leftStyle, MANAGEMENT1_WIDTH, managementAngle1);
		}

		if (condition.isByCurrency()) {
			cellTable.addCell(rightStyle, CURRENCY_WIDTH, getWord("C00371"));
		}
		// Five 3.0 cm amount headings, in the order drawDetail writes previous balance, debit,
		// credit, getOccur and balance.
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01817"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00080"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00068"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01819"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C01818"));
		// Headings are drawn 0.4 cm above startY using an explicit centimetre point, and the rule
		// after them marks startY itself.
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, startY - 0.4));

		// ヘッダ部―明細部の罫線
		drawer.drawLine(titleLineStyle, 0, startY, drawer.getLedgerDoubleWidth(), startY);
	}

	/**
	 * 明細部出力メソッド
	 * 
	 * @param list ArrayList
	 * @throws TException
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {
		ManagementItemBalanceGetterCondition condition = getBook().getCondition();
		// When this server flag is on, each management name is prefixed with its code as "code :
		// name".
		boolean codeOutputFlag = ServerConfig.isFlagOn("trans.gl.GL0280.managementcode.flag");
		// y is the top of the current row; each row is drawn 0.07 cm below it, then y moves down
		// 0.5 cm.
		double y = startY;
		StringBuilder sb = null;
		String management1name = "";
		String management2name = "";
		String management3name = "";

		for (int i = 0; i < list.size(); i++) {
			ManagementItemBalanceDetail detail = (ManagementItemBalanceDetail) list.get(i);

			// For example, with the flag on, code X1 and name Sales give "X1 : Sales". An empty
			// name gives an empty string even when a code exists, because the prefix stays in the
			// discarded builder.
			sb = new StringBuilder();
			if (codeOutputFlag && !Util.isNullOrEmpty(detail.getManagement1Code())) {
				sb.append(detail.getManagement1Code());
				sb.append(" : ");
			}
			if (Util.isNullOrEmpty(detail.getManagement1Name())) {
				management1name = "";
			} else {
				sb.append(detail.getManagement1Name());
				management1name = sb.toString();
			}

			sb = new StringBuilder();
			if (codeOutputFlag && !Util.isNullOrEmpty(detail.getManagement2Code())) {
				sb.append(detail.getManagement2Code());
				sb.append(" : ");
			}
			if (Util.isNullOrEmpty(detail.getManagement2Name())) {
				management2name = "";
			} else {
				sb.append(detail.getManagement2Name());
				management2name = sb.toString();
			}

			sb = new StringBuilder();
			if (codeOutputFlag && !Util.isNullOrEmpty(detail.getManagement3Code())) {
				sb.append(detail.getManagement3Code());
				sb.append(" : ");
			}
			if (Util.isNullOrEmpty(detail.getManagement3Name())) {
				management3name = "";
			} else {
				sb.append(detail.getManagement3Name());
				management3name = sb.toString();
			}

			LedgerCellTable cellTable = new LedgerCellTable();
			// Only Detail rows get management names, using the same one, two or three column split
			// as the header. Sum rows get a bracketed label instead, and the currency row types
			// get no cell here.
			if (RowType.Detail == detail.getRowType()) {
				if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(0).getManagementAngle() &&
					ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1).getManagementAngle()) {

					if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1)
						.getManagementAngle() && ManagementAngle.NONE == condition.getManagementAngleSearchConditions()
						.get(2).getManagementAngle()) {
						cellTable.addCell(leftStyle, MANAGEMENT2_WIDTH, management1name, 43);
						cellTable.addCell(leftStyle, MANAGEMENT2_WIDTH, management2name, 43);

					} else {
						cellTable.addCell(leftStyle, MANAGEMENT3_WIDTH, management1name, 28);
						cellTable.addCell(leftStyle, MANAGEMENT3_WIDTH, management2name, 28);
						cellTable.addCell(leftStyle, MANAGEMENT3_WIDTH, management3name, 28);
					}

				} else {
					cellTable.addCell(leftStyle, MANAGEMENT1_WIDTH, management1name);
				}

			} else if (RowType.Item12Sum == detail.getRowType()) {
				// Each sum label is a fixed word added to one of three names: the angle 2 name,
				// the angle 1 name or the account config item name. It sits in angle brackets,
				// right-aligned across the whole 12.6 cm management area.
				cellTable.addCell(rightStyle, MANAGEMENT1_WIDTH, "<" + managementAngle2 + getWord("C01899") + ">");

			} else if (RowType.Item1Sum == detail.getRowType()) {
				cellTable.addCell(rightStyle, MANAGEMENT1_WIDTH, "<" + managementAngle1 + getWord("C01899") + ">");

			} else if (RowType.ItemSum == detail.getRowType()) {
				cellTable.addCell(rightStyle, MANAGEMENT1_WIDTH, "<" +
					condition.getCompany().getAccountConfig().getItemName() + getWord("C01899") + ">");
			}

			// Currency rows take over the management area. DetailCurrency puts its currency code
			// in one 13.6 cm cell (12.6 + 1.0), and DetailKeyCurrency leaves that span blank.
			// Every other row adds an empty 1.0 cm cell after its management cell.
			if (condition.isByCurrency()) {
				if (RowType.DetailCurrency == detail.getRowType()) {
					cellTable.addCell(rightStyle, MANAGEMENT1_WIDTH + CURRENCY_WIDTH, detail.getCurrencyCode());
				} else if (RowType.DetailKeyCurrency == detail.getRowType()) {
					cellTable.addCell(rightStyle, MANAGEMENT1_WIDTH + CURRENCY_WIDTH, "");
				} else {
					cellTable.addCell(rightStyle, CURRENCY_WIDTH, "");
				}
			}

			if (RowType.DetailCurrency == detail.getRowType()) {
				// A DetailCurrency row in the company's key currency gets a single blank 15.0 cm
				// cell (5 × 3.0), so no amounts are printed for it. A row in any other currency
				// formats each amount with its own decimal point. getCurrencyCode must be non-null
				// here.
				if (detail.getCurrencyCode().equals(currency.getCode())) {
					cellTable.addCell(rightStyle, AMOUNT_WIDTH * 5);

				} else {
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(detail
						.getPreviousBalance(), detail.getDecimalPoint()));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(detail.getDebit(), detail
						.getDecimalPoint()));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(detail.getCredit(), detail
						.getDecimalPoint()));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(detail.getOccur(), detail
						.getDecimalPoint()));
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(detail.getBalance(),
						detail.getDecimalPoint()));
				}

			} else {
				// All other rows print amounts with the decimal point of the currency picked in
				// initWord from the condition's currency type.
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getPreviousBalance(), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getDebit(), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getCredit(), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getOccur(), currency.getDecimalPoint());
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalance(), currency.getDecimalPoint());
			}

			drawer.drawText(cellTable, 0, y + 0.07);

			y += 0.5;

			// A broken rule is drawn under each Detail or DetailKeyCurrency row. When the next row
			// is DetailCurrency, the rule starts at 12.6 cm, so the management area stays open
			// over the currency rows. The last-index check keeps get(i + 1) in range.
			if (RowType.Detail == detail.getRowType() || RowType.DetailKeyCurrency == detail.getRowType()) {
				// 次が通貨別明細なら管理軸欄を除いて罫線（破線）
				if (i != list.size() - 1
					&& RowType.DetailCurrency == ((ManagementItemBalanceDetail) list.get(i + 1)).getRowType()) {

					drawer.drawLine(brokenLineStyle, MANAGEMENT1_WIDTH, y, drawer.getLedgerDoubleWidth(), y);

				} else {
					// 罫線（破線）
					drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				}

			} else if (RowType.DetailCurrency != detail.getRowType()) {

				// Sum rows get a rule along their own top edge (y - 0.5). After a detail-type row
				// it is thin and full width; after another sum row it is broken and starts at 10.6
				// cm. The first row and DetailCurrency rows get none.
				if (i != 0) {
					ManagementItemBalanceDetail preDetail = (ManagementItemBalanceDetail) list.get(i - 1);

					// 前の明細が明細レコード
					if (RowType.Detail == preDetail.getRowType() || RowType.DetailKeyCurrency == preDetail.getRowType()) {
						drawer.drawLine(thinLineStyle, 0, y - 0.5, drawer.getLedgerDoubleWidth(), y - 0.5);
					} else {

						// 罫線描画（最終）
						drawer.drawLine(brokenLineStyle, 10.6, y - 0.5, drawer.getLedgerDoubleWidth(), y - 0.5);
					}
				}
			}
		}
	}

}

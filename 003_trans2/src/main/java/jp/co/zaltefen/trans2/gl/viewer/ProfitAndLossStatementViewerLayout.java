/*
 * Lays out and fills a read-only profit and loss statement screen: a header of fixed-position
 * labelled fields that echo the search condition, and a detail table of amounts. The condition
 * given to setCondition is shared by every step, so it must be set before init, which builds the
 * controls and columns from it and then places them on the viewer's header and detail panels.
 * drawHeader then copies a header record and condition values into the fields. drawDetail rebuilds
 * the table rows from a list of detail records, pairing each currency row with the account row
 * just before it.
 */
package jp.co.zaltefen.trans2.gl.viewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerLayout;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementDetail;
import jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementGetterCondition;
import jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementHeader;
import jp.co.zaltefen.trans2.model.company.CompanyOutputCondition;

/**
 * 損益計算書レイアウト
 */
public class ProfitAndLossStatementViewerLayout extends TViewerLayout {

	/** 部門コード */
	protected TLabelField ctrlDepartmentCode;

	/** 部門名称 */
	protected TTextField ctrlDepartmentName;

	/** 管理1コード */
	protected TLabelField ctrlManagementAngle1Code;

	/** 管理2コード */
	protected TLabelField ctrlManagementAngle2Code;

	/** 管理3コード */
	protected TLabelField ctrlManagementAngle3Code;

	/** 管理1名称 */
	protected TTextField ctrlManagementAngle1Name;

	/** 管理2名称 */
	protected TTextField ctrlManagementAngle2Name;

	/** 管理3名称 */
	protected TTextField ctrlManagementAngle3Name;

	/** 組織 */
	protected TLabelField ctrlOrganizationCode;

	/** 通貨 */
	protected TLabelField ctrlCurrency;

	/** 上下位指定 */
	protected TLabelField ctrlDepCode;

	/** 会計 */
	protected TLabelField ctrlAccounting;

	/** 更新区分 */
	protected TLabelField ctrlUpdate;

	/** 勘定科目 */
	protected TLabelField ctrlItem;

	/** 勘定科目名称 */
	protected TTextField ctrlItemName;

	/** 対象期間(from) */
	protected TLabelPopupCalendar ctrlSlipDateFrom;

	/** 対象期間(to) */
	protected TLabelPopupCalendar ctrlSlipDateTo;

	/** 帳簿区分 */
	protected TLabelField ctrlBookKbn;

	/** 表示通貨 */
	protected TLabelField ctrlPresentationCurrency;

	/** セパレータ */
	protected JSeparator sep;

	/** テーブル */
	protected TTable tbl;

	/**
	 * テーブルのカラム
	 */
	protected enum SC {
		/** 勘定科目コード */
		itemCode,
		/** 勘定科目名称 */
		itemName,
		/** 補助科目コード */
		subItemCode,
		/** 補助科目名称 */
		subItemName,
		/** 内訳科目コード */
		detailItemCode,
		/** 内訳科目名称 */
		detailItemName,
		/** 通貨コード */
		currencyCode,
		/** 繰越金額(基軸) */
		previousBalance,
		/** 借方金額(基軸) */
		debit,
		/** 貸方金額(基軸) */
		credit,
		/** 発生金額(基軸) */
		occur,
		/** 残高(基軸) */
		balance,
		/** 繰越金額(外貨) */
		previousBalanceForeign,
		/** 借方金額(外貨) */
		debitForeign,
		/** 貸方金額(外貨) */
		creditForeign,
		/** 発生金額(外貨) */
		occurForeign,
		/** 残高(外貨) */
		balanceForeign
	};

	/** 画面条件 */
	protected ProfitAndLossStatementGetterCondition condition;

	/**
	 * @see jp.co.zaltefen.trans2.common.viewer.TViewerLayout#init(jp.co.zaltefen.trans2.common.viewer.TFrameViewer)
	 */
	@Override
	public void init(TFrameViewer viewer) {
		// コンポーネントの初期化
		initComponent();

		// コンポーネントの配置
		allocateComponent(viewer.pnlHeader, viewer.pnlDetail);
	}

	/**
	 * コンポーネントの初期化
	 */
	protected void initComponent() {
		// Runs from init before allocateComponent, so every control exists before it is
		// positioned. The column headers below dereference condition and its company, so a null
		// condition fails here.
		this.ctrlDepartmentCode = new TLabelField();
		this.ctrlDepartmentName = new TTextField();
		this.ctrlManagementAngle1Code = new TLabelField();
		this.ctrlManagementAngle2Code = new TLabelField();
		this.ctrlManagementAngle3Code = new TLabelField();
		this.ctrlManagementAngle1Name = new TTextField();
		this.ctrlManagementAngle2Name = new TTextField();
		this.ctrlManagementAngle3Name = new TTextField();
		this.ctrlOrganizationCode = new TLabelField();
		this.ctrlCurrency = new TLabelField();
		this.ctrlDepCode = new TLabelField();
		this.ctrlAccounting = new TLabelField();
		this.ctrlBookKbn = new TLabelField();
		this.ctrlPresentationCurrency = new TLabelField();
		this.ctrlUpdate = new TLabelField();
		this.ctrlItem = new TLabelField();
		this.ctrlItemName = new TTextField();
		this.ctrlSlipDateFrom = new TLabelPopupCalendar();
		this.ctrlSlipDateTo = new TLabelPopupCalendar();
		this.sep = new JSeparator();
		// Columns are added in SC order, seventeen in all, and drawDetail builds every row array
		// in that same order. Adding, removing or reordering a column here needs the same change
		// there. The boolean passed for the subsidiary columns is true only when the item level is
		// not ITEM. For the breakdown columns it is true only at DETAILITEM. For the currency and
		// foreign-amount columns it is true only when the condition is by currency.
		this.tbl = new TTable();

		// 勘定科目コード
		this.tbl.addColumn(SC.itemCode, condition.getCompany().getAccountConfig().getItemName() + getWord("C00174"),
			80);

		// 勘定科目名称
		this.tbl.addColumn(SC.itemName, condition.getCompany().getAccountConfig().getItemName() + getWord("C00518"),
			160);

		// 補助科目コード
		this.tbl.addColumn(SC.subItemCode, condition.getCompany().getAccountConfig().getSubItemName()
			+ getWord("C00174"), 80, ItemLevel.ITEM != condition.getItemLevel());

		// 補助科目名称
		this.tbl.addColumn(SC.subItemName, condition.getCompany().getAccountConfig().getSubItemName()
			+ getWord("C00518"), 80, ItemLevel.ITEM != condition.getItemLevel());

		// 内訳科目コード
		this.tbl.addColumn(SC.detailItemCode, condition.getCompany().getAccountConfig().getDetailItemName()
			+ getWord("C00174"), 80, ItemLevel.DETAILITEM == condition.getItemLevel());

		// 内訳科目名称
		this.tbl.addColumn(SC.detailItemName, condition.getCompany().getAccountConfig().getDetailItemName()
			+ getWord("C00518"), 80, ItemLevel.DETAILITEM == condition.getItemLevel());

		// 通貨コード
		this.tbl.addColumn(SC.currencyCode, getWord("C00371"), 80, condition.isByCurrency());

		// 繰越金額(基軸通貨)
		this.tbl.addColumn(SC.previousBalance, getWord("C01817"), 100, SwingConstants.RIGHT);

		// 借方金額(基軸通貨)
		this.tbl.addColumn(SC.debit, getWord("C00080"), 100, SwingConstants.RIGHT);

		// 貸方金額(基軸通貨)
		this.tbl.addColumn(SC.credit, getWord("C00068"), 100, SwingConstants.RIGHT);

		// 発生金額(基軸通貨)
		this.tbl.addColumn(SC.occur, getWord("C01819"), 100, SwingConstants.RIGHT);

		// 残高(基軸通貨)
		this.tbl.addColumn(SC.balance, getWord("C01818"), 100, SwingConstants.RIGHT);

		// 繰越金額(外貨)
		this.tbl.addColumn(SC.previousBalanceForeign, getWord("C02488"), 100, SwingConstants.RIGHT, condition.isByCurrency());

		// 借方金額(外貨)
		this.tbl.addColumn(SC.debitForeign, getWord("C01814"), 100, SwingConstants.RIGHT, condition.isByCurrency());

		// 貸方金額(外貨)
		this.tbl.addColumn(SC.creditForeign, getWord("C01815"), 100, SwingConstants.RIGHT, condition.isByCurrency());

		// 発生金額(外貨)
		this.tbl.addColumn(SC.occurForeign, getWord("C10915"), 100, SwingConstants.RIGHT, condition.isByCurrency());

		// 残高(外貨)
		this.tbl.addColumn(SC.balanceForeign, getWord("C02493"), 100, SwingConstants.RIGHT, condition.isByCurrency());

	}

	/**
	 * コンポーネント配置
	 * 
	 * @param pnlHeader ヘッダ
	 * @param pnlDetail 明細
	 */
	protected void allocateComponent(TPanel pnlHeader, TPanel pnlDetail) {

		// With a null layout each control is placed by absolute coordinates in a header whose
		// height is held at 100 by equal preferred, minimum and maximum sizes. Rows sit at y 10,
		// 31, 52 and 73, 21 pixels apart.
		pnlHeader.setLayout(null);
		pnlHeader.setPreferredSize(new Dimension(0, 100));
		pnlHeader.setMaximumSize(new Dimension(0, 100));
		pnlHeader.setMinimumSize(new Dimension(0, 100));
		pnlHeader.setBackground(new Color(250, 250, 250));

		// These are the word IDs for the first field's label and the include-lower field's label.
		// An output condition of type CompanyOutputCondition swaps both to other IDs.
		String depWord = "C00467";
		String subDepWord = "C00904";

		// 会社単位の出力条件の場合はラベルを変更する
		if (condition.getOutputCondition() instanceof CompanyOutputCondition) {
			depWord = "C00053";
			subDepWord = "C01281";
		}

		// 部門コード
		ctrlDepartmentCode.setEditable(false);
		// The control and its inner field are both made transparent and non-editable, so the
		// header shows values over the panel background without input. The same settings repeat
		// for each header field.
		ctrlDepartmentCode.setOpaque(false);
		ctrlDepartmentCode.getField().setOpaque(false);
		ctrlDepartmentCode.setLabelSize(75);
		ctrlDepartmentCode.setFieldSize(80);
		ctrlDepartmentCode.setLangMessageID(depWord);
		ctrlDepartmentCode.setLocation(10, 10);
		pnlHeader.add(ctrlDepartmentCode);

		// 部門名称
		ctrlDepartmentName.setEditable(false);
		ctrlDepartmentName.setOpaque(false);
		ctrlDepartmentName.setSize(150, 20);
		// The name field is placed flush right of the code control by reading that control's x and
		// width. These lines must therefore follow the code control's sizing and location calls.
		// Each name field below uses the same pattern.
		ctrlDepartmentName.setLocation(ctrlDepartmentCode.getX() + ctrlDepartmentCode.getWidth(), 10);
		pnlHeader.add(ctrlDepartmentName);

		// 管理1コード
		ctrlManagementAngle1Code.setEditable(false);
		ctrlManagementAngle1Code.setOpaque(false);
		ctrlManagementAngle1Code.getField().setOpaque(false);
		ctrlManagementAngle1Code.setLabelSize(75);
		ctrlManagementAngle1Code.setFieldSize(80);
		// The label text comes from the first management-angle search condition. Indices 0, 1 and
		// 2 are read for the three angle rows, so the list needs at least three entries or get
		// throws IndexOutOfBoundsException.
		ctrlManagementAngle1Code.setLangMessageID(ManagementAngle.getName(condition
			.getManagementAngleSearchConditions().get(0).getManagementAngle(), condition.getCompany()));
		ctrlManagementAngle1Code.setLocation(10, 31);
		pnlHeader.add(ctrlManagementAngle1Code);

		// 管理1名称
		ctrlManagementAngle1Name.setEditable(false);
		ctrlManagementAngle1Name.setOpaque(false);
		ctrlManagementAngle1Name.setSize(150, 20);
		ctrlManagementAngle1Name.setLocation(ctrlManagementAngle1Code.getX() + ctrlManagementAngle1Code.getWidth(), 31);
		pnlHeader.add(ctrlManagementAngle1Name);

		// 管理2コード
		ctrlManagementAngle2Code.setEditable(false);
		ctrlManagementAngle2Code.setOpaque(false);
		ctrlManagementAngle2Code.getField().setOpaque(false);
		ctrlManagementAngle2Code.setLabelSize(75);
		ctrlManagementAngle2Code.setFieldSize(80);
		ctrlManagementAngle2Code.setLangMessageID(ManagementAngle.getName(condition
			.getManagementAngleSearchConditions().get(1).getManagementAngle(), condition.getCompany()));
		ctrlManagementAngle2Code.setLocation(10, 52);
		pnlHeader.add(ctrlManagementAngle2Code);

		// 管理2名称
		ctrlManagementAngle2Name.setEditable(false);
		ctrlManagementAngle2Name.setOpaque(false);
		ctrlManagementAngle2Name.setSize(150, 20);
		ctrlManagementAngle2Name.setLocation(ctrlManagementAngle2Code.getX() + ctrlManagementAngle2Code.getWidth(), 52);
		pnlHeader.add(ctrlManagementAngle2Name);

		// 管理3コード
		ctrlManagementAngle3Code.setEditable(false);
		ctrlManagementAngle3Code.setOpaque(false);
		ctrlManagementAngle3Code.getField().setOpaque(false);
		ctrlManagementAngle3Code.setLabelSize(75);
		ctrlManagementAngle3Code.setFieldSize(80);
		ctrlManagementAngle3Code.setLangMessageID(ManagementAngle.getName(condition
			.getManagementAngleSearchConditions().get(2).getManagementAngle(), condition.getCompany()));
		ctrlManagementAngle3Code.setLocation(10, 73);
		pnlHeader.add(ctrlManagementAngle3Code);

		// 管理3名称
		ctrlManagementAngle3Name.setEditable(false);
		ctrlManagementAngle3Name.setOpaque(false);
		ctrlManagementAngle3Name.setSize(150, 20);
		ctrlManagementAngle3Name.setLocation(ctrlManagementAngle3Code.getX() + ctrlManagementAngle3Code.getWidth(), 73);
		pnlHeader.add(ctrlManagementAngle3Name);

		// 組織コード
		ctrlOrganizationCode.setEditable(false);
		ctrlOrganizationCode.setOpaque(false);
		ctrlOrganizationCode.getField().setOpaque(false);
		ctrlOrganizationCode.setFieldSize(240);
		ctrlOrganizationCode.setLabelSize(90);
		ctrlOrganizationCode.setLangMessageID("C00335");
		ctrlOrganizationCode.setLocation(705, 10);
		pnlHeader.add(ctrlOrganizationCode);

		// 上下位指定
		ctrlDepCode.setEditable(false);
		ctrlDepCode.setOpaque(false);
		ctrlDepCode.getField().setOpaque(false);
		ctrlDepCode.setFieldSize(240);
		ctrlDepCode.setLabelSize(90);
		ctrlDepCode.setLangMessageID(subDepWord);
		ctrlDepCode.setLocation(705, 31);
		pnlHeader.add(ctrlDepCode);

		// 会計
		ctrlAccounting.setEditable(false);
		ctrlAccounting.setOpaque(false);
		ctrlAccounting.getField().setOpaque(false);
		ctrlAccounting.setFieldSize(50);
		ctrlAccounting.setLabelSize(75);
		ctrlAccounting.setLangMessageID("C00610");
		// The accounting field sits on the top row at x 570, between the date range starting at
		// 288 and the organization field at 705.
		ctrlAccounting.setLocation(570, 10);
		pnlHeader.add(ctrlAccounting);

		// 帳簿区分
		ctrlBookKbn.setEditable(false);
		ctrlBookKbn.setOpaque(false);
		ctrlBookKbn.getField().setOpaque(false);
		ctrlBookKbn.setFieldSize(295);
		ctrlBookKbn.setLabelSize(75);
		ctrlBookKbn.setLangMessageID("C10961");
		ctrlBookKbn.setLocation(325, 52);
		pnlHeader.add(ctrlBookKbn);

		// 更新区分
		ctrlUpdate.setEditable(false);
		ctrlUpdate.setOpaque(false);
		ctrlUpdate.getField().setOpaque(false);
		ctrlUpdate.setFieldSize(240);
		ctrlUpdate.setLabelSize(90);
		ctrlUpdate.setLangMessageID("C01069");
		ctrlUpdate.setLocation(705, 73);
		pnlHeader.add(ctrlUpdate);

		// 通貨
		ctrlCurrency.setEditable(false);
		ctrlCurrency.setOpaque(false);
		ctrlCurrency.getField().setOpaque(false);
		ctrlCurrency.setFieldSize(240);
		ctrlCurrency.setLabelSize(90);
		ctrlCurrency.setLangMessageID("C10962");
		ctrlCurrency.setLocation(705, 52);
		pnlHeader.add(ctrlCurrency);

		// 表示通貨
		ctrlPresentationCurrency.setEditable(false);
		ctrlPresentationCurrency.setOpaque(false);
		ctrlPresentationCurrency.getField().setOpaque(false);
		ctrlPresentationCurrency.setFieldSize(295);
		ctrlPresentationCurrency.setLabelSize(75);
		ctrlPresentationCurrency.setLangMessageID("C10549");
		ctrlPresentationCurrency.setLocation(325, 73);
		pnlHeader.add(ctrlPresentationCurrency);

		// 科目
		ctrlItem.setEditable(false);
		ctrlItem.setOpaque(false);
		ctrlItem.getField().setOpaque(false);
		ctrlItem.setFieldSize(90);
		ctrlItem.setLabelSize(75);
		ctrlItem.setLangMessageID("C00609");
		ctrlItem.setLocation(325, 31);
		pnlHeader.add(ctrlItem);

		// 科目名称
		ctrlItemName.setEditable(false);
		ctrlItemName.setOpaque(false);
		ctrlItemName.setSize(205, 20);
		// The item name follows the item code's right edge on the y 31 row, so it moves if the
		// code's label or field size changes.
		ctrlItemName.setLocation(ctrlItem.getX() + ctrlItem.getWidth(), 31);
		pnlHeader.add(ctrlItemName);

		// 対象期間(FROM)
		ctrlSlipDateFrom.setEditable(false);
		ctrlSlipDateFrom.setOpaque(false);

		ctrlSlipDateFrom.setLabelSize(75);
		// The width is 150 plus the calendar size plus a 5-pixel gap. For example, if
		// getCalendarSize returned 20, the width would be 175.
		ctrlSlipDateFrom.setSize(150 + ctrlSlipDateFrom.getCalendarSize() + 5, 20);
		ctrlSlipDateFrom.setLocation(288, 10);
		ctrlSlipDateFrom.setLangMessageID("C00599");
		pnlHeader.add(ctrlSlipDateFrom);

		// 対象期間(to)
		ctrlSlipDateTo.setEditable(false);
		ctrlSlipDateTo.setOpaque(false);
		ctrlSlipDateTo.setLabelSize(75);
		ctrlSlipDateTo.setSize(150 + ctrlSlipDateTo.getCalendarSize() + 5, 20);
		// The to-date starts 100 pixels right of the from-date. Its label is given the literal
		// range mark rather than a word code.
		ctrlSlipDateTo.setLocation(388, 10);
		ctrlSlipDateTo.setLangMessageID("～");
		pnlHeader.add(ctrlSlipDateTo);

		// The detail panel uses GridBagLayout, with the separator in the first row and the table
		// beneath it.
		pnlDetail.setLayout(new GridBagLayout());

		// セパレータ
		sep.setMaximumSize(new Dimension(0, 3));
		sep.setMinimumSize(new Dimension(0, 3));
		sep.setPreferredSize(new Dimension(0, 3));

		GridBagConstraints gc = new GridBagConstraints();

		gc = new GridBagConstraints();
		// Horizontal fill stretches the separator across its grid column. Its height stays at the
		// 3 pixels fixed by the equal sizes above.
		gc.fill = GridBagConstraints.HORIZONTAL;

		pnlDetail.add(sep, gc);

		// テーブル
		tbl.setSortOff();
		// Sorting is turned off and a key name is assigned before the table is added and
		// restoreTable is called. This keeps all table setup ahead of the restore.
		tbl.setTableKeyName("ProfitAndLossStatement");
		gc = new GridBagConstraints();
		// Weights of 1 in both directions give the table all spare space in the detail panel, and
		// gridy 1 puts it below the separator. The insets leave 10 pixels above and below and 20
		// pixels on each side.
		gc.weightx = 1;
		gc.weighty = 1;
		gc.gridy = 1;
		gc.insets = new Insets(10, 20, 10, 20);
		gc.fill = GridBagConstraints.BOTH;

		pnlDetail.add(tbl, gc);
		tbl.restoreTable();
	}

	/**
	 * ヘッダの表示
	 * 
	 * @param header
	 */
	public void drawHeader(LedgerSheetHeader header) {

		// The header must be a ProfitAndLossStatementHeader, or the cast throws
		// ClassCastException. Only the department and management-angle fields come from it; every
		// other field below is filled from condition.
		ProfitAndLossStatementHeader profitAndLossHeader = (ProfitAndLossStatementHeader) header;

		// 部門コード
		ctrlDepartmentCode.setValue(profitAndLossHeader.getDepartmentCode());

		// 部門名称
		ctrlDepartmentName.setValue(profitAndLossHeader.getDepartmentName());

		// 管理1 コード
		ctrlManagementAngle1Code.setValue(profitAndLossHeader.getManagementAngle1Code());

		// 管理1 名称
		ctrlManagementAngle1Name.setValue(profitAndLossHeader.getManagementAngle1Name());

		// 管理2 コード
		ctrlManagementAngle2Code.setValue(profitAndLossHeader.getManagementAngle2Code());

		// 管理2 名称
		ctrlManagementAngle2Name.setValue(profitAndLossHeader.getManagementAngle2Name());

		// 管理3 コード
		ctrlManagementAngle3Code.setValue(profitAndLossHeader.getManagementAngle3Code());

		// 管理3 名称
		ctrlManagementAngle3Name.setValue(profitAndLossHeader.getManagementAngle3Name());

		// 組織コード
		ctrlOrganizationCode.setValue(condition.getOutputCondition().getOrganizationCode());

		// 上下位指定
		if (condition.getOutputCondition().isIncludeUnder()) {
			// Word C00461 is shown when the output condition includes lower units, and C00460
			// otherwise.
			ctrlDepCode.setValue(getWord("C00461"));
		} else {
			ctrlDepCode.setValue(getWord("C00460"));
		}

		// 対象期間(from)
		ctrlSlipDateFrom.setValue(DateUtil.getFirstDate(condition.getDateFrom()));

		// 対象期間(to)
		ctrlSlipDateTo.setValue(DateUtil.getLastDate(condition.getDateTo()));

		// 更新区分
		if (condition.isApprove() && !condition.isEntry()) {
			// 承認済しか選択されていない場合は「承認済」を表示する。
			ctrlUpdate.setValue(getWord("C01168") + " " + getWord("C00169"));
		} else if (condition.isEntry() && !condition.isApprove()) {
			// 未承認しか選択されていない場合は「未承認」を表示する。
			ctrlUpdate.setValue(getWord("C01258") + " " + getWord("C00169"));
		} else if (condition.isApprove() && condition.isEntry()) {
			// 承認済み、未承認両方チェックされている場合は、未承認と承認済を表示する
			ctrlUpdate.setValue(getWord("C01258") + " " + getWord("C01168") + " " + getWord("C00169"));
		} else {
			// それ以外の場合
			ctrlUpdate.setValue(getWord("C00169"));
		}

		// 通貨
		if (condition.isByCurrency() && condition.getCurrency() == null) {
			// The currency text has three outcomes. By currency with no currency chosen shows word
			// C00310. By currency with a non-null code shows that code. Any other case, including
			// not by currency or a currency whose code is null, shows word C02099.
			ctrlCurrency.setValue(getWord("C00310"));
		} else if (condition.isByCurrency() && condition.getCurrency().getCode() != null) {
			ctrlCurrency.setValue(condition.getCurrency().getCode());
		} else {
			ctrlCurrency.setValue(getWord("C02099"));
		}

		// 会計
		if (condition.getSettlementStage() != 0) {
			// A non-zero settlement stage is shown as its number followed by short word C00373.
			// For example, stage 2 gives "2" plus that word. Stage 0 shows short word C00372
			// alone.
			ctrlAccounting.setValue(Integer.toString(condition.getSettlementStage()) + getShortWord("C00373"));
		} else {
			ctrlAccounting.setValue(getShortWord("C00372"));
		}

		// 科目コード
		ctrlItem.setValue(condition.getItemOrganization().getCode());

		// 科目名称
		ctrlItemName.setValue(Util.avoidNull(condition.getItemOrganization().getName()));

		// 帳簿区分
		ctrlBookKbn.setValue(getWord(AccountBook.getAccountBookName(condition.getAccountBook())));

		// 表示通貨
		ctrlPresentationCurrency.setValue(getWord(CurrencyType.getCurrencyTypeName(condition.getCurrencyType())));
	}

	/**
	 * 明細表示
	 * 
	 * @param detail
	 */
	public void drawDetail(List<LedgerSheetDetail> detail) {

		// 明細クリア
		this.tbl.removeRow();

		// One decimal-place count, taken from the display currency type and the company, formats
		// every base-currency amount. Foreign amounts use each source row's own count instead.
		int decimalPoint = FormatUtil.getDecimalPoint(condition.getCurrencyType(), condition.getCompany());

		// The rows were cleared just above, so each call replaces the whole table. An empty list
		// leaves the table empty.
		for (int index = 0; index < detail.size(); index++) {

			// Every element must be a ProfitAndLossStatementDetail, or the cast throws
			// ClassCastException.
			ProfitAndLossStatementDetail row = (ProfitAndLossStatementDetail) detail.get(index);

			// Item, SubItem and DetailItem rows fill the code, name, currency and five base-amount
			// columns and leave the five foreign columns null. KeyCurrency rows are handled below.
			// Any other row type adds no table row.
			if (ProfitAndLossStatementDetail.RowType.Item == row.getRowType()
				|| ProfitAndLossStatementDetail.RowType.SubItem == row.getRowType()
				|| ProfitAndLossStatementDetail.RowType.DetailItem == row.getRowType()) {

				// 勘定科目、補助科目、内訳科目単位
				this.tbl.addRow(new Object[] {
					row.getItemCode(), //
					row.getItemName(), //
					row.getSubItemCode(), //
					row.getSubItemName(), //
					row.getDetailItemCode(), //
					row.getDetailItemName(), //
					// 通貨コード
					row.getCurrencyCode(), //
					// 基軸通貨
					NumberFormatUtil.formatNumber(row.getPreviousBalance(), decimalPoint), // 繰越金額
					NumberFormatUtil.formatNumber(row.getDebit(), decimalPoint), // 借方金額
					NumberFormatUtil.formatNumber(row.getCredit(), decimalPoint), // 貸方金額
					NumberFormatUtil.formatNumber(row.getOccur(), decimalPoint), // 発生金額
					NumberFormatUtil.formatNumber(row.getBalance(), decimalPoint), // 残高
					// 外貨
					null, null, null, null, null });

			} else if (ProfitAndLossStatementDetail.RowType.KeyCurrency == row.getRowType()) {

				// 通貨単位

				// 外貨の金額は直前の行から取得する
				ProfitAndLossStatementDetail preRow = (ProfitAndLossStatementDetail) detail.get(index - 1);

				// A KeyCurrency row leaves codes, names and base balance null and formats its
				// foreign amounts with the preceding row's decimal point. It must not be the first
				// element, since index - 1 would be -1 and get would throw. Example: details [A as
				// Item, B as KeyCurrency] give two table rows. The second shows B's currency code
				// and four base amounts, with A's five amounts in the foreign columns.
				this.tbl.addRow(new Object[] {

					null, // 勘定科目コード
					null, // 勘定科目名称
					null, // 補助科目コード
					null, // 補助科目名称
					null, // 内訳科目コード
					null, // 内訳科目名称
					// 通貨コード
					row.getCurrencyCode(), //
					// 基軸通貨
					NumberFormatUtil.formatNumber(row.getPreviousBalance(), decimalPoint), // 繰越金額
					NumberFormatUtil.formatNumber(row.getDebit(), decimalPoint), // 借方金額
					NumberFormatUtil.formatNumber(row.getCredit(), decimalPoint), // 貸方金額
					NumberFormatUtil.formatNumber(row.getOccur(), decimalPoint), // 発生金額
					null, // 残高
					// 外貨
					NumberFormatUtil.formatNumber(preRow.getPreviousBalance(), preRow.getDecimalPoint()), // 繰越金額
					NumberFormatUtil.formatNumber(preRow.getDebit(), preRow.getDecimalPoint()), // 借方金額
					NumberFormatUtil.formatNumber(preRow.getCredit(), preRow.getDecimalPoint()), // 貸方金額
					NumberFormatUtil.formatNumber(preRow.getOccur(), preRow.getDecimalPoint()), // 発生金額
					NumberFormatUtil.formatNumber(preRow.getBalance(), preRow.getDecimalPoint()) }); // 残高

			}
		}

	}

	/**
	 * @param condition セットする condition
	 */
	public void setCondition(ProfitAndLossStatementGetterCondition condition) {
		// Must be called before init, because initComponent and allocateComponent read this
		// condition. drawHeader and drawDetail read it again, so replacing it later changes their
		// output but not the columns or labels already built.
		this.condition = condition;
	}
}

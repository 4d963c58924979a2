/*
 * Builds and fills a read-only Swing screen of balances per management item: a header panel of
 * fixed-position labelled fields describing the extraction condition, and a table of balance rows
 * with subtotal lines. The shared condition must be given through setCondition before init. init
 * first builds the components and table columns from that condition, then places them on the
 * viewer's panels, and only then creates the controller. drawHeader copies header values and
 * condition settings into the header fields, and drawDetail rebuilds the table rows. The seventeen
 * table columns are keyed by the SC enum, and every row list drawDetail builds holds its seventeen
 * values in that same order.
 */
package jp.co.zaltefen.trans2.gl.viewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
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
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.model.balance.ManagementItemBalanceDetail;
import jp.co.zaltefen.trans2.gl.model.balance.ManagementItemBalanceGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.ManagementItemBalanceHeader;
import jp.co.zaltefen.trans2.model.company.CompanyOutputCondition;

/**
 * 管理項目残高一覧画面レイアウトクラス
 * 勘定科目残高一覧の管理項目がネストするようにしたもの
 */
public class ManagementItemBalanceViewerLayout extends TViewerLayout {

	/**
	 * 画面ロジック
	 */
	protected ManagementItemBalanceViewerController controller;

	/**
	 * 補助コード/名称
	 */
	protected String managementAngle1Name;

	/**
	 * 補助コード/名称
	 */
	protected String managementAngle2Name;

	/**
	 * 補助コード/名称
	 */
	protected String managementAngle3Name;

	/** 部門 */
	protected TLabelField ctrlDepartmentCode;

	/** 部門名 */
	protected TTextField ctrlDepartmentName;

	/** 科目 */
	protected TLabelField itemCode;

	/** 科目名 */
	protected TTextField itemName;

	/** 内訳 */
	protected TLabelField subItemCode;

	/** 内訳名 */
	protected TTextField subItemName;

	/** 細目 */
	protected TLabelField detailItemCode;

	/** 細目名 */
	protected TTextField detailItemName;

	/** 組織 */
	protected TLabelField ctrlOrganizationCode;

	/** 通貨 */
	protected TLabelField ctrlCurrency;

	/** 配賦区分 */
	protected TLabelField ctrlDepCode;

	/** 会計 */
	protected TLabelField ctrlAccounting;

	/** 更新区分 */
	protected TLabelField ctrlUpdate;

	/** 会計項目 */
	protected TLabelField ctrlItem;

	/** 会計項目名 */
	protected TTextField ctrlItemName;

	/** 伝票日付(From) */
	protected TLabelPopupCalendar ctrlSlipDateFrom;

	/** 伝票日付(To) */
	protected TLabelPopupCalendar ctrlSlipDateTo;

	/** 帳簿区分 */
	protected TLabelField ctrlBookKbn;

	/** 表示通貨タイプ */
	protected TLabelField ctrlPresentationCurrency;

	/** セパレータ */
	protected JSeparator sep;

	/** ドリルダウンボタン */
	public TButton btnDrillDown;

	// 以下、Table側列を表すenum
	// 順序を変えないこと。
	// ロジック条件条として使用している。
	/**
	 * 列定数
	 */
	protected enum SC {

		/** 補助コード */
		managementAngle1Code,

		/** 補助名 */
		managementAngle1Name,

		/** 補助コード */
		managementAngle2Code,

		/** 補助名 */
		managementAngle2Name,

		/** 補助コード */
		managementAngle3Code,

		/** 補助名 */
		managementAngle3Name,

		/** 通貨 */
		currencyCode,

		/** 前月残高 */
		previousBalance,

		/** 借方残高 */
		debit,

		/** 貸方残高 */
		credit,

		/** 発生残高 */
		occur,

		/** 残高 */
		balance,

		/** 前月残高 */
		previousBalanceForeign,

		/** 借方残高 */
		debitForeign,

		/** 貸方残高 */
		creditForeign,

		/** 発生残高 */
		occurForeign,

		/** 残高 */
		balanceForeign
	}

	/** 画面で使用する抽出条件 */
	protected ManagementItemBalanceGetterCondition condition;

	/** 明細情報部分のテーブル */
	protected TTable tbl;

	/**
	 * 画面を初期化し、コントローラを生成する。
	 * 
	 * @param viewer
	 */
	public void init(TFrameViewer viewer) {

		// Components must exist before allocateComponent configures and places them, so
		// initComponent runs first; both methods read condition, which must already be set.
		initComponent();

		allocateComponent(viewer);

		// The controller is created last, once every component is on the viewer; subclasses can
		// supply their own through the factory method.
		controller = this.createManagementItemBalanceViewerController(viewer, condition);
	}

	/**
	 * 各コンポーネントの初期化を行う。
	 */
	public void initComponent() {

		// Only creates the objects here; labels, sizes and positions are set later in
		// allocateComponent.
		btnDrillDown = new TButton();
		// 部門
		ctrlDepartmentCode = new TLabelField();
		// 部門名
		ctrlDepartmentName = new TTextField();
		// 科目
		itemCode = new TLabelField();
		// 科目名
		itemName = new TTextField();
		// 内訳
		subItemCode = new TLabelField();
		// 内訳名
		subItemName = new TTextField();
		// 細目
		detailItemCode = new TLabelField();
		// 細目名
		detailItemName = new TTextField();
		// 組織コード 組織名
		ctrlOrganizationCode = new TLabelField();
		// 通貨コード 名
		ctrlCurrency = new TLabelField();
		// 配賦 集積区分
		ctrlDepCode = new TLabelField();
		// 会計
		ctrlAccounting = new TLabelField();
		// 帳簿区分
		ctrlBookKbn = new TLabelField();
		// 表示通貨
		ctrlPresentationCurrency = new TLabelField();
		// 更新区分
		ctrlUpdate = new TLabelField();
		// 集計区分
		ctrlItem = new TLabelField();
		// 集計区分
		ctrlItemName = new TTextField();
		// 伝票日付
		ctrlSlipDateFrom = new TLabelPopupCalendar();
		ctrlSlipDateTo = new TLabelPopupCalendar();
		// 区切り
		sep = new JSeparator();
		// テーブル
		tbl = new TTable();

		// Entries 0, 1 and 2 of the management angle search conditions are read, so that list must
		// hold at least three entries. The resulting names become column header prefixes here and
		// subtotal labels in drawDetail.
		managementAngle1Name =
			getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(0).getManagementAngle(), condition
				.getCompany()));
		managementAngle2Name =
			getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(1).getManagementAngle(), condition
				.getCompany()));
		managementAngle3Name =
			getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(2).getManagementAngle(), condition
				.getCompany()));

		// Each management column pair gets its angle's name plus a code or name suffix word, and
		// its last argument is true only when that angle is not NONE.
		tbl.addColumn(SC.managementAngle1Code, managementAngle1Name + getWord("C00174"), 100, SwingConstants.LEFT,
			ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(0).getManagementAngle());

		tbl.addColumn(SC.managementAngle1Name, managementAngle1Name + getWord("C00518"), 200, SwingConstants.LEFT,
			ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(0).getManagementAngle());

		tbl.addColumn(SC.managementAngle2Code, managementAngle2Name + getWord("C00174"), 100, SwingConstants.LEFT,
			ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1).getManagementAngle());

		tbl.addColumn(SC.managementAngle2Name, managementAngle2Name + getWord("C00518"), 200, SwingConstants.LEFT,
			ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1).getManagementAngle());

		tbl.addColumn(SC.managementAngle3Code, managementAngle3Name + getWord("C00174"), 100, SwingConstants.LEFT,
			ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2).getManagementAngle());

		tbl.addColumn(SC.managementAngle3Name, managementAngle3Name + getWord("C00518"), 200, SwingConstants.LEFT,
			ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2).getManagementAngle());

		// Without per-currency output the currency column header is a single space; drawDetail
		// still fills this column, with either a subtotal label or the row's currency code.
		if (!condition.isByCurrency()) {
			tbl.addColumn(SC.currencyCode, " ", 80, SwingConstants.CENTER);
		} else {
			tbl.addColumn(SC.currencyCode, getWord("C00371"), 80, SwingConstants.CENTER); // 通貨
		}
		// Five base amount columns follow, in the same order drawDetail adds previous balance,
		// debit, credit, occurrence and balance.
		tbl.addColumn(SC.previousBalance, getWord("C01817"), 100, SwingConstants.RIGHT); // 前月残高
		tbl.addColumn(SC.debit, getWord("C00080"), 100, SwingConstants.RIGHT); // 借方
		tbl.addColumn(SC.credit, getWord("C00068"), 100, SwingConstants.RIGHT); // 貸方
		tbl.addColumn(SC.occur, getWord("C01819"), 100, SwingConstants.RIGHT); // 発生
		tbl.addColumn(SC.balance, getWord("C01818"), 100, SwingConstants.RIGHT); // 残高

		// The five foreign amount columns take isByCurrency as their last argument; drawDetail
		// leaves them null except on DetailKeyCurrency rows.
		tbl.addColumn(SC.previousBalanceForeign, getWord("C02488"), 100, SwingConstants.RIGHT, condition.isByCurrency()); // 前月残高(外貨)
		tbl.addColumn(SC.debitForeign, getWord("C01814"), 100, SwingConstants.RIGHT, condition.isByCurrency()); // 借方(外貨)
		tbl.addColumn(SC.creditForeign, getWord("C01815"), 100, SwingConstants.RIGHT, condition.isByCurrency()); // 貸方(外貨)
		tbl.addColumn(SC.occurForeign, getWord("C10915"), 100, SwingConstants.RIGHT, condition.isByCurrency()); // 発生(外貨)
		tbl.addColumn(SC.balanceForeign, getWord("C02493"), 100, SwingConstants.RIGHT, condition.isByCurrency()); // 残高(外貨)
	}

	/**
	 * 各コンポーネントに動的な設定を行う。
	 * 
	 * @param viewer
	 */
	protected void allocateComponent(TFrameViewer viewer) {

		// ドリルダウンボタン
		btnDrillDown.setLangMessageID("C10017");
		// F11 is bound as the drill-down shortcut.
		btnDrillDown.setShortcutKey(KeyEvent.VK_F11);
		// Preferred, maximum and minimum are all 110x25, so the layout cannot resize the button.
		btnDrillDown.setPreferredSize(new Dimension(110, 25));
		btnDrillDown.setMaximumSize(new Dimension(110, 25));
		btnDrillDown.setMinimumSize(new Dimension(110, 25));
		
		GridBagConstraints gc = new GridBagConstraints();
		gc.insets = new Insets(0, 0, 0, 10); // ボタンの右側に隙間をあける
		// With weight 1 and an EAST anchor the button sits at the right edge of its cell, and the
		// insets keep 10 px clear on its right.
		gc.weightx = 1;
		gc.weighty = 1;
		gc.anchor = GridBagConstraints.EAST;
		viewer.pnlTopAdd.add(btnDrillDown, gc);

		// A null layout means every header component is placed only by its own setLocation and
		// size. The panel is held at 100 px high by equal preferred, maximum and minimum sizes.
		viewer.pnlHeader.setLayout(null);
		viewer.pnlHeader.setPreferredSize(new Dimension(0, 100));
		viewer.pnlHeader.setMaximumSize(new Dimension(0, 100));
		viewer.pnlHeader.setMinimumSize(new Dimension(0, 100));
		viewer.pnlHeader.setBackground(new Color(250, 250, 250));

		// 会計部門のときは、配賦区分の表示を「会計部門配賦」としてみせる。
		String depWord = "C00467";
		String subDepWord = "C00904";
		// When the output condition is a CompanyOutputCondition, both the department label and the
		// allocation label switch to the other word IDs.
		if (condition.getOutputCondition() instanceof CompanyOutputCondition) {
			depWord = "C00053";
			subDepWord = "C01281";
		}

		// 部門コード,名
		ctrlDepartmentCode.setEditable(false);
		// Header fields sit in four rows at y 10, 31, 52 and 73, a 21 px step; the left column at
		// x 10 uses 75 px labels and 80 px code fields.
		ctrlDepartmentCode.setOpaque(false);
		ctrlDepartmentCode.getField().setOpaque(false);
		ctrlDepartmentCode.setLabelSize(75);
		ctrlDepartmentCode.setFieldSize(80);
		ctrlDepartmentCode.setLangMessageID(depWord);
		ctrlDepartmentCode.setLocation(10, 10);
		viewer.pnlHeader.add(ctrlDepartmentCode);

		ctrlDepartmentName.setEditable(false);
		ctrlDepartmentName.setOpaque(false);
		ctrlDepartmentName.setSize(150, 20);
		// The name field starts where the code field ends. The code field's label and field sizes
		// must therefore be set before getX plus getWidth is read here.
		ctrlDepartmentName.setLocation(ctrlDepartmentCode.getX() + ctrlDepartmentCode.getWidth(), 10);
		viewer.pnlHeader.add(ctrlDepartmentName);

		// 科目コード
		itemCode.setEditable(false);
		itemCode.setOpaque(false);
		itemCode.getField().setOpaque(false);
		itemCode.setLabelSize(75);
		itemCode.setFieldSize(80);
		itemCode.setLangMessageID("C00077");
		itemCode.setLocation(10, 31);
		viewer.pnlHeader.add(itemCode);

		// 科目名
		itemName.setEditable(false);
		itemName.setOpaque(false);
		itemName.setSize(150, 20);
		// Same rule: the item name is placed right after the item code, whose width comes from the
		// sizes set above.
		itemName.setLocation(itemCode.getX() + itemCode.getWidth(), 31);
		viewer.pnlHeader.add(itemName);

		// 内訳コード
		subItemCode.setEditable(false);
		subItemCode.setOpaque(false);
		subItemCode.getField().setOpaque(false);
		subItemCode.setLabelSize(75);
		subItemCode.setFieldSize(80);
		subItemCode.setLangMessageID("C00487");
		subItemCode.setLocation(10, 52);
		viewer.pnlHeader.add(subItemCode);

		// 内訳名
		subItemName.setEditable(false);
		subItemName.setOpaque(false);
		subItemName.setSize(150, 20);
		subItemName.setLocation(subItemCode.getX() + subItemCode.getWidth(), 52);
		viewer.pnlHeader.add(subItemName);

		// 細目コード
		detailItemCode.setEditable(false);
		detailItemCode.setOpaque(false);
		detailItemCode.getField().setOpaque(false);
		detailItemCode.setLabelSize(75);
		detailItemCode.setFieldSize(80);
		detailItemCode.setLangMessageID("C00024");
		detailItemCode.setLocation(10, 73);
		viewer.pnlHeader.add(detailItemCode);

		// 細目名
		detailItemName.setEditable(false);
		detailItemName.setOpaque(false);
		detailItemName.setSize(150, 20);
		detailItemName.setLocation(detailItemCode.getX() + detailItemCode.getWidth(), 73);
		viewer.pnlHeader.add(detailItemName);

		// 組織コード
		ctrlOrganizationCode.setEditable(false);
		ctrlOrganizationCode.setOpaque(false);
		ctrlOrganizationCode.getField().setOpaque(false);
		ctrlOrganizationCode.setFieldSize(240);
		ctrlOrganizationCode.setLabelSize(90);
		ctrlOrganizationCode.setLangMessageID("C00335");
		// The right-hand column at x 705 holds the organization, allocation, currency and update
		// fields, all with 90 px labels and 240 px fields.
		ctrlOrganizationCode.setLocation(705, 10);
		viewer.pnlHeader.add(ctrlOrganizationCode);

		// 配賦区分
		ctrlDepCode.setEditable(false);
		ctrlDepCode.setOpaque(false);
		ctrlDepCode.getField().setOpaque(false);
		ctrlDepCode.setFieldSize(240);
		ctrlDepCode.setLabelSize(90);
		// Shows the word chosen above, which depends on the type of the output condition.
		ctrlDepCode.setLangMessageID(subDepWord); // （出力範囲が会計部門の場合は「会計部門配賦」）
		ctrlDepCode.setLocation(705, 31);
		viewer.pnlHeader.add(ctrlDepCode);

		// 会計
		ctrlAccounting.setEditable(false);
		ctrlAccounting.setOpaque(false);
		ctrlAccounting.getField().setOpaque(false);
		ctrlAccounting.setFieldSize(50);
		ctrlAccounting.setLabelSize(75);
		ctrlAccounting.setLangMessageID("C00610");
		// Accounting sits in the top row at x 570, between the slip dates and the organization
		// field.
		ctrlAccounting.setLocation(570, 10);
		viewer.pnlHeader.add(ctrlAccounting);

		// 帳簿区分
		ctrlBookKbn.setEditable(false);
		ctrlBookKbn.setOpaque(false);
		ctrlBookKbn.getField().setOpaque(false);
		ctrlBookKbn.setFieldSize(295);
		ctrlBookKbn.setLabelSize(75);
		ctrlBookKbn.setLangMessageID("C10961");
		// Book type and presentation currency share the middle column at x 325 in rows three and
		// four, both with 295 px fields.
		ctrlBookKbn.setLocation(325, 52);
		viewer.pnlHeader.add(ctrlBookKbn);

		// 更新区分
		ctrlUpdate.setEditable(false);
		ctrlUpdate.setOpaque(false);
		ctrlUpdate.getField().setOpaque(false);
		ctrlUpdate.setFieldSize(240);
		ctrlUpdate.setLabelSize(90);
		ctrlUpdate.setLangMessageID("C01069");
		ctrlUpdate.setLocation(705, 73);
		viewer.pnlHeader.add(ctrlUpdate);

		// 通貨
		ctrlCurrency.setEditable(false);
		ctrlCurrency.setOpaque(false);
		ctrlCurrency.getField().setOpaque(false);
		ctrlCurrency.setFieldSize(240);
		ctrlCurrency.setLabelSize(90);
		ctrlCurrency.setLangMessageID("C10962");
		ctrlCurrency.setLocation(705, 52);
		viewer.pnlHeader.add(ctrlCurrency);

		// 表示通貨
		ctrlPresentationCurrency.setEditable(false);
		ctrlPresentationCurrency.setOpaque(false);
		ctrlPresentationCurrency.getField().setOpaque(false);
		ctrlPresentationCurrency.setFieldSize(295);
		ctrlPresentationCurrency.setLabelSize(75);
		ctrlPresentationCurrency.setLangMessageID("C10549");
		ctrlPresentationCurrency.setLocation(325, 73);
		viewer.pnlHeader.add(ctrlPresentationCurrency);

		// 会計項目区分
		ctrlItem.setEditable(false);
		ctrlItem.setOpaque(false);
		ctrlItem.getField().setOpaque(false);
		ctrlItem.setFieldSize(90);
		ctrlItem.setLabelSize(75);
		ctrlItem.setLangMessageID("C00609");
		ctrlItem.setLocation(325, 31);
		viewer.pnlHeader.add(ctrlItem);

		// 会計項目名
		ctrlItemName.setEditable(false);
		ctrlItemName.setOpaque(false);
		ctrlItemName.setSize(205, 20);
		// The item name again starts at the end of ctrlItem, so ctrlItem's label and field sizes
		// must be set first.
		ctrlItemName.setLocation(ctrlItem.getX() + ctrlItem.getWidth(), 31);
		viewer.pnlHeader.add(ctrlItemName);

		// 伝票日付
		ctrlSlipDateFrom.setEditable(false);
		ctrlSlipDateFrom.setOpaque(false);
		ctrlSlipDateFrom.setLabelSize(75);
		// Width is 150 px plus the popup calendar's own width plus 5 px, so it follows whatever
		// getCalendarSize reports.
		ctrlSlipDateFrom.setSize(150 + ctrlSlipDateFrom.getCalendarSize() + 5, 20);
		ctrlSlipDateFrom.setLocation(288, 10);
		ctrlSlipDateFrom.setLangMessageID("C00599");
		viewer.pnlHeader.add(ctrlSlipDateFrom);

		// （To）
		ctrlSlipDateTo.setEditable(false);
		ctrlSlipDateTo.setOpaque(false);
		ctrlSlipDateTo.setLabelSize(75);
		ctrlSlipDateTo.setSize(150 + ctrlSlipDateTo.getCalendarSize() + 5, 20);
		// The To date starts 100 px right of the From date on the same row, and its label is the
		// literal "～" rather than a message ID.
		ctrlSlipDateTo.setLocation(388, 10);
		ctrlSlipDateTo.setLangMessageID("～");
		viewer.pnlHeader.add(ctrlSlipDateTo);

		// 明細テーブル用パネル
		viewer.pnlDetail.setLayout(new GridBagLayout());

		// テーブル
		tbl.setSortOff();
		tbl.setTableKeyName("TrialBalance");
		// Links selection changes in the table to the drill-down button.
		tbl.addSpreadSheetSelectChange(btnDrillDown);

		gc = new GridBagConstraints();
		gc.weightx = 1;
		gc.weighty = 1;
		// The table goes in grid row 1 and fills both directions, with 20 px side margins and 10
		// px above and below.
		gc.gridy = 1;
		gc.insets = new Insets(10, 20, 10, 20);
		gc.fill = GridBagConstraints.BOTH;
		viewer.pnlDetail.add(tbl, gc);

		// restoreTable runs as the last step of table setup, after the columns exist and the key
		// name is set.
		tbl.restoreTable();

	}

	/**
	 * @param header
	 */
	public void drawHeader(LedgerSheetHeader header) {

		// The header must be a ManagementItemBalanceHeader; any other LedgerSheetHeader fails here
		// with a ClassCastException.
		ManagementItemBalanceHeader h = (ManagementItemBalanceHeader) header;

		// 部門
		ctrlDepartmentCode.setValue(h.getDepartmentCode());
		ctrlDepartmentName.setValue(h.getDepartmentName());
		// 勘定科目
		itemCode.setValue(h.getItemCode());
		itemName.setValue(h.getItemName());
		// 補助科目
		subItemCode.setValue(h.getSubItemCode());
		subItemName.setValue(h.getSubItemName());
		// 内訳科目
		detailItemCode.setValue(h.getDetailItemCode());
		detailItemName.setValue(h.getDetailItemName());
		// 組織
		ctrlOrganizationCode.setValue(condition.getOutputCondition().getOrganizationCode());

		// 配賦区分
		if (condition.getOutputCondition().isIncludeUnder()) {
			// The choice follows the output condition's isIncludeUnder flag.
			ctrlDepCode.setValue(getWord("C00461")); // すべて
		} else {
			ctrlDepCode.setValue(getWord("C00460")); // しない
		}

		// 伝票日付
		ctrlSlipDateFrom.setValue(DateUtil.getFirstDate(condition.getDateFrom())); // 開始日
		ctrlSlipDateTo.setValue(DateUtil.getLastDate(condition.getDateTo())); // 終了日

		// 更新区分
		if (condition.isApprove() && !condition.isEntry()) {
			// Each of the four combinations of the approve and entry flags gets its own label
			// ending in the C00169 word. For example, approve true and entry false gives the
			// C01168 word, a space, then the C00169 word; with both flags off only the C00169 word
			// is shown.
			ctrlUpdate.setValue(getWord("C01168") + " " + getWord("C00169")); // 承認済 total:有効
		} else if (condition.isEntry() && !condition.isApprove()) {
			ctrlUpdate.setValue(getWord("C01258") + " " + getWord("C00169")); // 出力 total:有効
		} else if (condition.isApprove() && condition.isEntry()) {
			ctrlUpdate.setValue(getWord("C01258") + " " + getWord("C01168") + " " + getWord("C00169")); // 出力 承認済 total:有効
		} else {
			ctrlUpdate.setValue(getWord("C00169")); // total:有効
		}

		// 通貨コードの表示
		if (condition.isByCurrency() && condition.getCurrency() == null) {
			// Three cases. Per-currency with no currency gives the all-currencies word.
			// Per-currency with a currency whose code is set shows that code. Every other case
			// shows the base currency word: not per-currency, or per-currency with a currency
			// whose code is null.
			ctrlCurrency.setValue(getWord("C00310")); // 全通貨
		} else if (condition.isByCurrency() && condition.getCurrency().getCode() != null) {
			ctrlCurrency.setValue(condition.getCurrency().getCode());
		} else {
			ctrlCurrency.setValue(getWord("C02099")); // 基軸通貨
		}

		// 会計
		if (condition.getSettlementStage() != 0) {
			// A nonzero settlement stage shows as the number followed by the C00373 short word, so
			// stage 2 gives "2" plus that word; stage 0 shows the common word.
			ctrlAccounting.setValue(Integer.toString(condition.getSettlementStage()) + getShortWord("C00373"));
		} else {
			ctrlAccounting.setValue(getShortWord("C00372")); // 共通
		}

		ctrlItem.setValue(condition.getItemOrganization().getCode());
		ctrlItemName.setValue(Util.avoidNull(condition.getItemOrganization().getName()));

		// 帳簿区分
		ctrlBookKbn.setValue(getWord(AccountBook.getAccountBookName(condition.getAccountBook())));

		// 表示通貨タイプ
		ctrlPresentationCurrency.setValue(getWord(CurrencyType.getCurrencyTypeName(condition.getCurrencyType())));
	}

	/**
	 * @param detail
	 */
	public void drawDetail(List<LedgerSheetDetail> detail) {

		// Existing rows are removed first, so each call replaces the table contents instead of
		// appending to them.
		tbl.removeRow();

		// This one decimal place count, from the condition's currency type and company, formats
		// the base amount cells of every row. The foreign amounts on DetailKeyCurrency rows use
		// that row's own decimal point instead.
		int decimalPoint = FormatUtil.getDecimalPoint(condition.getCurrencyType(), condition.getCompany());

		for (int i = 0; i < detail.size(); i++) {
			ManagementItemBalanceDetail data = (ManagementItemBalanceDetail) detail.get(i);

			List<Object> list = new ArrayList<Object>();

			// Detail, Item1Sum, Item12Sum and ItemSum rows share one layout: six management cells,
			// one currency or label cell, five base amounts and five null foreign cells, 17 in
			// all, matching SC. Rows of any type not tested in these branches add nothing to the
			// table.
			if (data.getRowType() == ManagementItemBalanceDetail.RowType.Detail
				|| data.getRowType() == ManagementItemBalanceDetail.RowType.Item1Sum
				|| data.getRowType() == ManagementItemBalanceDetail.RowType.Item12Sum
				|| data.getRowType() == ManagementItemBalanceDetail.RowType.ItemSum) {

				if (data.getRowType() == ManagementItemBalanceDetail.RowType.Item12Sum
					|| data.getRowType() == ManagementItemBalanceDetail.RowType.Item1Sum) {

					// Item1Sum and Item12Sum subtotals leave all six management cells blank, while
					// ItemSum rows keep their management values.
					list.add(null);
					list.add(null);
					list.add(null);
					list.add(null);
					list.add(null);
					list.add(null);

				} else {

					list.add(data.getManagement1Code());
					list.add(data.getManagement1Name());
					list.add(data.getManagement2Code());
					list.add(data.getManagement2Name());
					list.add(data.getManagement3Code());
					list.add(data.getManagement3Name());
				}

				if (data.getRowType() == ManagementItemBalanceDetail.RowType.Item12Sum) {
					// The currency cell of a subtotal row carries its label instead. For example,
					// an Item12Sum row shows "<" + the second angle's name + the C01899 word +
					// ">", while an ItemSum row uses the company's account item name in place of
					// an angle name.
					list.add("<" + managementAngle2Name + getWord("C01899") + ">"); // <○○計>
				} else if (data.getRowType() == ManagementItemBalanceDetail.RowType.ItemSum) {
					list.add("<" + condition.getCompany().getAccountConfig().getItemName() + getWord("C01899") + ">"); // <合計>
				} else if (data.getRowType() == ManagementItemBalanceDetail.RowType.Item1Sum) {
					list.add("<" + managementAngle1Name + getWord("C01899") + ">"); // <○○計>
				} else {
					list.add(data.getCurrencyCode());
				}
				list.add(NumberFormatUtil.formatNumber(data.getPreviousBalance(), decimalPoint));
				list.add(NumberFormatUtil.formatNumber(data.getDebit(), decimalPoint));
				list.add(NumberFormatUtil.formatNumber(data.getCredit(), decimalPoint));
				list.add(NumberFormatUtil.formatNumber(data.getOccur(), decimalPoint));
				list.add(NumberFormatUtil.formatNumber(data.getBalance(), decimalPoint));

				list.add(null);
				list.add(null);
				list.add(null);
				list.add(null);
				list.add(null);

				tbl.addRow(list);

			} else if (data.getRowType() == ManagementItemBalanceDetail.RowType.DetailKeyCurrency) {

				// 外貨分データ
				ManagementItemBalanceDetail preData = (ManagementItemBalanceDetail) detail.get(i - 1);

				// A DetailKeyCurrency row reads the row before it through detail.get(i - 1), so it
				// must not be first in the list. Its own values fill the management, currency and
				// base amount cells, formatted with the shared decimal point.
				list.add(data.getManagement1Code());
				list.add(data.getManagement1Name());
				list.add(data.getManagement2Code());
				list.add(data.getManagement2Name());
				list.add(data.getManagement3Code());
				list.add(data.getManagement3Name());
				list.add(data.getCurrencyCode());
				list.add(NumberFormatUtil.formatNumber(data.getPreviousBalance(), decimalPoint));
				list.add(NumberFormatUtil.formatNumber(data.getDebit(), decimalPoint));
				list.add(NumberFormatUtil.formatNumber(data.getCredit(), decimalPoint));
				list.add(NumberFormatUtil.formatNumber(data.getOccur(), decimalPoint));
				list.add(NumberFormatUtil.formatNumber(data.getBalance(), decimalPoint));

				// The five foreign cells take the preceding row's amounts, formatted with this
				// row's decimal point.
				list.add(NumberFormatUtil.formatNumber(preData.getPreviousBalance(), data.getDecimalPoint()));
				list.add(NumberFormatUtil.formatNumber(preData.getDebit(), data.getDecimalPoint()));
				list.add(NumberFormatUtil.formatNumber(preData.getCredit(), data.getDecimalPoint()));
				list.add(NumberFormatUtil.formatNumber(preData.getOccur(), data.getDecimalPoint()));
				list.add(NumberFormatUtil.formatNumber(preData.getBalance(), data.getDecimalPoint()));

				tbl.addRow(list);
			}

		}

	}

	/**
	 * @param condition
	 */
	public void setCondition(ManagementItemBalanceGetterCondition condition) {
		// Must be called before init, since initComponent and allocateComponent read this
		// condition; drawHeader and drawDetail read it as well.
		this.condition = condition;
	}

	/**
	 * コントローラを生成するメソッド。 オーバーライドした場合、オーバーライドしたコントローラのインスタンスを生成すること。
	 * 
	 * @param viewer
	 * @param con
	 * @return コントローラ
	 */
	protected ManagementItemBalanceViewerController createManagementItemBalanceViewerController(TFrameViewer viewer,
		ManagementItemBalanceGetterCondition con) {
		// Subclasses override this to return their own controller type; init calls it only after
		// the components are built and placed.
		return new ManagementItemBalanceViewerController(viewer, con);
	}
}

/*
 * Builds the screen layout for an increase/decrease reason edit dialog: a header bar of action
 * buttons, a period and three read-only balance fields, a C/F entry row with row-editing buttons,
 * a multi-select detail table and read-only footer totals. Every control is exposed as a public
 * field, and the class holds no event handling of its own. initComponents creates the controls and
 * allocateComponents positions them, so it must run after initComponents. setTabIndex then numbers
 * the same controls for keyboard order.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.pc.model.ui.TPcCashFlowReference;

public class PC0310IncAndDecReasonEditDialog extends TDialog {

	/**
	 * Column keys for tbl. Columns are added in this declaration order, and ENTITY and IS_CHANGE
	 * become hidden columns that carry row data without showing it.
	 */
	public enum SC {

		/** 伝票日付 */
		SLIP_DATE,
		/** 伝票番号 */
		SLIP_NO,
		/** 摘要 */
		REMARK,
		/** 増加金額 */
		INCREASE_AMOUNT,
		/** 減少金額 */
		DECREASE_AMOUNT,
		/** C/Fコード */
		CFL_CODE,
		/** C/F名称 */
		CFL_NAME,
		/** 品目 */
		ITEM_CODE,
		/** 品目 */
		ITEM_NAME,
		/** 補助科目 */
		SUBITEM_CODE,
		/** 補助科目 */
		SUBITEM_NAME,
		/** 内訳科目 */
		DETAILITEM_CODE,
		/** 内訳科目 */
		DETAILITEM_NAME,
		/** 現金伝票日付 */
		CASH_SLIP_DATE,
		/** 現金伝票No */
		CASH_SLIP_NO,

		/** エンティティ */
		ENTITY,
		/** 更新フラグ */
		IS_CHANGE,

	}

	public TImageButton btnSearch;

	public TButton btnDrillDown;

	public TButton btnCashDrillDown;

	public TImageButton btnDialogExcel;

	public TButton btnSettle;

	public TButton btnClose;

	// ヘッダ

	/** 伝票期間範囲 */
	public TSlipDateRange ctrlSlipDateRange;

	/** 期首残高 */
	public TLabelNumericField ctrlPreBalance;

	/** 期末残高 */
	public TLabelNumericField ctrlBalance;

	/** 当期増減額 */
	public TLabelNumericField ctrlIncAndDec;

	// 明細

	/** C/F */
	public TPcCashFlowReference ctrlCashFlowReference;
	public TButton btnIncDecSettle;
	public TButton btnClear;
	public TButton btnAddRow;
	public TButton btnDeleteRow;

	/** 明細 */
	public TTable tbl;

	/** 増加金額 */
	public TNumericField ctrlIncrease;

	/** 減少金額 */
	public TNumericField ctrlDecrease;

	// フッター
	/** 増減合計 */
	public TLabelNumericField ctrlTotalIncrease;

	/** 増減合計 */
	public TNumericField ctrlTotalDecrease;

	/** 増減合計 */
	public TLabelNumericField ctrlTotalIncAndDec;

	// Panel
	public TPanel pnlBodyHdr;

	public TPanel pnlBodyDtl;

	public TPanel pnlBodyFtr;

	/**
	 * Sets the dialog width and the fixed width of every body panel and the separator. The footer
	 * totals are right-aligned against it, so changing it moves them.
	 */
	private final int DIALOG_WIDTH = 950;

	/**
	 * コンストラクタ
	 * @param company 会社情報
	 * @param parent
	 * @param mordal
	 */
	public PC0310IncAndDecReasonEditDialog(Company company, Frame parent, boolean mordal) {
		// Only hands company, parent and the modal flag to TDialog; the controls are built later
		// in initComponents.
		super(company, parent, mordal);
	}

	@Override
	public void initComponents() {
		setTitle(getWord("C00977"));
		// The column headers below take their item, sub-item and detail-item names from the
		// logged-in company's account configuration, not from the constructor's company argument.
		AccountConfig ac = TLoginInfo.getCompany().getAccountConfig();

		btnSearch = new TImageButton(IconType.SEARCH);
		btnDrillDown = new TButton();
		btnCashDrillDown = new TButton();
		btnDialogExcel = new TImageButton(IconType.EXCEL);
		btnSettle = new TButton();
		btnClose = new TButton();
		btnIncDecSettle = new TButton();
		btnClear = new TButton();
		btnAddRow = new TButton();
		btnDeleteRow = new TButton();

		// ヘッダ
		ctrlSlipDateRange = new TSlipDateRange(2);
		ctrlPreBalance = new TLabelNumericField();
		ctrlBalance = new TLabelNumericField();
		ctrlIncAndDec = new TLabelNumericField();

		// 明細
		ctrlCashFlowReference = new TPcCashFlowReference();
		// ctrlIncrease and ctrlDecrease are passed to addColumn below as the editors of the two
		// amount columns, so both get the same length limits.
		ctrlIncrease = new TNumericField();
		ctrlIncrease.setMaxLength(17, 4);
		ctrlDecrease = new TNumericField();
		ctrlDecrease.setMaxLength(17, 4);

		// dtl
		tbl = new TTable();
		// Ties the table's selection changes to btnDrillDown, so drill-down follows the selected
		// rows.
		tbl.addSpreadSheetSelectChange(btnDrillDown);
		tbl.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// 伝票日付
		tbl.addColumn(SC.SLIP_DATE, "C00599", 80, SwingConstants.CENTER);
		// 伝票番号
		tbl.addColumn(SC.SLIP_NO, "C00605", 80);
		// 摘要
		tbl.addColumn(SC.REMARK, "C00119", 180);
		// 増加金額
		tbl.addColumn(SC.INCREASE_AMOUNT, "C00328", 100, ctrlIncrease);
		// 減少金額
		tbl.addColumn(SC.DECREASE_AMOUNT, "C00161", 100, ctrlDecrease);

		// C/Fコード
		tbl.addColumn(SC.CFL_CODE, "C10936", 80);
		// C/F名称
		tbl.addColumn(SC.CFL_NAME, "C10937", 180);

		// 品目
		tbl.addColumn(SC.ITEM_CODE, ac.getItemName() + getWord("C00174"), 80);
		// Each header joins the company-configured item name with a code or name suffix word, so
		// headers change with the account configuration.
		tbl.addColumn(SC.ITEM_NAME, ac.getItemName() + getWord("C00518"), 180);
		// 補助科目
		tbl.addColumn(SC.SUBITEM_CODE, ac.getSubItemName() + getWord("C00174"), 80);
		tbl.addColumn(SC.SUBITEM_NAME, ac.getSubItemName() + getWord("C00518"), 180);
		// 内訳科目
		tbl.addColumn(SC.DETAILITEM_CODE, ac.getDetailItemName() + getWord("C00174"), 110, ac.isUseDetailItem());
		// Both detail-item columns are shown only when the account configuration uses detail
		// items.
		tbl.addColumn(SC.DETAILITEM_NAME, ac.getDetailItemName() + getWord("C00518"), 180, ac.isUseDetailItem());
		// 現金伝票日付
		tbl.addColumn(SC.CASH_SLIP_DATE, "C11045", 100, SwingConstants.CENTER);
		// 現金伝票No
		tbl.addColumn(SC.CASH_SLIP_NO, "C11046", 110);

		// 非表示
		tbl.addColumn(SC.ENTITY, "", -1, false);
		// A width of -1 with visibility false hides ENTITY and IS_CHANGE while keeping them in the
		// table model.
		tbl.addColumn(SC.IS_CHANGE, "", -1, false);

		// フッター
		ctrlTotalIncrease = new TLabelNumericField();
		// Unlabelled field placed directly right of ctrlTotalIncrease, so the increase and
		// decrease totals share the one "C00165" label.
		ctrlTotalDecrease = new TNumericField();
		ctrlTotalIncAndDec = new TLabelNumericField();

		pnlBodyHdr = new TPanel();
		pnlBodyDtl = new TPanel();
		pnlBodyFtr = new TPanel();
	}

	/**
	 * Places header buttons at absolute coordinates in pnlHeader and stacks pnlBody as GridBag
	 * rows 0 to 4: balance panel, separator, C/F toolbar, table and footer.
	 */
	@Override
	public void allocateComponents() {
		// サイズ
		this.setSize(DIALOG_WIDTH, 600);

		// 座標
		int x = 10, y = 10;

		// 検索ボタン
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, y);
		pnlHeader.add(btnSearch);
		// An extra 20 px after the search button sets it apart from the drill-down group.
		x += btnSearch.getWidth() + 5 + 20;

		// ドリルダウンボタン
		btnDrillDown.setLangMessageID("C10017");
		btnDrillDown.setShortcutKey(KeyEvent.VK_F3);
		btnDrillDown.setSize(25, 130);
		btnDrillDown.setLocation(x, y);
		pnlHeader.add(btnDrillDown);
		x += btnDrillDown.getWidth() + 5;

		// 現金明細ボタン
		btnCashDrillDown.setLangMessageID("C11047");
		btnCashDrillDown.setShortcutKey(KeyEvent.VK_F4);
		btnCashDrillDown.setSize(25, 180);
		btnCashDrillDown.setLocation(x, y);
		pnlHeader.add(btnCashDrillDown);
		x += btnCashDrillDown.getWidth() + 5;

		// 帳票EXCELボタン
		btnDialogExcel.setLangMessageID("C01545");
		btnDialogExcel.setShortcutKey(KeyEvent.VK_F5);
		btnDialogExcel.setSize(25, 130);
		btnDialogExcel.setLocation(x, y);
		pnlHeader.add(btnDialogExcel);

		// Resets x to a fixed 650, so the settle and close buttons sit at the right no matter how
		// wide the left group is.
		x = 650;

		// 決済ボタン
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, 110);
		btnSettle.setLocation(x, y);
		pnlHeader.add(btnSettle);
		x += btnSettle.getWidth() + 5;

		// 閉じるボタン
		btnClose.setLangMessageID("C01747");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, 110);
		btnClose.setLocation(x, y);
		pnlHeader.add(btnClose);

		// pnlBodyHdr
		y = ctrlSlipDateRange.getHeight() + 90;
		// Null layout with the height computed above. With date-range height h, the three 20 px
		// balance rows start at h+20 and end at h+80, and h+90 leaves a 10 px bottom margin.
		pnlBodyHdr.setLayout(null);
		pnlBodyHdr.setMaximumSize(new Dimension(DIALOG_WIDTH, y));
		pnlBodyHdr.setMinimumSize(new Dimension(DIALOG_WIDTH, y));
		pnlBodyHdr.setPreferredSize(new Dimension(DIALOG_WIDTH, y));
		// gridy stays at its default for the first row. The separator reuses this same gc with
		// gridy 1, so it inherits the horizontal fill.
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyHdr, gc);

		// 伝票日付範囲
		x = 25;
		y = 10;
		ctrlSlipDateRange.dateFrom.setLabelText("C00921");
		ctrlSlipDateRange.setLocation(x, y);
		pnlBodyHdr.add(ctrlSlipDateRange);

		// pnlBodyHdr ------------------------

		// 期首残高
		x = 25;
		// Placed 10 px below the date range. The next two fields stack directly below with no gap,
		// 20 px apart.
		y = ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 10;
		ctrlPreBalance.setLabelSize(60);
		// Width is label plus field plus 5 px. The label is first set to 60 so the three balance
		// fields line up.
		ctrlPreBalance.setSize(ctrlPreBalance.getLabelSize() + ctrlPreBalance.getFieldSize() + 5, 20);
		ctrlPreBalance.setLabelText("C02423");
		ctrlPreBalance.setLocation(x, y);
		// The balances are display-only.
		ctrlPreBalance.setEditable(false);
		pnlBodyHdr.add(ctrlPreBalance);

		// 期末残高
		y = ctrlPreBalance.getY() + ctrlPreBalance.getHeight();
		ctrlBalance.setLabelSize(60);
		ctrlBalance.setSize(ctrlBalance.getLabelSize() + ctrlBalance.getFieldSize() + 5, 20);
		ctrlBalance.setLabelText("C02424");
		ctrlBalance.setLocation(x, y);
		ctrlBalance.setEditable(false);
		pnlBodyHdr.add(ctrlBalance);

		// 当期増減額
		y = ctrlBalance.getY() + ctrlBalance.getHeight();
		ctrlIncAndDec.setLabelSize(60);
		ctrlIncAndDec.setSize(ctrlIncAndDec.getLabelSize() + ctrlIncAndDec.getFieldSize() + 5, 20);
		ctrlIncAndDec.setLabelText("C01799");
		ctrlIncAndDec.setLocation(x, y);
		ctrlIncAndDec.setEditable(false);
		pnlBodyHdr.add(ctrlIncAndDec);

		// line sep
		sep = new JSeparator();
		sep.setMaximumSize(new Dimension(DIALOG_WIDTH, 3));
		sep.setMinimumSize(new Dimension(DIALOG_WIDTH, 3));
		sep.setPreferredSize(new Dimension(DIALOG_WIDTH, 3));
		gc.gridy = 1;
		pnlBody.add(sep, gc);

		// pnlBodyDtl ------------------------
		pnlBodyDtl.setLayout(null);
		pnlBodyDtl.setMaximumSize(new Dimension(DIALOG_WIDTH, 40));
		pnlBodyDtl.setMinimumSize(new Dimension(DIALOG_WIDTH, 40));
		pnlBodyDtl.setPreferredSize(new Dimension(DIALOG_WIDTH, 40));
		gc = new GridBagConstraints();
		gc.gridy = 2;
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyDtl, gc);

		// C/F
		x = 10;
		y = 10;
		ctrlCashFlowReference.setLocation(x, y);
		// The button caption is given as the literal "C/F" instead of a message code.
		ctrlCashFlowReference.btn.setLangMessageID("C/F");
		pnlBodyDtl.add(ctrlCashFlowReference);

		// 決済ボタン
		x = ctrlCashFlowReference.getX() + ctrlCashFlowReference.getWidth() + 10;
		y = 6;
		btnIncDecSettle.setLangMessageID("C01019");
		btnIncDecSettle.setShortcutKey(KeyEvent.VK_F6);
		btnIncDecSettle.setSize(25, 90);
		btnIncDecSettle.setLocation(x, y);
		pnlBodyDtl.add(btnIncDecSettle);

		// クリアボタン
		x = btnIncDecSettle.getX() + btnIncDecSettle.getWidth() + 10;
		btnClear.setLangMessageID("C10974");
		btnClear.setShortcutKey(KeyEvent.VK_F7);
		btnClear.setSize(25, 90);
		btnClear.setLocation(x, y);
		pnlBodyDtl.add(btnClear);

		// 1行追加ボタン
		x = btnClear.getX() + btnClear.getWidth() + 20;
		// A 20 px gap separates the add/delete row buttons from settle and clear.
		btnAddRow.setLangMessageID("C01073");
		btnAddRow.setShortcutKey(KeyEvent.VK_F9);
		btnAddRow.setSize(25, 90);
		btnAddRow.setLocation(x, y);
		pnlBodyDtl.add(btnAddRow);

		// 1行削除ボタン
		x = btnAddRow.getX() + btnAddRow.getWidth() + 10;
		btnDeleteRow.setLangMessageID("C01071");
		btnDeleteRow.setShortcutKey(KeyEvent.VK_F10);
		btnDeleteRow.setSize(25, 90);
		btnDeleteRow.setLocation(x, y);
		pnlBodyDtl.add(btnDeleteRow);

		// 明細
		gc = new GridBagConstraints();
		// Only the table gets weights of 1 with BOTH fill, so it takes all extra height and width.
		// The fixed-size panels keep their sizes, and insets give 10 px side margins.
		gc.gridy = 3;
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.insets = new Insets(0, 10, 0, 10);
		pnlBody.add(tbl, gc);

		// pnlBodyFtr
		pnlBodyFtr.setLayout(null);
		pnlBodyFtr.setMaximumSize(new Dimension(DIALOG_WIDTH, 60));
		pnlBodyFtr.setMinimumSize(new Dimension(DIALOG_WIDTH, 60));
		pnlBodyFtr.setPreferredSize(new Dimension(DIALOG_WIDTH, 60));
		gc = new GridBagConstraints();
		gc.gridy = 4;
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyFtr, gc);

		ctrlTotalIncrease.setLabelSize(60);
		ctrlTotalIncrease.setSize(ctrlTotalIncrease.getLabelSize() + ctrlTotalIncrease.getFieldSize() + 5, 20);
		// Leaves room for ctrlTotalDecrease, one field wide, to its right plus 20 px. With field
		// width F, x = 950 - (65+F) - F - 20, so the decrease field ends at 930.
		x = DIALOG_WIDTH - ctrlTotalIncrease.getWidth() - ctrlTotalIncrease.getFieldSize() - 20;
		y = 10;
		ctrlTotalIncrease.setLabelText("C00165");
		ctrlTotalIncrease.setLocation(x, y);
		ctrlTotalIncrease.setEditable(false);
		pnlBodyFtr.add(ctrlTotalIncrease);

		x = ctrlTotalIncrease.getX() + ctrlTotalIncrease.getWidth();
		y = 10;
		ctrlTotalDecrease.setSize(ctrlTotalIncrease.getFieldSize(), 20);
		ctrlTotalDecrease.setLocation(x, y);
		ctrlTotalDecrease.setEditable(false);
		pnlBodyFtr.add(ctrlTotalDecrease);

		// Net change sits under the increase total at the same x, one 20 px row lower.
		x = ctrlTotalIncrease.getX();
		y = 30;
		ctrlTotalIncAndDec.setLabelSize(60);
		ctrlTotalIncAndDec.setSize(ctrlTotalIncAndDec.getLabelSize() + ctrlTotalIncAndDec.getFieldSize() + 5, 20);
		ctrlTotalIncAndDec.setLabelText("C10975");
		ctrlTotalIncAndDec.setLocation(x, y);
		ctrlTotalIncAndDec.setEditable(false);
		pnlBodyFtr.add(ctrlTotalIncAndDec);

	}

	/**
	 * Tab order runs from the period through the C/F row and the table, then the header buttons
	 * last, numbered 1 to 13.
	 */
	@Override
	public void setTabIndex() {

		int i = 0;
		ctrlSlipDateRange.setTabControlNo(++i);
		ctrlCashFlowReference.setTabControlNo(++i);
		btnIncDecSettle.setTabControlNo(++i);
		btnClear.setTabControlNo(++i);
		btnAddRow.setTabControlNo(++i);
		btnDeleteRow.setTabControlNo(++i);
		tbl.setTabControlNo(++i);
		btnSearch.setTabControlNo(++i);
		btnDrillDown.setTabControlNo(++i);
		btnCashDrillDown.setTabControlNo(++i);
		btnDialogExcel.setTabControlNo(++i);
		btnSettle.setTabControlNo(++i);
		btnClose.setTabControlNo(++i);

	}
}

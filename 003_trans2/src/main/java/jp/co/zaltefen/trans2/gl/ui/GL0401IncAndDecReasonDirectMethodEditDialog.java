/*
 * Builds the layout of an edit dialog that works with a slip-date range, balance figures, a
 * cash-flow item reference and an editable table of increase and decrease amounts. initComponents
 * creates every control and defines the table columns. allocateComponents sizes and places those
 * controls, and setTabIndex sets their tab order. Both of these dereference the fields that
 * initComponents assigns, so initComponents must run first. The action buttons go in pnlHeader,
 * and pnlBody stacks five rows with GridBag constraints: the balance header, a separator, the
 * cash-flow and row-button strip, the table, and the totals footer. All controls are public
 * fields, so code outside this class can read them and attach behaviour.
 */
package jp.co.zaltefen.trans2.gl.ui;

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
import jp.co.zaltefen.trans2.gl.model.ui.TCashFlowReference;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 増減理由_入力編集画面(直接法)
 */
public class GL0401IncAndDecReasonDirectMethodEditDialog extends TDialog {

	/** 検索ボタン */
	public TImageButton btnSearch;

	/** 内訳項目指定ボタン */
	public TButton btnDrillDown;

	/** 資金伝票ドリルダウンボタン */
	public TButton btnCashDrillDown;
	
	/** Excel出力ボタン **/
	public TImageButton btnDialogExcel;

	/** 確定ボタン */
	public TButton btnSettle;

	/** 閉じるボタン */
	public TButton btnClose;

	/** 科目/内訳確定ボタン */
	public TButton btnIncDecSettle;

	/** クリアボタン */
	public TButton btnClear;

	/** 行追加ボタン */
	public TButton btnAddRow;

	/** 行削除ボタン */
	public TButton btnDeleteRow;
	
	/** 一括授受ボタン */
	public TButton btnTransfer;

	/** 日付範囲 */
	public TSlipDateRange ctrlSlipDateRange;

	/** 前期繰越 */
	public TLabelNumericField ctrlPreBalance;

	/** 当期繰越 */
	public TLabelNumericField ctrlBalance;

	/** 増減額 */
	public TLabelNumericField ctrlIncAndDec;

	/** フィールド-キャッシュフロー項目 */
	public TCashFlowReference ctrlCashFlowReference;

	/** テーブル */
	public TTable tbl;

	/** テーブル-増加 */
	public TNumericField ctrlIncrease;

	/** テーブル-減少 */
	public TNumericField ctrlDecrease;

	/** フィールド-合計増加 */
	public TLabelNumericField ctrlTotalIncrease;

	/** フィールド-合計減少 */
	public TNumericField ctrlTotalDecrease;

	/** フィールド-合計増減 */
	public TLabelNumericField ctrlTotalIncAndDec;

	/** ヘッダ用 */
	public TPanel pnlBodyHdr;

	/** ボディ用 */
	public TPanel pnlBodyDtl;

	/** フッター用 */
	public TPanel pnlBodyFtr;

	/** ダイアログの幅 */
	private static final int DIALOG_WIDTH = 950;

	/** 参照ボタン */
	public TButton btnReference;

	/** テーブルコーナム定義 */
	public enum SC {
		/** 日付 */
		SLIP_DATE,
		/** 伝票番号 **/
		SLIP_NO,
		/** 摘要 **/
		REMARK,
		/** 増加額 **/
		INCREASE_AMOUNT,
		/** 減少額 **/
		DECREASE_AMOUNT,
		/** CFLコード **/
		CFL_CODE,
		/**CFL名 **/
		CFL_NAME,
		/** 科目コード **/
		ITEM_CODE,
		/** 科目名 **/
		ITEM_NAME,
		/** 補助科目コード**/
		SUBITEM_CODE,
		/** 補助科目名 **/
		SUBITEM_NAME,
		/** 内訳コード **/
		DETAILITEM_CODE,
		/** 内訳名 **/
		DETAILITEM_NAME,
		/** 資金伝票日付 **/
		CASH_SLIP_DATE,
		/** 資金伝票番号 **/
		CASH_SLIP_NO,
		/** 伝票区分 **/
		DEN_SYU_CODE,
		/** 明細 **/
		ENTITY,
		/** 変更フラグ **/
		IS_CHANGE;
	}

	/**
	 * コンストラクタ
	 * 
	 * @param company 会社情報
	 * @param parent 親フレーム
	 * @param mordal モーダル設定
	 */
	public GL0401IncAndDecReasonDirectMethodEditDialog(Company company, Frame parent, boolean mordal) {
		// Passes all three arguments unchanged to TDialog; this class builds the dialog's content
		// only through the overridden hooks below.
		super(company, parent, mordal);
	}

	/**
	 * 初期化
	 */
	@Override
	public void initComponents() {
		// The title and every label below come from getWord using a message ID, so the visible
		// text depends on the word resources rather than on literals.
		setTitle(getWord("C00977"));

		// The account settings come from the logged-in company, not from the company passed to the
		// constructor. They supply the item, sub-item and detail-item names used in the column
		// headers and decide whether the detail-item columns are shown.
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
		btnReference = new TButton();
		btnTransfer = new TButton();

		ctrlSlipDateRange = new TSlipDateRange();
		ctrlPreBalance = new TLabelNumericField();
		ctrlBalance = new TLabelNumericField();
		ctrlIncAndDec = new TLabelNumericField();
		ctrlCashFlowReference = new TCashFlowReference();

		ctrlIncrease = new TNumericField();
		// ctrlIncrease is handed to the INCREASE_AMOUNT column below as that column's field, so
		// this (17, 4) limit applies to the amounts typed into those cells; ctrlDecrease plays the
		// same role for DECREASE_AMOUNT.
		ctrlIncrease.setMaxLength(17, 4);

		ctrlDecrease = new TNumericField();
		ctrlDecrease.setMaxLength(17, 4);

		// テーブル
		tbl = new TTable();
		// 科目/内訳指定ボタンを押下
		tbl.addSpreadSheetSelectChange(btnDrillDown);
		// Lets the user select rows that are not next to each other, so row actions can receive a
		// scattered selection.
		tbl.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Each column is keyed by its SC constant, and the columns are added in the same order the
		// enum declares them. The third argument is the width, and the two date columns are
		// centred.
		tbl.addColumn(SC.SLIP_DATE, getWord("C00599"), 80, SwingConstants.CENTER);// 伝票日付
		tbl.addColumn(SC.SLIP_NO, getWord("C00605"), 80);// 伝票番号
		tbl.addColumn(SC.REMARK, getWord("C00119"), 180);// 摘要
		tbl.addColumn(SC.INCREASE_AMOUNT, getWord("C00328"), 100, ctrlIncrease);// 増加額
		tbl.addColumn(SC.DECREASE_AMOUNT, getWord("C00161"), 100, ctrlDecrease);// 減少額
		tbl.addColumn(SC.CFL_CODE, getWord("C10936"), 80);// CFLコード
		tbl.addColumn(SC.CFL_NAME, getWord("C10937"), 180);// CFL名
		// These headers join the company's own term for the item level with a shared suffix word,
		// so the labels follow whatever names the account settings hold.
		tbl.addColumn(SC.ITEM_CODE, ac.getItemName() + getWord("C00174"), 80);// XX科目コード
		tbl.addColumn(SC.ITEM_NAME, ac.getItemName() + getWord("C00518"), 180);// XX科目名
		tbl.addColumn(SC.SUBITEM_CODE, ac.getSubItemName() + getWord("C00174"), 80);// XX科目コード
		tbl.addColumn(SC.SUBITEM_NAME, ac.getSubItemName() + getWord("C00518"), 180);// XX科目名
		// The detail-item code and name columns are shown only when the company uses detail items;
		// otherwise the columns exist but are hidden.
		tbl.addColumn(SC.DETAILITEM_CODE, ac.getDetailItemName() + getWord("C00174"), 110, ac.isUseDetailItem());// 内訳コード
		tbl.addColumn(SC.DETAILITEM_NAME, ac.getDetailItemName() + getWord("C00518"), 180, ac.isUseDetailItem());// 内訳名
		tbl.addColumn(SC.CASH_SLIP_DATE, getWord("C11045"), 100, SwingConstants.CENTER);// 資金伝票日付
		tbl.addColumn(SC.CASH_SLIP_NO, getWord("C11046"), 110);// 資金伝票番号
		tbl.addColumn(SC.DEN_SYU_CODE, getWord("C00917"), 110);// 伝票区分
		// ENTITY and IS_CHANGE get an empty header, a width of -1 and false, so they are not
		// displayed. The table still keeps those column keys for per-row values.
		tbl.addColumn(SC.ENTITY, "", -1, false);
		tbl.addColumn(SC.IS_CHANGE, "", -1, false);

		ctrlTotalIncrease = new TLabelNumericField();

		ctrlTotalDecrease = new TNumericField();

		ctrlTotalIncAndDec = new TLabelNumericField();

		pnlBodyHdr = new TPanel();

		pnlBodyDtl = new TPanel();

		pnlBodyFtr = new TPanel();

	}

	/**
	 * コンポーネント初期化
	 */
	@Override
	public void allocateComponents() {
		// The dialog is 950 by 600. DIALOG_WIDTH also fixes the width of every body panel and the
		// right-aligned positions below, so changing it moves all of them.
		this.setSize(DIALOG_WIDTH, 600);
		int x = 10;
		int y = 10;

		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, y);
		pnlHeader.add(btnSearch);
		// The extra 20 px separates the search button from the group of drill-down and Excel
		// buttons.
		x = x + btnSearch.getWidth() + 5 + 20;

		btnDrillDown.setLangMessageID("C10017");
		btnDrillDown.setShortcutKey(KeyEvent.VK_F3);
		btnDrillDown.setSize(25, 130);
		btnDrillDown.setLocation(x, y);
		pnlHeader.add(btnDrillDown);
		x = x + btnDrillDown.getWidth() + 5;

		btnCashDrillDown.setLangMessageID("C11047");
		btnCashDrillDown.setShortcutKey(KeyEvent.VK_F4);
		btnCashDrillDown.setSize(25, 180);
		btnCashDrillDown.setLocation(x, y);
		pnlHeader.add(btnCashDrillDown);
		x = x + btnCashDrillDown.getWidth() + 5;

		btnDialogExcel.setLangMessageID("C01545");
		btnDialogExcel.setShortcutKey(KeyEvent.VK_F5);
		btnDialogExcel.setSize(25, 130);
		btnDialogExcel.setLocation(x, y);
		pnlHeader.add(btnDialogExcel);
		
		// x restarts 300 px from the right edge, so Settle and Close keep to the right side
		// whatever the left buttons add up to. With a width of 950 they start at x 650.
		x = DIALOG_WIDTH - 300;

		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, 110);
		btnSettle.setLocation(x, y);
		pnlHeader.add(btnSettle);
		x = x + btnSettle.getWidth() + 5;

		btnClose.setLangMessageID("C01747");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, 110);
		btnClose.setLocation(x, y);
		pnlHeader.add(btnClose);

		// This height is read before ctrlSlipDateRange is resized further down, so it uses the
		// height the control has when it is created, plus 90 px for the three balance rows.
		y = ctrlSlipDateRange.getHeight() + 90;

		// With a null layout the children keep the absolute coordinates set below. Setting the
		// minimum, maximum and preferred sizes to the same value pins the panel's size in the body
		// grid.
		pnlBodyHdr.setLayout(null);
		pnlBodyHdr.setMaximumSize(new Dimension(DIALOG_WIDTH, y));
		pnlBodyHdr.setMinimumSize(new Dimension(DIALOG_WIDTH, y));
		pnlBodyHdr.setPreferredSize(new Dimension(DIALOG_WIDTH, y));

		// These constraints have no gridy set, so the header panel goes ahead of the separator,
		// which uses gridy 1.
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyHdr, gc);

		x = 55;
		y = 10;

		// dateFrom sits at the range's origin, and dateTo is placed right after dateFrom's width.
		// The range's own width is the sum of both plus 5, and its final position is set at x -
		// 25, that is (30, 10).
		ctrlSlipDateRange.setLocation(20, 10);
		ctrlSlipDateRange.dateFrom.setLocation(0, 0);
		ctrlSlipDateRange.dateFrom.setLabelSize(90);
		ctrlSlipDateRange.dateFrom.setSize(ctrlSlipDateRange.dateFrom.getCalendarSize()
				+ ctrlSlipDateRange.dateFrom.getLabelSize() + 5, 20);
		ctrlSlipDateRange.dateFrom.setLabelText(getWord("C00921"));
		ctrlSlipDateRange.dateTo.setLabelSize(20);
		ctrlSlipDateRange.dateTo.setSize(ctrlSlipDateRange.dateTo.getCalendarSize()
				+ ctrlSlipDateRange.dateTo.getLabelSize() + 5, 20);
		// The separator between the two dates is set as a literal "～" rather than a message ID.
		ctrlSlipDateRange.dateTo.setLangMessageID("～");
		ctrlSlipDateRange.dateTo.setLocation(ctrlSlipDateRange.dateFrom.getWidth(), 0);
		ctrlSlipDateRange.setSize(ctrlSlipDateRange.dateFrom.getWidth() + ctrlSlipDateRange.dateTo.getWidth() + 5, 20);
		ctrlSlipDateRange.setLocation(x - 25, y);
		pnlBodyHdr.add(ctrlSlipDateRange);

		x = 0;
		// The balance rows start 10 px below the date range and are stacked 20 px apart at x 0.
		// All three are read-only, with 120 px labels.
		y = ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 10;

		ctrlPreBalance.setLabelSize(120);
		ctrlPreBalance.setSize(ctrlPreBalance.getLabelSize() + ctrlPreBalance.getFieldSize() + 5, 20);
		ctrlPreBalance.setLabelText(getWord("C02423"));
		ctrlPreBalance.setLocation(x, y);
		ctrlPreBalance.setEditable(false);
		pnlBodyHdr.add(ctrlPreBalance);

		y = ctrlPreBalance.getY() + ctrlPreBalance.getHeight();

		ctrlBalance.setLabelSize(120);
		ctrlBalance.setSize(ctrlBalance.getLabelSize() + ctrlBalance.getFieldSize() + 5, 20);
		ctrlBalance.setLabelText(getWord("C02424"));
		ctrlBalance.setLocation(x, y);
		ctrlBalance.setEditable(false);
		pnlBodyHdr.add(this.ctrlBalance);

		y = ctrlBalance.getY() + ctrlBalance.getHeight();

		ctrlIncAndDec.setLabelSize(120);
		ctrlIncAndDec.setSize(ctrlIncAndDec.getLabelSize() + ctrlIncAndDec.getFieldSize() + 5, 20);
		ctrlIncAndDec.setLabelText(getWord("C01799"));
		ctrlIncAndDec.setLocation(x, y);
		ctrlIncAndDec.setEditable(false);
		pnlBodyHdr.add(this.ctrlIncAndDec);

		sep = new JSeparator();
		sep.setMaximumSize(new Dimension(DIALOG_WIDTH, 3));
		sep.setMinimumSize(new Dimension(DIALOG_WIDTH, 3));
		sep.setPreferredSize(new Dimension(DIALOG_WIDTH, 3));
		// The header's constraints object is reused with only gridy changed, so the separator also
		// fills horizontally.
		gc.gridy = 1;
		pnlBody.add(sep, gc);

		pnlBodyDtl.setLayout(null);
		pnlBodyDtl.setMaximumSize(new Dimension(DIALOG_WIDTH, 40));
		pnlBodyDtl.setMinimumSize(new Dimension(DIALOG_WIDTH, 40));
		pnlBodyDtl.setPreferredSize(new Dimension(DIALOG_WIDTH, 40));

		// New constraints are created for each later row, so settings from one row (such as the
		// table's weights) cannot carry over to another.
		gc = new GridBagConstraints();
		gc.gridy = 2;
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyDtl, gc);

		x = 10;
		y = 10;

		ctrlCashFlowReference.setLocation(x, y);
		// The reference button's caption is the literal "C/F" rather than a message ID.
		ctrlCashFlowReference.btn.setLangMessageID("C/F");
		pnlBodyDtl.add(ctrlCashFlowReference);
		x = ctrlCashFlowReference.getX() + ctrlCashFlowReference.getWidth() + 10;
		// The buttons start at y 6, while the reference control starts at y 10.
		y = 6;

		btnIncDecSettle.setLangMessageID("C01019");
		btnIncDecSettle.setShortcutKey(KeyEvent.VK_F6);
		btnIncDecSettle.setSize(25, 90);
		btnIncDecSettle.setLocation(x, y);
		pnlBodyDtl.add(btnIncDecSettle);
		x = btnIncDecSettle.getX() + btnIncDecSettle.getWidth() + 10;

		btnClear.setLangMessageID("C10974");
		btnClear.setShortcutKey(KeyEvent.VK_F7);
		btnClear.setSize(25, 90);
		btnClear.setLocation(x, y);
		pnlBodyDtl.add(btnClear);
		// The wider 20 px gaps here and after the delete button split the strip into groups:
		// settle/clear, add/delete, and reference/transfer.
		x = btnClear.getX() + btnClear.getWidth() + 20;

		btnAddRow.setLangMessageID("C01073");
		btnAddRow.setShortcutKey(KeyEvent.VK_F9);
		btnAddRow.setSize(25, 90);
		btnAddRow.setLocation(x, y);
		pnlBodyDtl.add(btnAddRow);
		x = btnAddRow.getX() + btnAddRow.getWidth() + 10;

		btnDeleteRow.setLangMessageID("C01071");
		btnDeleteRow.setShortcutKey(KeyEvent.VK_F10);
		btnDeleteRow.setSize(25, 90);
		btnDeleteRow.setLocation(x, y);
		pnlBodyDtl.add(btnDeleteRow);
		x = btnDeleteRow.getX() + btnDeleteRow.getWidth() + 20;

		btnReference.setLangMessageID("C11048");
		btnReference.setShortcutKey(KeyEvent.VK_F11);
		btnReference.setSize(25, 80);
		btnReference.setLocation(x, y);
		pnlBodyDtl.add(btnReference);
		x = btnReference.getX() + btnReference.getWidth() + 10;

		btnTransfer.setLangMessageID("C00375");
		// This two-argument form binds Ctrl+F2 rather than a bare function key.
		btnTransfer.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F2);// CTRL+F2
		btnTransfer.setSize(25, 90);
		btnTransfer.setLocation(x, y);
		pnlBodyDtl.add(btnTransfer);

		// The table is the only row with weights of 1 and BOTH fill, so it takes all the extra
		// space when the dialog is resized. The other rows keep their pinned heights, and the
		// table keeps a 10 px margin on the left and right.
		gc = new GridBagConstraints();
		gc.gridy = 3;
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.insets = new Insets(0, 10, 0, 10);
		pnlBody.add(tbl, gc);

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

		// Right-aligns the totals so the total-increase field and the decrease field beside it end
		// 20 px short of the edge. With a field size F, the width is 65 + F, so x = 950 - (65 + F)
		// - F - 20 = 865 - 2F.
		x = DIALOG_WIDTH - ctrlTotalIncrease.getWidth() - ctrlTotalIncrease.getFieldSize() - 20;
		y = 10;

		ctrlTotalIncrease.setLabelText(getWord("C00165"));
		ctrlTotalIncrease.setLocation(x, y);
		ctrlTotalIncrease.setEditable(false);
		pnlBodyFtr.add(ctrlTotalIncrease);

		x = ctrlTotalIncrease.getX() + ctrlTotalIncrease.getWidth();
		y = 10;

		// The decrease total has no label and is exactly one field wide. It sits directly to the
		// right of the increase total, so the two amounts share a line.
		ctrlTotalDecrease.setSize(ctrlTotalIncrease.getFieldSize(), 20);
		ctrlTotalDecrease.setLocation(x, y);
		ctrlTotalDecrease.setEditable(false);
		pnlBodyFtr.add(ctrlTotalDecrease);

		x = ctrlTotalIncrease.getX();
		y = 30;

		ctrlTotalIncAndDec.setLabelSize(70);
		ctrlTotalIncAndDec.setSize(ctrlTotalIncAndDec.getLabelSize() + ctrlTotalIncAndDec.getFieldSize() + 5, 20);
		ctrlTotalIncAndDec.setLabelText(getShortWord("C10975"));
		// The net total goes on the second line with a 70 px label shifted 10 px left. Its value
		// starts at (x - 10) + 70 = x + 60, the same offset as the increase total's 60 px label,
		// which lines the two values up.
		ctrlTotalIncAndDec.setLocation(x - 10, y);
		ctrlTotalIncAndDec.setEditable(false);
		pnlBodyFtr.add(ctrlTotalIncAndDec);

	}

	/**
	 * タブインデックスの設定
	 */
	@Override
	public void setTabIndex() {
		// Because of ++i the numbering starts at 1. The order runs through the body inputs, the
		// strip buttons and the table, and only then reaches the header action buttons.
		int i = 0;
		ctrlSlipDateRange.setTabControlNo(++i);
		ctrlCashFlowReference.setTabControlNo(++i);

		btnIncDecSettle.setTabControlNo(++i);
		btnClear.setTabControlNo(++i);

		btnAddRow.setTabControlNo(++i);
		btnDeleteRow.setTabControlNo(++i);
		btnReference.setTabControlNo(++i);
		btnTransfer.setTabControlNo(++i);

		tbl.setTabControlNo(++i);

		btnSearch.setTabControlNo(++i);
		btnDrillDown.setTabControlNo(++i);
		btnCashDrillDown.setTabControlNo(++i);
		btnDialogExcel.setTabControlNo(++i);
		btnSettle.setTabControlNo(++i);
		btnClose.setTabControlNo(++i);

	}
}

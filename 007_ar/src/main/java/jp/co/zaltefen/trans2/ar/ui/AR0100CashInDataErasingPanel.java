/*
 * Builds the screen that matches incoming payments against open AR items: search criteria at the
 * top, a payment table on the left and an AR table on the right, and read-only totals at the
 * bottom. initComponents creates every control and defines the table columns, allocateComponents
 * places them, and setTabIndex fixes the keyboard order. The two later methods use fields that
 * only initComponents assigns, so it must run first. The two inner renderers colour each table row
 * by reading that row's hidden status column. Blue marks manualErased rows, red marks erased rows
 * and black marks everything else.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumn;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.ar.model.ui.TCashInAcceptNoReference;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.table.TAmountRenderer;
import jp.co.zaltefen.trans2.common.gui.table.TBaseCellRenderer;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;

/**
 * 入金データ消込画面
 */
public class AR0100CashInDataErasingPanel extends TMainPanel {

	/**
	 * 入金情報
	 */
	public enum SC_CASHIN {
		/**
		 * 行選択チェックBOX
		 */
		check,
		/**
		 * 学習チェックBOX
		 */
		learning,
		/**
		 * 送金依頼人名
		 */
		clientName,
		/**
		 * 入金額
		 */
		amount,
		/**
		 * 手数料
		 */
		feeAmount,
		/**
		 * 入金日
		 */
		cashDate,
		/**
		 * 口座
		 */
		bankAccountCode,
		/**
		 * 口座名称
		 */
		bankAccountName,
		/**
		 * 送金銀行
		 */
		sendingBankName,
		/**
		 * 送金支店
		 */
		sendingBranchName,
		/**
		 * 得意先
		 */
		customerCode,
		/**
		 * 得意先名称
		 */
		customerNames,
		/**
		 * ステータス
		 */
		status,
		/**
		 * 入金情報Entity
		 */
		entity;
	}

	/**
	 * AR情報
	 */
	public enum SC_AR {
		/**
		 * 行選択チェックBOX
		 */
		check,
		/**
		 * 請求依頼人
		 */
		clientName,
		/**
		 * 得意先
		 */
		customerCode,
		/**
		 * 得意先名称
		 */
		customerNames,
		/**
		 * 残高
		 */
		balanceAmount,
		/**
		 * 消込額
		 */
		eraseAmount,
		/**
		 * 起票日付
		 */
		cashDate,
		/**
		 * 部門コード
		 */
		departmentCode,
		/**
		 * 部門名称
		 */
		departmentNames,
		/**
		 * 伝票番号
		 */
		voucherNo,
		/**
		 * 伝票日付
		 */
		slipDate,
		/**
		 * 社内伝票NO
		 */
		slipNo,
		/**
		 * 行No.
		 */
		slipRowNo,
		/**
		 * 科目コード
		 */
		itemCode,
		/**
		 * 科目略称
		 */
		itemNames,
		/**
		 * 請求口座
		 */
		bankAccountCode,
		/**
		 * 口座名称
		 */
		bankAccountName,
		/**
		 * ステータス
		 */
		status,
		/**
		 * 入金受付NO
		 */
		acceptNo,
		/**
		 * 入金行番号
		 */
		depositRowNo,
		/**
		 * 通貨コード
		 */
		currencyCode,
		/**
		 * 補助科目コード
		 */
		subItemCode,
		/**
		 * 内訳科目コード
		 */
		detailItemCode,
	}

	/**
	 * ステータス
	 */
	public enum Status {
		/**
		 * 未消込
		 */
		notErased,
		/**
		 * 手入力消込
		 */
		manualErased,
		/**
		 * 自動消込
		 */
		erased
	}

	/**
	 * 通貨小数点以下桁数
	 */
	public static final int keyDecimalPoint = TLoginInfo.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

	// header
	/** 検索ボタン */
	public TButton btnSearch;

	/** 自動消込ボタン */
	public TButton btnAutoErase;

	/** ドリルダウンボタン */
	public TButton btnDrillDown;

	/** 清算処理ボタン */
	public TButton btnSettle;

	/* top *********************/
	/** Topパネル */
	public TPanel pnlTop;

	/** 入金伝票番号Reference */
	public TCashInAcceptNoReference ctrlCashInAcceptNoReference;

	/** 入金日 */
	public TLabelPopupCalendar dtCashInDate;

	/** lblS以降 */
	public TLabel lblCashInDate;

	/** 部門Reference */
	public TDepartmentReference ctrlDepartmentReference;

	/** 消込データタイプ */
	public TPanel pnlDataType;

	/** 未消込 */
	public TCheckBox chkNotErased;

	/** 消込済 */
	public TCheckBox chkErased;

	/** 表示順 */
	public TPanel pnlSortKey;

	/** 入金日からの検索 */
	public TRadioButton rdoSort1;

	/** 送金依頼人からの検索 */
	public TRadioButton rdoSort2;

	/** 得意先からの検索 */
	public TRadioButton rdoSort3;

	/** 消込条件 */
	public TPanel pnlEraseKey;

	/** 送金依頼人 */
	public TCheckBox chkErase1;

	/** 得意先 */
	public TCheckBox chkErase2;

	/** 部門 */
	public TCheckBox chkErase3;

	/** 検索：条件1**/
	public TComboBox cboClient;

	/** 検索：条件2**/
	public TComboBox cboCustomer;

	/** 検索：条件3**/
	public TComboBox cboDepartment;

	/* center **********************/
	/** セットパネル（入金、AR） */
	public TPanel pnlCenter;

	/** パネル入金情報 */
	public TPanel pnlLeft;

	/** パネルAR情報 */
	public TPanel pnlRight;

	/** 入金リスト */
	public TTable tblCashIn;

	/** 入金リスト：チェック */
	public TCheckBox chkCashInSelect;

	/** 入金情報テーブルヘッダ */
	public TPanel pnlLeftTop;

	/** 入金情報 */
	public TLabel lblCashIn;

	/** 入金リスト：手数料 */
	public TNumericField ctrlFee;

	/** AR情報テーブルヘッダ */
	public TPanel pnlRightTop;

	/** AR情報一覧 */
	public TTable tblAr;

	/** AR 行選択 */
	public TCheckBox chkArSelect;

	/** AR情報 */
	public TLabel lblAr;

	/** AR Erase Amount */
	public TNumericField ctrlEraseAmount;

	/** Manual Erase */
	public TButton btnManualErase;

	/* bottom **********************/
	/** Bottom */
	public TPanel pnlButtom;

	/** Sum Cash In Amount */
	public TLabelNumericField ctrlSumCashInAmount;

	/** Sum Fee */
	public TLabelNumericField ctrlSumFee;

	/** Sum Amount */
	public TLabelNumericField ctrlSumAmount;

	/** Sum Erase Amount */
	public TLabelNumericField ctrlSumEraseAmount;

	/** 残高 */
	public TLabelNumericField ctrlBalance;

	/**
	 * コンポーネント初期化
	 */
	public void initComponents() {
		// header
		this.btnSearch = new TButton();
		// These buttons only get their labels, shortcut keys and positions later, in
		// allocateComponents.
		this.btnAutoErase = new TButton();
		this.btnDrillDown = new TButton();
		this.btnSettle = new TButton();

		/* top ***************************/
		this.pnlTop = new TPanel();

		this.pnlLeft = new TPanel();
		this.pnlLeftTop = new TPanel();
		this.btnManualErase = new TButton();
		this.ctrlFee = new TNumericField();
		// The first argument is 13, and the decimal places come from keyDecimalPoint. That
		// constant is read from the login company's key currency once, when this class is first
		// loaded, so that setting must be available by then. Later changes to it are not picked
		// up.
		this.ctrlFee.setMaxLength(13, keyDecimalPoint);

		this.chkCashInSelect = new TCheckBox();
		this.lblCashIn = new TLabel();
		this.tblCashIn = new TTable();
		// Sorting is switched off. Both renderers pass Swing's row index straight to
		// getRowValueAt, so the status they read lines up with the displayed row only while the
		// rows keep their model order.
		this.tblCashIn.setSortOff();

		// Columns are added in exactly the SC_CASHIN declaration order, so each column index
		// equals the enum ordinal. The renderer loop below relies on this: feeAmount is index 4
		// and status is index 12. Reordering these calls without reordering the enum would attach
		// the status lookup and the amount renderer to the wrong columns.
		this.tblCashIn.addColumn(SC_CASHIN.check, "", 40, this.chkCashInSelect);
		this.tblCashIn.addColumn(SC_CASHIN.learning, getWord("C10387"), 40, TCheckBox.class); // 学習
		this.tblCashIn.addColumn(SC_CASHIN.clientName, getWord("C10133"), 150); // 依頼人
		this.tblCashIn.addColumn(SC_CASHIN.amount, getWord("C10388"), 100, SwingConstants.RIGHT); // 入金額
		// ctrlFee is the component for the fee column. The same field instance is later handed to
		// AmountCellRenderer for this column.
		this.tblCashIn.addColumn(SC_CASHIN.feeAmount, getWord("C10116"), 100, this.ctrlFee); // 手数料
		this.tblCashIn.addColumn(SC_CASHIN.cashDate, getWord("C01579"), 100, SwingConstants.CENTER); // 入金年月日
		this.tblCashIn.addColumn(SC_CASHIN.bankAccountCode, getWord("C01879"), 100); // 口座コード
		this.tblCashIn.addColumn(SC_CASHIN.bankAccountName, getWord("C02145"), 100); // 口座名称
		this.tblCashIn.addColumn(SC_CASHIN.sendingBankName, getWord("C10206"), 100); // 送金銀行
		this.tblCashIn.addColumn(SC_CASHIN.sendingBranchName, getWord("C10207"), 100); // 送金支店
		this.tblCashIn.addColumn(SC_CASHIN.customerCode, getWord("C00786"), 100); // 得意先コード
		this.tblCashIn.addColumn(SC_CASHIN.customerNames, getWord("C00787"), 100); // 得意先名称
		// The status and entity columns are given width -1 and the flag false, unlike the visible
		// columns. They carry per-row data: the renderers read status to choose the row colour.
		this.tblCashIn.addColumn(SC_CASHIN.status, "", -1, false);
		this.tblCashIn.addColumn(SC_CASHIN.entity, "", -1, false);

		/* right ***************************/
		this.pnlRight = new TPanel();
		this.pnlRightTop = new TPanel();
		this.lblAr = new TLabel();
		this.chkArSelect = new TCheckBox();
		this.ctrlEraseAmount = new TNumericField();
		// This uses the same 13-digit limit and key-currency decimals as ctrlFee, so amounts in
		// both tables accept the same precision.
		this.ctrlEraseAmount.setMaxLength(13, keyDecimalPoint);

		this.tblAr = new TTable();
		this.tblAr.setSortOff();

		// As in the payment table, these columns follow the SC_AR order exactly: eraseAmount ends
		// up at index 5 and status at index 17. The six columns from status to detailItemCode
		// carry row data and are not shown as normal visible columns.
		this.tblAr.addColumn(SC_AR.check, "", 40, this.chkArSelect);
		this.tblAr.addColumn(SC_AR.clientName, getWord("C10133"), 150); // 請求依頼人
		this.tblAr.addColumn(SC_AR.customerCode, getWord("C00786"), 100); // 得意先コード
		this.tblAr.addColumn(SC_AR.customerNames, getWord("C00787"), 100); // 得意先名称
		this.tblAr.addColumn(SC_AR.balanceAmount, getWord("C10381"), 100, SwingConstants.RIGHT); // 残高
		// ctrlEraseAmount is the component for the amount-to-clear column. It is reused by this
		// column's AmountCellRenderer.
		this.tblAr.addColumn(SC_AR.eraseAmount, getWord("C10126"), 100, this.ctrlEraseAmount); // 消込額
		this.tblAr.addColumn(SC_AR.cashDate, getWord("C01273"), 100, SwingConstants.CENTER); // 起票日付
		this.tblAr.addColumn(SC_AR.departmentCode, getWord("C00571"), 100); // 部門コード
		this.tblAr.addColumn(SC_AR.departmentNames, getWord("C11289"), 100); // 部門名称
		this.tblAr.addColumn(SC_AR.voucherNo, getWord("C01708"), 100); // 伝票番号
		this.tblAr.addColumn(SC_AR.slipDate, getWord("C00599"), 100, SwingConstants.CENTER); // 伝票日付
		this.tblAr.addColumn(SC_AR.slipNo, getWord("C00605"), 100); // 社内伝票番号
		this.tblAr.addColumn(SC_AR.slipRowNo, getWord("C01588"), -1); // No.
		this.tblAr.addColumn(SC_AR.itemCode, getWord("C00572"), 100); // 科目コード
		this.tblAr.addColumn(SC_AR.itemNames, getWord("C00730"), 100); // 科目略称
		this.tblAr.addColumn(SC_AR.bankAccountCode, getWord("C00664"), 100); // 請求口座
		this.tblAr.addColumn(SC_AR.bankAccountName, getWord("C11285"), 100); // 口座名称
		this.tblAr.addColumn(SC_AR.status, "", -1, false);
		this.tblAr.addColumn(SC_AR.acceptNo, "", -1, false);
		this.tblAr.addColumn(SC_AR.depositRowNo, "", -1, false);
		this.tblAr.addColumn(SC_AR.currencyCode, "", -1, false);
		this.tblAr.addColumn(SC_AR.subItemCode, "", -1, false);
		this.tblAr.addColumn(SC_AR.detailItemCode, "", -1, false);

		/* center *************************/
		this.pnlCenter = new TPanel();

		/* bottom *************************/
		this.pnlButtom = new TPanel();

		// The top search controls can be created in any order here, as long as all of them exist
		// before allocateComponents adds them to panels.
		this.ctrlCashInAcceptNoReference = new TCashInAcceptNoReference();
		this.dtCashInDate = new TLabelPopupCalendar();
		this.lblCashInDate = new TLabel();
		this.ctrlDepartmentReference = new TDepartmentReference();

		// 消込データタイプ
		this.pnlDataType = new TPanel();
		this.chkNotErased = new TCheckBox();
		this.chkErased = new TCheckBox();

		// 表示順
		this.pnlSortKey = new TPanel();
		this.rdoSort1 = new TRadioButton();
		this.rdoSort2 = new TRadioButton();
		this.rdoSort3 = new TRadioButton();
		// The group makes the three sort radio buttons mutually exclusive. Selecting one deselects
		// the others, even though the group itself is held only in this local variable.
		ButtonGroup bg = new ButtonGroup();
		bg.add(this.rdoSort1);
		bg.add(this.rdoSort2);
		bg.add(this.rdoSort3);

		// 消込条件
		this.pnlEraseKey = new TPanel();
		this.chkErase1 = new TCheckBox();
		this.chkErase2 = new TCheckBox();
		this.chkErase3 = new TCheckBox();

		this.cboClient = new TComboBox();
		this.cboCustomer = new TComboBox();
		this.cboDepartment = new TComboBox();

		this.ctrlSumCashInAmount = new TLabelNumericField();
		this.ctrlSumFee = new TLabelNumericField();
		this.ctrlSumAmount = new TLabelNumericField();
		this.ctrlSumEraseAmount = new TLabelNumericField();
		this.ctrlBalance = new TLabelNumericField();

		// CellRenderer設定
		for (int i = 2; i < tblCashIn.getColumnModel().getColumnCount(); i++) {
			TableColumn col = tblCashIn.getColumnModel().getColumn(i);
			// This comparison is only correct because column index equals enum ordinal, as set up
			// by the addColumn calls above.
			if (i == SC_CASHIN.feeAmount.ordinal()) {
				col.setCellRenderer(new AmountCellRenderer(ctrlFee, tblCashIn, SC_CASHIN.status.ordinal()));
			} else {
				col.setCellRenderer(new TableCellRenderer(tblCashIn, SC_CASHIN.status.ordinal()));
			}
		}

		// The AR table starts at 1, skipping only its check column. Index 5 (eraseAmount) gets the
		// amount renderer, and both renderers read status from index 17.
		for (int i = 1; i < tblAr.getColumnModel().getColumnCount(); i++) {
			TableColumn col = tblAr.getColumnModel().getColumn(i);
			if (i == SC_AR.eraseAmount.ordinal()) {
				col.setCellRenderer(new AmountCellRenderer(ctrlEraseAmount, tblAr, SC_AR.status.ordinal()));
			} else {
				col.setCellRenderer(new TableCellRenderer(tblAr, SC_AR.status.ordinal()));
			}
		}
	}

	/**
	 * コンポーネント配置
	 */
	public void allocateComponents() {
		// x is the running left edge for the header buttons. Each button is placed at x, then x
		// moves past that button's width plus a 5-pixel gap.
		int x = 30;
		// 検索ボタン
		this.btnSearch.setLangMessageID("C00155");
		this.btnSearch.setShortcutKey(KeyEvent.VK_F1);
		this.btnSearch.setSize(25, 110);
		this.btnSearch.setLocation(x, 10);
		pnlHeader.add(this.btnSearch);
		// For example, if the button is 110 wide, the next one starts at 30 + 110 + 5 = 145.
		x = x + this.btnSearch.getWidth() + 5;

		// 自動消込ボタン
		this.btnAutoErase.setLangMessageID("C00219");
		this.btnAutoErase.setShortcutKey(KeyEvent.VK_F6);
		this.btnAutoErase.setSize(25, 110);
		this.btnAutoErase.setLocation(x, 10);
		pnlHeader.add(this.btnAutoErase);
		x = x + this.btnAutoErase.getWidth() + 5;

		// ドリルダウンボタン
		this.btnDrillDown.setLangMessageID("C10017");
		this.btnDrillDown.setShortcutKey(KeyEvent.VK_F7);
		this.btnDrillDown.setSize(25, 110);
		this.btnDrillDown.setLocation(x, 10);
		pnlHeader.add(this.btnDrillDown);
		x = x + this.btnDrillDown.getWidth() + 5;

		// 清算処理ボタン
		this.btnSettle.setLangMessageID("C01019");
		this.btnSettle.setShortcutKey(KeyEvent.VK_F8);
		this.btnSettle.setSize(25, 110);
		this.btnSettle.setLocation(x, 10);
		// The settle button is the last one in the row, so x is not advanced after it.
		pnlHeader.add(this.btnSettle);

		// ============================PanelTop================================
		this.pnlTop.setLayout(null);

		// The height is fixed at 145 in maximum, minimum and preferred size, so the grid cannot
		// stretch or shrink this panel. The tallest children end at 135 (pnlDataType at 85 + 50,
		// pnlSortKey at 35 + 100).
		this.pnlTop.setMaximumSize(new Dimension(0, 145));
		this.pnlTop.setMinimumSize(new Dimension(0, 145));
		this.pnlTop.setPreferredSize(new Dimension(0, 145));
		// gc and pnlBody are not declared in this class and come from TMainPanel. With no gridy
		// set, the top panel takes row 0 of pnlBody.
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(this.pnlTop, gc);

		// 入金伝票番号入力欄
		this.ctrlCashInAcceptNoReference.setLocation(25, 10);
		this.pnlTop.add(this.ctrlCashInAcceptNoReference);

		// 入金日
		this.dtCashInDate.setLabelSize(80);
		this.dtCashInDate.setLangMessageID("C01273");
		this.dtCashInDate.setLocation(20, 35);
		this.pnlTop.add(this.dtCashInDate);

		// ～
		this.lblCashInDate.setSize(80, 20);
		this.lblCashInDate.setLangMessageID("C00008");
		this.lblCashInDate.setLocation(190, 35);
		this.pnlTop.add(this.lblCashInDate);

		// 部門
		this.ctrlDepartmentReference.setLocation(25, 60);
		this.pnlTop.add(this.ctrlDepartmentReference);

		// 消込データタイプ----開始
		this.pnlDataType.setLayout(null);
		this.pnlDataType.setLangMessageID("C01173");
		this.pnlDataType.setSize(200, 50);
		this.pnlDataType.setLocation(25, 85);
		this.pnlTop.add(this.pnlDataType);

		this.chkNotErased.setLangMessageID("C01319");
		this.chkNotErased.setLocation(15, 18);
		this.chkNotErased.setSize(90, 20);
		this.pnlDataType.add(this.chkNotErased);

		this.chkErased.setLangMessageID("C10125");
		this.chkErased.setLocation(105, 18);
		this.chkErased.setSize(90, 20);
		this.pnlDataType.add(this.chkErased);
		// 消込データタイプ----完了

		// 表示順----開始
		this.pnlSortKey.setLayout(null);
		this.pnlSortKey.setLangMessageID("C10015");
		this.pnlSortKey.setSize(240, 100);
		this.pnlSortKey.setLocation(350, 35);
		this.pnlTop.add(this.pnlSortKey);

		// The three radio buttons are stacked 25 pixels apart (y 18, 43, 68) inside the 100-high
		// sort panel.
		this.rdoSort1.setLangMessageID("C10134");
		this.rdoSort1.setSize(210, 20);
		this.rdoSort1.setLocation(15, 18);
		this.pnlSortKey.add(this.rdoSort1);

		this.rdoSort2.setLangMessageID("C10108");
		this.rdoSort2.setSize(210, 20);
		this.rdoSort2.setLocation(15, 43);
		this.pnlSortKey.add(this.rdoSort2);

		this.rdoSort3.setLangMessageID("C10043");
		this.rdoSort3.setSize(210, 20);
		this.rdoSort3.setLocation(15, 68);
		this.pnlSortKey.add(this.rdoSort3);
		// 表示順----完了

		// 消込条件----開始
		this.pnlEraseKey.setLayout(null);
		this.pnlEraseKey.setLangMessageID("C10136");
		this.pnlEraseKey.setSize(180, 100);
		this.pnlEraseKey.setLocation(600, 35);
		this.pnlTop.add(this.pnlEraseKey);

		this.chkErase1.setLangMessageID("C10133");
		this.chkErase1.setSize(150, 20);
		this.chkErase1.setLocation(15, 18);
		this.pnlEraseKey.add(this.chkErase1);

		this.chkErase2.setLangMessageID("C10044");
		this.chkErase2.setSize(150, 20);
		this.chkErase2.setLocation(15, 43);
		this.pnlEraseKey.add(this.chkErase2);

		this.chkErase3.setLangMessageID("C01268");
		this.chkErase3.setSize(150, 20);
		this.chkErase3.setLocation(15, 68);
		this.pnlEraseKey.add(this.chkErase3);
		// 消込条件----完了

		// 区切線
		JSeparator sep1 = new JSeparator();
		sep1.setMaximumSize(new Dimension(0, 3));
		sep1.setMinimumSize(new Dimension(0, 3));
		sep1.setPreferredSize(new Dimension(0, 3));
		gc = new GridBagConstraints();
		gc.gridy = 1;
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(sep1, gc);

		// ============================PanelCenter================================
		this.pnlCenter.setLayout(new GridBagLayout());
		gc = new GridBagConstraints();
		gc.gridy = 2;
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1.0;
		gc.weighty = 1.0;
		pnlBody.add(this.pnlCenter, gc);

		// The left and right panels both get weightx 0.5 in pnlCenter, so extra width is shared
		// equally between the payment and AR tables. The right panel is placed in column 1.
		this.pnlLeft.setLayout(new GridBagLayout());
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 0.5;
		gc.weighty = 0.5;
		this.pnlCenter.add(this.pnlLeft, gc);

		this.pnlRight.setLayout(new GridBagLayout());
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.BOTH;
		gc.gridx = 1;
		gc.weightx = 0.5;
		gc.weighty = 0.5;
		this.pnlCenter.add(this.pnlRight, gc);

		// 入金情報ヘッダ----開始
		this.pnlLeftTop.setLayout(null);
		this.pnlLeftTop.setMaximumSize(new Dimension(0, 50));
		this.pnlLeftTop.setMinimumSize(new Dimension(0, 50));
		this.pnlLeftTop.setPreferredSize(new Dimension(0, 50));
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		this.pnlLeft.add(this.pnlLeftTop, gc);

		// 入金情報
		this.lblCashIn.setSize(90, 20);
		this.lblCashIn.setLangMessageID("C10318");
		this.lblCashIn.setLocation(10, 30);
		this.pnlLeftTop.add(this.lblCashIn);
		// 入金情報ヘッダ----完了

		// 入金情報一覧----開始
		this.tblCashIn.setAllCheckWhenHeaderClicked(false);
		gc = new GridBagConstraints();
		gc.gridy = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1.0;
		gc.weighty = 1.0;
		// With AWT Insets ordered top, left, bottom, right, this table gets 10 on the left and 5
		// on the right. The AR table uses 5 and 10, so the gap between the tables is 5 + 5 = 10,
		// matching the outer margins.
		gc.insets = new Insets(0, 10, 0, 5); // 下右左寄せ間隔
		this.pnlLeft.add(this.tblCashIn, gc);
		// 入金情報一覧----完了

		// AR情報ヘッダ----開始
		this.pnlRightTop.setLayout(null);
		this.pnlRightTop.setMaximumSize(new Dimension(0, 50));
		this.pnlRightTop.setMinimumSize(new Dimension(0, 50));
		this.pnlRightTop.setPreferredSize(new Dimension(0, 50));
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		this.pnlRight.add(this.pnlRightTop, gc);

		// 依頼人
		this.cboClient.setSize(130, 20);
		this.cboClient.setLocation(5, 5);
		this.pnlRightTop.add(this.cboClient);

		// 得意先
		this.cboCustomer.setSize(130, 20);
		this.cboCustomer.setLocation(135, 5);
		this.pnlRightTop.add(this.cboCustomer);

		// 部門
		this.cboDepartment.setSize(130, 20);
		this.cboDepartment.setLocation(265, 5);
		this.pnlRightTop.add(this.cboDepartment);

		this.lblAr.setSize(90, 20);
		this.lblAr.setLangMessageID("C10319");
		this.lblAr.setLocation(10, 30);
		this.pnlRightTop.add(this.lblAr);

		// The manual clear button is placed at x 110, just past the AR label, which spans x 10 to
		// 100.
		this.btnManualErase.setLangMessageID("C10115");
		this.btnManualErase.setShortcutKey(KeyEvent.VK_F5);
		this.btnManualErase.setSize(20, 110);
		this.btnManualErase.setLocation(110, 30);
		this.pnlRightTop.add(this.btnManualErase);
		// AR情報ヘッダ----完了

		// AR情報一覧----開始
		this.tblAr.setAllCheckWhenHeaderClicked(false);
		gc = new GridBagConstraints();
		gc.gridy = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1.0;
		gc.weighty = 1.0;
		gc.insets = new Insets(0, 5, 0, 10); // 下右左寄せ間隔
		this.pnlRight.add(this.tblAr, gc);
		// AR情報一覧----完了

		this.pnlButtom.setLayout(null);

		this.pnlButtom.setMaximumSize(new Dimension(0, 60));
		this.pnlButtom.setMinimumSize(new Dimension(0, 60));
		this.pnlButtom.setPreferredSize(new Dimension(0, 60));
		gc = new GridBagConstraints();
		gc.gridy = 3;
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(this.pnlButtom, gc);

		// 入金額合計
		this.ctrlSumCashInAmount.setLangMessageID("C10127");
		// The totals allow 17 digits, while the per-row cells allow 13, which leaves room for sums
		// over many rows.
		this.ctrlSumCashInAmount.setMaxLength(17, keyDecimalPoint);
		// The totals are display-only, so their values must be written by code rather than by the
		// user.
		this.ctrlSumCashInAmount.setEditable(false);
		this.ctrlSumCashInAmount.setLocation(10, 10);
		this.pnlButtom.add(this.ctrlSumCashInAmount);

		// 手数料合計
		this.ctrlSumFee.setLangMessageID("C10116");
		this.ctrlSumFee.setMaxLength(17, keyDecimalPoint);
		this.ctrlSumFee.setEditable(false);
		this.ctrlSumFee.setLocation(220, 10);
		this.pnlButtom.add(this.ctrlSumFee);

		// 合計
		this.ctrlSumAmount.setLangMessageID("C00165");
		this.ctrlSumAmount.setMaxLength(17, keyDecimalPoint);
		this.ctrlSumAmount.setEditable(false);
		this.ctrlSumAmount.setLocation(10, 35);
		this.pnlButtom.add(this.ctrlSumAmount);

		// 消込額合計
		this.ctrlSumEraseAmount.setLangMessageID("C10126");
		this.ctrlSumEraseAmount.setMaxLength(17, keyDecimalPoint);
		this.ctrlSumEraseAmount.setEditable(false);
		this.ctrlSumEraseAmount.setLocation(450, 10);
		this.pnlButtom.add(this.ctrlSumEraseAmount);

		// 残高
		this.ctrlBalance.setLangMessageID("C00191");
		this.ctrlBalance.setMaxLength(17, keyDecimalPoint);
		this.ctrlBalance.setEditable(false);
		this.ctrlBalance.setLocation(450, 35);
		this.pnlButtom.add(this.ctrlBalance);

	}

	/**
	 * タブ順設定
	 */
	public void setTabIndex() {
		// Tab numbers start at 1 and rise by one per control, in the order of these calls. The
		// search criteria come first, then the manual clear button, then the four header buttons.
		// Inserting a control means placing its call in the right spot.
		int i = 1;
		this.ctrlCashInAcceptNoReference.setTabControlNo(i++);
		this.dtCashInDate.setTabControlNo(i++);
		this.ctrlDepartmentReference.setTabControlNo(i++);
		this.chkNotErased.setTabControlNo(i++);
		this.chkErased.setTabControlNo(i++);
		this.rdoSort1.setTabControlNo(i++);
		this.rdoSort2.setTabControlNo(i++);
		this.rdoSort3.setTabControlNo(i++);
		this.chkErase1.setTabControlNo(i++);
		this.chkErase2.setTabControlNo(i++);
		this.chkErase3.setTabControlNo(i++);
		this.cboClient.setTabControlNo(i++);
		this.cboCustomer.setTabControlNo(i++);
		this.cboDepartment.setTabControlNo(i++);
		this.btnManualErase.setTabControlNo(i++);
		this.btnSearch.setTabControlNo(i++);
		this.btnAutoErase.setTabControlNo(i++);
		this.btnDrillDown.setTabControlNo(i++);
		this.btnSettle.setTabControlNo(i++);
	}

	/**
	 * ステータス毎に色を変更
	 */
	class TableCellRenderer extends TBaseCellRenderer {

		/** 手入力消込行色 */
		final Color MANUAL_COLOR = Color.BLUE;

		/** 消込済行色 */
		final Color SETTLE_COLOR = Color.RED;

		/** TTable */
		TTable table = null;

		/** ステータス列 */
		int statusColumn = 0;

		/**
		 * コンストラクタ
		 * @param table 明細
		 * @param statusColumn ステータス列
		 */
		public TableCellRenderer(TTable table, int statusColumn) {
			// The TTable wrapper is stored so the renderer can look up per-column settings. The
			// JTable passed into getTableCellRendererComponent is a different object, the inner
			// table.
			super(table);
			this.table = table;
			this.statusColumn = statusColumn;
		}

		/*
		 * (非 Javadoc)
		 * @see
		 * javax.swing.table.DefaultTableCellRenderer#getTableCellRendererComponent
		 * (javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
		 */
		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {

			// The view column index is converted to the model index before the column definition
			// is looked up. This way alignment (RIGHT for amounts, CENTER for dates) follows the
			// column even if the user drags columns into a new order.
			setHorizontalAlignment(this.table.getTableColumnAt(this.table.table.convertColumnIndexToModel(column))
				.getHorizontalAlign());

			// One renderer instance is reused for every cell in its columns, so the value,
			// alignment, background and foreground must all be set again on each call.
			setValue(value);

			// 背景色設定
			setBackground(tbl.getBackgroundColor(row, isSelected, hasFocus));

			// ステータスによる色設定(ローカルのデータ)
			Status status = (Status) tbl.getRowValueAt(row, statusColumn);

			// The cast needs the status column to hold a Status value. A null status matches
			// neither comparison and falls through to black.
			if (Status.manualErased == status) { // 手入力消込行色
				super.setForeground(this.MANUAL_COLOR);
			} else if (Status.erased == status) { // 消込済行色
				super.setForeground(this.SETTLE_COLOR);
			} else {
				// Black must be set explicitly. Without it, a shared renderer that last drew a
				// blue or red row would carry that colour into unmarked rows.
				super.setForeground(Color.BLACK);
			}

			// The renderer returns itself, configured for this cell, as Swing's default cell
			// renderers do.
			return this;
		}
	}

	/**
	 * ステータス毎に色を変更
	 */
	class AmountCellRenderer extends TAmountRenderer {

		/** 手入力消込行色 */
		final Color MANUAL_COLOR = Color.BLUE;

		/** 消込済行色 */
		final Color SETTLE_COLOR = Color.RED;

		/** ステータス列 */
		int statusColumn = 0;

		/**
		 * コンストラクタ
		 * @param renderer 数値入力項目
		 * @param table 明細表
		 * @param statusColumn ステータス列
		 */
		public AmountCellRenderer(TNumericField renderer, TTable table, int statusColumn) {
			// The TNumericField passed in goes to the TAmountRenderer base. Colouring is applied
			// to a separate field built on each call.
			super(renderer, table);
			this.statusColumn = statusColumn;
		}

		/*
		 * (非 Javadoc)
		 * @see
		 * javax.swing.table.DefaultTableCellRenderer#getTableCellRendererComponent
		 * (javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
		 */
		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {

			// A fresh field is built for every cell drawn, so a colour set for one row can never
			// carry over to another. It takes its font from the table and has no border, so it
			// looks like a plain cell.
			TNumericField txt = new TNumericField();
			txt.setTableCellEditor(true);
			// This uses the same 13-digit limit and key-currency decimals as the editor fields, so
			// displayed amounts are formatted with the same precision.
			txt.setMaxLength(13, keyDecimalPoint);
			txt.setFont(table.getFont());
			txt.setBorder(BorderFactory.createEmptyBorder());

			// setValue and setBorder are inherited from TAmountRenderer and are applied to the new
			// field rather than to this renderer.
			setValue(txt, value);

			// 背景色設定
			txt.setBackground(tbl.getBackgroundColor(row, isSelected, hasFocus));

			// ステータスによる色設定(ローカルのデータ)
			Status status = (Status) tbl.getRowValueAt(row, statusColumn);

			// The colour rules are the same as in TableCellRenderer: manual rows are blue, erased
			// rows are red, and null or notErased rows are black. This keeps the amount cell the
			// same colour as the rest of its row.
			if (Status.manualErased == status) { // 手入力消込行色
				txt.setForeground(this.MANUAL_COLOR);
			} else if (Status.erased == status) { // 消込済行色
				txt.setForeground(this.SETTLE_COLOR);
			} else {
				txt.setForeground(Color.BLACK);
			}

			// The border is set after the colours, based on selection and focus.
			setBorder(txt, isSelected, hasFocus);

			// The new field, not this renderer, is returned as the component Swing paints for the
			// cell.
			return txt;
		}
	}

}

/*
 * Builds the layout of an off-hire list dialog: a header row of three buttons, a stretching table,
 * and beneath it a fixed-height strip of input fields. initComponents creates every widget and
 * defines the table columns, and allocateComponents and setTabIndex then place and order those
 * same instances, so both need initComponents to have run first. Each bottom field is sized from
 * the width of the column it matches and laid out in the same order as the columns.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.THalfwayDateField;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.tc.define.TcInvOffHireDialogColumns;

/**
 * OFFHIRE一覧画面
 */
public class TC0010OffHireDialog extends TDialog {

	/**
	 * Search button, placed in the header at x = 100.
	 */
	protected TImageButton btnSearch;

	/**
	 * Selection button, placed in the header at x = 600; initTable also passes it to the table's
	 * selection hook.
	 */
	protected TImageButton btnSettle;

	protected TButton btnClose;

	protected TPanel pnlBodyTop;

	/**
	 * Bottom strip that holds the input fields under the table, at a fixed height of 40.
	 */
	protected TPanel pnlBodyButtom;

	/** OFFHIRE一覧 */
	public TTable tbl;

	/** 伝票番号 */
	public TTextField txtVoucherNo;

	/** 伝票日*/
	public THalfwayDateField datVoucherDate;

	/** 傭船主 */
	public TTextField txtCustomer;

	/** 船 */
	public TTextField txtVessel;

	/** 開始日 */
	public THalfwayDateField datFrom;

	/** 終了日 */
	public THalfwayDateField datTo;

	/** 日数 */
	public TNumericField numDays;

	/** 備考 */
	public TTextField txtRemarks;

	/**
	 * コンストラクタ
	 * 
	 * @param company 会社情報
	 * @param parent 親コンポーネント
	 * @param modal モーダルか否か
	 */
	public TC0010OffHireDialog(Company company, Frame parent, boolean modal) {
		// Only forwards to TDialog; the widgets are built later by initComponents.
		super(company, parent, modal);
	}

	/**
	 * コンポーネントの初期化
	 */
	public void initComponents() {
		btnSettle = new TImageButton(IconType.SETTLE);
		btnSearch = new TImageButton(IconType.SEARCH);
		btnClose = new TButton();
		pnlBodyTop = new TPanel();
		pnlBodyButtom = new TPanel();
		txtVoucherNo = new TTextField();
		txtCustomer = new TTextField();
		txtVessel = new TTextField();
		numDays = new TNumericField();
		txtRemarks = new TTextField();
		datVoucherDate = new THalfwayDateField();
		datFrom = new THalfwayDateField();
		datTo = new THalfwayDateField();
		tbl = new TTable();
		// Must come after the constructor calls above, because initTable uses both tbl and
		// btnSettle.
		initTable();
	}

	/**
	 * Tableの装飾を行う
	 */
	protected void initTable() {

		// Hidden first column that holds the whole row object; the controller reads it back
		// through the BEAN column, so the order of these calls must match the order in which the
		// controller's createRow adds cells.
		addColumn(TcInvOffHireDialogColumns.BEAN, SwingConstants.LEFT, false);
		addColumn(TcInvOffHireDialogColumns.VOUCHER_NO, SwingConstants.LEFT, true);
		addColumn(TcInvOffHireDialogColumns.VOUCHER_DATE, SwingConstants.CENTER, true);
		addColumn(TcInvOffHireDialogColumns.CUSTOMER, SwingConstants.LEFT, true);
		addColumn(TcInvOffHireDialogColumns.VESSEL, SwingConstants.LEFT, true);
		addColumn(TcInvOffHireDialogColumns.FROM, SwingConstants.CENTER, true);
		addColumn(TcInvOffHireDialogColumns.TO, SwingConstants.CENTER, true);
		addColumn(TcInvOffHireDialogColumns.DAYS, SwingConstants.RIGHT, true);
		addColumn(TcInvOffHireDialogColumns.REMARKS, SwingConstants.LEFT, true);
		// Sorting and column dragging are turned off, which keeps the visible column order fixed
		// and in line with the bottom field strip laid out in that same order.
		tbl.setSortOff();
		tbl.getTableHeader().setReorderingAllowed(false);

		tbl.addSpreadSheetSelectChange(btnSettle);
		tbl.setEnterToButton(true);
	}

	/**
	 * コンポーネントの配置を行う
	 */
	public void allocateComponents() {
		this.setTitle(getWord("OFF HIRE一覧"));
		// Fixed window size of 950 by 400; the body panels below share whatever space remains.
		this.setSize(950, 400);
		int x = 100;
		int y = 10;

		// 検索ボタン
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, y);
		this.pnlHeader.add(btnSearch);

		// The selection and close buttons are grouped on the right, away from search.
		x = 600;

		// 選択ボタン
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, 110);
		btnSettle.setLocation(x, y);
		this.pnlHeader.add(btnSettle);

		// The close button starts 10 pixels right of the selection button's right edge, using
		// whatever width setSize left on it.
		x = btnSettle.getX() + btnSettle.getWidth() + 10;

		// 閉じるボタン
		btnClose.setLangMessageID("C01747");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, 110);
		btnClose.setLocation(x, y);
		this.pnlHeader.add(btnClose);

		// 上部パネル
		pnlBodyTop.setLayout(new GridBagLayout());
		// Each panel gets a fresh constraints object so that settings such as weights and insets
		// from the previous add do not carry over.
		gc = new GridBagConstraints();
		gc.gridy = 0;
		// Weights of 1 with BOTH fill make the table panel take all extra height and width when
		// the dialog is resized.
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.insets = new Insets(5, 5, 5, 5);
		this.pnlBody.add(pnlBodyTop, gc);

		// OFFHIRE一覧
		gc = new GridBagConstraints();
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		pnlBodyTop.add(tbl, gc);

		// 下部パネル
		pnlBodyButtom.setLayout(null);
		pnlBodyButtom.setMaximumSize(new Dimension(0, 40));
		pnlBodyButtom.setMinimumSize(new Dimension(0, 40));
		pnlBodyButtom.setPreferredSize(new Dimension(0, 40));
		gc = new GridBagConstraints();
		// Row 1 puts the strip below the table, and with no vertical weight it does not grow;
		// HORIZONTAL fill sets its width, so the 0 width in the Dimension objects has no effect.
		gc.gridy = 1;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.insets = new Insets(5, 5, 0, 5);
		this.pnlBody.add(pnlBodyButtom, gc);

		x = 30;
		y = 0;

		// 伝票番号
		TGuiUtil.setComponentSize(txtVoucherNo, new Dimension(TcInvOffHireDialogColumns.VOUCHER_NO.getWidth(), 20));
		txtVoucherNo.setMaxLength(20);
		txtVoucherNo.setImeMode(false);
		txtVoucherNo.setLocation(x, y);
		pnlBodyButtom.add(txtVoucherNo);

		// Each field starts at the previous field's right edge with no gap; for example, a voucher
		// field at x = 30 that is 100 wide puts the date field at x = 130.
		x = txtVoucherNo.getWidth() + txtVoucherNo.getX();

		// 伝票日
		TGuiUtil.setComponentSize(datVoucherDate, new Dimension(TcInvOffHireDialogColumns.VOUCHER_DATE.getWidth(), 20));
		datVoucherDate.setLocation(x, y);
		pnlBodyButtom.add(datVoucherDate);

		x = datVoucherDate.getWidth() + datVoucherDate.getX();

		// 傭船主
		TGuiUtil.setComponentSize(txtCustomer, new Dimension(TcInvOffHireDialogColumns.CUSTOMER.getWidth(), 20));
		txtCustomer.setMaxLength(10);
		txtCustomer.setLocation(x, y);
		pnlBodyButtom.add(txtCustomer);

		x = txtCustomer.getWidth() + txtCustomer.getX();

		// 船
		TGuiUtil.setComponentSize(txtVessel, new Dimension(TcInvOffHireDialogColumns.VESSEL.getWidth(), 20));
		txtVessel.setMaxLength(10);
		// Read-only from the start; the controller fills it in with a vessel code.
		txtVessel.setEditable(false);
		txtVessel.setLocation(x, y);
		pnlBodyButtom.add(txtVessel);

		x = txtVessel.getWidth() + txtVessel.getX();

		// 開始日
		TGuiUtil.setComponentSize(datFrom, new Dimension(TcInvOffHireDialogColumns.FROM.getWidth(), 20));
		datFrom.setLocation(x, y);
		pnlBodyButtom.add(datFrom);

		x = datFrom.getWidth() + datFrom.getX();

		// 終了日
		TGuiUtil.setComponentSize(datTo, new Dimension(TcInvOffHireDialogColumns.TO.getWidth(), 20));
		datTo.setLocation(x, y);
		pnlBodyButtom.add(datTo);

		x = datTo.getWidth() + datTo.getX();

		// 日数
		TGuiUtil.setComponentSize(numDays, new Dimension(TcInvOffHireDialogColumns.DAYS.getWidth(), 20));
		numDays.setMaxLength(17, 6);
		numDays.setLocation(x, y);
		pnlBodyButtom.add(numDays);

		x = numDays.getWidth() + numDays.getX();

		// 備考
		TGuiUtil.setComponentSize(txtRemarks, new Dimension(TcInvOffHireDialogColumns.REMARKS.getWidth(), 20));
		txtRemarks.setMaxLength(80);
		txtRemarks.setLocation(x, y);
		pnlBodyButtom.add(txtRemarks);
	}

	/**
	 * カラムの追加
	 * 
	 * @param column 追加ターゲットカラム
	 * @param horizontalAlignment 水平位置
	 * @param visible 表示するか否か
	 */
	public void addColumn(TcInvOffHireDialogColumns column, int horizontalAlignment, boolean visible) {

		// The first argument is null, the header text is the word looked up for the column's name,
		// and the width comes from the column definition.
		tbl.addColumn(null, getWord(column.getName()), column.getWidth(), horizontalAlignment, visible);
	}

	/**
	 * Tab順の設定
	 */
	public void setTabIndex() {
		// Focus goes through the bottom fields from left to right, then the three buttons, and the
		// table last, with indexes 0 to 11.
		int index = 0;

		txtVoucherNo.setTabControlNo(index++);
		datVoucherDate.setTabControlNo(index++);
		txtCustomer.setTabControlNo(index++);
		txtVessel.setTabControlNo(index++);
		datFrom.setTabControlNo(index++);
		datTo.setTabControlNo(index++);
		numDays.setTabControlNo(index++);
		txtRemarks.setTabControlNo(index++);
		btnSearch.setTabControlNo(index++);
		btnSettle.setTabControlNo(index++);
		btnClose.setTabControlNo(index++);
		tbl.setTabControlNo(index++);
	}

}

/*
 * Builds the Swing layout of a dialog that lists off-hire entries. It creates the header buttons,
 * a search area of company/vessel, charterer and contract-type controls, and a table whose columns
 * come from TcInvOffHireDialogColumns. initComponents creates the controls and then calls
 * initTable, which needs tbl and btnModify to exist already. allocateComponents sizes the controls
 * and places them in pnlHeader and pnlBody, and setTabIndex numbers the tab order. The public
 * fields expose the controls outside the class, and the only behaviour wired here is the table's
 * link to the modify button and to the Enter key.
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
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyVesselGroup;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.tc.define.TcInvOffHireDialogColumns;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;

/**
 * TC OFF-HIRE入力 一覧画面
 */
public class TC0010OffHireInputListDialog extends TDialog {

	/** 新規ボタン */
	public TImageButton btnNew;

	/** 検索ボタン */
	public TImageButton btnSearch;

	/** 修正ボタン */
	public TImageButton btnModify;

	/** コピーボタン */
	public TImageButton btnCopy;

	/** 削除ボタン */
	public TImageButton btnDelete;

	/** 閉じるボタン */
	public TButton btnClose;

	/** 検索エリア全体 */
	public TPanel pnlBodyTop;

	/** 検索部分 */
	public TPanel pnlSpecification;

	/** 会社UI */
	public TCompanyVesselGroup ctrlCompanyVessel;

	/** 取引先 */
	public TCustomerReference ctrlCharterer;

	/** 契約区分 */
	public TEnumRadioPanel<VesselFeeType> ctrlContractType;

	/** 一覧 */
	public TTable tbl;

	/**
	 * コンストラクタ
	 * 
	 * @param company
	 * @param parent
	 * @param mordal
	 */
	public TC0010OffHireInputListDialog(Company company, Frame parent, boolean mordal) {
		super(company, parent, mordal);
	}

	@Override
	public void initComponents() {

		// メンバ変数の初期化
		btnNew = new TImageButton(IconType.NEW);

		btnSearch = new TImageButton(IconType.SEARCH);

		btnModify = new TImageButton(IconType.EDIT);

		btnCopy = new TImageButton(IconType.COPY);

		btnDelete = new TImageButton(IconType.DELETE);

		btnClose = new TButton();

		pnlBodyTop = new TPanel();

		pnlSpecification = new TPanel();

		ctrlCompanyVessel = new TCompanyVesselGroup(false);

		ctrlCharterer = new TCustomerReference();

		ctrlContractType = new TEnumRadioPanel<VesselFeeType>(0, 10);

		tbl = new TTable();

		// initTable adds columns to tbl and links btnModify to the table's selection, so it must
		// run after both are created; calling it earlier would throw a NullPointerException.
		initTable();
	}

	/**
	 * 一覧の生成
	 */
	protected void initTable() {

		// The BEAN column is added first with visible set to false, so it sits at column index 0
		// ahead of the eight visible columns; the order of these calls is the display order.
		addColumn(TcInvOffHireDialogColumns.BEAN, SwingConstants.LEFT, false);

		addColumn(TcInvOffHireDialogColumns.VOUCHER_NO, SwingConstants.LEFT, true);

		addColumn(TcInvOffHireDialogColumns.VOUCHER_DATE, SwingConstants.CENTER, true);

		addColumn(TcInvOffHireDialogColumns.CUSTOMER, SwingConstants.LEFT, true);

		addColumn(TcInvOffHireDialogColumns.VESSEL, SwingConstants.LEFT, true);

		addColumn(TcInvOffHireDialogColumns.FROM, SwingConstants.CENTER, true);

		addColumn(TcInvOffHireDialogColumns.TO, SwingConstants.CENTER, true);

		// DAYS is right-aligned, dates are centred and text columns are left-aligned.
		addColumn(TcInvOffHireDialogColumns.DAYS, SwingConstants.RIGHT, true);

		addColumn(TcInvOffHireDialogColumns.REMARKS, SwingConstants.LEFT, true);

		// 選択時にボタンを連動
		tbl.addSpreadSheetSelectChange(btnModify);

		// Enterキーでボタンを連動
		tbl.setEnterToButton(true);
	}

	@Override
	public void allocateComponents() {

		// タイトル
		setTitle(getWord("OFF HIRE入力"));

		// 画面サイズの指定
		setSize(950, 450);

		// 画面ボタン
		int x = 30;

		// Header buttons run left to right from x = 30 at y = 10. After each one, x advances by
		// that button's width plus a 5-pixel gap, so each position depends on the previous
		// button's size being set first.
		btnNew.setLangMessageID("C00303");
		btnNew.setShortcutKey(KeyEvent.VK_F1);
		btnNew.setSize(25, 110);
		btnNew.setLocation(x, 10);
		pnlHeader.add(btnNew);

		x = x + btnNew.getWidth() + 5;

		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);

		x = x + btnSearch.getWidth() + 5;

		btnModify.setLangMessageID("C00481");
		btnModify.setShortcutKey(KeyEvent.VK_F3);
		btnModify.setSize(25, 110);
		btnModify.setLocation(x, 10);
		pnlHeader.add(btnModify);

		x = x + btnModify.getWidth() + 5;

		btnCopy.setLangMessageID("C00459");
		btnCopy.setShortcutKey(KeyEvent.VK_F4);
		btnCopy.setSize(25, 110);
		btnCopy.setLocation(x, 10);
		pnlHeader.add(btnCopy);

		x = x + btnCopy.getWidth() + 5;

		btnDelete.setLangMessageID("C01544");
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.setSize(25, 110);
		btnDelete.setLocation(x, 10);
		pnlHeader.add(btnDelete);

		// Close is separated from the action buttons by a 200-pixel gap instead of 5. The action
		// buttons use F1 to F5 and Close uses F12.
		x = x + btnDelete.getWidth() + 200;

		btnClose.setLangMessageID("C01747");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, 110);
		btnClose.setLocation(x, 10);
		pnlHeader.add(btnClose);

		// 上
		pnlBodyTop.setLayout(null);
		// pnlBodyTop has no layout manager, so it is given a fixed 800x80 size for its parent's
		// layout, and its child must be placed by absolute location and size.
		pnlBodyTop.setMaximumSize(new Dimension(800, 80));
		pnlBodyTop.setMinimumSize(new Dimension(800, 80));
		pnlBodyTop.setPreferredSize(new Dimension(800, 80));

		// The search area goes in row 0 of pnlBody and is stretched only horizontally with no
		// vertical weight, so its height stays fixed.
		gc = new GridBagConstraints();
		gc.gridy = 0;
		gc.insets = new Insets(5, 5, 0, 5);
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.anchor = GridBagConstraints.WEST;
		pnlBody.add(pnlBodyTop, gc);

		// 上左
		pnlSpecification.setLayout(new GridBagLayout());
		// With no layout manager in pnlBodyTop, pnlSpecification needs an explicit location and
		// size to be shown; its own children use GridBagLayout.
		pnlSpecification.setLocation(10, 0);
		pnlSpecification.setSize(700, 80);

		pnlBodyTop.add(pnlSpecification);

		// 下
		TPanel pnlBodyButtom = new TPanel();
		pnlBodyButtom.setLayout(new GridBagLayout());

		// Row 1 carries all the weight and fills both ways, so extra dialog space goes to the
		// table area.
		gc = new GridBagConstraints();
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		pnlBody.add(pnlBodyButtom, gc);

		// 下テーブル
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		// gc keeps the row-1 settings (gridy 1, weights 1, fill BOTH) and only gets new insets,
		// which give the table a 10-pixel margin inside its panel.
		gc.insets = new Insets(10, 10, 10, 10);

		pnlBodyButtom.add(tbl, gc);

		// 会社
		ctrlCompanyVessel.setButtonSize(100);
		ctrlCompanyVessel.setCodeSize(75);
		ctrlCompanyVessel.setNameSize(260);

		// The company/vessel group takes cell (0,0) of pnlSpecification, the contract type takes
		// (1,0) to its right, and the charterer takes (0,1) below it.
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.insets = new Insets(5, 5, 0, 0);

		pnlSpecification.add(ctrlCompanyVessel, gc);

		// 契約区分
		ctrlContractType.addRadioButton(VesselFeeType.CHARTERAGE_OUT, 80);
		// Radio buttons appear in the order added, CHARTERAGE_OUT then CHARTERAGE_IN, each 80
		// wide.
		ctrlContractType.addRadioButton(VesselFeeType.CHARTERAGE_IN, 80);
		ctrlContractType.setSize(180, 45);
		ctrlContractType.setLangMessageID("C01367");

		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.insets = new Insets(0, 20, 0, 10);
		pnlSpecification.add(ctrlContractType, gc);

		// 取引先
		ctrlCharterer.setButtonSize(100);
		ctrlCharterer.setCodeSize(75);
		ctrlCharterer.setNameSize(260);
		// Sets the caption key on the charterer control's public btn field.
		ctrlCharterer.btn.setLangMessageID("CHARTERER");

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 1;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(1, 5, 5, 10);

		pnlSpecification.add(ctrlCharterer, gc);

	}

	/**
	 * 一覧にカラムを追加
	 * 
	 * @param e
	 * @param align
	 * @param visible
	 */
	public void addColumn(TcInvOffHireDialogColumns e, int align, boolean visible) {
		// The header text is looked up with getWord from the enum's name, and the width comes from
		// the enum. The first argument is passed as null.
		tbl.addColumn(null, getWord(e.getName()), e.getWidth(), align, visible);
	}

	/**
	 * タブ順の設定
	 */
	public void setTabIndex() {
		// setTabControlNo(i++) passes i before incrementing it. As a result, ctrlCompanyVessel and
		// ctrlCharterer both receive 0, ctrlContractType receives 1, and btnNew through btnClose
		// receive 2 through 7.
		int i = 0;

		ctrlCompanyVessel.setTabControlNo(i);

		ctrlCharterer.setTabControlNo(i++);

		ctrlContractType.setTabControlNo(i++);

		// 画面ボタン
		btnNew.setTabControlNo(i++);

		btnSearch.setTabControlNo(i++);

		btnModify.setTabControlNo(i++);

		btnCopy.setTabControlNo(i++);

		btnDelete.setTabControlNo(i++);

		btnClose.setTabControlNo(i++);
	}

}

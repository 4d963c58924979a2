/*
 * Builds the Swing layout for a dialog that lists bunker detail rows for selection. The header
 * holds the search, settle and close buttons. Below it, a fixed-height upper panel holds the
 * company/vessel, charterer, contract-type and period inputs, and a stretching lower panel holds
 * the detail table. initComponents must run before allocateComponents and setTabIndex, because
 * those two only size, place and order the fields it creates. No listeners are attached here.
 * TC0010BunkerDialogCtrl wires the buttons and fills the table, and it reads each row's object
 * back from the hidden first column.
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
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TEnumComboBox;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableComponent;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyVesselGroup;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.tc.define.TcInvBunkerDialogColumns;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;

/**
 * TC(用船契約を参照するWORKPOPUP)<br>
 * パラメータ： 用船区分, 本船<br>
 */
public class TC0010BunkerDialog extends TDialog {

	/** 閉じるボタン */
	protected TButton btnClose;

	/** 参照ボタン */
	protected TImageButton btnSearch;

	/** 計上ボタン */
	protected TImageButton btnSettle;

	/** 下側パネル */
	protected TPanel pnlBodyButtom;

	/** 上側パネル */
	protected TPanel pnlBodyTop;

	/** 会社/本船 */
	protected TCompanyVesselGroup ctrlCompanyVessel;

	/** 用船者 */
	protected TCustomerReference ctrlCharterer;

	/** 契約区分 */
	protected TEnumComboBox<VesselFeeType> ctrlContractType;

	/** 期間 */
	protected TDateRange ctrlDelivery;

	/** 明細表 */
	protected TTable tbl;

	/**
	 * コンストラクタ
	 * 
	 * @param company company
	 * @param parent parent
	 * @param mordal mordal
	 */
	public TC0010BunkerDialog(Company company, Frame parent, boolean mordal) {
		super(company, parent, mordal);

		// The title is two looked-up words joined by a slash.
		StringBuilder sb = new StringBuilder();
		sb.append(getWord("COP092"));
		sb.append("/");
		sb.append(getWord("COP100"));

		setTitle(sb.toString());
	}

	/**
	 * 画面コンポーネントの初期化
	 */
	public void initComponents() {
		btnSettle = new TImageButton(IconType.SETTLE);
		btnClose = new TButton();
		btnSearch = new TImageButton(IconType.SEARCH);
		pnlBodyTop = new TPanel();
		pnlBodyButtom = new TPanel();
		ctrlCompanyVessel = new TCompanyVesselGroup();
		ctrlCharterer = new TCustomerReference();
		ctrlContractType = new TEnumComboBox<VesselFeeType>();
		ctrlDelivery = new TDateRange(3);

		tbl = new TTable();
		// initTable adds columns to tbl, so tbl must be created first.
		initTable();
	}

	/**
	 * テーブル初期化
	 */
	protected void initTable() {

		// The controller finds an edited column by matching its model index with the constant's
		// ordinal, so these calls must keep the constants' declaration order. BEAN is added
		// invisible and carries the row's object for the controller.
		addColumn(TcInvBunkerDialogColumns.BEAN, SwingConstants.LEFT, false);
		// Only the check column gets a checkbox component, which makes it the one column a user
		// toggles.
		addColumn(TcInvBunkerDialogColumns.CHECK, new TCheckBox());
		addColumn(TcInvBunkerDialogColumns.DIVISION, SwingConstants.CENTER, true);
		addColumn(TcInvBunkerDialogColumns.DATE, SwingConstants.CENTER, true);
		addColumn(TcInvBunkerDialogColumns.TYPE, SwingConstants.CENTER, true);
		addColumn(TcInvBunkerDialogColumns.PRICE, SwingConstants.RIGHT, true);
		addColumn(TcInvBunkerDialogColumns.QUANTITY, SwingConstants.RIGHT, true);
		addColumn(TcInvBunkerDialogColumns.AMOUNT, SwingConstants.RIGHT, true);

		// ソートなし
		tbl.setSortOff();
	}

	/**
	 * テーブルにカラムを追加する
	 * 
	 * @param e
	 * @param comp
	 */
	public void addColumn(TcInvBunkerDialogColumns e, TTableComponent comp) {
		// The header text is looked up from the constant's name, and the width comes from the
		// constant.
		tbl.addColumn(e, getWord(e.getName()), e.getWidth(), comp);
	}

	/**
	 * テーブルにカラムを追加する
	 * 
	 * @param e
	 * @param align
	 * @param visible
	 */
	public void addColumn(TcInvBunkerDialogColumns e, int align, boolean visible) {
		tbl.addColumn(e, getWord(e.getName()), e.getWidth(), align, visible);
	}

	/**
	 * コンポーネント配置.
	 */
	public void allocateComponents() {

		// The dialog size is fixed here and not derived from its contents.
		this.setSize(900, 400);
		final int btnWidth = 110;
		final int btnHeight = 25;
		final int btnInterval = 10;

		// The search button starts at x = 10 * 10 = 100 in the header.
		int x = btnInterval * 10;
		int y = btnInterval;

		// 検索ボタン
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setSize(btnHeight, btnWidth);
		btnSearch.setLocation(x, y);
		pnlHeader.add(btnSearch);

		// The settle button is placed at a fixed x, independent of the search button.
		x = 600;
		// 計上ボタン
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(btnHeight, btnWidth);
		btnSettle.setLocation(x, y);
		pnlHeader.add(btnSettle);

		// The close button follows the settle button's right edge with a 10-pixel gap.
		x = btnSettle.getX() + btnSettle.getWidth() + btnInterval;
		// 閉じるボタン
		btnClose.setLangMessageID("C01747");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(btnHeight, btnWidth);
		btnClose.setLocation(x, y);
		pnlHeader.add(btnClose);

		// A null layout means every child below is placed only by its setLocation call. The height
		// is pinned to 80 on all three sizes, while the width of 0 leaves the width to the
		// horizontal fill.
		pnlBodyTop.setLayout(null);
		pnlBodyTop.setMaximumSize(new Dimension(0, 80));
		pnlBodyTop.setMinimumSize(new Dimension(0, 80));
		pnlBodyTop.setPreferredSize(new Dimension(0, 80));
		gc = new GridBagConstraints();
		gc.gridy = 0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.insets = new Insets(10, 10, 0, 5);
		// This has no weight, so the upper panel keeps its 80-pixel height and only the lower
		// panel grows.
		pnlBody.add(pnlBodyTop, gc);

		final int baseX = 80;
		final int nameX = 180;
		final int labelSize = 100;

		// The company/vessel group is shifted 45 pixels left of the panel edge.
		x = -45;
		y = 0;

		// 会社/船
		ctrlCompanyVessel.ctrlCompany.setButtonSize(baseX);
		ctrlCompanyVessel.ctrlCompany.setCodeSize(baseX);
		ctrlCompanyVessel.ctrlCompany.setNameSize(nameX);
		ctrlCompanyVessel.ctrlVessel.setButtonSize(baseX);
		ctrlCompanyVessel.ctrlVessel.setCodeSize(baseX);
		ctrlCompanyVessel.ctrlVessel.setNameSize(nameX);
		ctrlCompanyVessel.ctrlCompany.resize();
		ctrlCompanyVessel.ctrlVessel.resize();
		ctrlCompanyVessel.setLocation(x, y);
		pnlBodyTop.add(ctrlCompanyVessel);

		// 取引先
		x = labelSize - 50 - 25;
		// The charterer sits at x = 100 - 50 - 25 = 25, directly below the company/vessel group.
		y = ctrlCompanyVessel.getY() + ctrlCompanyVessel.getHeight();
		ctrlCharterer.setButtonSize(baseX);
		ctrlCharterer.setCodeSize(baseX);
		ctrlCharterer.setNameSize(nameX);
		ctrlCharterer.btn.setLangMessageID("COW141");
		ctrlCharterer.setLocation(x, y);
		pnlBodyTop.add(ctrlCharterer);

		// 契約区分
		x = ctrlCharterer.getX() + ctrlCharterer.getWidth();
		// The contract type starts right of the charterer but on the top row, level with the
		// company/vessel group.
		y = ctrlCompanyVessel.getY();
		ctrlContractType.addItem(VesselFeeType.CHARTERAGE_OUT);
		ctrlContractType.addItem(VesselFeeType.CHARTERAGE_IN);
		ctrlContractType.setLabelSize(labelSize);
		ctrlContractType.setComboSize(100);
		ctrlContractType.setLangMessageID("COW219");
		ctrlContractType.setLocation(x, y);
		pnlBodyTop.add(ctrlContractType);

		// 期間
		y = ctrlContractType.getY() + ctrlContractType.getHeight();
		// The period goes under the contract type at the same x, forming a second column.
		ctrlDelivery.setLabelFrom("COW152", labelSize);
		ctrlDelivery.setSize(400, 20);
		ctrlDelivery.setLocation(x, y);
		pnlBodyTop.add(ctrlDelivery);

		// ----------------------------------------
		// 下部パネル
		// ----------------------------------------
		pnlBodyButtom.setLayout(new GridBagLayout());
		gc = new GridBagConstraints();
		// Row 1 with both weights at 1 lets the lower panel take all remaining height and width.
		gc.gridy = 1;
		gc.weightx = 1.0;
		gc.weighty = 1.0;
		gc.fill = GridBagConstraints.BOTH;
		gc.insets = new Insets(0, 5, 5, 5);
		pnlBody.add(pnlBodyButtom, gc);

		// ----------------------------------------
		// 明細表
		// ----------------------------------------
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 1;
		gc.gridwidth = 4;
		gc.weightx = 1.0;
		gc.weighty = 1.0;
		gc.fill = GridBagConstraints.BOTH;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlBodyButtom.add(tbl, gc);

	}

	/**
	 * tabIndexの制御.
	 */
	public void setTabIndex() {
		// The tab order runs from the inputs top-down (1 to 4), then the table (5), then the
		// search, settle and close buttons (6 to 8).
		int i = 1;
		ctrlCompanyVessel.setTabControlNo(i++);
		ctrlCharterer.setTabControlNo(i++);
		ctrlContractType.setTabControlNo(i++);
		ctrlDelivery.setTabControlNo(i++);

		tbl.setTabControlNo(i++);

		btnSearch.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnClose.setTabControlNo(i++);
	}

}

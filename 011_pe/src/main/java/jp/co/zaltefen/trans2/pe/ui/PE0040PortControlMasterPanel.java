/*
 * Builds the port control master screen: header buttons for settle and close, a management panel
 * holding three combo boxes, and five item panels that each hold one item group. initComponents
 * only creates the widgets. allocateComponents then sizes, places and nests them and fills the
 * three combos. The combos are filled from the company's account configuration, and the item
 * panels' height depends on whether detail items are in use. Most panels are placed relative to
 * one already placed, so the layout steps must run in the order written. setTabIndex numbers every
 * input control in a fixed order.
 */
package jp.co.zaltefen.trans2.pe.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.define.ManagementDivision;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * ポート・コントロールマスタ画面
 */
public class PE0040PortControlMasterPanel extends TMainPanel {

	/** 決定ボタン */
	public TImageButton btnSettle;

	/** 閉じるボタン */
	public TButton btnClose;

	/** 管理項目設定 */
	public TPanel pnlManagement;

	/** 前受金なし項目設定 */
	public TPanel pnlMaeItem;

	/** 債務項目設定 */
	public TPanel pnlApItem;

	/** 債権項目設定 */
	public TPanel pnlArItem;

	/** 債務振替項目設定 */
	public TPanel pnlApTransfer;

	/** 債権振替項目設定 */
	public TPanel pnlArTransfer;

	/** 船種別設定 */
	public TLabelComboBox cmbcntVessel;

	/** 航海設定 */
	public TLabelComboBox cmbcntVoyage;

	/** 入出港設定 */
	public TLabelComboBox cmbcntPort;

	/** 前受金なし項目設定 */
	public TItemGroup ctrlMaeItemUnit;

	/** 債務項目設定 */
	public TItemGroup ctrlApItemUnit;

	/** 債権項目設定 */
	public TItemGroup ctrlArItemUnit;

	/** 債権振替項目設定 */
	public TItemGroup ctrlArTransferUnit;

	/** 債務振替項目設定 */
	public TItemGroup ctrlApTransferUnit;

	/**
	 * コンストラクタ
	 * 
	 * @param company
	 */
	public PE0040PortControlMasterPanel(Company company) {
		// The company passed here is what allocateComponents and the combo builders read through
		// company.getAccountConfig().
		super(company);
	}

	/**
	 * Only creates each widget, with no size, text or position set; allocateComponents configures
	 * these same fields, so any widget added here also needs placement and nesting there.
	 */
	@Override
	public void initComponents() {
		// ---- Button ----
		btnSettle = new TImageButton(IconType.SETTLE);
		btnClose = new TButton();

		// ---- Combobox ----
		cmbcntVessel = new TLabelComboBox();
		cmbcntVoyage = new TLabelComboBox();
		cmbcntPort = new TLabelComboBox();

		// ---- ItemGroup ----
		ctrlMaeItemUnit = new TItemGroup();
		ctrlApItemUnit = new TItemGroup();
		ctrlArItemUnit = new TItemGroup();
		ctrlApTransferUnit = new TItemGroup();
		ctrlArTransferUnit = new TItemGroup();

		// ---- Panel ----
		pnlManagement = new TPanel();
		pnlMaeItem = new TPanel();
		pnlApItem = new TPanel();
		pnlArItem = new TPanel();
		pnlApTransfer = new TPanel();
		pnlArTransfer = new TPanel();
	}

	@Override
	public void allocateComponents() {

		gc = new GridBagConstraints();
		// ---- BodyPanel ----
		pnlBody.setLayout(null);

		// ---- HeaderPanel ----

		// 決定ボタン
		int x = 30;
		// y starts at 110 and is given as the second setSize argument for both header buttons;
		// later it is reused as the top offset inside pnlManagement.
		int y = 110;
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, y);
		btnSettle.setLocation(x, 10);
		pnlHeader.add(btnSettle);

		// Places the close button 5 px right of the settle button; with a width of 25 this gives x
		// = 30 + 25 + 5 = 60.
		x += +btnSettle.getWidth() + 5;

		// 閉じるボタン
		btnClose.setLangMessageID("C00405");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, y);
		btnClose.setLocation(x, 10);
		pnlHeader.add(btnClose);

		// ---- pnlManagement ---- //
		pnlManagement.setLayout(null);
		pnlManagement.setLangMessageID("CPE0023"); // 管理項目設定
		// pnlManagement is the anchor of the body layout: the receivable panel is placed below it,
		// and the advance-receipt panel is offset from its y.
		pnlManagement.setLocation(30, 20);
		pnlManagement.setSize(new Dimension(310, 120));
		pnlBody.add(pnlManagement);

		// ---- pnlArItem ---- //

		// PanelItem
		int width = 340;
		int height = 100;
		// Item panels are 100 px tall when detail items are in use and 80 px otherwise, presumably
		// because the detail-item row is not shown; every panel below the first is positioned from
		// this height.
		if (!company.getAccountConfig().isUseDetailItem()) {
			height = 80;
		}

		// 債権項目設定
		pnlArItem.setLayout(null);
		pnlArItem.setLangMessageID("CPE0024");
		// Places the panel 25 px below pnlManagement, at y = 20 + 120 + 25 = 165 with x = 30.
		pnlArItem.setLocation(pnlManagement.getX(), pnlManagement.getY() + pnlManagement.getHeight() + 25);
		pnlArItem.setSize(new Dimension(width, height));
		pnlBody.add(pnlArItem);

		// 債務項目設定
		pnlApItem.setLayout(null);
		pnlApItem.setLangMessageID("CPE0025");
		// Places the payable panel in the right column, at x = 30 + 340 + 5 = 375, level with the
		// receivable panel.
		pnlApItem.setLocation(pnlArItem.getX() + pnlArItem.getWidth() + 5, pnlArItem.getY());
		pnlApItem.setSize(new Dimension(width, height));
		pnlBody.add(pnlApItem);

		// 債権振替項目設定
		pnlArTransfer.setLayout(null);
		pnlArTransfer.setLangMessageID("CPE0026");
		// Stacks the panel 5 px under the receivable panel, at y = 165 + 100 + 5 = 270, or 250
		// when the height is 80.
		pnlArTransfer.setLocation(pnlArItem.getX(), pnlArItem.getY() + pnlArItem.getHeight() + 5);
		pnlArTransfer.setSize(new Dimension(width, height));
		pnlBody.add(pnlArTransfer);

		// 債務振替項目設定
		pnlApTransfer.setLayout(null);
		pnlApTransfer.setLangMessageID("CPE0027");
		// Takes its x from the payable panel and its y from the receivable-transfer panel, which
		// completes a two-by-two grid.
		pnlApTransfer.setLocation(pnlApItem.getX(), pnlArTransfer.getY());
		pnlApTransfer.setSize(new Dimension(width, height));
		pnlBody.add(pnlApTransfer);

		// 前受金なし項目設定
		pnlMaeItem.setLayout(null);
		pnlMaeItem.setLangMessageID("CPE0028");
		// Sits in the right column beside pnlManagement at y = 20 + 40 = 60; with a height of 100
		// its bottom edge is at 160, 5 px above the payable panel at 165.
		pnlMaeItem.setLocation(pnlApItem.getX(), pnlManagement.getY() + 40);
		pnlMaeItem.setSize(new Dimension(width, height));
		pnlBody.add(pnlMaeItem);

		// ---- pnlManagement ---- //

		x = 20;
		// Resets x and y to offsets inside pnlManagement; the three combos share x = 20.
		y = 20;

		// 船種別
		cmbcntVessel.setLabelSize(100);
		cmbcntVessel.setComboSize(160);
		cmbcntVessel.setSize(265, 20);
		cmbcntVessel.setLocation(x, y);
		cmbcntVessel.setLangMessageID("CPE0029");
		pnlManagement.add(cmbcntVessel);
		// Each combo is filled right after it is added, so its list reflects the account
		// configuration as it stands when the layout runs.
		vesselComboBox();

		// 航海種別
		cmbcntVoyage.setLabelSize(100);
		cmbcntVoyage.setComboSize(160);
		cmbcntVoyage.setSize(265, 20);
		// Stacks each combo 10 px below the previous one: the voyage combo at y = 20 + 20 + 10 =
		// 50 and the port combo at 80.
		cmbcntVoyage.setLocation(x, cmbcntVessel.getY() + cmbcntVessel.getHeight() + 10);
		cmbcntVoyage.setLangMessageID("CPE0030");
		pnlManagement.add(cmbcntVoyage);
		voyageComboBox();

		// 入出港種別
		cmbcntPort.setLabelSize(100);
		cmbcntPort.setComboSize(160);
		cmbcntPort.setSize(265, 20);
		cmbcntPort.setLocation(x, cmbcntVoyage.getY() + cmbcntVoyage.getHeight() + 10);
		cmbcntPort.setLangMessageID("CPE0031");
		pnlManagement.add(cmbcntPort);
		portComboBox();

		// ---- 項目ユニット ---- //

		x = 10;
		// 前受金なし項目設定
		ctrlMaeItemUnit.setLocation(x, y);
		pnlMaeItem.add(ctrlMaeItemUnit);

		// 債権項目設定
		ctrlArItemUnit.setLocation(x, y);
		pnlArItem.add(ctrlArItemUnit);

		// 債務項目設定
		ctrlApItemUnit.setLocation(x, y);
		pnlApItem.add(ctrlApItemUnit);

		// 債権振替項目設定
		ctrlArTransferUnit.setLocation(x, y);
		pnlArTransfer.add(ctrlArTransferUnit);

		// 債務振替項目設定
		ctrlApTransferUnit.setLocation(x, y);
		pnlApTransfer.add(ctrlApTransferUnit);

	}

	/**
	 * combobox船
	 */
	protected void vesselComboBox() {

		// The vessel list always holds None and Department, followed by Management1 to Management6
		// only where that slot is enabled. For example, with only slots 1 and 3 enabled it holds
		// four entries, and each management entry's text is its word plus the configured name in
		// parentheses.
		AccountConfig ac = company.getAccountConfig();

		cmbcntVessel.addTextValueItem(ManagementDivision.None, getWord("C00412")); // 無し

		cmbcntVessel.addTextValueItem(ManagementDivision.Department, getWord("C00467")); // 部門

		if (ac.isUseManagement1()) {
			cmbcntVessel.addTextValueItem(ManagementDivision.Management1,
				getWord("CPE0032") + "(" + ac.getManagement1Name() + ")");
		}

		if (ac.isUseManagement2()) {
			cmbcntVessel.addTextValueItem(ManagementDivision.Management2,
				getWord("CPE0033") + "(" + ac.getManagement2Name() + ")");
		}

		if (ac.isUseManagement3()) {
			cmbcntVessel.addTextValueItem(ManagementDivision.Management3,
				getWord("CPE0034") + "(" + ac.getManagement3Name() + ")");
		}

		if (ac.isUseManagement4()) {
			cmbcntVessel.addTextValueItem(ManagementDivision.Management4,
				getWord("CPE0035") + "(" + ac.getManagement4Name() + ")");
		}

		if (ac.isUseManagement5()) {
			cmbcntVessel.addTextValueItem(ManagementDivision.Management5,
				getWord("CPE0036") + "(" + ac.getManagement5Name() + ")");
		}

		if (ac.isUseManagement6()) {
			cmbcntVessel.addTextValueItem(ManagementDivision.Management6,
				getWord("CPE0037") + "(" + ac.getManagement6Name() + ")");
		}
	}

	/**
	 * combobox航海
	 */
	protected void voyageComboBox() {
		// Built like the vessel list except that it has no Department entry, so the voyage type
		// can only be None or an enabled management slot.
		AccountConfig ac = company.getAccountConfig();

		cmbcntVoyage.addTextValueItem(ManagementDivision.None, getWord("C00412")); // 無し

		if (ac.isUseManagement1()) {
			cmbcntVoyage.addTextValueItem(ManagementDivision.Management1,
				getWord("CPE0032") + "(" + ac.getManagement1Name() + ")");
		}

		if (ac.isUseManagement2()) {
			cmbcntVoyage.addTextValueItem(ManagementDivision.Management2,
				getWord("CPE0033") + "(" + ac.getManagement2Name() + ")");
		}

		if (ac.isUseManagement3()) {
			cmbcntVoyage.addTextValueItem(ManagementDivision.Management3,
				getWord("CPE0034") + "(" + ac.getManagement3Name() + ")");
		}

		if (ac.isUseManagement4()) {
			cmbcntVoyage.addTextValueItem(ManagementDivision.Management4,
				getWord("CPE0035") + "(" + ac.getManagement4Name() + ")");
		}

		if (ac.isUseManagement5()) {
			cmbcntVoyage.addTextValueItem(ManagementDivision.Management5,
				getWord("CPE0036") + "(" + ac.getManagement5Name() + ")");
		}

		if (ac.isUseManagement6()) {
			cmbcntVoyage.addTextValueItem(ManagementDivision.Management6,
				getWord("CPE0037") + "(" + ac.getManagement6Name() + ")");
		}
	}

	/**
	 * combobox入出港
	 */
	protected void portComboBox() {
		// Has the same entries as the voyage list, so the port type is chosen from the same set of
		// divisions.
		AccountConfig ac = company.getAccountConfig();
		cmbcntPort.addTextValueItem(ManagementDivision.None, getWord("C00412")); // 無し

		if (ac.isUseManagement1()) {
			cmbcntPort.addTextValueItem(ManagementDivision.Management1,
				getWord("CPE0032") + "(" + ac.getManagement1Name() + ")");
		}

		if (ac.isUseManagement2()) {
			cmbcntPort.addTextValueItem(ManagementDivision.Management2,
				getWord("CPE0033") + "(" + ac.getManagement2Name() + ")");
		}

		if (ac.isUseManagement3()) {
			cmbcntPort.addTextValueItem(ManagementDivision.Management3,
				getWord("CPE0034") + "(" + ac.getManagement3Name() + ")");
		}

		if (ac.isUseManagement4()) {
			cmbcntPort.addTextValueItem(ManagementDivision.Management4,
				getWord("CPE0035") + "(" + ac.getManagement4Name() + ")");
		}

		if (ac.isUseManagement5()) {
			cmbcntPort.addTextValueItem(ManagementDivision.Management5,
				getWord("CPE0036") + "(" + ac.getManagement5Name() + ")");
		}

		if (ac.isUseManagement6()) {
			cmbcntPort.addTextValueItem(ManagementDivision.Management6,
				getWord("CPE0037") + "(" + ac.getManagement6Name() + ")");
		}
	}

	/**
	 * タブ順の設定
	 */
	public void setTabIndex() {
		// Assigns consecutive numbers from 0 to 9: the buttons first, then the combos from top to
		// bottom, then the item groups.
		int i = 0;

		btnSettle.setTabControlNo(i++);
		btnClose.setTabControlNo(i++);

		cmbcntVessel.setTabControlNo(i++);
		cmbcntVoyage.setTabControlNo(i++);
		cmbcntPort.setTabControlNo(i++);

		ctrlMaeItemUnit.setTabControlNo(i++);
		ctrlArItemUnit.setTabControlNo(i++);
		ctrlApItemUnit.setTabControlNo(i++);
		ctrlArTransferUnit.setTabControlNo(i++);
		ctrlApTransferUnit.setTabControlNo(i++);
	}

}

/*
 * Builds the fuel control master screen: settle and cancel buttons in the header, and in the body
 * a titled panel of four division combo boxes with a consumption tax label and tax reference
 * control below it. initComponents creates every control and must run before allocateComponents,
 * which dereferences those fields to size, place and add them, filling each combo through its
 * matching helper right after placing it. Combo items come from the login company's account
 * config, so management and non-accounting choices appear only when enabled there. The fields are
 * public so the controller reads and sets them directly.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.bm.define.BmSwkType;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TTaxReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.define.ManagementDivision;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 燃料制御マスタの画面
 */
public class BM0090FuelControlMasterPanel extends TMainPanel {

	/** Settle */
	public TImageButton btnSettle;

	/** Cancel */
	public TImageButton btnCancel;

	/** 制御区分パネル */
	public TPanel pnlFraction;

	/** 船主制御 */
	public TLabelComboBox cmbctrlVessel;

	/** 寄港地制御 */
	public TLabelComboBox cmbctrlPort;

	/** 消費税ラベル */
	public TLabelComboBox ctrlTax;

	/** 消費税 */
	public TTaxReference ctrlTaxReference;

	/** 単価制御 */
	public TLabelComboBox cmbctrlCost;

	/** 数量制御 */
	public TLabelComboBox cmbctrlSuryo;

	/**
	 * 画面項目の初期化
	 */
	public void initComponents() {

		// The settle button is created with the settle icon type; cancel is created without one.
		btnSettle = new TImageButton(IconType.SETTLE);
		btnCancel = new TImageButton();

		pnlFraction = new TPanel();

		cmbctrlVessel = new TLabelComboBox();
		cmbctrlPort = new TLabelComboBox();

		ctrlTax = new TLabelComboBox();
		ctrlTaxReference = new TTaxReference();

		cmbctrlCost = new TLabelComboBox();
		cmbctrlSuryo = new TLabelComboBox();
	}

	/**
	 * 区分コンボボックス値の設定
	 */
	protected void vesselComboBox() {

		// The login company's account config is read on each call and decides which optional
		// management divisions are offered.
		AccountConfig ac = TLoginInfo.getCompany().getAccountConfig();

		// None and Department are always added first; each item's value is the enum, and its text
		// is the looked-up word, plus the configured name in brackets for management items.
		cmbctrlVessel.addTextValueItem(ManagementDivision.None, getWord("CBM0132"));
		cmbctrlVessel.addTextValueItem(ManagementDivision.Department, getWord("CBM0133"));

		// Each of the six management divisions is added only when its use flag is on, so with only
		// flags 1 and 3 on the list is None, Department, Management1, Management3.
		if (ac.isUseManagement1()) {
			cmbctrlVessel.addTextValueItem(ManagementDivision.Management1, getWord("CBM0134") + "(" + ac.getManagement1Name() + ")");
		}
		if (ac.isUseManagement2()) {
			cmbctrlVessel.addTextValueItem(ManagementDivision.Management2, getWord("CBM0135") + "(" + ac.getManagement2Name() + ")");
		}
		if (ac.isUseManagement3()) {
			cmbctrlVessel.addTextValueItem(ManagementDivision.Management3, getWord("CBM0136") + "(" + ac.getManagement3Name() + ")");
		}
		if (ac.isUseManagement4()) {
			cmbctrlVessel.addTextValueItem(ManagementDivision.Management4, getWord("CBM0137") + "(" + ac.getManagement4Name() + ")");
		}
		if (ac.isUseManagement5()) {
			cmbctrlVessel.addTextValueItem(ManagementDivision.Management5, getWord("CBM0138") + "(" + ac.getManagement5Name() + ")");
		}
		if (ac.isUseManagement6()) {
			cmbctrlVessel.addTextValueItem(ManagementDivision.Management6, getWord("CBM0139") + "(" + ac.getManagement6Name() + ")");
		}
	}

	/**
	 * 区分コンボボックス値の設定
	 */
	protected void portComboBox() {

		AccountConfig ac = TLoginInfo.getCompany().getAccountConfig();

		// Unlike the vessel combo, no Department entry is added here, so the port list is None
		// followed by only the enabled management divisions.
		cmbctrlPort.addTextValueItem(ManagementDivision.None, getWord("CBM0132"));

		if (ac.isUseManagement1()) {
			cmbctrlPort.addTextValueItem(ManagementDivision.Management1, getWord("CBM0134") + "(" + ac.getManagement1Name() + ")");
		}
		if (ac.isUseManagement2()) {
			cmbctrlPort.addTextValueItem(ManagementDivision.Management2, getWord("CBM0135") + "(" + ac.getManagement2Name() + ")");
		}
		if (ac.isUseManagement3()) {
			cmbctrlPort.addTextValueItem(ManagementDivision.Management3, getWord("CBM0136") + "(" + ac.getManagement3Name() + ")");
		}
		if (ac.isUseManagement4()) {
			cmbctrlPort.addTextValueItem(ManagementDivision.Management4, getWord("CBM0137") + "(" + ac.getManagement4Name() + ")");
		}
		if (ac.isUseManagement5()) {
			cmbctrlPort.addTextValueItem(ManagementDivision.Management5, getWord("CBM0138") + "(" + ac.getManagement5Name() + ")");
		}
		if (ac.isUseManagement6()) {
			cmbctrlPort.addTextValueItem(ManagementDivision.Management6, getWord("CBM0139") + "(" + ac.getManagement6Name() + ")");
		}
	}

	/**
	 * 区分コンボボックス値の設定
	 */
	protected void costComboBox() {

		AccountConfig ac = TLoginInfo.getCompany().getAccountConfig();

		// Cost and quantity combos get the same items in the same order: None and Remarks always,
		// then up to three non-accounting items labelled with the company's configured names.
		cmbctrlCost.addTextValueItem(BmSwkType.None, getWord("CBM0132"));
		cmbctrlCost.addTextValueItem(BmSwkType.Remarks, getWord("C00119"));

		// Each non-accounting item is added only when the config enables it; the controller's
		// isInputRight further limits which of them can be saved.
		if (ac.isUseNotAccounting1()) {
			cmbctrlCost.addTextValueItem(BmSwkType.NonAccount1, getWord("C01291") + "(" + ac.getNonAccounting1Name() + ")");
		}
		if (ac.isUseNotAccounting2()) {
			cmbctrlCost.addTextValueItem(BmSwkType.NonAccount2, getWord("C01292") + "(" + ac.getNonAccounting2Name() + ")");
		}
		if (ac.isUseNotAccounting3()) {
			cmbctrlCost.addTextValueItem(BmSwkType.NonAccount3, getWord("C01293") + "(" + ac.getNonAccounting3Name() + ")");
		}
	}

	/**
	 * 区分コンボボックス値の設定
	 */
	protected void suryoComboBox() {

		AccountConfig ac = TLoginInfo.getCompany().getAccountConfig();

		// Matching the cost combo's items lets the controller compare the two selections by value.
		cmbctrlSuryo.addTextValueItem(BmSwkType.None, getWord("CBM0132"));
		cmbctrlSuryo.addTextValueItem(BmSwkType.Remarks, getWord("C00119"));

		if (ac.isUseNotAccounting1()) {
			cmbctrlSuryo.addTextValueItem(BmSwkType.NonAccount1, getWord("C01291") + "(" + ac.getNonAccounting1Name() + ")");
		}
		if (ac.isUseNotAccounting2()) {
			cmbctrlSuryo.addTextValueItem(BmSwkType.NonAccount2, getWord("C01292") + "(" + ac.getNonAccounting2Name() + ")");
		}
		if (ac.isUseNotAccounting3()) {
			cmbctrlSuryo.addTextValueItem(BmSwkType.NonAccount3, getWord("C01293") + "(" + ac.getNonAccounting3Name() + ")");
		}
	}

	/**
	 * 各項目の配置調整を行う
	 */
	public void allocateComponents() {

		// x holds the left edge for the next header button: settle goes at 30 and cancel 5 pixels
		// past settle's width.
		int x = 30;
		// Settle
		btnSettle.setLangMessageID("C01019");
		// F8 triggers settle, and F12 triggers cancel below.
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, 110);
		btnSettle.setLocation(x, 10);
		pnlHeader.add(btnSettle);
		x += btnSettle.getWidth() + 5;

		// Cancel
		btnCancel.setLangMessageID("C00405");
		btnCancel.setShortcutKey(KeyEvent.VK_F12);
		btnCancel.setSize(25, 110);
		btnCancel.setLocation(x, 10);
		pnlHeader.add(btnCancel);

		// Body
		pnlBody.setLayout(null);

		// 制御区分パネル
		pnlFraction.setLayout(null);
		pnlFraction.setBorder(TBorderFactory.createTitledBorder(getWord("CBM0140")));
		// 500 - 200 gives a width of 300; the height of 180 holds the four combo rows at y 20, 55,
		// 90 and 125, spaced 35 apart.
		pnlFraction.setSize(500 - 200, 180);
		pnlFraction.setLocation(30, 20);
		pnlBody.add(pnlFraction);

		// 船主制御
		cmbctrlVessel.setLabelSize(100);
		cmbctrlVessel.setComboSize(140);
		cmbctrlVessel.setSize(265, 20);
		cmbctrlVessel.setLocation(0, 20);
		cmbctrlVessel.setLangMessageID("CBM0141");
		pnlFraction.add(cmbctrlVessel);

		// Nothing here removes existing items before the helper adds them.
		this.vesselComboBox();

		// 寄港地制御
		cmbctrlPort.setLabelSize(100);
		cmbctrlPort.setComboSize(140);
		cmbctrlPort.setSize(265, 20);
		cmbctrlPort.setLocation(0, 55);
		cmbctrlPort.setLangMessageID("CBM0142");
		pnlFraction.add(cmbctrlPort);

		this.portComboBox();

		// 単価制御
		cmbctrlCost.setLabelSize(100);
		cmbctrlCost.setComboSize(140);
		cmbctrlCost.setSize(265, 20);
		cmbctrlCost.setLocation(0, 90);
		cmbctrlCost.setLangMessageID("CBM0188");
		pnlFraction.add(cmbctrlCost);

		this.costComboBox();

		// 数量制御
		cmbctrlSuryo.setLabelSize(100);
		cmbctrlSuryo.setComboSize(140);
		cmbctrlSuryo.setSize(265, 20);
		cmbctrlSuryo.setLocation(0, 125);
		cmbctrlSuryo.setLangMessageID("CBM0189");
		pnlFraction.add(cmbctrlSuryo);

		this.suryoComboBox();

		// 消費税
		ctrlTax.setLabelSize(120);
		// A combo width of 0 leaves only the 120-wide label part of this control.
		ctrlTax.setComboSize(0);
		ctrlTax.setSize(120, 20);
		// The tax row sits 15 pixels below the control panel: 20 + 180 + 15 puts it at y 215.
		ctrlTax.setLocation(15, pnlFraction.getY() + pnlFraction.getHeight() + 15);
		ctrlTax.setLangMessageID("CBM0143");
		pnlBody.add(ctrlTax);

		// 消費税
		ctrlTaxReference.setSize(400, 20);
		// Uses the same y as the tax label so both sit on one row.
		ctrlTaxReference.setLocation(65, pnlFraction.getY() + pnlFraction.getHeight() + 15);
		pnlBody.add(ctrlTaxReference);

	}

	/**
	 * setTabIndex
	 */
	public void setTabIndex() {
		// Focus order runs 1 to 7: vessel, port, cost, quantity, tax reference, settle, cancel;
		// the tax label gets no number.
		int i = 1;
		cmbctrlVessel.setTabControlNo(i++);
		cmbctrlPort.setTabControlNo(i++);
		cmbctrlCost.setTabControlNo(i++);
		cmbctrlSuryo.setTabControlNo(i++);
		ctrlTaxReference.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);
	}

}

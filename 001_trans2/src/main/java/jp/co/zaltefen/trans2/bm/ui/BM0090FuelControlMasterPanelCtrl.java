/*
 * Drives the fuel control master screen: it creates the panel, wires its buttons, loads the
 * company's stored record into the controls and saves edited values back. start builds the view
 * with listeners, loads data, then shows it. Settle requires a tax code, checks that the chosen
 * divisions do not clash and that any non-accounting choice is allowed by the account config, asks
 * for confirmation, then sends a filled bean to the manager's entry method. Cancel reloads the
 * stored record. Both server calls go through request with the class from getModelClass as target.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.define.BmSwkType;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControlManager;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControlSearchCondition;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.ManagementDivision;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * 燃料制御マスタのコントロール
 */
public class BM0090FuelControlMasterPanelCtrl extends TController {

	/** メイン画面 */
	protected BM0090FuelControlMasterPanel mainView;

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#start()
	 */
	@Override
	public void start() {
		// The view must exist with its listeners before initMainView fills it; any exception goes
		// to errorHandler and the view is not made visible.
		try {

			this.createMainView();

			this.initMainView();

			this.mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return this.mainView;
	}

	/**
	 * 画面初期化
	 */
	protected void createMainView() {

		this.mainView = new BM0090FuelControlMasterPanel();

		addMainViewEvent();
	}

	/**
	 * イベントの設定
	 */
	protected void addMainViewEvent() {

		this.mainView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// The wait cursor shows while the handler runs; btnSettle_Click catches its own
				// exceptions, so the default cursor is restored once it returns.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnSettle_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		this.mainView.btnCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnCancel_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

	}

	/**
	 * 初期化
	 */
	protected void initMainView() {
		// The record is looked up by the login company's code alone.
		BMFuelControlSearchCondition condition = new BMFuelControlSearchCondition();
		condition.setCompanyCode(getCompany().getCode());

		BMFuelControl bm = null;

		try {
			// On a TException the error is reported and bm stays null, so the controls keep
			// whatever they currently hold.
			bm = (BMFuelControl) request(getModelClass(), "get", new Object[] { condition });
		} catch (TException e) {
			errorHandler(e);
		}

		if (bm != null) {
			// Stored type codes are turned back into enum values so each combo can select the item
			// whose value matches.
			ManagementDivision vessel = ManagementDivision.getDivision(bm.getVesselType());
			ManagementDivision port = ManagementDivision.getDivision(bm.getPortType());

			this.mainView.cmbctrlVessel.setSelectedItemValue(vessel);
			this.mainView.cmbctrlPort.setSelectedItemValue(port);

			BmSwkType cost = BmSwkType.get(bm.getCostType());
			BmSwkType suryo = BmSwkType.get(bm.getSuryoType());

			this.mainView.cmbctrlCost.setSelectedItemValue(cost);
			this.mainView.cmbctrlSuryo.setSelectedItemValue(suryo);

			// Both code and name come from the stored record.
			this.mainView.ctrlTaxReference.code.setValue(bm.getTaxCode());
			this.mainView.ctrlTaxReference.name.setValue(bm.getTaxName());

		}

	}

	/**
	 * Modelクラスを取得
	 * 
	 * @return Modelクラス
	 */
	protected Class getModelClass() {
		// Both the get in initMainView and the entry in btnSettle_Click are sent to this class.
		return BMFuelControlManager.class;
	}

	/**
	 * ボタン「Settle」クリック
	 */
	protected void btnSettle_Click() {

		try {

			// Both checks run before the confirmation prompt, so the user is asked to confirm only
			// input that passes; each failed check shows its own message and stops here.
			if (!isInputCheck()) {
				return;
			}

			if (!isInputRight()) {
				return;
			}

			if (!showConfirmMessage(this.mainView, "Q00004")) {
				return;
			}

			// The bean is built only after confirmation; I00008 is shown only when entry returns
			// without an exception.
			BMFuelControl bean = this.getInputedItem();

			request(getModelClass(), "entry", new Object[] { bean });

			showMessage(this.mainView, "I00008");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 入力したbeanを作成する
	 * 
	 * @return BMFuelControlインスタンス
	 */
	protected BMFuelControl getInputedItem() {

		// The bean comes from createFuelControl, so overriding that method changes the object
		// filled here.
		BMFuelControl fuelcontrol = createFuelControl();

		fuelcontrol.setCompanyCode(getCompany().getCode());
		// Each combo selection is stored as its enum's value field.
		fuelcontrol.setVesselType(getVessel().value);
		fuelcontrol.setPortType(getPort().value);
		fuelcontrol.setCostType(getCost().value);
		fuelcontrol.setSuryoType(getSuryo().value);
		fuelcontrol.setTaxCode(mainView.ctrlTaxReference.getCode());
		fuelcontrol.setTaxName(mainView.ctrlTaxReference.getNames());

		return fuelcontrol;
	}

	/**
	 * @return BMFuelControlインスタンス
	 */
	protected BMFuelControl createFuelControl() {
		return new BMFuelControl();
	}

	/**
	 * @return 選択した船主制御区分
	 */
	protected ManagementDivision getVessel() {
		ManagementDivision selectedData = (ManagementDivision) mainView.cmbctrlVessel.getSelectedItemValue();
		return selectedData;
	}

	/**
	 * @return 選択した寄港地制御区分
	 */
	protected ManagementDivision getPort() {
		ManagementDivision selectedData = (ManagementDivision) mainView.cmbctrlPort.getSelectedItemValue();
		return selectedData;
	}

	/**
	 * @return 選択した単価制御区分
	 */
	protected BmSwkType getCost() {
		BmSwkType selectedData = (BmSwkType) mainView.cmbctrlCost.getSelectedItemValue();
		return selectedData;
	}

	/**
	 * @return 選択した数量制御区分
	 */
	protected BmSwkType getSuryo() {
		BmSwkType selectedData = (BmSwkType) mainView.cmbctrlSuryo.getSelectedItemValue();
		return selectedData;
	}

	/**
	 * @return 選択した消費税
	 */
	protected ConsumptionTax getConsumptionTax() {
		ConsumptionTax selectedData = mainView.ctrlTaxReference.getEntity();
		return selectedData;
	}

	/**
	 * ボタン「Cancel」クリック
	 */
	protected void btnCancel_Click() {
		// Cancel drops edits by reloading the stored record; if none comes back the controls are
		// left as they are.
		initMainView();
	}

	/**
	 * 入力チェックを行う
	 * 
	 * @return true：OK false：NG
	 */
	protected boolean isInputCheck() {

		// The tax code is the only required input; when it is empty, I00037 is shown and focus
		// moves to the tax code text.
		if (Util.isNullOrEmpty(mainView.ctrlTaxReference.getCode())) {
			// ({0}を入力してください。)
			showMessage(this.mainView, "I00037", "C00573");
			mainView.ctrlTaxReference.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 入力内容に矛盾がないかチェックを行う
	 * 
	 * @return true：矛盾なし false：矛盾あり
	 */
	protected boolean isInputRight() {

		ManagementDivision vessel = (ManagementDivision) mainView.cmbctrlVessel.getSelectedItemValue();
		ManagementDivision port = (ManagementDivision) mainView.cmbctrlPort.getSelectedItemValue();

		// Vessel and port may not use the same division unless vessel is None; for example
		// Management2 for both fails with I00497.
		if (vessel != ManagementDivision.None && vessel.value == port.value) {
			showMessage(this.mainView, "I00497");
			return false;
		}

		BmSwkType cost = (BmSwkType) mainView.cmbctrlCost.getSelectedItemValue();
		BmSwkType suryo = (BmSwkType) mainView.cmbctrlSuryo.getSelectedItemValue();

		// Cost and quantity may both be None or both Remarks, but not the same non-accounting
		// item; NonAccount1 for both fails with I00608.
		if (cost != BmSwkType.None && cost != BmSwkType.Remarks && cost.value == suryo.value) {
			showMessage(mainView, "I00608");
			return false;
		}

		AccountConfig ac = TLoginInfo.getCompany().getAccountConfig();

		// A chosen non-accounting item passes only if the matching config setting's value is 1 or
		// 2; any other value blocks saving with I00609 and CBM0188, the cost combo's label ID.
		boolean blnCost = true;
		if (cost.value == BmSwkType.NonAccount1.value) {
			if (ac.getNonAccounting1().getValue() != 1 && ac.getNonAccounting1().getValue() != 2) {
				blnCost = false;
			}
		} else if (cost.value == BmSwkType.NonAccount2.value) {
			if (ac.getNonAccounting2().getValue() != 1 && ac.getNonAccounting2().getValue() != 2) {
				blnCost = false;
			}
		} else if (cost.value == BmSwkType.NonAccount3.value) {
			if (ac.getNonAccounting3().getValue() != 1 && ac.getNonAccounting3().getValue() != 2) {
				blnCost = false;
			}
		}

		if (!blnCost) {
			showMessage(mainView, "I00609", "CBM0188");
			return false;
		}

		// The same rule applies to the quantity selection, reported with CBM0189, the quantity
		// combo's label ID.
		boolean blnSuryo = true;
		if (suryo.value == BmSwkType.NonAccount1.value) {
			if (ac.getNonAccounting1().getValue() != 1 && ac.getNonAccounting1().getValue() != 2) {
				blnSuryo = false;
			}
		} else if (suryo.value == BmSwkType.NonAccount2.value) {
			if (ac.getNonAccounting2().getValue() != 1 && ac.getNonAccounting2().getValue() != 2) {
				blnSuryo = false;
			}
		} else if (suryo.value == BmSwkType.NonAccount3.value) {
			if (ac.getNonAccounting3().getValue() != 1 && ac.getNonAccounting3().getValue() != 2) {
				blnSuryo = false;
			}
		}

		if (!blnSuryo) {
			showMessage(mainView, "I00609", "CBM0189");
			return false;
		}

		return true;
	}

}

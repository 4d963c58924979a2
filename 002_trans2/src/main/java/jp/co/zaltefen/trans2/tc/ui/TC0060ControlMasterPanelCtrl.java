/*
 * Drives the control master screen. start creates the panel, wires its two buttons, loads the
 * company's TC control record into the combo box and shows the panel, passing any exception to
 * errorHandler. Register asks for confirmation, copies the selected value into the held TCControl,
 * sends it to TCControlManager's "entry" request and keeps the object returned. Cancel reloads the
 * record and reselects its value. The ctl field is the state shared between loading and saving.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.define.ManagementDivision;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.tc.model.security.SplitPeriodExclusiveControlMethod;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControl;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControlManager;

/**
 * コントロールマスタ コントローラ
 */
public class TC0060ControlMasterPanelCtrl extends TCController {

	/** TCControlMaster */
	protected TC0060ControlMasterPanel mainView;

	/** TCコントロール */
	protected TCControl ctl;

	public void start() {
		try {
			// The panel must exist before initMainView writes into its combo box; an exception
			// here skips setVisible.
			createMainView();

			initMainView();

			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * mainView生成
	 */
	protected void createMainView() {
		mainView = new TC0060ControlMasterPanel();

		addMainViewEvent();
	}

	/**
	 * イベント追加
	 */
	protected void addMainViewEvent() {

		mainView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The wait cursor covers the handler; btnSettle_Click catches its own exceptions,
				// so the default cursor is restored after a failed save too.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSettle_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		mainView.btnCancel.addActionListener(new ActionListener() {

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
		// ctl is replaced on each load, and reflesh selects None when no record comes back.
		ctl = super.getTcControl(getCompanyCode());
		reflesh(ctl);
	}

	/**
	 * 登録ボタン押下
	 */
	protected void btnSettle_Click() {
		try {

			// If the user declines, nothing is changed or sent.
			if (!showConfirmMessage(mainView, "Q00004")) {
				return;
			}

			// The cast holds because the panel adds every item with a ManagementDivision value.
			ctl.setVesselType((ManagementDivision) mainView.cmbctrlVessel.getSelectedItemValue());

			// The returned object replaces ctl, so later saves start from what the request gave
			// back.
			ctl = (TCControl) request(TCControlManager.class, "entry", ctl);

			showMessage(mainView, "I00008");

		} catch (Exception e) {
				errorHandler(e);
		}
	}

	/**
	 * 取消ボタン押下
	 */
	protected void btnCancel_Click() {
		// Any unsaved selection is discarded by loading the record again.
		initMainView();
	}

	/**
	 * 画面再表示
	 *
	 * @param tcConfig
	 */
	protected void reflesh(TCControl tcConfig) {
		if (tcConfig != null) {
			mainView.cmbctrlVessel.setSelectedItemValue(tcConfig.getVesselKbn());
		} else {
			mainView.cmbctrlVessel.setSelectedItemValue(ManagementDivision.None);
		}
	}

	@Override
	public TTable getTable() {
		// The screen has no table, so null is returned.
		return null;
	}

	@Override
	protected String getSelectedCurrencyCode() {
		return null;
	}

	@Override
	public TExclusiveControlMethod getExclusiveControlMethod() {
		// A new instance is built on each call from the current company, user and program codes.
		return new SplitPeriodExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
	}

}

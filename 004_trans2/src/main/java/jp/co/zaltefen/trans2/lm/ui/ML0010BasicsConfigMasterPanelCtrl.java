/*
 * Edits the loan basic settings for the current company. initMainView loads the record through
 * getLmControl into the shared static ctl, fills the management names and enables each check box
 * from the company's account configuration, and then copies ctl into the controls. Settle asks for
 * confirmation, builds a new record from the controls, sends it to LmInfoManager entry and then
 * replaces ctl with it. Cancel copies ctl back into the controls, which discards unsaved edits.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.lm.define.SettlementBaseDateType;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.config.LmInfoManager;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 借入金基本設定マスタコントローラ
 */
public class ML0010BasicsConfigMasterPanelCtrl extends LMController {

	/** View */
	protected ML0010BasicsConfigMasterPanel mainView = null;

	/**
	 * 開始
	 */
	public void start() {
		try {
			// The view must be created first, because initMainView writes into its controls.
			createMainView();
			initMainView();

			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * パネル取得
	 * 
	 * @return View
	 */
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * Viewの作成
	 */
	protected void createMainView() {
		mainView = new ML0010BasicsConfigMasterPanel();
		addMainViewEvent();
	}

	/**
	 * 各コンポーネントへのイベント追加
	 */
	protected void addMainViewEvent() {

		// ボタン（決定）
		mainView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The cursor reset is reached even on failure, because both click handlers catch
				// their own exceptions.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSettle_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// ボタン（取消）
		mainView.btnCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnCancel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

	}

	/**
	 * 決定ボタン
	 */
	protected void btnSettle_Click() {
		try {
			// 確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 借入金設定マスタEntity
			LM_CTL_MST config = getInputedEntity();

			// 修正・登録
			request(LmInfoManager.class, "entry", config);

			// 保持している借入金設定を更新する
			ctl = config;

			// By this point the entry request has returned and ctl holds the new record, so later
			// getLmControl calls for this company reuse it without a fetch. If the request throws,
			// ctl keeps its earlier value.
			showMessage(mainView, "I00008");
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 取消ボタン
	 */
	protected void btnCancel_Click() {
		try {
			// Restores the controls from ctl, the record last loaded or saved; when ctl is null
			// the controls are left untouched.
			reflesh(ctl);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Viewの初期化
	 * 
	 * @throws TException
	 */
	protected void initMainView() throws TException {
		// 借入金設定マスタから情報を取得
		ctl = super.getLmControl(getCompanyCode());

		// 会計マスタから情報を取得（勘定設定）
		AccountConfig ac = getCompany().getAccountConfig();
		// Management names come from the company's account configuration rather than the loan
		// record, and the lines that follow make those fields read-only.
		mainView.ctrlManagement1Name.setText(ac.getManagement1Name());
		mainView.ctrlManagement2Name.setText(ac.getManagement2Name());
		mainView.ctrlManagement3Name.setText(ac.getManagement3Name());
		mainView.ctrlManagement4Name.setText(ac.getManagement4Name());
		mainView.ctrlManagement5Name.setText(ac.getManagement5Name());
		mainView.ctrlManagement6Name.setText(ac.getManagement6Name());

		// 管理項目名の編集制御
		mainView.ctrlManagement1Name.setEditable(false);
		mainView.ctrlManagement2Name.setEditable(false);
		mainView.ctrlManagement3Name.setEditable(false);
		mainView.ctrlManagement4Name.setEditable(false);
		mainView.ctrlManagement5Name.setEditable(false);
		mainView.ctrlManagement6Name.setEditable(false);

		// 管理区分の編集制御
		mainView.chkManagement1.setEnabled(ac.isUseManagement1());
		// Each check box is enabled only when the account configuration uses that management item.
		// A disabled box still shows its saved state once reflesh runs.
		mainView.chkManagement2.setEnabled(ac.isUseManagement2());
		mainView.chkManagement3.setEnabled(ac.isUseManagement3());
		mainView.chkManagement4.setEnabled(ac.isUseManagement4());
		mainView.chkManagement5.setEnabled(ac.isUseManagement5());
		mainView.chkManagement6.setEnabled(ac.isUseManagement6());

		// 画面項目セット
		reflesh(ctl);
	}

	/**
	 * 画面表示情報更新
	 * 
	 * @param lmConfig 借入金設定
	 */
	protected void reflesh(LM_CTL_MST lmConfig) {
		// A null record, for example when none is stored for the company, leaves every control at
		// its current state.
		if (lmConfig != null) {
			// 管理区分
			mainView.chkManagement1.setSelected(lmConfig.isLM_KNR_KBN_1());
			mainView.chkManagement2.setSelected(lmConfig.isLM_KNR_KBN_2());
			mainView.chkManagement3.setSelected(lmConfig.isLM_KNR_KBN_3());
			mainView.chkManagement4.setSelected(lmConfig.isLM_KNR_KBN_4());
			mainView.chkManagement5.setSelected(lmConfig.isLM_KNR_KBN_5());
			mainView.chkManagement6.setSelected(lmConfig.isLM_KNR_KBN_6());
			// 利息端数
			mainView.cboSettlementInterestFraction.setSelectedItemValue(lmConfig
				.getSettlementInterestFraction());
			// 決済基準区分
			mainView.cboSettlementDate.setSelectedItemValue(lmConfig.getSettlementBaseDateType());
		}
	}

	/**
	 * 入力されたEntityを返す
	 * 
	 * @return Entity
	 */
	protected LM_CTL_MST getInputedEntity() {
		// 借入金設定Entity
		LM_CTL_MST lmConfig = new LM_CTL_MST();
		// 会社コード
		lmConfig.setKAI_CODE(getCompanyCode());
		// 管理区分
		lmConfig.setLM_KNR_KBN_1(mainView.chkManagement1.isSelected());
		lmConfig.setLM_KNR_KBN_2(mainView.chkManagement2.isSelected());
		lmConfig.setLM_KNR_KBN_3(mainView.chkManagement3.isSelected());
		lmConfig.setLM_KNR_KBN_4(mainView.chkManagement4.isSelected());
		lmConfig.setLM_KNR_KBN_5(mainView.chkManagement5.isSelected());
		lmConfig.setLM_KNR_KBN_6(mainView.chkManagement6.isSelected());
		// 利息端数
		lmConfig.setSettlementInterestFraction((ExchangeFraction) mainView.cboSettlementInterestFraction
			.getSelectedItemValue());

		// 決済基準区分
		lmConfig.setSettlementBaseDateType((SettlementBaseDateType) mainView.cboSettlementDate
			.getSelectedItemValue());

		// The enum casts above rely on the panel filling each combo with values of exactly those
		// types.
		return lmConfig;
	}
}

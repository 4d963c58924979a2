/*
 * Drives the port control master screen: it builds the panel, wires the settle and close buttons,
 * and loads the company's stored settings into the controls. Settling checks that the non-None
 * management divisions are pairwise distinct and that every editable item field in the five item
 * groups is filled. It then asks for confirmation, builds a PortControl from the controls, and
 * sends a delete followed by an entry request to PortControlManager. Closing reloads the stored
 * settings into the screen. inpDate is carried between loading and saving.
 */
package jp.co.zaltefen.trans2.pe.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.define.ManagementDivision;
import jp.co.zaltefen.trans2.pe.model.portcontrol.PortControl;
import jp.co.zaltefen.trans2.pe.model.portcontrol.PortControlManager;
import jp.co.zaltefen.trans2.pe.model.portcontrol.PortControlSearchCondition;

/**
 * ポート・コントロールマスタのコントローラです。
 */
public class PE0040PortControlMasterPanelCtrl extends TController {

	/**
	 * Holds the input date of the loaded record, or the current date when no record exists or
	 * loading fails; it is copied into each bean built on settle and refreshed after a successful
	 * entry.
	 */
	protected Date inpDate = null;

	protected PE0040PortControlMasterPanel mainView;

	/**
	 * 画面・イベントを初期化する
	 */
	@Override
	public void start() {
		// The panel must be created before it is initialised, because initMainView works on the
		// mainView fields; any exception from either step goes to errorHandler.
		try {
			// 画面作成
			createMainView();
			// 画面初期化
			initMainView();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 画面作成
	 */
	protected void createMainView() {
		// The panel is built with the logged-in company, and its listeners are attached at once,
		// before initMainView loads any data.
		mainView = new PE0040PortControlMasterPanel(getCompany());

		addMainViewEvent();
	}

	/**
	 * イベントを設定する
	 */
	protected void addMainViewEvent() {
		// 決定
		mainView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// Shows a wait cursor for the length of the handler; the handler catches its own
				// exceptions, so the default cursor is restored afterwards either way.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnSettle_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 閉じる
		mainView.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Close does not hide the screen here: it reloads the stored settings, which
				// discards unsaved edits.
				btnClose_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 画面初期化
	 */
	protected void initMainView() {

		// Every item group's search condition is limited to items valid on today's date.
		mainView.ctrlMaeItemUnit.getSearchCondition().setValidTerm(Util.getCurrentDate());
		mainView.ctrlArItemUnit.getSearchCondition().setValidTerm(Util.getCurrentDate());
		mainView.ctrlApItemUnit.getSearchCondition().setValidTerm(Util.getCurrentDate());
		mainView.ctrlArTransferUnit.getSearchCondition().setValidTerm(Util.getCurrentDate());
		mainView.ctrlApTransferUnit.getSearchCondition().setValidTerm(Util.getCurrentDate());

		// 債権項目ユニット: 債権発生以外を選択不可
		mainView.ctrlArItemUnit.getSearchCondition().getItemCondition().setReceiveItem(true);

		// 債務項目ユニット: 債務発生以外を選択不可
		mainView.ctrlApItemUnit.getSearchCondition().getItemCondition().setPaymentItem(true);

		// Loads the stored settings after the search restrictions are set, then puts focus on the
		// vessel combo.
		setPeCtrl();

		mainView.cmbcntVessel.requestFocus();
	}

	/**
	 * ポート・コントロールをセットする
	 */
	protected void setPeCtrl() {

		PortControlSearchCondition condition = new PortControlSearchCondition();
		condition.setCompanyCode(getCompany().getCode());

		PortControl bean = null;

		try {
			// 登録情報
			bean = (PortControl) request(getModelClass(), "getIncludeItemInfo", getCompany().getCode());

			if (bean != null) {

				// Converts the stored type values back into divisions so the combos can select the
				// matching entries.
				ManagementDivision vessel = ManagementDivision.getDivision(bean.getVesselType());
				ManagementDivision voyage = ManagementDivision.getDivision(bean.getVoyageType());
				ManagementDivision port = ManagementDivision.getDivision(bean.getPortType());

				mainView.cmbcntVessel.setSelectedItemValue(vessel);
				mainView.cmbcntVoyage.setSelectedItemValue(voyage);
				mainView.cmbcntPort.setSelectedItemValue(port);

				// 前受金なし項目ユニット
				mainView.ctrlMaeItemUnit.setEntity(bean.getMaeItem());
				// 債権項目ユニット
				mainView.ctrlArItemUnit.setEntity(bean.getArItem());
				// 債務項目ユニット
				mainView.ctrlApItemUnit.setEntity(bean.getApItem());
				// 債権振替ユニット
				mainView.ctrlArTransferUnit.setEntity(bean.getArFuriItem());
				// 債務振替ユニット
				mainView.ctrlApTransferUnit.setEntity(bean.getApFuriItem());

				inpDate = bean.getInpDate();

			} else {
				// 現在日を再設定
				inpDate = Util.getCurrentDate();
			}

		} catch (TException e1) {
			// On a load failure the error is reported and the input date falls back to today, so a
			// later settle still has a date.
			errorHandler(e1);

			// 現在日を再設定
			inpDate = Util.getCurrentDate();
		}
	}

	/**
	 * 決定ボタンクリック時の処理
	 */
	protected void btnSettle_Click() {

		try {

			// The order is validate, build the bean, confirm, delete, then entry; an input error
			// or a declined confirmation leaves the stored data untouched.
			if (!isInputRight()) {
				// 入力エラーの場合は処理を中止
				return;
			}

			PortControl bean = getInputedItem();

			if (!showConfirmMessage("Q00004")) {// 処理してもよろしいでしょうか？（登録）
				return;
			}

			// Removes the stored record before the new one is entered, so settling overwrites
			// rather than adds.
			request(getModelClass(), "delete", bean);

			request(getModelClass(), "entry", bean);

			// Takes the input date back from the saved bean so that the next settle reuses it.
			inpDate = bean.getInpDate();

			showMessage("I00008"); // 登録しました。

		} catch (Exception e1) {
			errorHandler(e1);

			mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}

	}

	/**
	 * 閉じるボタンクリック時の処理
	 */
	protected void btnClose_Click() {
		setPeCtrl();
	}

	/**
	 * @return PortControlManager
	 */
	protected Class getModelClass() {
		// Every request on this screen goes to this manager class.
		return PortControlManager.class;
	}

	/**
	 * 入力された情報をmodelにセットする
	 * 
	 * @return PortControl
	 */
	protected PortControl getInputedItem() {

		PortControl bean = createPortControl();

		// The input date comes from the last load or save, not from the moment of the click.
		bean.setInpDate(inpDate);
		bean.setCompanyCode(getCompany().getCode());
		// Stores the value of each selected division; this relies on each combo having a
		// selection.
		bean.setVesselType(getVessel().value);
		bean.setVoyageType(getVoyage().value);
		bean.setPortType(getPort().value);

		// Each item group contributes three codes: item, sub-item and detail item. The five groups
		// give fifteen codes in all.
		bean.setMaeKmkCode(mainView.ctrlMaeItemUnit.ctrlItemReference.getCode());
		bean.setMaeHkmCode(mainView.ctrlMaeItemUnit.ctrlSubItemReference.getCode());
		bean.setMaeUkmCode(mainView.ctrlMaeItemUnit.ctrlDetailItemReference.getCode());

		bean.setArKmkCode(mainView.ctrlArItemUnit.ctrlItemReference.getCode());
		bean.setArHkmCode(mainView.ctrlArItemUnit.ctrlSubItemReference.getCode());
		bean.setArUkmCode(mainView.ctrlArItemUnit.ctrlDetailItemReference.getCode());

		bean.setApKmkCode(mainView.ctrlApItemUnit.ctrlItemReference.getCode());
		bean.setApHkmCode(mainView.ctrlApItemUnit.ctrlSubItemReference.getCode());
		bean.setApUkmCode(mainView.ctrlApItemUnit.ctrlDetailItemReference.getCode());

		bean.setArFuriKmkCode(mainView.ctrlArTransferUnit.ctrlItemReference.getCode());
		bean.setArFuriHkmCode(mainView.ctrlArTransferUnit.ctrlSubItemReference.getCode());
		bean.setArFuriUkmCode(mainView.ctrlArTransferUnit.ctrlDetailItemReference.getCode());

		bean.setApFuriKmkCode(mainView.ctrlApTransferUnit.ctrlItemReference.getCode());
		bean.setApFuriHkmCode(mainView.ctrlApTransferUnit.ctrlSubItemReference.getCode());
		bean.setApFuriUkmCode(mainView.ctrlApTransferUnit.ctrlDetailItemReference.getCode());

		return bean;
	}

	/**
	 * @return PortControlSearchCondition
	 */
	protected PortControlSearchCondition createPortControlSearchCondition() {
		return new PortControlSearchCondition();
	}

	/**
	 * @return PortControl
	 */
	protected PortControl createPortControl() {
		return new PortControl();
	}

	/**
	 * 船種別
	 * 
	 * @return ManagementDivision
	 */
	protected ManagementDivision getVessel() {

		ManagementDivision selectedData = (ManagementDivision) mainView.cmbcntVessel.getSelectedItemValue();

		return selectedData;
	}

	/**
	 * 入出港種別
	 * 
	 * @return ManagementDivision
	 */
	protected ManagementDivision getPort() {

		ManagementDivision selectedData = (ManagementDivision) mainView.cmbcntPort.getSelectedItemValue();

		return selectedData;
	}

	/**
	 * 航海種別
	 * 
	 * @return ManagementDivision
	 */
	protected ManagementDivision getVoyage() {

		ManagementDivision selectedData = (ManagementDivision) mainView.cmbcntVoyage.getSelectedItemValue();

		return selectedData;
	}

	/**
	 * チェック処理
	 * 
	 * @return true:チェックOK
	 */
	protected boolean isInputRight() {

		ManagementDivision vesselDivision = (ManagementDivision) mainView.cmbcntVessel.getSelectedItemValue();
		ManagementDivision portDivision = (ManagementDivision) mainView.cmbcntPort.getSelectedItemValue();
		ManagementDivision voyageDivision = (ManagementDivision) mainView.cmbcntVoyage.getSelectedItemValue();

		// 船種別が「無し」でなく、船種別 == 航海種別の場合はエラー
		if (vesselDivision != ManagementDivision.None && vesselDivision.value == voyageDivision.value) {
			showMessage(mainView, "I00501");
			mainView.cmbcntVoyage.requestTextFocus();
			return false;
		}

		// 入出港種別が「無し」でなく、入出港種別 == 船種別の場合はエラー
		if (portDivision != ManagementDivision.None && portDivision.value == vesselDivision.value) {
			// 無し以外は一意である必要があります。
			showMessage(mainView, "I00497");
			mainView.cmbcntPort.requestTextFocus();
			return false;
		}

		// 航海種別が「無し」でなく、航海種別 == 入出港種別の場合はエラー
		if (voyageDivision != ManagementDivision.None && voyageDivision.value == portDivision.value) {
			// 無し以外は一意である必要があります。
			showMessage(mainView, "I00497");
			mainView.cmbcntPort.requestTextFocus();
			return false;
		}

		// 各項目枠の通過チェック
		if (!checkInputItem()) {
			return false;
		}

		return true;
	}

	/**
	 * 各項目の個別チェック
	 * 
	 * @return true : 正常
	 */
	protected boolean checkInputItem() {
		// A LinkedHashMap keeps the checks in insertion order: advance receipt, receivable,
		// payable, receivable transfer, payable transfer. The keys are the panels' message IDs.
		Map<String, TItemGroup> titleToItemMap = new LinkedHashMap<String, TItemGroup>();

		titleToItemMap.put(mainView.pnlMaeItem.getLangMessageID(), mainView.ctrlMaeItemUnit);
		titleToItemMap.put(mainView.pnlArItem.getLangMessageID(), mainView.ctrlArItemUnit);
		titleToItemMap.put(mainView.pnlApItem.getLangMessageID(), mainView.ctrlApItemUnit);
		titleToItemMap.put(mainView.pnlArTransfer.getLangMessageID(), mainView.ctrlArTransferUnit);
		titleToItemMap.put(mainView.pnlApTransfer.getLangMessageID(), mainView.ctrlApTransferUnit);

		for (String title : titleToItemMap.keySet()) {

			TItemGroup item = titleToItemMap.get(title);

			// Within a group the detail item is checked first, then the sub-item, then the item;
			// only fields that are editable and empty fail, and the first failure stops the loop.
			if (item.ctrlDetailItemReference.isEditable() && item.ctrlDetailItemReference.isEmpty()) {
				// 【%1】%2は必ず入力してください。
				showMessage(mainView, "I00037", "【" + title + "】" + item.ctrlDetailItemReference.btn.getText());
				item.ctrlDetailItemReference.requestTextFocus();
				return false;
			}

			if (item.ctrlSubItemReference.isEditable() && item.ctrlSubItemReference.isEmpty()) {
				// 【%1】%2は必ず入力してください。
				showMessage(mainView, "I00037", "【" + title + "】" + item.ctrlSubItemReference.btn.getText());
				item.ctrlSubItemReference.requestTextFocus();
				return false;
			}

			if (item.ctrlItemReference.isEditable() && item.ctrlItemReference.isEmpty()) {
				// 【%1】%2は必ず入力してください。
				showMessage(mainView, "I00037", "【" + title + "】" + item.ctrlItemReference.btn.getText());
				item.ctrlItemReference.requestTextFocus();
				return false;
			}
		}

		return true;
	}
}

/*
 * Fills the key-rate combo from the model side when it is constructed and reads the selection
 * back. The constructor calls init. init asks getModelClass's manager for the company's key-rate
 * list and adds one entry per rate after a leading blank.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.lm.model.keyrate.KeyRate;
import jp.co.zaltefen.trans2.lm.model.keyrate.KeyRateManager;

/**
 * LM基準金利区分コンボボックスのコントローラ
 */
public class TLoanKeyRateComboBoxController extends TController {

	/** 画面 */
	protected TLoanKeyRateComboBox comboBox;

	/**
	 * プルダウンの初期化
	 * 
	 * @param comboBox
	 */
	public TLoanKeyRateComboBoxController(TLoanKeyRateComboBox comboBox) {
		this.comboBox = comboBox;
		init();
	}
	
	/**
	 *  初期化
	 */
	protected void init() {
		getList();
	}

	/**
	 * リスト取得
	 */
	@SuppressWarnings("unchecked")
	protected void getList() {
		try {
			// getModelClass supplies KeyRateManager as the target, and the current company code
			// selects whose rates come back.
			List<KeyRate> list = (List<KeyRate>) request(getModelClass(), "get", new Object[] { getCompanyCode() });

			// 空白を表示
			comboBox.getComboBox().addTextValueItem("", "");

			for (int i = 0; i < list.size(); i++) {
				KeyRate bean = list.get(i);

				// The code is the item value and the name is the text shown.
				comboBox.getComboBox().addTextValueItem(bean.getLmKeyRateKbn(), bean.getLmKeyRateName());
			}

		} catch (TException ex) {
			// Failures are printed and swallowed, leaving the combo with whatever was added before
			// the error.
			ex.printStackTrace();
		}
	}

	/**
	 * モデルクラスを返す
	 * 
	 * @see jp.co.zaltefen.trans2.common.client.TController#getModelClass()
	 */
	@Override
	protected Class getModelClass() {
		return KeyRateManager.class;
	}

	/**
	 * 画面の取得
	 * 
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return null;
	}

	/**
	 * 開始処理
	 */
	@Override
	public void start() {
		// Nothing
	}

	/**
	 * 選択中の基準金利区分を返す
	 * 
	 * @return 基準金利区分
	 */
	public String getSelectedKeyRateKbn() {
		return (String) comboBox.getComboBox().getSelectedItem();
	}

}

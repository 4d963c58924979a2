/*
 * Builds a titled radio panel with three contract-type buttons and converts between the selected
 * button and a ContractType. The constructor lays out the buttons. After that, setContractType
 * selects a button by index or by enum, and getContractType reads the selection back in the same
 * button order.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import java.awt.event.ItemListener;

import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TTitleRadioPanel;
import jp.co.zaltefen.trans2.lm.define.ContractType;

/**
 * ローン契約種別ラジオボタン
 */
public class TContractTypeSelector extends TTitleRadioPanel {

	/**
	 * コンストラクタ
	 */
	public TContractTypeSelector() {
		initComponents();
		allocateComponents();
	}

	/**
	 * コントロールの初期化
	 */
	protected void initComponents() {
		// Nothing
	}

	/**
	 * コントロールの配置
	 */
	protected void allocateComponents() {
		setSize(270, 50);
		setLangMessageID("CLM0061");

		// Buttons take indexes 0, 1 and 2 in this order, and both setContractType and
		// getContractType depend on that order.
		addRadioButton(ContractType.LOAN.getName(), 70);
		addRadioButton(ContractType.CREDIT.getName(), 70);
		addRadioButton(ContractType.LEASE.getName(), 120);
	}

	/**
	 * 契約タイプを設定する
	 * 
	 * @param itemIndex
	 */
	public void setContractType(int itemIndex) {
		setSelectON(itemIndex);
	}

	/**
	 * itemChangeリスナーを追加する
	 * 
	 * @param listener
	 */
	public void addItemListener(ItemListener listener) {
		for (int i = 0; i < radios.size(); i++) {
			((TRadioButton) radios.get(i)).addItemListener(listener);
		}
	}

	/**
	 * 状態を設定します。
	 * 
	 * @param contractType
	 */
	public void setContractType(ContractType contractType) {
		// The enum's value is used directly as the button index, so it must match the order in
		// which the buttons are added.
		setContractType(contractType.value);
	}

	/**
	 * 選択された契約区分を返します。
	 * 
	 * @return contrct type
	 */
	public ContractType getContractType() {
		if (isSelected(0)) {
			return ContractType.LOAN;
		} else if (isSelected(1)) {
			return ContractType.CREDIT;
		} else if (isSelected(2)) {
			return ContractType.LEASE;
		} else {
			// Reached when no button is selected, so callers must handle null.
			return null;
		}
	}

}

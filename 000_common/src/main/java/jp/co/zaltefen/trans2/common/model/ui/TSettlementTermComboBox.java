package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.define.SettlementTerm;

/**
 * Labelled combo box of the settlement terms (month, quarter, half year, year).
 */
public class TSettlementTermComboBox extends TLabelComboBox {

	public TSettlementTermComboBox() {
		super();
		for (SettlementTerm t : SettlementTerm.values()) {
			addTextValueItem(t, MessageUtil.getWord(SettlementTerm.getSettlementTermName(t)));
		}
	}

	/**
	 * @return the chosen term
	 */
	public SettlementTerm getSelectedSettlementTerm() {
		return (SettlementTerm) getSelectedItemValue();
	}
}

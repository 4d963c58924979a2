package jp.co.zaltefen.trans2.common.model.ui.slip;

/**
 * Slip pattern screen whose header makes one journal line (see TSlipAddPartsPanel): the slip
 * number is the pattern number the user types. Driven by TSlipPatternAddPartsPanelCtrl.
 */
public class TSlipPatternAddPartsPanel extends TSlipAddPartsPanel {

	@Override
	public void initComponents() {
		super.initComponents();
		TSlipPatternPanel.toPatternNo(ctrlSlipNo);
	}
}

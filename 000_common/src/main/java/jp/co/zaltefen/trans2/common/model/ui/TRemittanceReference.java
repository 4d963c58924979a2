package jp.co.zaltefen.trans2.common.model.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.model.remittance.Remittance;
import jp.co.zaltefen.trans2.model.remittance.RemittanceSearchCondition;

/**
 * Reference to the remittance purposes: purpose code, its international balance item code
 * (balanceCode, shown only) and the purpose.
 */
public class TRemittanceReference extends TReference {

	/** international balance item code of the chosen purpose */
	public TTextField balanceCode;

	/** controller */
	protected TRemittanceReferenceController controller;

	public TRemittanceReference() {
		super();
		controller = new TRemittanceReferenceController(this);
	}

	@Override
	protected void initComponents() {
		super.initComponents();
		balanceCode = new TTextField();
		balanceCode.setEditable(false);
		balanceCode.setFocusable(false);
		// the caller opens the purpose for typing where the balance item allows it
		name.setFocusable(true);
	}

	@Override
	protected void allocateComponents() {
		super.allocateComponents();
		remove(name);
		GridBagConstraints gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		Dimension d = new Dimension(50, 20);
		balanceCode.setPreferredSize(d);
		balanceCode.setMinimumSize(d);
		add(balanceCode, gc);
		gc.weightx = 1d;
		add(name, gc);
		setSize(getPreferredSize());
	}

	@Override
	public TRemittanceReferenceController getController() {
		return controller;
	}

	/**
	 * @return search condition
	 */
	public RemittanceSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return chosen purpose
	 */
	public Remittance getEntity() {
		return controller.getEntity();
	}
}

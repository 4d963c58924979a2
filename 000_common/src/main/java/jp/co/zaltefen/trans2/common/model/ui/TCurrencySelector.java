package jp.co.zaltefen.trans2.common.model.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;

/**
 * Output by currency: "all currencies" (rdoFalse) or "by currency" (rdoTrue) with a currency
 * reference that narrows the output to one currency; the reference is open only by currency.
 */
public class TCurrencySelector extends TTitlePanel {

	/** by currency */
	public TRadioButton rdoTrue;

	/** all currencies */
	public TRadioButton rdoFalse;

	/** currency (by currency only) */
	public TCurrencyReference currencyReference;

	public TCurrencySelector() {
		super();
		setLangMessageID("C00371"); // currency
		rdoFalse = new TRadioButton();
		rdoFalse.setLangMessageID("C00447"); // all
		rdoTrue = new TRadioButton();
		rdoTrue.setLangMessageID("C00371");
		ButtonGroup group = new ButtonGroup();
		group.add(rdoFalse);
		group.add(rdoTrue);
		currencyReference = new TCurrencyReference(TReference.TYPE.LABEL, "C00371");
		currencyReference.setLabelSize(0);
		currencyReference.setCodeSize(50);
		currencyReference.setNameSize(80);

		TGuiUtil.setComponentSize(rdoFalse, 60, 20);
		TGuiUtil.setComponentSize(rdoTrue, 60, 20);
		rdoFalse.setLocation(5, 0);
		rdoTrue.setLocation(5, 20);
		currencyReference.setLocation(65, 20);
		add(rdoFalse);
		add(rdoTrue);
		add(currencyReference);
		TGuiUtil.setComponentSize(this, 205, 65);

		ActionListener link = new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				linkReference();
			}
		};
		rdoTrue.addActionListener(link);
		rdoFalse.addActionListener(link);
		rdoFalse.setSelected(true);
		linkReference();
	}

	/** Opens the currency reference by currency only; otherwise clears it. */
	protected void linkReference() {
		boolean byCurrency = rdoTrue.isSelected();
		if (!byCurrency) {
			currencyReference.clear();
		}
		currencyReference.setEditable(byCurrency);
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}
}

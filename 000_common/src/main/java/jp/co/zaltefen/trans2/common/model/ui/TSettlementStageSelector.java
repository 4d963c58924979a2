package jp.co.zaltefen.trans2.common.model.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;

/**
 * Choice of the settlement stage a book includes: ordinary slips only (stage 0) or slips up to a
 * settlement stage typed in the level field.
 */
public class TSettlementStageSelector extends TTitlePanel {

	/** ordinary slips only */
	public TRadioButton rdoNormal;

	/** up to a settlement stage */
	public TRadioButton rdoSettlement;

	/** settlement stage */
	public TNumericField nmSettlementLevel;

	/** caption after the level */
	public TLabel lblSettlementLevel;

	public TSettlementStageSelector() {
		super();
		setLangMessageID("C00610"); // settlement stage
		rdoNormal = new TRadioButton();
		rdoNormal.setLangMessageID("C00372"); // ordinary
		rdoSettlement = new TRadioButton();
		rdoSettlement.setLangMessageID("C00610");
		nmSettlementLevel = new TNumericField();
		nmSettlementLevel.setMaxLength(1, 0);
		nmSettlementLevel.setPositiveOnly(true);
		lblSettlementLevel = new TLabel();
		ButtonGroup group = new ButtonGroup();
		group.add(rdoNormal);
		group.add(rdoSettlement);
		rdoNormal.setSelected(true);

		TGuiUtil.setComponentSize(rdoNormal, 80, 20);
		TGuiUtil.setComponentSize(rdoSettlement, 80, 20);
		TGuiUtil.setComponentSize(nmSettlementLevel, 25, 20);
		TGuiUtil.setComponentSize(lblSettlementLevel, 40, 20);
		rdoNormal.setLocation(5, 0);
		rdoSettlement.setLocation(5, 25);
		nmSettlementLevel.setLocation(85, 25);
		lblSettlementLevel.setLocation(115, 25);
		add(rdoNormal);
		add(rdoSettlement);
		add(nmSettlementLevel);
		add(lblSettlementLevel);
		TGuiUtil.setComponentSize(this, 165, 75);

		rdoSettlement.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				nmSettlementLevel.setEditable(rdoSettlement.isSelected());
				if (!rdoSettlement.isSelected()) {
					nmSettlementLevel.setValue(null);
				}
			}
		});
		nmSettlementLevel.setEditable(false);
	}

	/**
	 * @return 0 for ordinary slips, else the typed stage
	 */
	public int getSettlementStage() {
		return rdoSettlement.isSelected() ? nmSettlementLevel.getInt() : 0;
	}

	/**
	 * @return false when a settlement is chosen and the stage is not between 1 and the company's
	 *         highest stage
	 */
	public boolean isCorrect() {
		if (!rdoSettlement.isSelected()) {
			return true;
		}
		int stage = nmSettlementLevel.getInt();
		FiscalPeriod fp = TLoginInfo.getCompany().getFiscalPeriod();
		int max = fp == null ? 0 : fp.getMaxSettlementStage();
		return stage >= 1 && (max <= 0 || stage <= max);
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}
}

package jp.co.zaltefen.trans2.gl.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanelCtrl;
import jp.co.zaltefen.trans2.gl.define.OccurDateType;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.SWK_MPTN_DTL;

/**
 * Detail input of the monthly pattern slips: the slip detail panel with the choice of how the
 * occurrence date is set (the slip date, or a date entered), driven by
 * TMonthlyPatternSlipDetailPanelCtrl.
 */
public class TMonthlyPatternSlipDetailPanel extends TSlipDetailPanel {

	/** Occurrence date type */
	public TComboBox ctrlOccurDateType;

	@Override
	public void initComponents() {
		super.initComponents();
		ctrlOccurDateType = new TComboBox();
		for (OccurDateType type : OccurDateType.values()) {
			ctrlOccurDateType.addTextValueItem(type, getWord(OccurDateType.getName(type)));
		}
	}

	@Override
	public void allocateSlipDetail() {
		super.allocateSlipDetail();
		// beside the occurrence date, in the same panel
		ctrlOccurDateType.setSize(160, 20);
		ctrlOccurDateType.setLocation(ctrlOccurDate.getX() + ctrlOccurDate.getWidth() + 5, ctrlOccurDate.getY());
		if (ctrlOccurDate.getParent() != null) {
			ctrlOccurDate.getParent().add(ctrlOccurDateType);
		}
	}

	@Override
	protected TSlipDetailPanelCtrl createController() {
		return new TMonthlyPatternSlipDetailPanelCtrl(this);
	}

	/**
	 * @return the controller
	 */
	public TMonthlyPatternSlipDetailPanelCtrl getController() {
		return (TMonthlyPatternSlipDetailPanelCtrl) controller;
	}

	/**
	 * @return the pattern lines entered
	 */
	public List<SWK_MPTN_DTL> getEntityMptnList() {
		return getController().getEntityMptnList();
	}

	/**
	 * @param dtlList the pattern lines to show
	 */
	public void setEntityMptnList(List<SWK_MPTN_DTL> dtlList) {
		getController().setEntityMptnList(dtlList);
	}

	@Override
	public int setTabIndex(int no) {
		int i = super.setTabIndex(no);
		ctrlOccurDateType.setTabControlNo(i++);
		return i;
	}
}

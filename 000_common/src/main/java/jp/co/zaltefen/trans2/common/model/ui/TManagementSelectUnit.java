package jp.co.zaltefen.trans2.common.model.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * One management angle of a book: a combo box of the angles (none, department, customer, summary
 * customer, employee and the managements the company uses) and, under it, the range unit of the
 * chosen angle. Combo items and range units are kept in the same order.
 */
public class TManagementSelectUnit extends TPanel {

	/** angle */
	public TComboBox cbo;

	/** range unit per angle (same order as the combo items) */
	public List<TReferenceRangeUnit> ctrlReferenceRangeUnits;

	/** true: own titled border */
	protected boolean border;

	public TManagementSelectUnit() {
		this(false);
	}

	/**
	 * @param border true: the unit has its own titled border
	 */
	public TManagementSelectUnit(boolean border) {
		this.border = border;
		initComponents();
		allocateComponents();
		addEvent();
		cbo_itemStateChanged();
	}

	/** Creates the combo box and the range units of the angles the company uses. */
	protected void initComponents() {
		cbo = new TComboBox();
		ctrlReferenceRangeUnits = new ArrayList<TReferenceRangeUnit>();
		Company company = TLoginInfo.getCompany();
		AccountConfig ac = company == null ? null : company.getAccountConfig();
		addAngle(ManagementAngle.NONE, "C01748", new TNoneReferenceRangeUnit());
		addAngle(ManagementAngle.DEPARTMENT, ManagementAngle.getName(ManagementAngle.DEPARTMENT), new TDepartmentReferenceRangeUnit());
		addAngle(ManagementAngle.CUSTOMER, ManagementAngle.getName(ManagementAngle.CUSTOMER), new TCustomerReferenceRangeUnit());
		addAngle(ManagementAngle.SUMCUSTOMER, ManagementAngle.getName(ManagementAngle.SUMCUSTOMER), new TCustomerReferenceRangeUnit());
		addAngle(ManagementAngle.EMPLOYEE, ManagementAngle.getName(ManagementAngle.EMPLOYEE), new TEmployeeReferenceRangeUnit());
		if (ac != null && ac.isUseManagement1()) {
			addAngle(ManagementAngle.MANAGEMENT1, ac.getManagement1Name(), new TManagement1ReferenceRangeUnit());
		}
		if (ac != null && ac.isUseManagement2()) {
			addAngle(ManagementAngle.MANAGEMENT2, ac.getManagement2Name(), new TManagement2ReferenceRangeUnit());
		}
		if (ac != null && ac.isUseManagement3()) {
			addAngle(ManagementAngle.MANAGEMENT3, ac.getManagement3Name(), new TManagement3ReferenceRangeUnit());
		}
		if (ac != null && ac.isUseManagement4()) {
			addAngle(ManagementAngle.MANAGEMENT4, ac.getManagement4Name(), new TManagement4ReferenceRangeUnit());
		}
		if (ac != null && ac.isUseManagement5()) {
			addAngle(ManagementAngle.MANAGEMENT5, ac.getManagement5Name(), new TManagement5ReferenceRangeUnit());
		}
		if (ac != null && ac.isUseManagement6()) {
			addAngle(ManagementAngle.MANAGEMENT6, ac.getManagement6Name(), new TManagement6ReferenceRangeUnit());
		}
	}

	private void addAngle(ManagementAngle angle, String word, TReferenceRangeUnit unit) {
		cbo.addTextValueItem(angle, TModelUIUtil.getWord(word));
		ctrlReferenceRangeUnits.add(unit);
	}

	/** Lays the combo box and the range units (one place, one shown) out. */
	protected void allocateComponents() {
		setLayout(null);
		setOpaque(false);
		int h = 20;
		for (TReferenceRangeUnit unit : ctrlReferenceRangeUnits) {
			h = Math.max(h, unit.getHeight());
		}
		setSize(365, h + 25);
		cbo.setLocation(0, 0);
		cbo.setSize(150, 20);
		add(cbo);
		int y = 20;
		if (border) {
			setBorder(TBorderFactory.createTitledBorder(TModelUIUtil.getWord("C10834")));
			setSize(380, h + 60);
			cbo.setLocation(15, 20);
			y = 40;
		}
		for (TReferenceRangeUnit unit : ctrlReferenceRangeUnits) {
			unit.setLocation(border ? 15 : 0, y);
			add(unit);
		}
	}

	/** Shows the range unit of the chosen angle. */
	protected void addEvent() {
		cbo.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					cbo_itemStateChanged();
				}
			}
		});
	}

	/** Shows only the range unit at the chosen index. */
	protected void cbo_itemStateChanged() {
		for (TReferenceRangeUnit unit : ctrlReferenceRangeUnits) {
			unit.setVisible(false);
		}
		getReferenceRangeUnit().setVisible(true);
	}

	/**
	 * @return the chosen angle
	 */
	public ManagementAngle getManagementAngle() {
		return (ManagementAngle) cbo.getSelectedItemValue();
	}

	/**
	 * @return the range unit of the chosen angle
	 */
	public TReferenceRangeUnit getReferenceRangeUnit() {
		return ctrlReferenceRangeUnits.get(Math.max(cbo.getSelectedIndex(), 0));
	}

	/**
	 * @return the angle with its codes (none: the angle only)
	 */
	public ManagementAngleSearchCondition getManagementAngleSearchCondition() {
		ManagementAngleSearchCondition condition = new ManagementAngleSearchCondition();
		condition.setManagementAngle(getManagementAngle());
		if (ManagementAngle.NONE != condition.getManagementAngle()) {
			TReferenceRangeUnit unit = getReferenceRangeUnit();
			condition.setCodeFrom(unit.getReferenceRange().getCodeFrom());
			condition.setCodeTo(unit.getReferenceRange().getCodeTo());
			condition.setOptionalCodes(unit.getOptionalSelector().getCodeList());
		}
		return condition;
	}

	/**
	 * Shows a kept condition: its angle (when the company still uses it) and its codes.
	 * 
	 * @param condition kept condition
	 */
	public void setManagementAngleSearchCondition(ManagementAngleSearchCondition condition) {
		for (int i = 0; i < cbo.getItemCount(); i++) {
			cbo.setSelectedIndex(i);
			if (getManagementAngle() == condition.getManagementAngle()) {
				if (ManagementAngle.NONE != condition.getManagementAngle()) {
					getReferenceRangeUnit().getReferenceRange().setCodeFrom(condition.getCodeFrom());
					getReferenceRangeUnit().getReferenceRange().setCodeTo(condition.getCodeTo());
				}
				return;
			}
		}
		cbo.setSelectedIndex(0);
	}

	/**
	 * @return true when the chosen range's from is not after its to
	 */
	public boolean isSmallerFrom() {
		return Util.isSmallerThen(getReferenceRangeUnit().getReferenceRange().getCodeFrom(), getReferenceRangeUnit()
			.getReferenceRange().getCodeTo());
	}

	/**
	 * @return true: own titled border
	 */
	public boolean isBorder() {
		return border;
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		cbo.setTabControlNo(no);
		for (TReferenceRangeUnit unit : ctrlReferenceRangeUnits) {
			unit.setTabControlNo(no);
		}
	}
}

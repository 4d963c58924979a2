package jp.co.zaltefen.trans2.common.model.ui.slip;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.client.TClientProgramInfo;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.bs.BSEraseCondition;
import jp.co.zaltefen.trans2.model.bs.BSEraseManager;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;

/**
 * Choice of the BS lines to erase on a slip: the open lines of BS erasing items of the company,
 * customer and department up to the slip date (BSEraseManager.get), without those already erased
 * on the slip; the lines chosen are locked for the user.
 */
public class BSEraseDialogCtrl extends TController {

	/** parent */
	protected Component parent;

	/** company whose lines are erased */
	protected Company company;

	/** slip being entered */
	protected String currentSlipNo;

	/** slip date */
	protected Date baseDate;

	/** customer (null: all) */
	protected Customer customer;

	/** department (null: all) */
	protected Department department;

	/** lines already erased on the slip */
	protected List<SWK_DTL> nowEraseList = new LinkedList<SWK_DTL>();

	/** chosen lines */
	protected List<SWK_DTL> selectedList = new ArrayList<SWK_DTL>();

	/**
	 * @param parent parent
	 * @param programInfo program of the calling screen
	 * @param company company whose lines are erased (null: the login company)
	 */
	public BSEraseDialogCtrl(Component parent, TClientProgramInfo programInfo, Company company) {
		this.parent = parent;
		this.company = company;
		setProgramInfo(programInfo);
	}

	/** @param slipNo slip being entered */
	public void setCurrentSlipNo(String slipNo) {
		this.currentSlipNo = slipNo;
	}

	/** @param baseDate slip date */
	public void setBaseDate(Date baseDate) {
		this.baseDate = baseDate;
	}

	/** @param customer customer */
	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	/** @param department department */
	public void setDepartment(Department department) {
		this.department = department;
	}

	/** @param list lines already erased on the slip */
	public void setNowEraseList(List<SWK_DTL> list) {
		this.nowEraseList = list == null ? new LinkedList<SWK_DTL>() : list;
	}

	/** @return chosen lines */
	public List<SWK_DTL> getSelectedList() {
		return selectedList;
	}

	/**
	 * Shows the open BS lines and lets the user choose (the chosen ones locked).
	 * 
	 * @return 1 when chosen, 0 when cancelled
	 */
	@SuppressWarnings("unchecked")
	public int show() {
		try {
			BSEraseCondition c = new BSEraseCondition();
			c.setCompanyCode(company == null ? getCompanyCode() : company.getCode());
			c.setCustomerCode(customer == null ? null : customer.getCode());
			c.setDepartmentCode(department == null ? null : department.getCode());
			c.setBaseDate(baseDate);
			c.setCurrentSlipNo(Util.isNullOrEmpty(currentSlipNo) ? null : currentSlipNo);
			List<SWK_DTL> list = new ArrayList<SWK_DTL>();
			for (SWK_DTL dtl : (List<SWK_DTL>) request(BSEraseManager.class, "get", c)) {
				if (!contains(dtl)) {
					list.add(dtl);
				}
			}
			if (list.isEmpty()) {
				showMessage(parent, "I00022");
				return 0;
			}
			List<Object[]> rows = new ArrayList<Object[]>();
			for (SWK_DTL dtl : list) {
				rows.add(new Object[] { dtl.getSWK_DEN_NO(), dtl.getSWK_GYO_NO(),
						DateUtil.toYMDString(dtl.getSWK_DEN_DATE()), dtl.getSWK_DEP_CODE(), dtl.getSWK_KMK_CODE(),
						dtl.getSWK_HKM_CODE(), dtl.getSWK_TRI_CODE(), getWord(dtl.getDC() == Dc.CREDIT ? "C00066" : "C00065"),
						dtl.getSWK_CUR_CODE(), NumberFormatUtil.formatNumber(dtl.getSWK_IN_KIN(), 4),
						NumberFormatUtil.formatNumber(dtl.getSWK_KIN(), 4), dtl.getSWK_GYO_TEK() });
			}
			int[] chosen = TApBalanceListDialogCtrl.choose(parent, getWord("C02095"), new String[] { getWord("C00605"),
					getWord("C00596"), getWord("C00599"), getWord("C00467"), getWord("C00572"), getWord("C00602"),
					getWord("C00408"), getWord("C01125"), getWord("C00371"), getWord("C00574"), getWord("C00576"),
					getWord("C00385") }, rows, true);
			List<SWK_DTL> chosenList = new ArrayList<SWK_DTL>();
			BSEraseCondition lock = new BSEraseCondition();
			lock.setCompanyCode(c.getCompanyCode());
			for (int i : chosen) {
				chosenList.add(list.get(i));
				lock.add(list.get(i).getSWK_DEN_NO(), list.get(i).getSWK_GYO_NO());
			}
			if (!chosenList.isEmpty()) {
				request(BSEraseManager.class, "lock", lock);
			}
			selectedList = chosenList;
			return selectedList.isEmpty() ? 0 : 1;
		} catch (Exception e) {
			errorHandler(parent, e);
			return 0;
		}
	}

	/** @return whether the line is already erased on the slip */
	private boolean contains(SWK_DTL dtl) {
		for (SWK_DTL now : nowEraseList) {
			SWK_DTL bs = now.getBsDetail() != null ? now.getBsDetail() : now;
			if (Util.avoidNull(bs.getSWK_DEN_NO()).equals(dtl.getSWK_DEN_NO()) && bs.getSWK_GYO_NO() == dtl.getSWK_GYO_NO()) {
				return true;
			}
		}
		return false;
	}
}

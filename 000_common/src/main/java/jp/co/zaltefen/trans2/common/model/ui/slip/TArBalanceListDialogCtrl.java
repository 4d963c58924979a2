package jp.co.zaltefen.trans2.common.model.ui.slip;

import java.awt.Component;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;


import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.model.balance.AR_ZAN;
import jp.co.zaltefen.trans2.model.balance.BalanceCondition;
import jp.co.zaltefen.trans2.model.balance.BalanceManager;
import jp.co.zaltefen.trans2.model.customer.Customer;

/**
 * Choice of open receivables (AR balances) to erase on a slip line: those of the customer and
 * currency, without the ones already erased on the slip.
 */
public class TArBalanceListDialogCtrl extends TController {

	/** parent */
	protected Component parent;

	/** slip being entered */
	protected String nowSlipNo;

	/** balances already erased on the slip */
	protected List<AR_ZAN> nowEraseList = new LinkedList<AR_ZAN>();

	/** 0: one row, else several */
	protected int selectionMode = 1;

	/** customer (null: all) */
	protected Customer customer;

	/** currency code (null: all) */
	protected String currencyCode;

	/** chosen balances */
	protected List<AR_ZAN> selectedList = new ArrayList<AR_ZAN>();

	/**
	 * @param parent parent
	 */
	public TArBalanceListDialogCtrl(Component parent) {
		this.parent = parent;
	}

	/** @param slipNo slip being entered */
	public void setNowSlipNo(String slipNo) {
		this.nowSlipNo = slipNo;
	}

	/** @param list balances already erased on the slip */
	public void setNowEraseList(List<AR_ZAN> list) {
		this.nowEraseList = list == null ? new LinkedList<AR_ZAN>() : list;
	}

	/** @param mode 0: one row, else several */
	public void setSelectionMode(int mode) {
		this.selectionMode = mode;
	}

	/** @param customer customer */
	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	/** @param currencyCode currency code */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/** @return chosen balances */
	public List<AR_ZAN> getSelectedList() {
		return selectedList;
	}

	/**
	 * Shows the open balances and lets the user choose.
	 * 
	 * @return 1 when chosen, 0 when cancelled
	 */
	@SuppressWarnings("unchecked")
	public int show() {
		try {
			BalanceCondition c = new BalanceCondition();
			c.setCompanyCode(getCompanyCode());
			List<AR_ZAN> list = new ArrayList<AR_ZAN>();
			for (AR_ZAN zan : (List<AR_ZAN>) request(BalanceManager.class, "getArBalance", c)) {
				if (zan.getZAN_KESI_GYO_NO() > 0) {
					continue;
				}
				if (customer != null && !customer.getCode().equals(zan.getZAN_TRI_CODE())) {
					continue;
				}
				if (currencyCode != null && !currencyCode.equals(zan.getZAN_CUR_CODE())) {
					continue;
				}
				if (contains(zan)) {
					continue;
				}
				list.add(zan);
			}
			List<Object[]> rows = new ArrayList<Object[]>();
			for (AR_ZAN zan : list) {
				rows.add(new Object[] { zan.getZAN_SEI_DEN_NO(), DateUtil.toYMDString(zan.getZAN_SEI_DEN_DATE()),
						zan.getZAN_TRI_CODE(), zan.getZAN_KMK_CODE(), zan.getZAN_CUR_CODE(),
						DateUtil.toYMDString(zan.getZAN_AR_DATE()) });
			}
			int[] chosen = TApBalanceListDialogCtrl.choose(parent, getWord("C01768"), new String[] { getWord("C00605"), getWord("C00599"),
					getWord("C00408"), getWord("C00077"), getWord("C00371"), getWord("C01097") },
				rows, selectionMode != 0);
			selectedList = new ArrayList<AR_ZAN>();
			for (int i : chosen) {
				selectedList.add(list.get(i));
			}
			return selectedList.isEmpty() ? 0 : 1;
		} catch (Exception e) {
			errorHandler(parent, e);
			return 0;
		}
	}

	/** @return whether the balance is already erased on the slip */
	private boolean contains(AR_ZAN zan) {
		for (AR_ZAN now : nowEraseList) {
			if (Util.avoidNull(now.getZAN_SEI_DEN_NO()).equals(zan.getZAN_SEI_DEN_NO()) && Util.avoidNull(now.getZAN_SEI_GYO_NO()).equals(Util.avoidNull(zan.getZAN_SEI_GYO_NO()))) {
				return true;
			}
		}
		return false;
	}
}

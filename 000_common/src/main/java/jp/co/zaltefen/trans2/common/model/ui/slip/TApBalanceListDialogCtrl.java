/*
 * Supplies the payable (AP) specifics for the shared balance chooser: the BalanceManager
 * getApBalance request, the test for balances erased on another slip, the customer and currency
 * keys, row identity and the shown columns. TBalanceListDialogCtrl.show filters the rows and
 * passes them to choose.
 */
package jp.co.zaltefen.trans2.common.model.ui.slip;

import java.awt.Component;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.balance.AP_ZAN;
import jp.co.zaltefen.trans2.model.balance.BalanceCondition;
import jp.co.zaltefen.trans2.model.balance.BalanceManager;

/**
 * Choice of open payables (AP balances) to erase on a slip line: those of the customer and
 * currency, without the ones already erased on the slip.
 */
public class TApBalanceListDialogCtrl extends TBalanceListDialogCtrl<AP_ZAN> {

	/**
	 * @param parent parent
	 */
	public TApBalanceListDialogCtrl(Component parent) {
		super(parent);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<AP_ZAN> getBalances(BalanceCondition c) throws Exception {
		return (List<AP_ZAN>) request(BalanceManager.class, "getApBalance", c);
	}

	@Override
	protected boolean isErasedElsewhere(AP_ZAN zan) {
		// A balance is hidden when ZAN_SIHA_DEN_NO is filled and differs from the slip being
		// entered. For example, "S2" while entering "S1" is hidden, "S1" stays listed, and an
		// empty number stays listed.
		return !Util.isNullOrEmpty(zan.getZAN_SIHA_DEN_NO()) && !zan.getZAN_SIHA_DEN_NO().equals(nowSlipNo);
	}

	@Override
	protected String getCustomerCode(AP_ZAN zan) {
		return zan.getZAN_SIHA_CODE();
	}

	@Override
	protected String getCurrencyCode(AP_ZAN zan) {
		return zan.getZAN_CUR_CODE();
	}

	@Override
	protected boolean isSame(AP_ZAN now, AP_ZAN zan) {
		// A balance is identified by slip number and line number. avoidNull guards only the
		// current balance's slip number.
		return Util.avoidNull(now.getZAN_DEN_NO()).equals(zan.getZAN_DEN_NO()) && now.getZAN_GYO_NO() == zan.getZAN_GYO_NO();
	}

	@Override
	protected Object[] toRow(AP_ZAN zan) {
		// These seven cells line up one to one with the seven column ids from getColumnIds.
		return new Object[] { zan.getZAN_DEN_NO(), DateUtil.toYMDString(zan.getZAN_DEN_DATE()), zan.getZAN_SIHA_CODE(),
				zan.getZAN_KMK_CODE(), zan.getZAN_CUR_CODE(), DateUtil.toYMDString(zan.getZAN_SIHA_DATE()), zan.getZAN_TEK() };
	}

	@Override
	protected String getTitleId() {
		return "C01767";
	}

	@Override
	protected String[] getColumnIds() {
		// The column order must match the cell order in toRow.
		return new String[] { "C00605", "C00599", "C00408", "C00077", "C00371", "C01097", "C00384" };
	}
}

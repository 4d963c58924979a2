package jp.co.zaltefen.trans2.common.model.ui.slip;

import java.awt.Component;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.balance.AR_ZAN;
import jp.co.zaltefen.trans2.model.balance.BalanceCondition;
import jp.co.zaltefen.trans2.model.balance.BalanceManager;

/**
 * Choice of open receivables (AR balances) to erase on a slip line: those of the customer and
 * currency, without the ones already erased on the slip.
 */
public class TArBalanceListDialogCtrl extends TBalanceListDialogCtrl<AR_ZAN> {

	/**
	 * @param parent parent
	 */
	public TArBalanceListDialogCtrl(Component parent) {
		super(parent);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<AR_ZAN> getBalances(BalanceCondition c) throws Exception {
		List<AR_ZAN> list = (List<AR_ZAN>) request(BalanceManager.class, "getArBalance", c);
		for (AR_ZAN zan : list) {
			// erased by the slip being modified: its saving opens it first, so it is open in full
			if (zan.getZAN_KESI_GYO_NO() > 0 && !isErasedElsewhere(zan)) {
				zan.setZAN_KESI_KIN(null);
				zan.setZAN_KESI_IN_KIN(null);
			}
		}
		return list;
	}

	@Override
	protected boolean isErasedElsewhere(AR_ZAN zan) {
		return zan.getZAN_KESI_GYO_NO() > 0 && !Util.avoidNull(zan.getZAN_KESI_DEN_NO()).equals(nowSlipNo);
	}

	@Override
	protected String getCustomerCode(AR_ZAN zan) {
		return zan.getZAN_TRI_CODE();
	}

	@Override
	protected String getCurrencyCode(AR_ZAN zan) {
		return zan.getZAN_CUR_CODE();
	}

	@Override
	protected boolean isSame(AR_ZAN now, AR_ZAN zan) {
		return Util.avoidNull(now.getZAN_SEI_DEN_NO()).equals(zan.getZAN_SEI_DEN_NO())
			&& Util.avoidNull(now.getZAN_SEI_GYO_NO()).equals(Util.avoidNull(zan.getZAN_SEI_GYO_NO()));
	}

	@Override
	protected Object[] toRow(AR_ZAN zan) {
		return new Object[] { zan.getZAN_SEI_DEN_NO(), DateUtil.toYMDString(zan.getZAN_SEI_DEN_DATE()), zan.getZAN_TRI_CODE(),
				zan.getZAN_KMK_CODE(), zan.getZAN_CUR_CODE(), DateUtil.toYMDString(zan.getZAN_AR_DATE()) };
	}

	@Override
	protected String getTitleId() {
		return "C01768";
	}

	@Override
	protected String[] getColumnIds() {
		return new String[] { "C00605", "C00599", "C00408", "C00077", "C00371", "C01097" };
	}
}

/*
 * Extends the general ledger slip input manager for settlement slips, which pair a ledger slip
 * with the temporary payment it settles. Payments are read through EpPaymentManager, while
 * locking, settling and undoing a settlement go through TemporarySlipDao. getSlip wraps the loaded
 * slip in a SettlementSlip and, when locking, attaches the linked payment. entry registers the
 * slip, links it to that payment and can print it. delete, unlock and both unlockAll variants also
 * release all payment locks held through TemporarySlipDao.
 */
package jp.co.zaltefen.trans2.ep.model.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ep.model.payment.EpPaymentManager;
import jp.co.zaltefen.trans2.ep.model.payment.TemporaryPayment;
import jp.co.zaltefen.trans2.ep.model.payment.TemporaryPaymentCondition;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManagerImpl;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * 決済伝票入力 Manager
 */
public class InputSettlementSlipManagerImpl extends InputGLSlipManagerImpl implements InputSettlementSlipManager {

	/**
	 * @see jp.co.zaltefen.trans2.ep.model.slip.InputSettlementSlipManager#getTemporaryPaymentList(jp.co.zaltefen.trans2.ep.model.payment.TemporaryPaymentCondition)
	 */
	public List<TemporaryPayment> getTemporaryPaymentList(TemporaryPaymentCondition condition) throws TException {
		EpPaymentManager dao = (EpPaymentManager) getComponent(EpPaymentManager.class);

		List<TemporaryPayment> list = dao.getTemporaryPaymentList(condition);

		return list;
	}

	/**
	 * @see jp.co.zaltefen.trans2.ep.model.slip.InputSettlementSlipManager#excludeTemporary(jp.co.zaltefen.trans2.ep.model.payment.TemporaryPayment)
	 */
	public void excludeTemporary(TemporaryPayment tp) throws TException {
		// All existing payment locks are released first, so this path holds at most the one
		// payment passed in. A null argument only releases.
		cancelExcludeTemporary();

		if (tp == null) {
			return;
		}

		TemporarySlipDao dao = (TemporarySlipDao) getComponent(TemporarySlipDao.class);

		dao.exclude(tp);
	}

	/**
	 * 排他全解除
	 * 
	 * @throws TException
	 */
	protected void cancelExcludeTemporary() throws TException {

		TemporarySlipDao dao = (TemporarySlipDao) getComponent(TemporarySlipDao.class);
		dao.cancelExclude();

	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManagerImpl#getSlip(jp.co.zaltefen.trans2.model.slip.SWK_HDR,
	 *      java.lang.Boolean)
	 */
	@Override
	public Slip getSlip(SWK_HDR hdr, Boolean doLock) throws TException {

		Slip slip = super.getSlip(hdr, doLock);

		SettlementSlip settlementSlip = new SettlementSlip();
		settlementSlip.setSlip(slip);

		// The payment is attached only when locking and when the header records a debit temporary
		// slip number. Otherwise temporaryPaymentSlip stays null.
		if (doLock && !Util.isNullOrEmpty(hdr.getSWK_KARI_DR_DEN_NO())) {
			// 排他の場合は仮払データを取得
			EpPaymentManager dao = (EpPaymentManager) getComponent(EpPaymentManager.class);

			TemporaryPaymentCondition condition = new TemporaryPaymentCondition();
			condition.setCompanyCode(hdr.getKAI_CODE());
			condition.setSlipNo(hdr.getSWK_KARI_DR_DEN_NO());
			// Because a slip number is set, the DAO matches on SWK_DEN_NO instead of the
			// settlement link, and no employee filter is applied.
			List<TemporaryPayment> list = dao.getTemporaryPaymentList(condition);

			// An empty result means the payment no longer passes the DAO's filter (unsettled,
			// untransferred, employee advance), which is reported as I00527.
			if (list.isEmpty()) {
				throw new TException("I00527");
			}

			// Uses the first row in the DAO's order of company, date and slip number.
			settlementSlip.setTemporaryPaymentSlip(list.get(0));
		}

		return settlementSlip;

	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManagerImpl#entry(jp.co.zaltefen.trans2.model.slip.Slip, java.lang.Boolean)
	 */
	public byte[] entry(Slip sendSlip, Boolean isPrint) throws TException {

		// The caller must pass a SettlementSlip; any other Slip type fails with
		// ClassCastException.
		SettlementSlip settlementSlip = (SettlementSlip) sendSlip;

		Slip slip = settlementSlip.getSlip();

		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
		String companyCode = slip.getCompanyCode();

		Slip mySlip = null;

		// 伝票を構築して登録
		List<Slip> slipList = slipManager.buildAndEntry(slip);

		// buildAndEntry can return slips for several companies. The one whose company equals the
		// input slip's company is kept, and if several match, the last one wins.
		for (Slip tslip : slipList) {
			// 自計上の伝票を保持
			if (companyCode.equals(tslip.getCompanyCode())) {
				mySlip = tslip;
			}
		}

		TemporarySlipDao dao = (TemporarySlipDao) getComponent(TemporarySlipDao.class);

		// 更新の場合は既存の決済を取消
		if (!slip.isNew()) {
			// For an edited slip, the previous settlement is cancelled before settle runs below.
			dao.cancelSettlement(mySlip);
		}

		if (settlementSlip.getTemporaryPaymentSlip() != null) {
			// 仮払伝票からの決済
			dao.settle(settlementSlip.getTemporaryPaymentSlip(), mySlip);
		}

		// 帳票印刷
		if (isPrint) {
			// Returns the report bytes for the own-company slip. Without printing, an empty array
			// is returned, never null.
			return getReport(mySlip.getSlipNo());
		}

		return new byte[0];

	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManagerImpl#delete(jp.co.zaltefen.trans2.model.slip.Slip)
	 */
	@Override
	public void delete(Slip slip) {
		// delete declares no checked exception, so a TException is rethrown as a
		// TRuntimeException. The order is: delete the ledger slip, then cancel its settlement,
		// then release all payment locks.
		try {
			super.delete(slip);
			TemporarySlipDao dao = (TemporarySlipDao) getComponent(TemporarySlipDao.class);

			// 決済を取消
			dao.cancelSettlement(slip);

			// 仮払データの排他を全解除
			dao.cancelExclude();

		} catch (TException e) {
			throw new TRuntimeException(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManagerImpl#unlock(jp.co.zaltefen.trans2.model.slip.Slip)
	 */
	@Override
	public void unlock(Slip slip) throws TException {
		// Releases the ledger slip locks first and then every payment lock.
		super.unlock(slip);
		cancelExcludeTemporary();
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManagerImpl#unlockAll(java.lang.String)
	 */
	@Override
	public void unlockAll(String slipType) throws TException {
		super.unlockAll(slipType);

		cancelExcludeTemporary();
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManagerImpl#unlockAll(java.util.List)
	 */
	@Override
	public void unlockAll(List<String> slipTypes) throws TException {
		super.unlockAll(slipTypes);

		cancelExcludeTemporary();
	}
}

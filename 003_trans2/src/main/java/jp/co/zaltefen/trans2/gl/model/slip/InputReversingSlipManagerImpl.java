/*
 * Handles reversing slips by reusing the general-ledger slip manager while replacing four of its
 * steps. Loading skips the balance attachment and instead copies the date of the source slip into
 * the reverse date. Registering builds and stores the slips but neither clears nor updates
 * balances. Printing reads the slip and its reversing counterpart together, and deleting removes
 * both.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipLogic;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * 振戻伝票マネージャ 拡張クラス
 */
public class InputReversingSlipManagerImpl extends InputGLSlipManagerImpl implements InputReversingSlipManager {

	@Override
    public Slip getSlip(SWK_HDR hdr, Boolean doLock) throws TException {

        SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

        SlipCondition param = new SlipCondition();
        // 会計グループで共有でない場合は会社コードを指定
        if (!getCompany().getAccountConfig().isUseGroupAccount()) {
            param.setCompanyCode(getCompanyCode());
        }
        param.setSlipNo(hdr.getSWK_DEN_NO());
        // 通貨種別条件
        param.setCurrencyType(CurrencyType.KEY);

        // グループ会計でない場合、自動配賦＝なし
        if (!SlipLogic.isGroupAccounting()) {
          param.setAutoDivision(0);
        }

        // ソート
        param.addOrder(new String[] { "SWK_DEN_NO", "SWK_GYO_NO" });

        // No payable or receivable balances are attached here, unlike the general-ledger getSlip.
        Slip slip = slipManager.getSlip(hdr, param);

        // 振戻元伝票の伝票日付取得
        param = new SlipCondition();
        // 会計グループで共有でない場合は会社コードを指定
        if (!getCompany().getAccountConfig().isUseGroupAccount()) {
            param.setCompanyCode(getCompanyCode());
        }
        // The reverse date is set only when the header names a source slip that is found;
        // otherwise it keeps whatever value the loaded slip has.
        if (!Util.isNullOrEmpty(hdr.getSWK_BEFORE_DEN_NO())) {
            param.setSlipNo(hdr.getSWK_BEFORE_DEN_NO());
            List<SWK_HDR> hdrList = slipManager.getHeader(param);
            if (hdrList != null && !hdrList.isEmpty()) {
                slip.setReverseDate(hdrList.get(0).getSWK_DEN_DATE());
            }
        }

        if (doLock) {
            // 伝票単位の排他処理
            slipManager.lock(slip);
        }

        return slip;
	}

	@Override
	public byte[] entry(Slip slip, Boolean isPrint) throws TException {

		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

		// 伝票番号採番・伝票作成
		String companyCode = slip.getCompanyCode();
		Slip mySlip = null;
		// As in the general-ledger entry, the last returned slip with the caller's company code is
		// kept, but balances are neither reopened nor updated.
		List<Slip> slipList = slipManager.buildAndEntry(slip);
		// トランザクションから渡された値と同じ会社コードの伝票を返す
		for (Slip tslip : slipList) {
			if (companyCode.equals(tslip.getCompanyCode())) {
				mySlip = tslip;
			}
		}

		// 帳票出力
		if (isPrint) {
			// The whole slip is passed so that the report can include its reversing counterpart.
			return getReport(mySlip);
		}

		return new byte[0];
	}

	/**
	 * 帳票作成work出力のみを行う
	 *
	 * @param slip
	 * @return PDF
	 * @throws TException
	 */
	public byte[] getReport(Slip slip) throws TException {
		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
		SlipCondition param = new SlipCondition();
		if (!getCompany().getAccountConfig().isUseGroupAccount()) {
			// 会計グループで共有でない場合は会社コードを指定して伝票を取得
			param.setCompanyCode(getCompanyCode());
		}

        // Both the slip and its reversing slip are read, so the report covers the pair.
        param.setSlipNoList(new String[] { slip.getSlipNo(), slip.getReversingSlipNo() });

		// 通貨種別条件
		param.setCurrencyType(CurrencyType.KEY);
		// ソート
		param.addOrder(new String[] { "SWK_DEN_DATE" });
		// Rows are sorted by slip date, then slip number, company code and line number, so the
		// slips print in date order with their lines in sequence.
		param.addOrder(new String[] { "SWK_DEN_NO" });
		param.addOrder(new String[] { "KAI_CODE" });
		param.addOrder(new String[] { "SWK_GYO_NO" });

		List<Slip> list = slipManager.getSlip(param);
		return slipManager.getReport(list);
	}

	@Override
    public void delete(Slip slip) {

		// 振戻元伝票削除
		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

		// The slip is deleted first, and then its reversing slip is deleted by number with data
		// type "015"; no balances are reopened.
		slipManager.delete(slip);
		slipManager.delete(slip.getReversingSlipNo(), "015");
	}

}

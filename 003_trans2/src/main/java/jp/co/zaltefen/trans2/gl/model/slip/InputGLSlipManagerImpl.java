/*
 * Runs general-ledger slip input: it loads a slip together with the payable and receivable
 * balances its lines erase, validates it, adds loss or profit lines, registers it, prints it and
 * deletes it, and it does the same load, lock, register and delete steps for pattern slips. It
 * keeps no fields and fetches SlipManager, BalanceManager and the exclusive managers through
 * getComponent on every call. A slip read with doLock true stays locked until unlock or unlockAll
 * releases it. Registering an existing slip first reopens the balances its stored version erased,
 * then stores it, then erases balances again from the stored result.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.balance.AP_ZAN;
import jp.co.zaltefen.trans2.model.balance.AR_ZAN;
import jp.co.zaltefen.trans2.model.balance.BalanceCondition;
import jp.co.zaltefen.trans2.model.balance.BalanceManager;
import jp.co.zaltefen.trans2.model.security.CodeExclusiveManager;
import jp.co.zaltefen.trans2.model.security.ProgramExclusiveManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipLogic;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.parts.LossOrProfit;

/**
 * GL伝票マネージャ 拡張クラス
 */
public class InputGLSlipManagerImpl extends TModel implements InputGLSlipManager {

	/**
	 * Always returns the shared empty list, so no setting message is ever reported here.
	 */
	@Override
    public List<Message> existsSlipSetting() {
		return Collections.EMPTY_LIST;
    }

	/**
	 * The company code is left out of the condition when the accounting group shares data, so the
	 * lookup then goes by slip number alone; lines come back sorted by slip number and then line
	 * number.
	 */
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

        // The result may be null, so balances are attached only when a slip is found.
        Slip slip = slipManager.getSlip(hdr, param);

        // the receivables and payables erased by the slip go with its lines erasing them (entry erases
        // them again by the lines kept)
        if (slip != null) {
            BalanceManager balanceManager = getComponent(BalanceManager.class);
            BalanceCondition condition = new BalanceCondition();
            condition.setCompanyCode(slip.getCompanyCode());
            condition.setEraseSlipNo(slip.getSlipNo());
            // Lines are indexed by line number; if two lines share a number, the later one wins
            // the map entry.
            Map<Integer, SWK_DTL> lines = new HashMap<Integer, SWK_DTL>();
            for (SWK_DTL dtl : slip.getDetails()) {
                lines.put(dtl.getSWK_GYO_NO(), dtl);
            }
            for (AP_ZAN zan : balanceManager.getApBalance(condition)) {
                SWK_DTL dtl = lines.get(zan.getZAN_SIHA_GYO_NO());
                if (dtl != null) {
                    dtl.setAP_ZAN(zan);
                }
            }
            for (AR_ZAN zan : balanceManager.getArBalance(condition)) {
                SWK_DTL dtl = lines.get(zan.getZAN_KESI_GYO_NO());
                if (dtl != null) {
                    dtl.setAR_ZAN(zan);
                }
            }
        }

        // doLock is unboxed here, so callers must pass a non-null value; the lock is taken only
        // after the balances are attached.
        if (doLock) {
            // 伝票単位の排他処理
            slipManager.lock(slip);
        }

        return slip;
	}

    @Override
    public void unlock(Slip slip) throws TException {

    	// The slip lock is released only for a slip that has a number, but the code exclusive
    	// below is cleared in every case, even for a null slip.
    	if (slip != null && !Util.isNullOrEmpty(slip.getSlipNo())) {
            SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
            slipManager.unlock(slip);
    	}

        // CODEの排他をクリア
        CodeExclusiveManager codeExManager = (CodeExclusiveManager) getComponent(CodeExclusiveManager.class);
        codeExManager.cancelExclude();
    }

	/**
	 * Releases every slip lock of one slip type and the code exclusive; unlike the list overload,
	 * it leaves the program exclusive in place.
	 */
	@Override
    public void unlockAll(String slipType) throws TException {

		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

		// 全伝票の解除
		slipManager.unlockAll(slipType);

        // CODEの排他をクリア
        CodeExclusiveManager codeExManager = (CodeExclusiveManager) getComponent(CodeExclusiveManager.class);
        codeExManager.cancelExclude();
    }

	@Override
	public void unlockAll(List<String> slipType) throws TException {

		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

		// 全伝票の解除
		for (String slipTypeAll : slipType) {
			slipManager.unlockAll(slipTypeAll);
		}

        // CODEの排他をクリア
        CodeExclusiveManager codeExManager = (CodeExclusiveManager) getComponent(CodeExclusiveManager.class);
        codeExManager.cancelExclude();

        // プログラムの排他をクリア
        ProgramExclusiveManager prgExManager = (ProgramExclusiveManager) getComponent(ProgramExclusiveManager.class);
        prgExManager.cancelExclude();
	}

	@Override
	public List<Message> checkError(Slip slip) throws TException {

        SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

        // 伝票チェック
        List<Message> entryErrorList = slipManager.checkSlipError(slip);
        // Only SlipManager's slip check runs, so the result is its messages when there are any and
        // otherwise the shared empty list, which callers must not modify.
        if (!entryErrorList.isEmpty()) {
            // 伝票チェックにエラーがある場合
        	return entryErrorList;
        }

        return Collections.EMPTY_LIST;
    }

    @Override
    public Slip addLossOrProfit(Slip slip) {

        LossOrProfit lossOrProfit = (LossOrProfit) getComponent(LossOrProfit.class);

        // データ区分により帳簿を切り替える
        String dataKbn = slip.getHeader() != null ? slip.getHeader().getSWK_DATA_KBN() : "";

        // Data kind "16" posts the loss or profit to the IFRS book and "17" to the OWN book; any
        // other value, such as "11", calls the overload that takes no book argument.
        if ("16".equals(dataKbn)) {
            // IFRS帳簿
            lossOrProfit.addLossOrProfit(slip, CurrencyType.KEY, AccountBook.IFRS);

        } else if ("17".equals(dataKbn)) {
            // OWN帳簿
            lossOrProfit.addLossOrProfit(slip, CurrencyType.KEY, AccountBook.OWN);

        } else {
            // 帳簿指定なし
            lossOrProfit.addLossOrProfit(slip, CurrencyType.KEY);
        }

        return slip;
    }

	@Override
	public byte[] entry(Slip slip, Boolean isPrint) throws TException {

		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

		// a modified slip first opens what its stored version erased: the balances its lines still
		// erase are erased again below, by their new line numbers and date
		if (!slip.isNew()) {
			// Balances are reopened before buildAndEntry so that updateBalance below does not find
			// them already erased by the old line numbers.
			clearBalance(slip);
		}

		// 伝票番号採番・伝票作成
		String companyCode = slip.getCompanyCode();
		Slip mySlip = null;
		// buildAndEntry returns a list of slips; the loop has no break, so the last slip whose
		// company code equals the input slip's is the one kept.
		List<Slip> slipList = slipManager.buildAndEntry(slip);
		// トランザクションから渡された値と同じ会社コードの伝票を返す
		for (Slip tslip : slipList) {
			if (companyCode.equals(tslip.getCompanyCode())) {
				mySlip = tslip;
			}
		}

		// 残高更新
		BalanceManager balanceManager = (BalanceManager) getComponent(BalanceManager.class);
		// Only the kept slip has its balances updated, using its newly assigned line numbers and
		// date.
		balanceManager.updateBalance(mySlip);

		// 帳票出力
		if (isPrint) {
			// The report is built from the slip number assigned during entry, not from the number
			// the input slip carried.
			return getReport(mySlip.getSlipNo());
		}
		// Callers get an empty array rather than null when printing is off.
		return new byte[0];
	}

	/**
	 * 帳票作成work出力のみを行う
	 *
	 * @param slipNo
	 * @return PDF
	 * @throws TException
	 */
	public byte[] getReport(String slipNo) throws TException {
		// Reloads the slip from storage by number, using the same company rule as getSlip, so the
		// report shows the stored data rather than any unsaved in-memory slip.
		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
		SlipCondition param = new SlipCondition();
		if (!getCompany().getAccountConfig().isUseGroupAccount()) {
			// 会計グループで共有でない場合は会社コードを指定して伝票を取得
			param.setCompanyCode(getCompanyCode());
		}
		param.setSlipNo(slipNo);
		// 通貨種別条件
		param.setCurrencyType(CurrencyType.KEY);
		List<Slip> list = slipManager.getSlip(param);
		return slipManager.getReport(list);
	}

	@Override
    public void delete(Slip slip) {
		// Payable and receivable balances are reopened before the slip itself is deleted.
		clearBalance(slip);

		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

		slipManager.delete(slip);
    }

	/** Opens the AP and AR balances erased by the slip (its stored version). */
	private void clearBalance(Slip slip) {
		BalanceManager balanceManager = (BalanceManager) getComponent(BalanceManager.class);

		// 条件設定
		BalanceCondition condition = new BalanceCondition();
		condition.setCompanyCode(slip.getCompanyCode());
		condition.setEraseSlipNo(slip.getSlipNo());
		// The program, user and current time are passed so that both clear calls record who
		// reopened the balances and when.
		condition.setProgramCode(getProgramCode());
		condition.setUserCode(getUserCode());
		condition.setUpdateDate(getNow());

		// 残高情報削除
		balanceManager.clearApBalance(condition);
		balanceManager.clearArBalance(condition);
	}

	@Override
	public Slip getPatternSlip(SWK_HDR hdr) throws TException {
		// Loads a pattern slip without locking; pattern slips carry no balance attachment.
		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
		return slipManager.getPatternSlip(hdr);
	}

	@Override
	public Slip getPatternSlip(SWK_HDR hdr, Boolean doLock) throws TException {
		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
		Slip slip = slipManager.getPatternSlip(hdr);
		// doLock is unboxed here too, so it must not be null.
		if (doLock) {
			// パターン伝票単位の排他処理
			slipManager.lockPattern(slip);
		}

		return slip;
	}

	@Override
	public boolean existsPattern(String slipNo) {
		// A null or empty number answers false without a query; the company code is always set,
		// even when the accounting group shares data.
		if (Util.isNullOrEmpty(slipNo)) {
			return false;
		}

		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
		SlipCondition condition = new SlipCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setSlipNo(slipNo);
		List<SWK_HDR> list = slipManager.getPatternHeader(condition);

		return !list.isEmpty();
	}

	@Override
    public SWK_HDR getExistsPattern(String slipNo) {
		if (Util.isNullOrEmpty(slipNo)) {
			return null;
		}

		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
		SlipCondition condition = new SlipCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setSlipNo(slipNo);
		List<SWK_HDR> list = slipManager.getPatternHeader(condition);

		// Returns the first matching pattern header, or null when the number is empty or nothing
		// matches.
		if (list == null || list.isEmpty()) {
			return null;
		}

		return list.get(0);
	}

	@Override
	public void entryPattern(Slip slip) throws TException {
		// Storing a pattern slip touches no balances.
		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

		// パターン伝票登録
		slipManager.buildAndEntryPattern(slip);
	}

	@Override
	public void deletePattern(Slip slip) throws TException {
		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
		slipManager.deletePattern(slip);
	}

	@Override
    public void unlockPattern(Slip slip) throws TException {
		// Unlike unlock, this releases only the pattern lock and leaves the code exclusive in
		// place.
		if (slip != null && !Util.isNullOrEmpty(slip.getSlipNo())) {
			SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
			// パターン伝票の排他解除
			slipManager.unlockPattern(slip);
		}
    }

	@Override
	public void unlockPatternAll(String slipType) throws TException {
		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
		// パターン伝票の排他解除
		slipManager.unlockPatternAll(slipType);
	}

	@Override
	public void unlockPatternAll(List<String> slipType) throws TException {
		SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
		// パターン伝票の排他解除
		for (String string : slipType) {
			slipManager.unlockPatternAll(string);
		}
	}
}

/*
 * Implements the payment slip manager by handing work to SlipManager and BalanceManager
 * components, fetched through getComponent inside each method. Lookups build a SlipCondition with
 * the KEY currency type, limited to the current company unless group accounting is on. Both unlock
 * methods release the slip locks first and then the code lock for the current company, program and
 * user. Deletion clears payable and then receivable balances tied to the slip before the slip
 * itself is deleted. existsSlipSetting always returns an empty list. checkError returns
 * SlipManager's errors, or an empty list when there are none.
 */
package jp.co.zaltefen.trans2.ap.logic.journal.payment;

import java.util.Collections;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.balance.BalanceCondition;
import jp.co.zaltefen.trans2.model.balance.BalanceManager;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * 支払伝票マネージャ実装
 */
public class ExPaymentSlipManagerImpl extends TModel implements ExPaymentSlipManager {

    /**
     * 伝票の設定がないかどうかを確認
     * 
     * @return メッセージリスト
     */
    @Override
    public List<Message> existsSlipSetting() {
        // No settings are checked; callers always get the immutable Collections.EMPTY_LIST.
        return Collections.EMPTY_LIST;
    }

    /**
     * ヘッダを元に伝票取得
     * 
     * @param hdr ヘッダ
     * @param lockFlag true:ロックする
     * @return 伝票
     * @throws TException
     */
    @Override
    public Slip getSlip(SWK_HDR hdr, Boolean lockFlag) throws TException {

        // 伝票マネージャ
        SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

        SlipCondition param = new SlipCondition();

        // With group accounting on, no company code is set, so the lookup is not limited to the
        // current company.
        if (!getCompany().getAccountConfig().isUseGroupAccount()) {
            param.setCompanyCode(getCompanyCode());
        }

        param.setSlipNo(hdr.getSWK_DEN_NO());
        param.setCurrencyType(CurrencyType.KEY);
        param.setAutoDivision(0);
        // Sorting by slip number and then line number returns the details in line order.
        param.addOrder(new String[] { "SWK_DEN_NO", "SWK_GYO_NO" });

        Slip slip = slipManager.getSlip(hdr, param);

        // lockFlag is a Boolean and is unboxed here, so passing null throws NullPointerException
        // instead of skipping the lock.
        if (lockFlag) {
            slipManager.lock(slip);
        }

        return slip;
    }

    /**
     * 伝票のロックを解除する
     * 
     * @param slip
     * @throws TException
     */
    @Override
    public void unlock(Slip slip) throws TException {

        // The code lock is then released with the current company, program and user rather than
        // values from the slip; the result of isCodeLockOff is not used.
        SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
        // 伝票のロックを解除する
        slipManager.unlock(slip);
        // コードのロックを解除する
        BizUtil.isCodeLockOff(getCompanyCode(), getProgramCode(), getUserCode());
    }

    /**
     * 全伝票のロックを解除する
     * 
     * @param slipType
     * @throws TException
     */
    @Override
    public void unlockAll(String slipType) throws TException {

        // Same order as unlock: every slip lock of the type is released first, then the code lock
        // for the current session.
        SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
        // 全伝票のロックを解除する
        slipManager.unlockAll(slipType);
        // コードのロックを解除する
        BizUtil.isCodeLockOff(getCompanyCode(), getProgramCode(), getUserCode());
    }

    /**
     * 伝票チェック
     * 
     * @param slip 伝票
     * @return エラーリスト
     * @throws TException
     */
    @Override
    public List<Message> checkError(Slip slip) throws TException {

        // 伝票マネージャ
        SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

        // When SlipManager reports errors they are returned as they are; an empty result becomes
        // Collections.EMPTY_LIST.
        List<Message> entryErrorList = slipManager.checkSlipError(slip);

        // エラーがあれば、以下処理を行わず、ここで返す
        if (!entryErrorList.isEmpty()) {
            return entryErrorList;
        }

        return Collections.EMPTY_LIST;
    }

    /**
     * 伝票登録処理
     * 
     * @param slip 伝票
     * @throws TException
     */
    @Override
    public void entry(Slip slip) throws TException {
        SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
        // Building and saving both happen inside SlipManager.buildAndEntry; no balance or lock
        // handling is done here.
        slipManager.buildAndEntry(slip);
    }

    /**
     * 帳票を作成
     * 
     * @param slipNo 伝票番号
     * @return バイナリ
     * @throws TException
     */
    public byte[] getReport(String slipNo) throws TException {
        // Not declared in ExPaymentSlipManager. It uses the same company rule as getSlip, but
        // without ordering or the auto-division setting, and hands every matching slip to
        // SlipManager.getReport.
        SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

        SlipCondition param = new SlipCondition();
        if (!getCompany().getAccountConfig().isUseGroupAccount()) {
            // グループ会計でない場合
            // 会社コードセット
            param.setCompanyCode(getCompanyCode());
        }

        param.setSlipNo(slipNo);
        param.setCurrencyType(CurrencyType.KEY);

        List<Slip> list = slipManager.getSlip(param);

        return slipManager.getReport(list);
    }

    /**
     * 伝票を削除する
     * 
     * @param slip 伝票
     */
    @Override
    public void delete(Slip slip) {

        BalanceManager balanceManager = (BalanceManager) getComponent(BalanceManager.class);

        BalanceCondition condition = new BalanceCondition();
        // The company code comes from the slip rather than the session, while program, user and
        // the current time fill the update stamps.
        condition.setCompanyCode(slip.getCompanyCode());
        condition.setEraseSlipNo(slip.getSlipNo());
        condition.setProgramCode(getProgramCode());
        condition.setUserCode(getUserCode());
        condition.setUpdateDate(getNow());

        // 債務残高消去
        balanceManager.clearApBalance(condition);

        // 債権残高消去
        balanceManager.clearArBalance(condition);

        // 伝票マネージャ
        SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

        // 伝票削除
        slipManager.delete(slip);
    }

    /**
     * パターン伝票を取得
     * 
     * @param hdr ヘッダ情報
     * @return パターン伝票
     * @throws TException
     */
    @Override
    public Slip getPatternSlip(SWK_HDR hdr) throws TException {
        // Passes the header straight to SlipManager.getPatternSlip without changing it.
        SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
        return slipManager.getPatternSlip(hdr);
    }
}

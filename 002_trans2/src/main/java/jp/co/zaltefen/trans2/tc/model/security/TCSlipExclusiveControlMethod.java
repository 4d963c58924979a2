/*
 * Exclusive-control method for settlement slips that calls unlockAll on the server's
 * SettlementSlipManager with the slip type list and search condition. The constructor copies the
 * slip types and stores the program info and condition. exclude and cancelExclude then send the
 * identical request.
 */
package jp.co.zaltefen.trans2.tc.model.security;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.client.TClientProgramInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipCondition;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipManager;

/**
 * TCクラス用排他制御クラス
 */
public class TCSlipExclusiveControlMethod extends TController implements TExclusiveControlMethod {

    /** 伝票種別 */
    protected List<String> slipTypeList = new ArrayList<String>();

    /** 検索条件 */
    protected SettlementSlipCondition condition = new SettlementSlipCondition();

    /**
     * コンストラクター
     * 
     * @param prgInfo プログラム情報
     * @param slipType 伝票種別
     * @param condition 検索条件
     */
    public TCSlipExclusiveControlMethod(TClientProgramInfo prgInfo, String[] slipType, SettlementSlipCondition condition) {
        super();

        // Copies the array into the list; an empty array leaves the list empty, and a null array
        // throws NullPointerException.
        for (int i = 0; i < slipType.length; i++) {
            this.slipTypeList.add(slipType[i]);
        }

        setProgramInfo(prgInfo);
        // Replaces the default empty condition with the caller's object itself, so later changes
        // to it show up in both unlock requests.
        this.condition = condition;
    }

    public void exclude() throws TException {
        // サーバーをコール
        request(SettlementSlipManager.class, "unlockAll", new Object[] { slipTypeList, condition });
    }

    public void cancelExclude() throws TException {
        // サーバーをコール
        request(SettlementSlipManager.class, "unlockAll", new Object[] { slipTypeList, condition });
    }
}

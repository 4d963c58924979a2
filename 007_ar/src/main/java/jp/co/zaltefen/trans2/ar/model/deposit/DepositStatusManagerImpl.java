/*
 * Marks a batch of deposit records as taken in, and marks deposits as slip-issued through the
 * status DAO. setTakenIn draws one accept number for the first record's company and the time from
 * getNow(). It then stamps that number on every record and its status and writes each status. The
 * accept number is the date key with separators removed, followed by the auto-number counter in
 * two digits.
 */
package jp.co.zaltefen.trans2.ar.model.deposit;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.logic.util.AutoControl;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 入金データステータス管理実装 <br>
 */
public class DepositStatusManagerImpl extends TModel implements DepositStatusManager {

    /**
     * @see jp.co.zaltefen.trans2.ar.model.deposit.DepositStatusManager#setTakenIn(java.util.List)
     */
    @Override
    public List<? extends DepositData> setTakenIn(List<? extends DepositData> data) throws TException {

        // 受付番号を取得
        String acceptNo = getAcceptNo((data.get(0)).getCompanyCode(), getNow());

        // The DAO is fetched once and reused for every record in the loop.
        DepositStatusDao dao = getComponent(DepositStatusDao.class);

        // Every record in the batch shares one accept number; data must not be empty, since
        // data.get(0) above throws on an empty list.
        for (DepositData depo : data) {
            DepositStatus status = getTakeInStatus(depo, acceptNo);
            depo.setStatus(status);
            depo.setAcceptNo(acceptNo);
            // Each status is written only after getTakeInStatus has filled its company, accept
            // number, bank account and cash date.
            dao.entry(status);
        }
        return data;
    }

    /**
     * @see jp.co.zaltefen.trans2.ar.model.deposit.DepositStatusManager#setIssuedSlip(java.util.List)
     */
    @Override
    public void setIssuedSlip(List<? extends DepositData> data) throws TException {
        // Marking slips as issued is left wholly to the DAO, for the whole list in one call.
        DepositStatusDao dao = getComponent(DepositStatusDao.class);
        dao.setIssuedSlip(data);
    }

    /**
     * 受付ステータス詳細を返す
     * 
     * @param depo 入金データ
     * @param acceptNo 受付番号
     * @return 受付ステータス
     */
    protected DepositStatus getTakeInStatus(DepositData depo, String acceptNo) {
        // Starts from the status the record already holds, so fields not set below keep their
        // prior values.
        DepositStatus status = depo.getStatus();
        status.setCompanyCode(depo.getCompanyCode()); // 会社コード
        status.setAcceptNo(acceptNo); // 受付番号
        status.setBankAccount(depo.getBankAccount()); // 自社口座
        status.setCashDate(depo.getCashDate()); // 入金日
        return status;
    }

    /**
     * 自動採番を行う
     * 
     * @param companyCode 会社コード
     * @param date ベース日付
     * @return 採番結果
     */
    protected String getAcceptNo(String companyCode, Date date) {

        // Removes any '/' or '-' separators from the formatted date before it becomes part of the
        // counter key and the accept number.
        String dateKey = DateUtil.toYMDString(date).replace("/", "").replace("-", "");

        AutoControl ac = getComponent(AutoControl.class);

        // The counter key combines the company, the current user code, and the prefix NYU joined
        // to the date key.
        int no = ac.getAutoNumber(companyCode, getUserCode(), "NYU" + dateKey, 1);

        // 固定桁を編集
        String zero = "";
        // Builds a two-character zero prefix for padding.
        for (int i = 0; i < 2; i++) {
            zero += "0";
        }

        // Counter 7 becomes "007" and is cut to a width of 2 by rightBX, then appended to the date
        // key.
        String acceptNo = dateKey + StringUtil.rightBX(zero + Integer.toString(no), 2);
        return acceptNo;
    }
}

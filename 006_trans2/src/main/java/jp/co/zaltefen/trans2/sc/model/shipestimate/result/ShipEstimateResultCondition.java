package jp.co.zaltefen.trans2.sc.model.shipestimate.result;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.sc.define.SumCurrencyDivision;

/**
 * 動静見積実績検索条件
 */
public class ShipEstimateResultCondition extends TransferBase implements Cloneable {

    /** 会社 */
    protected Company company = null;

    /** 対象年月：年 */
    protected int year = -1;

    /** 対象年月：月FROM */
    protected Date ymFrom = null;

    /** 対象年月：月TO */
    protected Date ymTo = null;

    /** 実績表示 */
    protected boolean planResultContrast = false;

    /** 日割表示 */
    protected boolean planResultSchedule = false;

    /** 管理会社 */
    protected String managerCode = null;

    /** 管理会社コードリスト */
    protected List<String> managerCodeList = null;

    /** 所有会社コード */
    protected String ownerCode = null;

    /** 船舶コード */
    protected String vesselCode = null;

    /** 基軸通貨 */
    protected Currency usd = null;

    /** 実績 - 日付From 1 */
    protected Date fromDate1 = null;

    /** 実績 - 日付To 1 */
    protected Date toDate1 = null;

    /** 実績 - 日付From 2 */
    protected Date fromDate2 = null;

    /** 実績 - 日付To 2 */
    protected Date toDate2 = null;

    /** 実績 - 日付From 3 */
    protected Date fromDate3 = null;

    /** 実績 - 日付To 3 */
    protected Date toDate3 = null;

    /** 実績 - 日付From 4 */
    protected Date fromDate4 = null;

    /** 実績 - 日付To 4 */
    protected Date toDate4 = null;

    /** 実績 - 日付From 5 */
    protected Date fromDate5 = null;

    /** 実績 - 日付To 5 */
    protected Date toDate5 = null;

    /** 実績 - 日付From 6 */
    protected Date fromDate6 = null;

    /** 実績 - 日付To 6 */
    protected Date toDate6 = null;

    /** 実績 - 日付From 7 */
    protected Date fromDate7 = null;

    /** 実績 - 日付To 7 */
    protected Date toDate7 = null;

    /** 実績 - 日付From 8 */
    protected Date fromDate8 = null;

    /** 実績 - 日付To 8 */
    protected Date toDate8 = null;

    /** 実績 - 日付From 9 */
    protected Date fromDate9 = null;

    /** 実績 - 日付To 9 */
    protected Date toDate9 = null;

    /** 実績 - 日付From 10 */
    protected Date fromDate10 = null;

    /** 実績 - 日付To 10 */
    protected Date toDate10 = null;

    /** 実績 - 日付From 11 */
    protected Date fromDate11 = null;

    /** 実績 - 日付To 11 */
    protected Date toDate11 = null;

    /** 実績 - 日付From 12 */
    protected Date fromDate12 = null;

    /** 実績 - 日付To 12 */
    protected Date toDate12 = null;

    /** 月の開始 */
    protected Date fromYmDate = null;

    /** 月の終了 */
    protected Date toYmDate = null;

    /** 所有会社コードリスト */
    protected List<String> ownerCodeList = null;

    /** 船舶コードリスト */
    protected List<String> vesselCodeList = null;

    /** 通貨区分 */
    protected SumCurrencyDivision sumCur = null;

    /** レート */
    protected BigDecimal rate;

    /** 換算区分 */
    protected int convKbn = 0;

    /** レートマスタ区分 */
    protected int rateKbn = 0;

    /** 社内利用フラグ */
    protected boolean estInc = false;

    /**
     * @see java.lang.Object#clone()
     */
    @Override
    public ShipEstimateResultCondition clone() {

        // Only the three code lists get fresh copies here. The Date, Company, Currency and rate
        // fields stay as super.clone() sets them.
        try {
            ShipEstimateResultCondition clone = (ShipEstimateResultCondition) super.clone();

            // A null list stays null in the clone instead of becoming empty, so a null test gives
            // the same answer on both objects.
            if (managerCodeList != null) {
                // A shallow copy is enough because the String elements are immutable. The clone
                // can then add or remove codes without touching this object's list.
                clone.managerCodeList = new ArrayList<String>(managerCodeList);
            }

            if (ownerCodeList != null) {
                clone.ownerCodeList = new ArrayList<String>(ownerCodeList);
            }

            if (vesselCodeList != null) {
                clone.vesselCodeList = new ArrayList<String>(vesselCodeList);
            }

            return clone;

        } catch (CloneNotSupportedException e) {
            // CloneNotSupportedException is checked, so it is wrapped here and callers of clone()
            // need no try/catch. The class implements Cloneable, so Object.clone would not throw
            // it.
            throw new TRuntimeException(e);
        }
    }

    /**
     * @return company 会社
     */
    public Company getCompany() {
        return company;
    }

    /**
     * @param company 会社
     */
    public void setCompany(Company company) {
        this.company = company;
    }

    /**
     * @return year 対象年月：年
     */
    public int getYear() {
        // Returns -1 until setYear is called, as the field initializer gives.
        return year;
    }

    /**
     * @param year 対象年月：年
     */
    public void setYear(int year) {
        this.year = year;
    }

    /**
     * @return ymFrom 対象年月：月FROM
     */
    public Date getYmFrom() {
        return ymFrom;
    }

    /**
     * @param ymFrom 対象年月：月FROM
     */
    public void setYmFrom(Date ymFrom) {
        // java.util.Date is mutable and is stored by reference. If the caller changes it later,
        // this condition changes too, and clone() does not replace it.
        this.ymFrom = ymFrom;
    }

    /**
     * @return ymTo 対象年月：月TO
     */
    public Date getYmTo() {
        return ymTo;
    }

    /**
     * @param ymTo 対象年月：月TO
     */
    public void setYmTo(Date ymTo) {
        this.ymTo = ymTo;
    }

    /**
     * @return managerCode 管理会社
     */
    public String getManagerCode() {
        return managerCode;
    }

    /**
     * @param managerCode 管理会社
     */
    public void setManagerCode(String managerCode) {
        // This is kept apart from managerCodeList; setting one never changes the other.
        this.managerCode = managerCode;
    }

    /**
     * @return managerCodeList 管理会社コードリスト
     */
    public List<String> getManagerCodeList() {
        // Returns the live list, or null when none was set. Edits made through it change this
        // condition.
        return managerCodeList;
    }

    /**
     * @param managerCodeList 管理会社コードリスト
     */
    public void setManagerCodeList(List<String> managerCodeList) {
        // Stores the caller's list itself, not a copy, so later changes to that list show through
        // here. Only clone() makes an independent copy.
        this.managerCodeList = managerCodeList;
    }

    /**
     * @return ownerCode 所有会社コード
     */
    public String getOwnerCode() {
        return ownerCode;
    }

    /**
     * @param ownerCode 所有会社コード
     */
    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    /**
     * @return vesselCode 船舶コード
     */
    public String getVesselCode() {
        return vesselCode;
    }

    /**
     * @param vesselCode 船舶コード
     */
    public void setVesselCode(String vesselCode) {
        this.vesselCode = vesselCode;
    }

    /**
     * @return usd 基軸通貨
     */
    public Currency getUsd() {
        return usd;
    }

    /**
     * @param usd 基軸通貨
     */
    public void setUsd(Currency usd) {
        this.usd = usd;
    }

    /**
     * @return planResultContrast 実績表示
     */
    public boolean isPlanResultContrast() {
        return planResultContrast;
    }

    /**
     * @param planResultContrast 実績表示
     */
    public void setPlanResultContrast(boolean planResultContrast) {
        this.planResultContrast = planResultContrast;
    }

    /**
     * @return planResultSchedule 日割表示
     */
    public boolean isPlanResultSchedule() {
        return planResultSchedule;
    }

    /**
     * @param planResultSchedule 日割表示
     */
    public void setPlanResultSchedule(boolean planResultSchedule) {
        this.planResultSchedule = planResultSchedule;
    }

    /**
     * @return fromDate1 実績 - 日付From 1
     */
    public Date getFromDate1() {
        return fromDate1;
    }

    /**
     * @param fromDate1 実績 - 日付From 1
     */
    public void setFromDate1(Date fromDate1) {
        // The twelve From/To pairs are stored independently. Nothing here checks that a From is
        // not after its To, or that both halves of a pair are set.
        this.fromDate1 = fromDate1;
    }

    /**
     * @return toDate1 実績 - 日付To 1
     */
    public Date getToDate1() {
        return toDate1;
    }

    /**
     * @param toDate1 実績 - 日付To 1
     */
    public void setToDate1(Date toDate1) {
        this.toDate1 = toDate1;
    }

    /**
     * @return fromDate2 実績 - 日付From 2
     */
    public Date getFromDate2() {
        return fromDate2;
    }

    /**
     * @param fromDate2 実績 - 日付From 2
     */
    public void setFromDate2(Date fromDate2) {
        this.fromDate2 = fromDate2;
    }

    /**
     * @return toDate2 実績 - 日付To 2
     */
    public Date getToDate2() {
        return toDate2;
    }

    /**
     * @param toDate2 実績 - 日付To 2
     */
    public void setToDate2(Date toDate2) {
        this.toDate2 = toDate2;
    }

    /**
     * @return fromDate3 実績 - 日付From 3
     */
    public Date getFromDate3() {
        return fromDate3;
    }

    /**
     * @param fromDate3 実績 - 日付From 3
     */
    public void setFromDate3(Date fromDate3) {
        this.fromDate3 = fromDate3;
    }

    /**
     * @return toDate3 実績 - 日付To 3
     */
    public Date getToDate3() {
        return toDate3;
    }

    /**
     * @param toDate3 実績 - 日付To 3
     */
    public void setToDate3(Date toDate3) {
        this.toDate3 = toDate3;
    }

    /**
     * @return fromDate4 実績 - 日付From 4
     */
    public Date getFromDate4() {
        return fromDate4;
    }

    /**
     * @param fromDate4 実績 - 日付From 4
     */
    public void setFromDate4(Date fromDate4) {
        this.fromDate4 = fromDate4;
    }

    /**
     * @return toDate4 実績 - 日付To 4
     */
    public Date getToDate4() {
        return toDate4;
    }

    /**
     * @param toDate4 実績 - 日付To 4
     */
    public void setToDate4(Date toDate4) {
        this.toDate4 = toDate4;
    }

    /**
     * @return fromDate5 実績 - 日付From 5
     */
    public Date getFromDate5() {
        return fromDate5;
    }

    /**
     * @param fromDate5 実績 - 日付From 5
     */
    public void setFromDate5(Date fromDate5) {
        this.fromDate5 = fromDate5;
    }

    /**
     * @return toDate5 実績 - 日付To 5
     */
    public Date getToDate5() {
        return toDate5;
    }

    /**
     * @param toDate5 実績 - 日付To 5
     */
    public void setToDate5(Date toDate5) {
        this.toDate5 = toDate5;
    }

    /**
     * @return fromDate6 実績 - 日付From 6
     */
    public Date getFromDate6() {
        return fromDate6;
    }

    /**
     * @param fromDate6 実績 - 日付From 6
     */
    public void setFromDate6(Date fromDate6) {
        this.fromDate6 = fromDate6;
    }

    /**
     * @return toDate6 実績 - 日付To 6
     */
    public Date getToDate6() {
        return toDate6;
    }

    /**
     * @param toDate6 実績 - 日付To 6
     */
    public void setToDate6(Date toDate6) {
        this.toDate6 = toDate6;
    }

    /**
     * @return fromDate7 実績 - 日付From 7
     */
    public Date getFromDate7() {
        return fromDate7;
    }

    /**
     * @param fromDate7 実績 - 日付From 7
     */
    public void setFromDate7(Date fromDate7) {
        this.fromDate7 = fromDate7;
    }

    /**
     * @return toDate7 実績 - 日付To 7
     */
    public Date getToDate7() {
        return toDate7;
    }

    /**
     * @param toDate7 実績 - 日付To 7
     */
    public void setToDate7(Date toDate7) {
        this.toDate7 = toDate7;
    }

    /**
     * @return fromDate8 実績 - 日付From 8
     */
    public Date getFromDate8() {
        return fromDate8;
    }

    /**
     * @param fromDate8 実績 - 日付From 8
     */
    public void setFromDate8(Date fromDate8) {
        this.fromDate8 = fromDate8;
    }

    /**
     * @return toDate8 実績 - 日付To 8
     */
    public Date getToDate8() {
        return toDate8;
    }

    /**
     * @param toDate8 実績 - 日付To 8
     */
    public void setToDate8(Date toDate8) {
        this.toDate8 = toDate8;
    }

    /**
     * @return fromDate9 実績 - 日付From 9
     */
    public Date getFromDate9() {
        return fromDate9;
    }

    /**
     * @param fromDate9 実績 - 日付From 9
     */
    public void setFromDate9(Date fromDate9) {
        this.fromDate9 = fromDate9;
    }

    /**
     * @return toDate9 実績 - 日付To 9
     */
    public Date getToDate9() {
        return toDate9;
    }

    /**
     * @param toDate9 実績 - 日付To 9
     */
    public void setToDate9(Date toDate9) {
        this.toDate9 = toDate9;
    }

    /**
     * @return fromDate10 実績 - 日付From 10
     */
    public Date getFromDate10() {
        return fromDate10;
    }

    /**
     * @param fromDate10 実績 - 日付From 10
     */
    public void setFromDate10(Date fromDate10) {
        this.fromDate10 = fromDate10;
    }

    /**
     * @return toDate10 実績 - 日付To 10
     */
    public Date getToDate10() {
        return toDate10;
    }

    /**
     * @param toDate10 実績 - 日付To 10
     */
    public void setToDate10(Date toDate10) {
        this.toDate10 = toDate10;
    }

    /**
     * @return fromDate11 実績 - 日付From 11
     */
    public Date getFromDate11() {
        return fromDate11;
    }

    /**
     * @param fromDate11 実績 - 日付From 11
     */
    public void setFromDate11(Date fromDate11) {
        this.fromDate11 = fromDate11;
    }

    /**
     * @return toDate11 実績 - 日付To 11
     */
    public Date getToDate11() {
        return toDate11;
    }

    /**
     * @param toDate11 実績 - 日付To 11
     */
    public void setToDate11(Date toDate11) {
        this.toDate11 = toDate11;
    }

    /**
     * @return fromDate12 実績 - 日付From 12
     */
    public Date getFromDate12() {
        return fromDate12;
    }

    /**
     * @param fromDate12 実績 - 日付From 12
     */
    public void setFromDate12(Date fromDate12) {
        this.fromDate12 = fromDate12;
    }

    /**
     * @return toDate12 実績 - 日付To 12
     */
    public Date getToDate12() {
        return toDate12;
    }

    /**
     * @param toDate12 実績 - 日付To 12
     */
    public void setToDate12(Date toDate12) {
        this.toDate12 = toDate12;
    }

    /**
     * @return fromYmDate 月の開始
     */
    public Date getFromYmDate() {
        return fromYmDate;
    }

    /**
     * @param fromYmDate 月の開始
     */
    public void setFromYmDate(Date fromYmDate) {
        this.fromYmDate = fromYmDate;
    }

    /**
     * @return toYmDate 月の終了
     */
    public Date getToYmDate() {
        return toYmDate;
    }

    /**
     * @param toYmDate 月の終了
     */
    public void setToYmDate(Date toYmDate) {
        this.toYmDate = toYmDate;
    }

    /**
     * @return ownerCodeList 所有会社コードリスト
     */
    public List<String> getOwnerCodeList() {
        return ownerCodeList;
    }

    /**
     * @param ownerCodeList 所有会社コードリスト
     */
    public void setOwnerCodeList(List<String> ownerCodeList) {
        // This follows the same reference rule as setManagerCodeList.
        this.ownerCodeList = ownerCodeList;
    }

    /**
     * @return vesselCodeList 船舶コードリスト
     */
    public List<String> getVesselCodeList() {
        return vesselCodeList;
    }

    /**
     * @param vesselCodeList 船舶コードリスト
     */
    public void setVesselCodeList(List<String> vesselCodeList) {
        // This follows the same reference rule as setManagerCodeList.
        this.vesselCodeList = vesselCodeList;
    }

    /**
     * @return sumCur 通貨区分
     */
    public SumCurrencyDivision getSumCur() {
        return sumCur;
    }

    /**
     * @param sumCur 通貨区分
     */
    public void setSumCur(SumCurrencyDivision sumCur) {
        this.sumCur = sumCur;
    }

    /**
     * @return rate レート
     */
    public BigDecimal getRate() {
        // The field has no initializer, so this is null until setRate is called.
        return rate;
    }

    /**
     * @param rate レート
     */
    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    /**
     * @return convKbn 換算区分
     */
    public int getConvKbn() {
        // Returns 0 when never set; rateKbn behaves the same way.
        return convKbn;
    }

    /**
     * @param convKbn 換算区分
     */
    public void setConvKbn(int convKbn) {
        this.convKbn = convKbn;
    }

    /**
     * @return rateKbn レートマスタ区分
     */
    public int getRateKbn() {
        return rateKbn;
    }

    /**
     * @param rateKbn レートマスタ区分
     */
    public void setRateKbn(int rateKbn) {
        this.rateKbn = rateKbn;
    }

    /**
     * 社内利用フラグ取得
     * 
     * @return true:社内利用、false:社内利用ではない
     */
    public boolean isEstInc() {
        return estInc;
    }

    /**
     * 社内利用フラグ設定
     * 
     * @param estInc true:社内利用、false:社内利用ではない
     */
    public void setEstInc(boolean estInc) {
        this.estInc = estInc;
    }
}

package jp.co.zaltefen.trans2.ap.logic.journal.payment;

import java.util.LinkedList;
import java.util.List;

/**
 * 支払伝票一単位[伝票]を表すクラス
 */
public class ExPaySlipData {

    /** 支払伝票番号 */
    protected String sihaDenNo;

    /** 明細最小単位 */
    protected List<ExPaymentUnit> unitList = new LinkedList<ExPaymentUnit>();

    /**
     * コンストラクタ
     * 
     * @param sihaDenNo
     */
    public ExPaySlipData(String sihaDenNo) {
        super();
        this.sihaDenNo = sihaDenNo;
    }

    /**
     * 支払伝票番号 を取得する。
     * 
     * @return sihaDenNo
     */
    public String getSihaDenNo() {
        return sihaDenNo;
    }

    /**
     * 明細最小単位 を取得する。
     * 
     * @return unitList
     */
    public List<ExPaymentUnit> getUnitList() {
        // Returns the live list. Changes made through it change this object, and units keep their
        // insertion order.
        return unitList;
    }

    /**
     * 明細最小単位 を追加する。
     * 
     * @param unit unit
     */
    public void addUnitList(ExPaymentUnit unit) {
        this.unitList.add(unit);
    }

}

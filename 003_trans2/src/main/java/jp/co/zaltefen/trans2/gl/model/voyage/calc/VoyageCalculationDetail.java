/*
 * Wraps one ledger record as a sheet row tagged with a row type that defaults to Detail. The
 * record-taking constructor and clone each copy the record with its own clone, so rows do not
 * share a record object, while setData stores the reference it is given. addAmount merges another
 * row's amounts into this row's record.
 */
package jp.co.zaltefen.trans2.gl.model.voyage.calc;

import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 航海日誌(可変)の明細
 */
public class VoyageCalculationDetail extends LedgerSheetDetail implements Cloneable {

    /**
     * 行種別
     */
    public enum RowType {

        /** 通常データ */
        Detail,
        /** 小計行 */
        SubTotal,
        /** 合計行 */
        Total,
        /** 空白行 */
        Blank,
        /** ブランク行（科目名有り） */
        BlankWithItemTitle,
        /** 科目明細行（科目名表示） */
        ItemDetail
    }

    /** 行種別 */
    protected RowType rowType = RowType.Detail;

    /** 明細列 */
    protected VoyageCalculation data = null;

    /**
     * インスタンスを生成します。
     * 
     */
    public VoyageCalculationDetail() {
        // do nothing
    }

    /**
     * インスタンスを生成します。
     * 
     * @param bean
     */
    public VoyageCalculationDetail(VoyageCalculation bean) {
        // Stores a clone rather than the passed record, so later changes to bean do not reach this
        // row; a null bean throws NullPointerException.
        this.data = bean.clone();
    }

    /**
     * @see java.lang.Object#clone()
     */
    @Override
    public VoyageCalculationDetail clone() {
        try {
            VoyageCalculationDetail clone = (VoyageCalculationDetail) super.clone();
            // Clones the held record too, so copy and original can be totalled separately; data
            // must be set, as a row built with the no-argument constructor and no setData throws
            // NullPointerException here.
            clone.data = data.clone();
            return clone;

        } catch (CloneNotSupportedException ex) {
            throw new TRuntimeException(ex);
        }
    }

    /**
     * 行種別を返します。
     * 
     * @return 行種別
     */
    public RowType getRowType() {
        return this.rowType;
    }

    /**
     * 行種別を設定します。
     * 
     * @param rowType 行種別
     */
    public void setRowType(RowType rowType) {
        this.rowType = rowType;
    }

    /**
     * データを返します。
     * 
     * @return データ
     */
    public VoyageCalculation getData() {
        return this.data;
    }

    /**
     * データを設定します。
     * 
     * @param data データ
     */
    public void setData(VoyageCalculation data) {
        this.data = data;
    }

    /**
     * 金額を加算する
     * 
     * @param detail
     */
    public void addAmount(VoyageCalculationDetail detail) {
        // Delegates to VoyageCalculation.addAmount, so both rows need data set.
        this.data.addAmount(detail.data);
    }
}

/*
 * Pairs one loan header (LM_LOAN_HDR) with one detail record (LM_LOAN_DTL), and both start as
 * empty objects so the getters return non-null until a setter replaces them. The setters store the
 * given reference as is, so a caller that later changes the object also changes what this holder
 * returns. toString prints the header and then the detail under labelled lines.
 */
package jp.co.zaltefen.trans2.lm.logic.loan;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * LoanInfoヘッダー・明細情報
 */
public class LoanInfo extends TransferBase {

    /** ヘッダー情報 */
    protected LM_LOAN_HDR baseLoan;

    /** 明細情報 */
    protected LM_LOAN_DTL paticular = new LM_LOAN_DTL();

    /**
     * コンストラクタ
     */
    public LoanInfo() {
        // Only the header is built here, because the detail is already created by its field
        // initializer.
        this.baseLoan = new LM_LOAN_HDR();
    }

    /**
     * ヘッダー情報を取得する。
     * 
     * @return LM_LOAN_HDR ヘッダー情報
     */
    public LM_LOAN_HDR getBaseLoan() {
        return this.baseLoan;
    }

    /**
     * ヘッダー情報をセットする
     * 
     * @param baseLoan ヘッダー情報
     */
    public void setBaseLoan(LM_LOAN_HDR baseLoan) {
        this.baseLoan = baseLoan;
    }

    /**
     * 文字列に変換する
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // The leading newline makes the dump start on its own line when it is appended after other
        // text.
        StringBuilder buff = new StringBuilder("\n");

        buff.append("-- header --").append("\n");
        // StringBuilder.append(Object) writes "null" if a setter stored null, so toString does not
        // throw.
        buff.append(this.baseLoan).append("\n");

        buff.append("-- details --").append("\n");
        buff.append(this.paticular).append("\n");

        return buff.toString();
    }

    /**
     * @return paticular
     */
    public LM_LOAN_DTL getPaticular() {
        return this.paticular;
    }

    /**
     * @param paticular paticular
     */
    public void setPaticular(LM_LOAN_DTL paticular) {
        this.paticular = paticular;
    }

}

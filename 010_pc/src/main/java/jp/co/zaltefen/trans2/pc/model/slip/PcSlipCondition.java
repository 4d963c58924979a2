/*
 * Extends the shared slip search condition with two string lists, source slip kinds and company
 * codes, plus a settlement stage that starts at 1. Each list has an array setter that appends to
 * the current list, a List setter that swaps in the caller's list object, and a varargs adder. The
 * getters return null rather than a zero-length array when a list is empty.
 */
package jp.co.zaltefen.trans2.pc.model.slip;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * 伝票データ検索条件クラスPC発生処理用
 */
public class PcSlipCondition extends SlipCondition {

    /** PC発生元の伝票区分リスト */
    protected List<String> slipTekCodeList = new ArrayList<String>();

    /** 会社コードリスト */
    protected List<String> slipPcCompanyCodeList = new ArrayList<String>();

    /** 精算ステージ */
    protected int settlementStage = 1;

    /**
     * PC発生元の伝票区分リストを取得
     *
     * @return PC発生元の伝票区分リスト
     */
    public String[] getSlipTekList() {
        if (slipTekCodeList.isEmpty()) {
            return null;
        }
        return slipTekCodeList.toArray(new String[slipTekCodeList.size()]);
    }

    /**
     * PC発生元の伝票区分を設定
     *
     * @param slipTypeList
     */
    public void setSlipTekList(String[] slipTypeList) {
        // A null array is ignored; a non-null one is appended to what the list already holds, so
        // two calls accumulate entries instead of replacing them.
        if (slipTypeList != null) {
            addSlipTek(slipTypeList);
        }
    }

    /**
     * PC発生元の伝票区分を設定
     *
     * @param slipTypeList
     */
    public void setSlipTekList(List<String> slipTypeList) {
        // Stores the caller's list object itself, so later addSlipTek calls add into that list;
        // given null, later getSlipTekList and addSlipTek calls raise NullPointerException.
        this.slipTekCodeList = slipTypeList;
    }

    /**
     * PC発生元の伝票区分を追加
     *
     * @param slipType
     */
    public void addSlipTek(String... slipType) {
        // Each argument is appended in order and duplicates are kept.
        for (String no : slipType) {
            slipTekCodeList.add(no);
        }
    }

    /**
     * 会社コードリストを取得
     *
     * @return 会社コードリスト
     */
    public String[] getSlipPcCompanyList() {
        if (slipPcCompanyCodeList.isEmpty()) {
            return null;
        }
        return slipPcCompanyCodeList.toArray(new String[slipPcCompanyCodeList.size()]);
    }

    /**
     * 会社コードリストを設定
     *
     * @param slipTypeList
     */
    public void setSlipPcCompanyList(String[] slipTypeList) {
        if (slipTypeList != null) {
            addSlipPcCompany(slipTypeList);
        }
    }

    /**
     * 会社コードリストを設定
     *
     * @param slipTypeList
     */
    public void setSlipPcCompanyList(List<String> slipTypeList) {
        // Same replace-by-reference behaviour as the List form of setSlipTekList, applied to the
        // company code list.
        this.slipPcCompanyCodeList = slipTypeList;
    }

    /**
     * 会社コードを追加
     *
     * @param slipType
     */
    public void addSlipPcCompany(String... slipType) {
        for (String no : slipType) {
            slipPcCompanyCodeList.add(no);
        }
    }

    /**
     * 精算ステージを取得する。
     *
     * @return 精算ステージ
     */
    public int getSettlementStage() {
        return settlementStage;
    }

    /**
     * 精算ステージを設定する。
     *
     * @param settlementStage 精算ステージ
     */
    public void setSettlementStage(int settlementStage) {
        // Any int is accepted; nothing here checks its range.
        this.settlementStage = settlementStage;
    }
}

/*
 * Defines which segment a master item uses, as constants with integer codes 0 to 9. A stored code
 * is mapped back with the lookup. The name method returns a fixed label for NONE, CUSTOMER and
 * EMPLOYEE, and for the sub item and the six management slots it reads the company's configured
 * names from AccountConfig, so the same constant can show different labels per company.
 */
package jp.co.zaltefen.trans2.tj.define;

import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 達人科目の利用するセグメントタイプ
 */
public enum TjItemSegmentType {

    /** なし */
    NONE(0),

    /** 補助科目 */
    SUB_ITEM(1),

    /** 取引先 */
    CUSTOMER(2),

    /** 社員 */
    EMPLOYEE(3),

    /** 管理1 */
    MANAGEMENT1(4),

    /** 管理2 */
    MANAGEMENT2(5),

    /** 管理3 */
    MANAGEMENT3(6),

    /** 管理4 */
    MANAGEMENT4(7),

    /** 管理5 */
    MANAGEMENT5(8),

    /** 管理6 */
    MANAGEMENT6(9);

    /** 値 */
    public int value;

    /**
     * @param value
     */
    private TjItemSegmentType(int value) {
        this.value = value;
    }

    /**
     * 値（int値）からの検索
     * 
     * @param itemSegmentType
     * @return 存在する場合は対象のEnum、しない場合はnull
     */
    public static TjItemSegmentType getItemSegmentType(int itemSegmentType) {
        // Linear scan over the constants; codes are distinct, so the first match is the only one.
        for (TjItemSegmentType em : TjItemSegmentType.values()) {
            if (em.value == itemSegmentType) {
                return em;
            }
        }
        // Any code outside 0 to 9 gives null.
        return null;
    }

    /**
     * 利用セグメントタイプ名を取得する
     * 
     * @param itemSegmentType
     * @param ac
     * @return 利用セグメントタイプ名
     */
    public static String getItemSegmentTypeName(TjItemSegmentType itemSegmentType, AccountConfig ac) {
        // This null check comes before ac is used, so a null type gives null even when ac is null.
        if (itemSegmentType == null) {
            return null;
        }
        // ac is read only for SUB_ITEM and MANAGEMENT1 to MANAGEMENT6, so a null ac works for the
        // fixed-label cases but throws NullPointerException for these.
        switch (itemSegmentType) {
            case NONE:
                return "なし";
            case SUB_ITEM:
                return ac.getSubItemName();
            case CUSTOMER:
                return "取引先";
            case EMPLOYEE:
                return "社員";
            case MANAGEMENT1:
                return ac.getManagement1Name();
            case MANAGEMENT2:
                return ac.getManagement2Name();
            case MANAGEMENT3:
                return ac.getManagement3Name();
            case MANAGEMENT4:
                return ac.getManagement4Name();
            case MANAGEMENT5:
                return ac.getManagement5Name();
            case MANAGEMENT6:
                return ac.getManagement6Name();
        }
        return null;
    }
}

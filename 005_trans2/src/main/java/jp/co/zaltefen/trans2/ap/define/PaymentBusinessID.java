/*
 * Maps three three-letter business IDs to enum constants, and maps each constant to a fixed code
 * string; get finds a constant by its ID.
 */
package jp.co.zaltefen.trans2.ap.define;

/**
 * 振込区分　ビジネスID
 */
public enum PaymentBusinessID {

    /** 社員 */
    EMPLOYEE("SIN"),

    /** 個人（立替）（臨時） */
    TEMPORARY("GRN"),

    /** 個人（振込） */
    REGULAR("GTJ");

    /** 値 */
    public String value;

    /**
     * コンストラクタ
     * @param value
     */
    private PaymentBusinessID(String value) {
        this.value = value;
    }

    /**
     * 指定IDに該当するenum要素取得
     * @param id
     * @return 該当enum
     */
    public static PaymentBusinessID get(String id) {

        for (PaymentBusinessID em : values()) {
            // The comparison runs on em.value, so a null id matches nothing and get returns null
            // instead of throwing; matching is exact and case-sensitive.
            if (em.value.equals(id)) {
                return em;
            }
        }

        return null;
    }

    /**
     * 名称取得
     * @return 名称
     */
    public String getName() {
        // Returns a fixed code string, not readable text; the empty default is reached only by a
        // constant added without its own case.
        switch (this) {
            case EMPLOYEE:
                return "C01119";
            case TEMPORARY:
                return "C02666";
            case REGULAR:
                return "C02667";
            default:
                return "";
        }
    }
}

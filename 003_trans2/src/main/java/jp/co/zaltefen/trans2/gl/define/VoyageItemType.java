package jp.co.zaltefen.trans2.gl.define;

/**
 * 見越/繰延区分
 */
public enum VoyageItemType {

    /** 繰延（値：02） */
    Deferred("02"),

    /** 未収（値：03） */
    Accrued("03"),

    /** 前払（値：12） */
    Prepaid("12"),

    /** 未払（値：13） */
    Unpaid("13");

    /** 値 */
    public String value;

    /**
     * @param value 値
     */
    VoyageItemType(final String value) {
        this.value = value;
    }

    /**
     * 引数に該当する見越/繰延区分を返す
     *
     * @param kbn 対象値
     * @return 見越/繰延区分
     */
    public static VoyageItemType getType(String kbn) {
        // Needs an exact match, so "2" does not find Deferred ("02"); a null or unknown kbn gives
        // null.
        for (VoyageItemType em : values()) {
            if (em.value.equals(kbn)) {
                return em;
            }
        }
        return null;
    }

    /**
     * 見越/繰延区分の名称を返す
     *
     * @return 種別名称
     */
    public String getName() {
        return getName(this);
    }

    /**
     * 引数に該当する見越/繰延区分の名称を返す
     *
     * @param type 見越/繰延区分
     * @return 種別名称
     */
    public static String getName(VoyageItemType type) {
        if (type == null) return "";

        // Returns message keys; Accrued and Unpaid use the same keys as StatusType's Accrued and
        // Unpaid.
        switch (type) {
            case Deferred:
                return "C11304"; // 繰延
            case Accrued:
                return "C11306"; // 未収
            case Prepaid:
                return "C11305"; // 前払
            case Unpaid:
                return "C11342"; // 未払
        }

        // Reached only if a constant is added without a case.
        return "";
    }
}

/*
 * Three filter choices by reservation kind for radio selection, each resolved by a static switch
 * to a fixed code string.
 */
package jp.co.zaltefen.trans2.ap.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 予約区分　表示用
 */
public enum ReservationDivsionView implements TEnumRadio {

    /** 通常のみ */
    NORMAL,

    /** 予約のみ */
    RESERVATION,

    /** すべて */
    ALL;

    /**
     * @return 名称
     */
    public String getName() {
        return getName(this);
    }

    /**
     * 名称
     * @param type 区分
     * @return 名称
     */
    public static String getName(ReservationDivsionView type) {
        // A null type throws NullPointerException at this switch; the trailing return null is
        // reached only by a constant without a case.
        switch (type) {
            case NORMAL:
                return "C02099";
            case RESERVATION:
                return "C02100";
            case ALL:
                return "C00310";
        }
        return null;
    }
}

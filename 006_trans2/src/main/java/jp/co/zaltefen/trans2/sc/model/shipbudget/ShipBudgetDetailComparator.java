/*
 * Sorts estimate details by ship item code and then by cost category. Both values are passed
 * through Util.avoidNull before the string comparison. Each detail must carry a
 * ShipItemForShipBudget, because getCode is called on it directly.
 */
package jp.co.zaltefen.trans2.sc.model.shipbudget;

import java.util.Comparator;

import jp.co.zaltefen.trans.common.util.Util;

/**
 * 並び順変更クラス。
 */
public class ShipBudgetDetailComparator implements Comparator<OW_SHIP_ESTIMATE_DTL> {
    
    /**
     * 項目コード、費用区分の順で比較する。
     */
    @Override
    public int compare(OW_SHIP_ESTIMATE_DTL detailFrom, OW_SHIP_ESTIMATE_DTL detailTo) {
        String subjectCode1 = Util.avoidNull(detailFrom.getShipItemForShipBudget().getCode());
        String subjectCode2 = Util.avoidNull(detailTo.getShipItemForShipBudget().getCode());
        
        // The cost category is compared only when the item codes match. For example, "A10"/"1"
        // sorts before "A10"/"2".
        if (subjectCode1.compareTo(subjectCode2) != 0) {
            return subjectCode1.compareTo(subjectCode2);
        }
        
        String costKbn1 = Util.avoidNull(detailFrom.getCOST_KBN());
        String costKbn2 = Util.avoidNull(detailTo.getCOST_KBN());
        
        return costKbn1.compareTo(costKbn2);
    }

}

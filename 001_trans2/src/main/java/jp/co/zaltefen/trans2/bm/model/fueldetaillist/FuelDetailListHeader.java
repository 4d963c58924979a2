/*
 * Fuel ledger sheet header; it adds nothing to LedgerSheetHeader.
 */
package jp.co.zaltefen.trans2.bm.model.fueldetaillist;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

public class FuelDetailListHeader extends LedgerSheetHeader {

}

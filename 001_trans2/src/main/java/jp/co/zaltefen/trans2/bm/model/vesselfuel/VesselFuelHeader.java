/*
 * Header type for the vessel fuel ledger sheet; all of its behaviour comes from the base header.
 */
package jp.co.zaltefen.trans2.bm.model.vesselfuel;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 船別燃料金銭台帳ヘッダ
 */
public class VesselFuelHeader extends LedgerSheetHeader {

	/**
	 * コンストラクタ
	 */
	public VesselFuelHeader() {
		super();
	}

}

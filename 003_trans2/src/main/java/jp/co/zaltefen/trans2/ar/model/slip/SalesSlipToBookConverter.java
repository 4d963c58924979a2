/*
 * Turns a sales slip into a SalesSlipBook for printing. The two factory methods supply the
 * sales-specific book and header types. getSlipBookHeader first lets the base class build and fill
 * the common header, then copies the sales-only header values across.
 */
package jp.co.zaltefen.trans2.ar.model.slip;

import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipBook;
import jp.co.zaltefen.trans2.model.slip.SlipBookHeader;
import jp.co.zaltefen.trans2.model.slip.SlipToBookConverter;

/**
 * 伝票クラスから仕訳帳簿クラスへの変換
 */
public class SalesSlipToBookConverter extends SlipToBookConverter {

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SlipToBookConverter#createSlipBook()
	 */
	protected SlipBook createSlipBook() {
		return new SalesSlipBook();
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SlipToBookConverter#createSlipBookHeader()
	 */
	protected SlipBookHeader createSlipBookHeader() {
		return new SalesSlipBookHeader();
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SlipToBookConverter#getSlipBookHeader(jp.co.zaltefen.trans2.model.slip.Slip)
	 */
	@Override
	protected SlipBookHeader getSlipBookHeader(Slip slip) {
		// The cast succeeds only if the base method returns a SalesSlipBookHeader, which is what
		// createSlipBookHeader here produces; changing one without the other causes a
		// ClassCastException.
		SalesSlipBookHeader header = (SalesSlipBookHeader) super.getSlipBookHeader(slip);
		// Each value is copied straight from the slip header without conversion, so a null there
		// stays null in the book header.
		header.setCashInDate(slip.getHeader().getSWK_AR_DATE());
		header.setCustomerCode(slip.getHeader().getSWK_TRI_CODE());
		header.setCustomerName(slip.getHeader().getSWK_TRI_NAME());
		header.setAccountName(slip.getHeader().getSWK_CBK_NAME());
		header.setCurrencyCode(slip.getHeader().getSWK_CUR_CODE());
		header.setDecimalPoint(slip.getHeader().getSWK_CUR_DEC_KETA());
		header.setForeignAmount(slip.getHeader().getSWK_IN_KIN());
		header.setRate(slip.getHeader().getSWK_CUR_RATE());
		header.setKeyAmount(slip.getHeader().getSWK_KIN());
		return header;
	}
}

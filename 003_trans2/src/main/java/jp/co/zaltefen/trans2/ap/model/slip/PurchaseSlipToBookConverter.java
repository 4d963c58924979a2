/*
 * Turns an AP slip into a purchase slip book. The factory overrides supply PurchaseSlipBook and
 * PurchaseSlipBookHeader instances. getSlipBookHeader takes the header filled by the base class,
 * casts it to PurchaseSlipBookHeader, and copies payment, counterpart, bank account and currency
 * data from the slip's SWK_HDR into it. The cast holds only if the base builds its header through
 * createSlipBookHeader.
 */
package jp.co.zaltefen.trans2.ap.model.slip;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipBook;
import jp.co.zaltefen.trans2.model.slip.SlipBookHeader;
import jp.co.zaltefen.trans2.model.slip.SlipToBookConverter;

/**
 * 買掛伝票→買掛伝票簿変換
 */
public class PurchaseSlipToBookConverter extends SlipToBookConverter {

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SlipToBookConverter#createSlipBook()
	 */
	protected SlipBook createSlipBook() {
		// The returned book carries the purchase title key set in the PurchaseSlipBook
		// constructor.
		return new PurchaseSlipBook();
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SlipToBookConverter#createSlipBookHeader()
	 */
	protected SlipBookHeader createSlipBookHeader() {
		// Must stay a PurchaseSlipBookHeader, because getSlipBookHeader casts the base result to
		// that type and would otherwise throw ClassCastException.
		return new PurchaseSlipBookHeader();
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SlipToBookConverter#getSlipBookHeader(jp.co.zaltefen.trans2.model.slip.Slip)
	 */
	@Override
	protected SlipBookHeader getSlipBookHeader(Slip slip) {

		PurchaseSlipBookHeader header = (PurchaseSlipBookHeader) super.getSlipBookHeader(slip);

		// Values are copied as they are, except the deposit kind and payment kind codes, which are
		// turned into enum values below.
		header.setPaymentDate(slip.getHeader().getSWK_SIHA_DATE()); // 支払日
		header.setPaymentDateType(slip.getHeader().getPaymentType()); // 支払日種別
		header.setCustomerCode(slip.getHeader().getSWK_TRI_CODE()); // 取引先コード
		header.setCustomerName(slip.getHeader().getSWK_TRI_NAME()); // 取引先名
		header.setPaymentBankName(slip.getHeader().getSWK_TJK_BNK_NAME_S()); // 支払先銀行名
		header.setPaymentBankBranchName(slip.getHeader().getSWK_TJK_BNK_STN_NAME_S()); // 支払先支店名
		header.setPaymentEnBankName(slip.getHeader().getSWK_TJK_GS_BNK_NAME()); // 支払先銀行英語名
		header.setPaymentEnBankBranchName(slip.getHeader().getSWK_TJK_GS_STN_NAME()); // 支払先支店英語名
		// The raw deposit code is converted through DepositKind.getDepositKind, and only the
		// resulting enum is stored.
		header.setPaymentDepositKind(DepositKind.getDepositKind(slip.getHeader().getSWK_TJK_YKN_KBN())); // 預金種別
		header.setPaymentAccountNo(slip.getHeader().getSWK_TJK_YKN_NO()); // 口座No
		header.setPaymentAccountKanaName(slip.getHeader().getSWK_TJK_YKN_KANA()); // 口座カナ名称
		header.setAccountName(slip.getHeader().getSWK_CBK_NAME()); // 口座名
		header.setPaymentMethodCode(slip.getHeader().getSWK_HOH_CODE()); // 支払方法コード
		header.setPaymentMethodName(slip.getHeader().getSWK_HOH_NAME()); // 支払方法
		// The payment kind is derived from SWK_HOH_NAI_CODE, not from the SWK_HOH_CODE set as the
		// method code above.
		header.setPaymentKind(PaymentKind.getPaymentKind(slip.getHeader().getSWK_HOH_NAI_CODE())); // 支払種別
		header.setCurrencyCode(slip.getHeader().getSWK_CUR_CODE()); // 通貨コード
		header.setDecimalPoint(slip.getHeader().getSWK_CUR_DEC_KETA()); // 通貨小数点以下桁数
		header.setForeignAmount(slip.getHeader().getSWK_IN_SIHA_KIN()); // 支払取引通貨ベース金額
		header.setRate(slip.getHeader().getSWK_CUR_RATE()); // 通貨レート
		header.setKeyAmount(slip.getHeader().getSWK_SIHA_KIN()); // 支払合計金額（基軸換算後）

		// Unlike the other fields, the bank address is passed through Util.avoidNull before it is
		// stored.
		header.setPaymentEnBankAdr(Util.avoidNull(slip.getHeader().getSWK_TJK_GS_BNK_ADR())); // 支払先 銀行住所

		return header;

	}

}

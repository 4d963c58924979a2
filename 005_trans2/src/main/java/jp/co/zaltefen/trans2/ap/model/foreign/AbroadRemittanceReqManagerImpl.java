/*
 * Builds the foreign-currency remittance request document as a report or an Excel byte array. Both
 * entry points fetch rows through ExPaymentLogic for the current company, filtered by the
 * condition's UkeCodeList and PayDateList. When nothing matches they return null; otherwise each
 * row becomes one header and one detail in a book, which is passed to a layout class built for the
 * user's language. Display text comes from word IDs resolved by getWord, and any exception is
 * rethrown wrapped in TException.
 */
package jp.co.zaltefen.trans2.ap.model.foreign;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.entity.AbroadRemittanceRequest;
import jp.co.zaltefen.trans2.ap.excel.AbroadRemittanceReqExcel;
import jp.co.zaltefen.trans2.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans2.ap.report.AbroadRemittanceReqLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 外貨送金依頼書管理クラス
 */
public class AbroadRemittanceReqManagerImpl extends TModel implements AbroadRemittanceReqManager {

	@Override
	public byte[] getReport(AbroadRemittanceReqCondition condition) throws TException {
		try {

			// データ取得
			List<AbroadRemittanceRequest> list = getData(condition);

			// A null or empty result yields null rather than an empty document, so callers must
			// check for null before writing bytes.
			if (list == null || list.isEmpty()) {
				return null;
			}

			// The layout gets the user's language so the words it prints match the ones getWord
			// resolves here.
			AbroadRemittanceReqLayout layout = new AbroadRemittanceReqLayout(getUser().getLanguage());
			return layout.getReport(getBook(list, condition));

		} catch (Exception e) {
			// Catching Exception also wraps runtime failures, such as a null condition, into
			// TException.
			throw new TException(e);
		}
	}

	@Override
	public byte[] getExcel(AbroadRemittanceReqCondition condition) throws TException{
		try {

			// データ取得
			List<AbroadRemittanceRequest> list = getData(condition);

			if (list == null || list.isEmpty()) {
				return null;
			}
			
			AbroadRemittanceReqExcel layout = new AbroadRemittanceReqExcel(getUser().getLanguage());
			return layout.getExcel(getBook(list, condition));

		} catch (Exception e) {
			throw new TException(e);
		}
	}
	
	/**
	 * データを取得
	 * @param condition
	 * @return 検索結果
	 * @throws TException
	 */
	protected List<AbroadRemittanceRequest> getData(AbroadRemittanceReqCondition condition) throws TException {
		try {
			
			// The logic component is looked up per call through getComponent and cast; it is not
			// cached in a field.
			ExPaymentLogic exPaylogic = (ExPaymentLogic)getComponent(ExPaymentLogic.class);
			
			// The raw List is returned as List<AbroadRemittanceRequest> without a check, so its
			// element type depends entirely on what getAbroadRemittanceData puts in it.
			List list = exPaylogic.getAbroadRemittanceData(getCompanyCode(), condition.getUkeCodeList(),condition.getPayDateList());

			return list;

		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * レポートデータ作成
	 * @param reportBeanList 
	 * @param condition 
	 * @return データ
	 */
	protected AbroadRemittanceReqBook getBook(List<AbroadRemittanceRequest> reportBeanList, AbroadRemittanceReqCondition condition) {
		AbroadRemittanceReqBook book = new AbroadRemittanceReqBook();
		book.setCondition(condition);
		// The max row count is 1, matching the loop below, which adds exactly one detail for each
		// header.
		book.setMaxRowCount(1);

		// The header and the detail for row i are added back to back, so the header and detail
		// sequences stay aligned by position.
		for (int i = 0; i < reportBeanList.size(); i++) {
			AbroadRemittanceRequest bean = reportBeanList.get(i);
			book.addHeader(getHeader(bean));
			book.addDetail(getDetail(bean));
		}

		return book;
	}

	/**
	 * ヘッダー部データ作成
	 * @param bean 
	 * @return ヘッダー部データ
	 */
	protected AbroadRemittanceReqHeader getHeader(AbroadRemittanceRequest bean) {
		AbroadRemittanceReqHeader header = createHeader();
		header.setTitle(getWord("C10739")); // 「外貨送金依頼書」
		header.setAcceptanceNo(bean.gethFR_UTK_NO()); // 受理番号(受付番号)
		header.setDrawingBankCode(bean.gethFR_FURI_BNK_CODE()); // 振込銀行（コード）
		header.setDrawingBankName(bean.getbNK_NAME_S()); // 振込銀行（名前）
		header.setDrawingBranchCode(bean.gethFR_FURI_STN_CODE()); // 振込支店（コード）
		header.setDrawingBranchName(bean.getbNK_STN_NAME_S()); // 振込支店（名前）
		return header;
	}

	/**
	 * 明細部データ作成
	 * @param bean 
	 * @return 明細部データ
	 */
	protected AbroadRemittanceReqDetail getDetail(AbroadRemittanceRequest bean) {
		AbroadRemittanceReqDetail detail = createDetail();
		detail.setRemittanceDate(bean.gethFR_FURI_DATE()); // 送金日付
		// Remittance type is always "1" and payment method is always blank, whatever the source
		// row holds.
		detail.setRemittanceType("1"); // 送金種別 1固定
		detail.setPaymentMethod("");
		// getPayBankCommType, getRepMoneySettMethod and getDepositType call equals on their
		// arguments, so each one relies on avoidNull to hand them a non-null value.
		detail.setPayBankComm(getPayBankCommType(Util.avoidNull(bean.getgS_TESU_KBN()))); // 支払銀行手数料
		detail.setRemittanceAmount(DecimalUtil.avoidNull(bean.gethFR_FURI_KIN())); // 送金金額
		detail.setCurrencyCode(Util.avoidNull(bean.gethFR_CUR_CODE())); // 通貨コード
		detail.setDecimalPoint(Util.avoidNullAsInt(bean.getdEC_KETA())); // 通貨小数点
		detail.setClientEnglishName(Util.avoidNull(bean.gethFR_G_IRAI_NAME())); // 取引先英字社名
		detail.setTransferBank(Util.avoidNull(bean.gethFR_G_BNK_NAME())); // 振込銀行名
		detail.setTransferBranch(Util.avoidNull(bean.gethFR_G_STN_NAME())); // 振込支店名
		detail.setTransferBankAddress(Util.avoidNull(bean.gethFR_G_BNK_ADR())); // 住所（振込銀行）
		detail.setAccountNo(Util.avoidNull(bean.gethFR_G_KOZA_NO())); // 口座番号
		detail.setRecipientName(Util.avoidNull(bean.gethFR_G_UKETORI_NAME())); // 受取人名
		detail.setRecipientAddress(Util.avoidNull(bean.gethFR_G_UKETORI_ADR())); // 住所（受取人）
		detail.setMessageToRecipient(Util.avoidNull(bean.gethFR_G_MSG())); // 受取人へのメッセージ
		detail.setRemittancePurpose(Util.avoidNull(bean.gethFR_G_MOKUTEKI_NAME())); // 送金目的
		detail.setLicenceNo(Util.avoidNull(bean.gethFR_G_LICENCE_NO())); // ライセンスNO.
		detail.setLicenceDate(Util.avoidNull(bean.gethFR_G_LICENCE_DATE())); // ライセンス日付
		detail.setReservationNumber(Util.avoidNull(bean.getHFR_G_YOYAKU_NO())); // 予約番号

		
		detail.setReplacedMoneySettMethod(getRepMoneySettMethod(Util.avoidNull(bean.getcBK_YKN_KBN()),
												Util.avoidNull(bean.gethFR_CUR_CODE()),
													Util.avoidNull(bean.getHFR_G_SOBA_KBN())));  // 赤伝の精算方法
		
		// The withdrawing branch reuses the same transfer-branch code that getHeader puts in the
		// header.
		detail.setReplacedMoneyWithdrawingBranchCode(Util.avoidNull(bean.gethFR_FURI_STN_CODE())); // 赤伝の引落支店
		
		detail.setReplacedMoneyWithdrawingDepositType(getDepositType(Util.avoidNull(bean.getcBK_YKN_KBN()))); // 赤伝の引落預金種目
		
		detail.setReplacedMoneyWithdrawingAccountNo(Util.avoidNull(bean.getcBK_YKN_NO())); // 赤伝の引落口座番号
		
		detail.setPayingBank(Util.avoidNull(bean.gethFR_G_SIHA_BNK_NAME())); // 支払銀行名
		
		detail.setPayingBranch(Util.avoidNull(bean.gethFR_G_SIHA_STN_NAME())); // 支払支店名
		
		detail.setPayingBankAddr(Util.avoidNull(bean.gethFR_G_SIHA_BNK_ADR())); // 支払/経由銀行住所
		
		detail.setIntermediaryBank(Util.avoidNull(bean.gethFR_G_KEIYU_BNK_NAME())); // 経由銀行名
		
		detail.setIntermediaryBranch(Util.avoidNull(bean.gethFR_G_KEIYU_STN_NAME())); // 経由支店名
		
		detail.setIntermediaryBankAddr(Util.avoidNull(bean.gethFR_G_KEIYU_BNK_ADR())); // 経由銀行住所
		
		return detail;
	}

	/**
	 * ヘッダーデータインスタンス取得
	 * @return ヘッダーデータ
	 */
	protected AbroadRemittanceReqHeader createHeader() {
		return new AbroadRemittanceReqHeader();
	}

	/**
	 * 明細データインスタンス取得
	 * @return 明細データ
	 */
	protected AbroadRemittanceReqDetail createDetail() {
		return new AbroadRemittanceReqDetail();
	}
	
	/**
	 * 支払い銀行手数料を日本語に修正する
	 * @param PayBankCommKBN
	 * @return  PayBankCommKBN_JP
	 */
	protected String getPayBankCommType(String PayBankCommKBN){		
		// Any value other than "1", including an empty string, falls through to word C02601.
		if (PayBankCommKBN.equals("1")) {
			return getWord("C02600"); // 依　頼　人
		}
		return getWord("C02601"); // 受　取　人
	}
	
	/**
	 * 赤伝の精算方法を日本語に修正する
	 * @param YKN_KBN：預金種目区分
	 * @param CUR_CODE：通貨コード
	 * @param sobaKbn：相場区分
	 * @return repMoneySettMethod
	 */
	protected String getRepMoneySettMethod(String YKN_KBN, String CUR_CODE, String sobaKbn) {
		String soba = "";
		
		// sobaKbn is matched exactly, so "2" does not match "02". Any unlisted value leaves soba
		// empty, and a default is filled in below.
		if ("01".equals(sobaKbn)) {
			soba = getWord("C02619"); // 普通
		} else if ("02".equals(sobaKbn)) {
			soba = getWord("C02623"); // 特定
		} else if ("03".equals(sobaKbn)) {
			soba = getWord("C02618"); // 当座
		} else if ("04".equals(sobaKbn)) {
			soba = getWord("C11807"); // 普通（ｻﾝ）
		} else if ("11".equals(sobaKbn)) {
			soba = getWord("C11920"); // Customer
		} else if ("12".equals(sobaKbn)) {
			soba = getWord("C11921"); // BT_TTS
		}
		
		// The currency code is compared with the text that word C01408 resolves to, so the result
		// depends on the user's language. Example: YKN_KBN "3", a non-matching currency and
		// sobaKbn "12" gives C02590 + "（" + C11921 + "）".
		if (YKN_KBN.equals("3") && !CUR_CODE.equals(getWord("C01408"))) {
			if (Util.isNullOrEmpty(soba)) {
				soba = getWord("C02618"); // 当座
			}
			return getWord("C02590") + "（" + soba + "）";
		}

		// Example: YKN_KBN "1" with an empty sobaKbn gives C02591 + "（" + C02619 + "）".
		if (Util.isNullOrEmpty(soba)) {
			soba = getWord("C02619"); // 普通
		}

		return getWord("C02591") + "（" + soba + "）";
	}
	
	/**
	 * 引落預金種目を日本語に修正する
	 * @param code
	 * @return 預金種目名
	 */
	protected String getDepositType(String code){
		String retStr = "";
    	if("1".equals(code)){
    		retStr = getWord("C00463"); // 普　通
    	}else if("2".equals(code)){
    		retStr = getWord("C00397"); // 当　座
    	}else if("3".equals(code)){
    		retStr = getWord("C00045"); // 預　金
    	}else if("4".equals(code)){
    		retStr = getWord("C00368"); // 積　立
    	}else{
	    	// An unrecognised code is shown as it is, and null becomes whatever avoidNull returns.
	    	retStr = Util.avoidNull(code);
	    	}
    	return retStr;
	}
}

/*
 * Turns the screen's condition object into a remittance request document and passes list, combo,
 * update and FB text calls on to the shared logic component. getReport and getExcel both call
 * getBook, which loads the creditor master row for the model's company code and the condition's
 * bank account code, then the bank/branch master row that creditor row points to. getBook fills
 * one header from the bank master and one detail from the condition plus the creditor master.
 * Display labels are fetched as words by code, so the output follows the user's language. All
 * public methods except update wrap failures in TException.
 */
package jp.co.zaltefen.trans2.ap.model.foreign;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.AP_MKT_MST;
import jp.co.zaltefen.trans.master.entity.BNK_MST;
import jp.co.zaltefen.trans2.ap.entity.Ap0450DetailData;
import jp.co.zaltefen.trans2.ap.entity.Ap0450FileData;
import jp.co.zaltefen.trans2.ap.excel.AbroadRemittanceReqExcel;
import jp.co.zaltefen.trans2.ap.report.AbroadRemittanceReqLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 送金依頼データ作成ManagerImplクラス
 */
public class AbroadRemittanceReqDataMakingManagerImpl extends TModel implements AbroadRemittanceReqDataMakingManager {

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqDataMakingManager#getReport(jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqDataMakingCondition)
	 */
	public byte[] getReport(AbroadRemittanceReqDataMakingCondition iCon) throws TException {

		// The layout is created with the logged-in user's language, and getBook's exceptions reach
		// the caller already wrapped in TException.
		AbroadRemittanceReqLayout part = new AbroadRemittanceReqLayout(getUser().getLanguage());

		return part.getReport(getBook(iCon));
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqDataMakingManager#getExcel(jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqDataMakingCondition)
	 */
	public byte[] getExcel(AbroadRemittanceReqDataMakingCondition iCon) throws TException {

		// Same path as getReport; only the renderer differs, so both outputs share one book.
		AbroadRemittanceReqExcel part = new AbroadRemittanceReqExcel(getUser().getLanguage());

		return part.getExcel(getBook(iCon));
	}

	/**
	 * 明細の出力データ取得
	 * 
	 * @param iCon
	 * @return レポートBookBase
	 * @throws TException
	 */
	protected AbroadRemittanceReqBook getBook(AbroadRemittanceReqDataMakingCondition iCon) throws TException {

		// Any exception from the master lookups or from building the detail, such as a date or
		// amount conversion failure, is rethrown as TException.
		try {

			AbroadRemittanceReqBook book = new AbroadRemittanceReqBook();

			// One row is allowed, matching the single header and single detail added below.
			book.setMaxRowCount(1);

			// The company code comes from the model's own getCompanyCode, not from the condition's
			// companyCode field.
			AbroadRemittanceRequestDataLogic logic = (AbroadRemittanceRequestDataLogic) getComponent(AbroadRemittanceRequestDataLogic.class);

			// 支払依頼債権者マスタ情報取得
			AP_CBK_MST cbkMst = logic.getCbkMst(Util.avoidNull(getCompanyCode()), Util.avoidNull(iCon.getBankAcctCd()));

			// 支払依頼銀行支店マスタ情報取得
			BNK_MST bnkMst = logic.getBnkMst(Util.avoidNull(cbkMst.getCBK_BNK_CODE()), Util.avoidNull(cbkMst
				.getCBK_STN_CODE()));

			// ﾍｯﾀﾞｰﾃﾞｰﾀ
			book.addHeader(getHeader(iCon, bnkMst));

			// 明細データ
			book.addDetail(getDetail(iCon, cbkMst));

			return book;

		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * ﾍｯﾀﾞｰﾃﾞｰﾀ
	 * 
	 * @param iCon
	 * @param bnkMst
	 * @return o
	 */
	protected AbroadRemittanceReqHeader getHeader(AbroadRemittanceReqDataMakingCondition iCon, BNK_MST bnkMst) {

		// createHeader is a protected factory, so a subclass can return its own header type
		// without rewriting this method.
		AbroadRemittanceReqHeader o = createHeader();

		// タイトル
		o.setTitle(getWord("C10739"));

		// 受付NO
		o.setAcceptanceNo(iCon.getAccpNo());

		// 仕向銀行コード
		o.setDrawingBankCode(bnkMst.getBNK_CODE());

		// 仕向銀行
		o.setDrawingBankName(bnkMst.getBNK_NAME_S());

		// 仕向支店コード
		o.setDrawingBranchCode(bnkMst.getBNK_STN_CODE());

		// 仕向支店
		o.setDrawingBranchName(bnkMst.getBNK_STN_NAME_S());

		return o;
	}

	/**
	 * 明細データ取得
	 * 
	 * @param iCon
	 * 
	 * @param cbkMst
	 * @return detail
	 * @throws Exception
	 */
	protected AbroadRemittanceReqDetail getDetail(AbroadRemittanceReqDataMakingCondition iCon, AP_CBK_MST cbkMst)
		throws Exception {
		// String values from the condition go through avoidNull, so empty fields become empty
		// strings rather than nulls. The date and the amount are converted instead, and the
		// payment method is always blank.
		AbroadRemittanceReqDetail detail = createDetail();

		// ＞受取人詳細レイアウト

		// 送金日
		detail.setRemittanceDate(DateUtil.toYMDDate(iCon.getRemitDate()));

		// 送金種類
		detail.setRemittanceType(iCon.getRemittanceKind());

		// 支払方法
		detail.setPaymentMethod("");

		// 支払銀行との手数料
		detail.setPayBankComm(getPayBankCommType(Util.avoidNull(iCon.getCommissionDivision())));

		// 詳細_送金金額
		detail.setRemittanceAmount(DecimalUtil.toBigDecimal(iCon.getDetailRemittanceAmount()));

		// 詳細_通貨コード
		detail.setCurrencyCode(Util.avoidNull(iCon.getDetailRemittanceAmountCurrency()));

		// 詳細_送金金額少数点
		detail.setDecimalPoint(Util.avoidNullAsInt(iCon.getDetailRemittanceAmountDecimalPoint()));

		// 送金依頼人英文名
		detail.setClientEnglishName(Util.avoidNull(iCon.getRequesterName()));

		// 被仕向銀行
		detail.setTransferBank(Util.avoidNull(iCon.getIncomingBank()));

		// 被仕向支店
		detail.setTransferBranch(Util.avoidNull(iCon.getBranchName()));

		// 被仕向銀行住所
		detail.setTransferBankAddress(Util.avoidNull(iCon.getBankAddress()));

		// 口座番号
		detail.setAccountNo(Util.avoidNull(iCon.getAccountNumber()));

		// 受取人名
		detail.setRecipientName(Util.avoidNull(iCon.getRecipientName()));

		// 受取人住所
		detail.setRecipientAddress(Util.avoidNull(iCon.getRecipientAddress()));

		// 受取人へのメッセージ
		detail.setMessageToRecipient(Util.avoidNull(iCon.getMessage()));

		// 送金目的
		detail.setRemittancePurpose(Util.avoidNull(iCon.getRemittancePurpose()));

		// 外為法関連届出番号
		detail.setLicenceNo(Util.avoidNull(iCon.getLicenceNo()));

		// 外為法関連届出年月日
		detail.setLicenceDate(Util.avoidNull(iCon.getLicenceDate()));

		// 替資金決済方法
		String YKN_KBN = Util.avoidNull(cbkMst.getCBK_YKN_KBN());

		// This currency is compared with the word C01408 in getRepMoneySettMethod, so the result
		// depends on the user's language words.
		String CUR_CODE = Util.avoidNull(iCon.getDetailRemittanceAmountCurrency());

		String soba = Util.avoidNull(iCon.getQuotationDivision());

		// Example: YKN_KBN "3", a currency other than C01408 and quotation "" give word C02590
		// followed by "（", word C02618 and "）". With YKN_KBN "1" and quotation "01" the result is
		// word C02591 with word C02619 in the brackets.
		detail.setReplacedMoneySettMethod(getRepMoneySettMethod(YKN_KBN, CUR_CODE, soba));


		// 予約番号
		detail.setReservationNumber(iCon.getReservationNumber());

		// 替資金引出支店コード
		detail.setReplacedMoneyWithdrawingBranchCode(Util.avoidNull(cbkMst.getCBK_STN_CODE()));

		// 替資金引出預金種目
		detail.setReplacedMoneyWithdrawingDepositType(getDepositType(Util.avoidNull(cbkMst.getCBK_YKN_KBN())));

		// 替資金引出口座番号
		String cbkYknNo = Util.avoidNull(cbkMst.getCBK_YKN_NO());
		// The creditor's YKN_KBN drives both the settlement method above and the deposit type name
		// here, so changing its codes affects both.
		detail.setReplacedMoneyWithdrawingAccountNo(cbkYknNo);

		// 支払銀行
		detail.setPayingBank(Util.avoidNull(iCon.getPaymentBank()));

		// 支払支店
		detail.setPayingBranch(Util.avoidNull(iCon.getPaymentBranchName()));

		// 支払銀行住所
		detail.setPayingBankAddr(Util.avoidNull(iCon.getPaymentBankAddress()));

		// 中継銀行
		detail.setIntermediaryBank(Util.avoidNull(iCon.getViaBank()));

		// 中継支店
		detail.setIntermediaryBranch(Util.avoidNull(iCon.getViaBranchName()));

		// 中継銀行取扱支店住所
		detail.setIntermediaryBankAddr(Util.avoidNull(iCon.getViaBankAddress()));

		return detail;
	}

	/**
	 * 送金依頼書ヘッダー作成
	 * 
	 * @return AbroadRemittanceReqHeader
	 */
	protected AbroadRemittanceReqHeader createHeader() {
		return new AbroadRemittanceReqHeader();
	}

	/**
	 * 送金依頼書明細作成
	 * 
	 * @return AbroadRemittanceReqDetail
	 */
	protected AbroadRemittanceReqDetail createDetail() {
		return new AbroadRemittanceReqDetail();
	}

	/**
	 * 支払銀行との手数料区分の名称を取得
	 * 
	 * @param PayBankCommKBN
	 * @return String
	 */
	protected String getPayBankCommType(String PayBankCommKBN) {
		// Only "1" selects C02600; any other value, including the empty string getDetail passes
		// for a missing division, selects C02601. The argument must be non-null, because equals is
		// called on it.
		if (PayBankCommKBN.equals("1")) {
			return getWord("C02600");
		}
		return getWord("C02601");
	}

	/**
	 * 替資金決済方法取得
	 * 
	 * @param YKN_KBN
	 * @param CUR_CODE
	 * @param sobaKbn
	 * @return String
	 */
	protected String getRepMoneySettMethod(String YKN_KBN, String CUR_CODE, String sobaKbn) {

		// 相場区分
		String soba = "";
		// Six quotation codes map to words. An unknown or empty code leaves soba empty, and the
		// branch below then picks a default.
		if ("01".equals(sobaKbn)) {
			soba = getWord("C02619");
		} else if ("02".equals(sobaKbn)) {
			soba = getWord("C02623");
		} else if ("03".equals(sobaKbn)) {
			soba = getWord("C02618");
		} else if ("04".equals(sobaKbn)) {
			soba = getWord("C11807");
		} else if ("11".equals(sobaKbn)) {
			soba = getWord("C11920");
		} else if ("12".equals(sobaKbn)) {
			soba = getWord("C11921");
		}

		if (YKN_KBN.equals("3") && !CUR_CODE.equals(getWord("C01408"))) { // 預金種目3、かつ円以外
			// An empty quotation defaults to word C02618 in this branch but to C02619 in the
			// other, so the same input gives different brackets depending on deposit type and
			// currency.
			if (Util.isNullOrEmpty(soba)) {
				soba = getWord("C02618");
			}
			// Full-width brackets are used around the quotation word.
			return getWord("C02590") + "（" + soba + "）";
		}
		// This branch covers every other deposit type and the case where the currency equals word
		// C01408.
		if (Util.isNullOrEmpty(soba)) {
			soba = getWord("C02619");
		}
		return getWord("C02591") + "（" + soba + "）";
	}

	/**
	 * 預金種目区分_名前取得
	 * 
	 * @return 預金種目区分_名前
	 * @param code
	 */
	protected String getDepositType(String code) {
		String retStr = "";

		// Codes "1" to "4" map to word labels. Any other code is returned as it is, and a null
		// becomes an empty string.
		if ("1".equals(code)) {
			retStr = getWord("C00463");
		} else if ("2".equals(code)) {
			retStr = getWord("C00397");
		} else if ("3".equals(code)) {
			retStr = getWord("C00045");
		} else if ("4".equals(code)) {
			retStr = getWord("C00368");
		} else {
			retStr = Util.avoidNull(code); // 対応なし
		}

		return retStr;
	}

	/**
	 * ﾌｧｲﾙ情報取得
	 * 
	 * @see jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqDataMakingManager#getFileList(jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqDataMakingCondition)
	 */
	public List<Ap0450FileData> getFileList(AbroadRemittanceReqDataMakingCondition iCon) throws TException {

		try {

			// The logic component is looked up again on each call; no instance is kept between
			// calls.
			AbroadRemittanceRequestDataLogic logic = (AbroadRemittanceRequestDataLogic) getComponent(AbroadRemittanceRequestDataLogic.class);

			// ﾌｧｲﾙ情報取得
			List<Ap0450FileData> list = logic.getFileData(iCon);

			// The list is returned exactly as the logic component built it.
			return list;
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * 明細取得
	 * 
	 * @see jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqDataMakingManager#getDetailList(jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqDataMakingCondition)
	 */
	public List<Ap0450DetailData> getDetailList(AbroadRemittanceReqDataMakingCondition iCon) throws TException {

		try {

			AbroadRemittanceRequestDataLogic logic = (AbroadRemittanceRequestDataLogic) getComponent(AbroadRemittanceRequestDataLogic.class);

			// 明細情報取得
			List<Ap0450DetailData> list = logic.getDetailData(iCon);

			return list;
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * コンボ用マスタ情報取得
	 * 
	 * @see jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqDataMakingManager#getCombo()
	 */
	public List<AP_MKT_MST> getCombo() throws TException {

		try {

			AbroadRemittanceRequestDataLogic logic = (AbroadRemittanceRequestDataLogic) getComponent(AbroadRemittanceRequestDataLogic.class);

			// コンボ情報取得
			List<AP_MKT_MST> list = logic.getCombo();

			return list;
		} catch (Exception e) {
			throw new TException(e);
		}

	}

	/**
	 * ファイル更新処理
	 * 
	 * @param iCon
	 */
	public void update(AbroadRemittanceReqDataMakingCondition iCon) throws TException {
		// programID
		iCon.setProgramId(getProgramCode());

		// userID
		iCon.setUserId(getUserCode());

		// No try block here, so an exception from updateFile reaches the caller as thrown, unlike
		// the other public methods. The program and user codes are set first so that they travel
		// to the logic on the condition.
		AbroadRemittanceRequestDataLogic logic = (AbroadRemittanceRequestDataLogic) getComponent(AbroadRemittanceRequestDataLogic.class);

		logic.updateFile(iCon);
	}

	/**
	 * FBテキストの取得
	 */
	public byte[] getFBText(AbroadRemittanceReqDataMakingCondition iCon) throws TException {

		try {

			AbroadRemittanceRequestDataLogic logic = (AbroadRemittanceRequestDataLogic) getComponent(AbroadRemittanceRequestDataLogic.class);

			// The FB text is encoded as Shift_JIS. An encoding failure or any logic exception is
			// wrapped in TException.
			return logic.getFBFile(iCon).getBytes("Shift_JIS");
		} catch (Exception e) {
			throw new TException(e);
		}
	}

}

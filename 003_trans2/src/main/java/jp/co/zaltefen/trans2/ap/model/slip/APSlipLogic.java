/*
 * Binds the generic slip logic to its AP variants. DAO and entry lookups use component keys
 * prefixed "AP-", and approval is looked up by the APSlipApprove type. New slips are pre-filled
 * with the AP system code and an initial state. The purchase converter and layout classes are
 * created fresh on each call rather than fetched as components.
 */
package jp.co.zaltefen.trans2.ap.model.slip;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ap.report.PurchaseSlipLayout;
import jp.co.zaltefen.trans2.common.model.report.SlipLayout;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipApprove;
import jp.co.zaltefen.trans2.model.slip.SlipEntry;
import jp.co.zaltefen.trans2.model.slip.SlipLogic;
import jp.co.zaltefen.trans2.model.slip.SlipToBookConverter;

/**
 * AP伝票Logic
 */
public class APSlipLogic extends SlipLogic {

	/** システム区分 */
	public static final String SYS_KBN = "AP";

	/**
	 * 伝票ヘッダ
	 * 
	 * @return AP_SWK_HDRDao
	 */
	@Override
	public AP_SWK_HDRDao getHeaderDao() {
		// The cast assumes the component registered under this key implements AP_SWK_HDRDao; any
		// other type fails with ClassCastException.
		return (AP_SWK_HDRDao) getComponent("AP-SWK_HDRDao");
	}

	/**
	 * 削除伝票ヘッダ
	 * 
	 * @return AP_SWK_DEL_HDRDao
	 */
	@Override
	public AP_SWK_DEL_HDRDao getDeleteHeaderDao() {
		return (AP_SWK_DEL_HDRDao) getComponent("AP-SWK_DEL_HDRDao");
	}

	/**
	 * パターン伝票ヘッダ
	 * 
	 * @return AP_SWK_PTN_HDRDao
	 */
	@Override
	public AP_SWK_PTN_HDRDao getPatternHeaderDao() {
		return (AP_SWK_PTN_HDRDao) getComponent("AP-SWK_PTN_HDRDao");
	}

	/**
	 * 伝票登録ロジック
	 * 
	 * @return 伝票登録ロジック
	 */
	public SlipEntry getSlipEntry() {
		return (SlipEntry) getComponent("AP-SlipEntry");
	}

	/**
	 * AP伝票作成
	 * 
	 * @return 伝票
	 */
	public Slip createSlip() {
		// slipType and dataType are inherited fields read at this moment, so they must be set on
		// this logic before createSlip is called.
		Slip slip = new Slip();
		SWK_HDR hdr = slip.getHeader();
		hdr.setSWK_SYS_KBN(SYS_KBN);
		// A new slip starts in the ENTRY state with SWK_KSN_KBN and SWK_SHR_KBN at 0. SWK_SHR_KBN
		// 0 is also a condition APSlipApproveImpl.updateHeader requires before it updates the row.
		hdr.setSWK_UPD_KBN(SlipState.ENTRY.value);
		hdr.setSWK_KSN_KBN(0);
		hdr.setSWK_SHR_KBN(0);
		hdr.setSWK_DEN_SYU(slipType);
		hdr.setSWK_DATA_KBN(dataType);
		return slip;
	}

	/**
	 * 伝票→伝票簿変換クラス
	 * 
	 * @return 伝票→伝票簿変換クラス
	 */
	public SlipToBookConverter getSlipToBookConverter() {
		// A new converter is returned on each call, so no conversion state is shared between
		// callers.
		return new PurchaseSlipToBookConverter();
	}

	/**
	 * 伝票レイアウト取得
	 * 
	 * @param langCode 言語コード
	 * @return 伝票レイアウト
	 * @throws TException
	 */
	public SlipLayout getLayout(String langCode) throws TException {
		return new PurchaseSlipLayout(langCode);
	}

	/**
	 * 伝票承認ロジック取得
	 * 
	 * @return SlipApprove
	 */
	public SlipApprove getSlipApprove() {

		// Looked up by interface type rather than by a string key, unlike the DAO getters above.
		APSlipApprove logic = (APSlipApprove) getComponent(APSlipApprove.class);
		return logic;

	}

}
